package card.form;

import org.json.JSONObject;

/**
 * Message: Represents WebAction
 */
public class WebAction extends ChatButton {

    public String url;
    public boolean webView;

    /**
     * Constructor
     *
     * @param title Title
     * @param value Value
     * @param url Url
     * @param webView 'true' for a web view
     * @param channelExtensions Channel extensions
     */
    public WebAction(String title, String value, String url, boolean webView, JSONObject channelExtensions) {
        // The webView flag picks the button type, WEBVIEW when true and URL when false, so the
        // type and the flag always agree after construction.
        super(title, value, webView ? ButtonType.WEBVIEW : ButtonType.URL, channelExtensions);
        this.url = url;
        this.webView = webView;
    }

    /**
     * Returns the url associated for the target web page
     *
     * @return URL
     * @see String
     */
    public String getUrl() {
        return url;
    }

    /**
     * Returns true if the buttonis of type webView, else false
     * @return true if webView, false otherwise
     */
    public boolean isWebView() {
        return webView;
    }
}
