/*
 * The backend stand-in: a stand-in for the app's backend server (app/network/ApiService), for
 * running and testing here. It serves HTTPS on 127.0.0.1 with a certificate chain made at start
 * for the given host name; the app is pointed at it with -Dwd.apiBaseUrl=<url()> and
 * -Dwd.pinnedHost=<host name>, and the JVM must trust it like a phone (trustInThisJvm, writeTrustStore).
 *
 * Settings (system properties): wd.stub.data (another data file), wd.stub.tokenSeconds (access
 * token lifetime, default 3600), wd.stub.basicAuth (the expected Basic header, default the one
 * made from AppConfig.storedValueOne/Two), wd.stub.chatUrl (the chat server handed out at login);
 * for main: wd.stub.host, wd.stub.port, wd.stub.trustStore (PKCS12 file to write, password
 * "changeit").
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.CertificatePinner;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class BackendServer {

    private MockWebServer server;
    private String hostName;
    private HeldCertificate root, intermediate, leaf;
    private BackendStore store;

    /** Starts on 127.0.0.1 (port from wd.stub.port, default any) with a new certificate for hostName. */
    public synchronized BackendServer start(String hostName) throws Exception {
        this.hostName = hostName;
        root = new HeldCertificate.Builder().certificateAuthority(1).commonName("WD Stand-in Root CA").build();
        intermediate = new HeldCertificate.Builder().certificateAuthority(0).commonName("WD Stand-in Issuing CA").signedBy(root).build();
        leaf = new HeldCertificate.Builder().commonName(hostName).addSubjectAlternativeName(hostName).signedBy(intermediate).build();
        HandshakeCertificates certificates = new HandshakeCertificates.Builder().heldCertificate(leaf, intermediate.certificate()).build();
        store = new BackendStore();
        server = new MockWebServer();
        server.useHttps(certificates.sslSocketFactory(), false);
        server.setDispatcher(new BackendApi(this, store));
        server.start(InetAddress.getByName("127.0.0.1"), Integer.getInteger("wd.stub.port", 0));
        return this;
    }

    /** The base URL, e.g. https://localhost:41234 (no trailing slash). */
    public String url() {
        return "https://" + hostName + ":" + server.getPort();
    }

    public String hostName() {
        return hostName;
    }

    public synchronized void shutdown() throws Exception {
        if (server != null) server.shutdown();
        server = null;
    }

    /** What the server has sent by e-mail (password resets, documents), oldest first. */
    public List<String> outbox() {
        synchronized (store) {
            return new java.util.ArrayList<>(store.outbox);
        }
    }

    /** The sha256 pins (base64, without the "sha256/" prefix) of the leaf, intermediate and root certificates. */
    public List<String> pins() {
        return List.of(pin(leaf), pin(intermediate), pin(root));
    }

    private static String pin(HeldCertificate c) {
        return CertificatePinner.pin(c.certificate()).substring("sha256/".length());
    }

    JsonObject pinsJson() {
        return BackendStore.obj("leafCertificate", pins().get(0), "intermediateCertificate", pins().get(1), "rootCertificate", pins().get(2));
    }

    /** The root the client must trust (the phone's trust store). */
    public X509Certificate rootCertificate() {
        return root.certificate();
    }

    /** Writes a PKCS12 trust store holding the root, for -Djavax.net.ssl.trustStore. */
    public Path writeTrustStore(Path file, char[] password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setCertificateEntry("wd-stand-in-root", root.certificate());
        try (OutputStream out = Files.newOutputStream(file)) {
            ks.store(out, password);
        }
        return file;
    }

    /**
     * Makes this JVM trust the stand-in the way a phone trusts its server: the root goes into the
     * default trust store (javax.net.ssl.trustStore), and HttpsURLConnection's default hostname
     * verifier, which on a plain JVM rejects every host, checks names as Android's does.
     */
    public void trustInThisJvm() throws Exception {
        Path file = writeTrustStore(Files.createTempFile("wd-stand-in-trust", ".p12"), "changeit".toCharArray());
        file.toFile().deleteOnExit();
        System.setProperty("javax.net.ssl.trustStore", file.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
    }

    /** Lets every access token issued so far expire, so the next call gets 401 and the app refreshes. */
    public void expireAccessTokens() {
        synchronized (store) {
            store.expireAccessTokens();
        }
    }

    /** Starts the stand-in and prints its URL; runs until the process is stopped. */
    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer().start(args.length > 0 ? args[0] : System.getProperty("wd.stub.host", "localhost"));
        String trustStore = System.getProperty("wd.stub.trustStore");
        if (trustStore != null) s.writeTrustStore(Paths.get(trustStore), "changeit".toCharArray());
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                s.shutdown();
            } catch (Exception ignored) {
                // stopping anyway
            }
        }));
        System.out.println(s.url());
        System.out.flush();
        Thread.currentThread().join();
    }
}
