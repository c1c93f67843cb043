package card.form;

import auth.AuthTokenHelper;
import bots.BotsConfiguration;
import bots.BotsSdk;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Represents a link with a reference, a URL and a display title.
 *
 */
public class Link {
    public String title;
    public String ref;
    public String url;

    /**
       * Instantiates a new link.
     *
     * @param ref
     *            the reference data
     * @param url
     *            the URL reference
     * @param title
     *            the title (display)
     * @param requiresAuth
     *            whether the URL may get the auth token appended
     */
    public Link(String ref, String url, String title, boolean requiresAuth) {
        this.ref = ref;
        this.title = title;

        // With no auth the url is stored exactly as given.
        if(requiresAuth)
            setUrl(url);
        else
            this.url = url;
    }

    /**
     * Instantiates a new link.
     *
     * @param ref
     *             the reference data
     * @param url
     *             the URL reference
     */
    public Link(String ref, String url) {
        this.ref = ref;
        this.url = url;
    }

    /**
     * Adds "?token=..." only when auth is enabled, auth is required and the url is on the
     * configured base host; otherwise the url is stored unchanged.
     */
    public final void setUrl(String url) {
        BotsConfiguration config = BotsSdk.getConfig();
        if (config.getChatConfig().clientAuthEnabled && config.isRequireAuth() && isOnBaseUrl(url, config.getChatConfig().serverUrl)) {
            // A refresh is asked for when the current token is expiring; the token read below is
            // used either way.
            if(AuthTokenHelper.isTokenExpiring())
                AuthTokenHelper.ensureAuthToken();

            // Uses "&" instead of "?" when the url already has a query string.
            url += (url.contains("?") ? "&" : "?") + "token=" + config.getAuthToken();
        }

        this.url = url;
    }

    /**
     * True only when scheme (if the base has one), host (case-insensitive) and port all match;
     * null, empty or unparsable input gives false.
     */
    private static boolean isOnBaseUrl(String url, String baseUrl) {
        if (url == null || baseUrl == null || baseUrl.isEmpty())
            return false;
        try {
            URI base = new URI(baseUrl);
            // A base with no scheme, such as "host:8080/x", parses with no host; adding "//" lets
            // it read "host" as the host.
            if (base.getHost() == null)
                base = new URI("//" + baseUrl);
            URI target = new URI(url);
            if (base.getHost() == null || target.getHost() == null)
                return false;
            if (base.getScheme() != null && !base.getScheme().equalsIgnoreCase(target.getScheme()))
                return false;
            return base.getHost().equalsIgnoreCase(target.getHost()) && base.getPort() == target.getPort();
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /**
     * Gets the display text; this is the title of the object
     *
     * @return the display text
     */
    public String getDisplayText() {
        return this.getTitle();
    }

    /**
     * Gets the title of the link; The 'display-text'
     *
     * @return the title
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * Gets the reference for the link
     *
     * @return the reference data
     */
    public String getRef() {
        return this.ref;
    }

    /**
     * Gets the URL of the link
     *
     * @return the URL
     */
    public String getUrl() {
        return this.url;
    }

    /**
     * Sets the title
     *
     * @param title
     *             the new title
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
