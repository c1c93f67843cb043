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
 * "changeit"); read at each request: wd.stub.android.latestVersion, wd.stub.android.supportedVersion
 * (and wd.stub.ios.*), versions served in place of the data file's.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.CertificatePinner;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class BackendServer {

    private MockWebServer server;
    private String hostName;
    private HeldCertificate root, intermediate, leaf;
    /** A second certificate authority the phone trusts, which the server moves to when it renews. */
    private HeldCertificate otherRoot;
    private final RenewableSockets sockets = new RenewableSockets();
    private BackendStore store;

    /** Starts on 127.0.0.1 (port from wd.stub.port, default any) with a new certificate for hostName. */
    public synchronized BackendServer start(String hostName) throws Exception {
        this.hostName = hostName;
        root = newRoot();
        otherRoot = newRoot();
        issue();
        store = new BackendStore();
        server = new MockWebServer();
        server.useHttps(sockets, false);
        server.setDispatcher(new BackendApi(this, store));
        server.start(InetAddress.getByName("127.0.0.1"), Integer.getInteger("wd.stub.port", 0));
        return this;
    }

    private static HeldCertificate newRoot() {
        return new HeldCertificate.Builder().certificateAuthority(1).commonName("WD Stand-in Root CA").build();
    }

    /** Issues a new intermediate and leaf under the root; new connections are served with them. */
    private void issue() {
        intermediate = new HeldCertificate.Builder().certificateAuthority(0).commonName("WD Stand-in Issuing CA").signedBy(root).build();
        leaf = new HeldCertificate.Builder().commonName(hostName).addSubjectAlternativeName(hostName).signedBy(intermediate).build();
        sockets.current = new HandshakeCertificates.Builder().heldCertificate(leaf, intermediate.certificate()).build().sslSocketFactory();
    }

    /**
     * Renews the certificate, as a server does: a new chain from the other trusted authority, so
     * that no pin handed out before matches; open connections are closed, as by a restart.
     */
    public synchronized void renewCertificate() throws Exception {
        HeldCertificate previous = root;
        root = otherRoot;
        otherRoot = previous;
        issue();
        sockets.closeAll();
    }

    /** Serves each new connection with the current chain, and remembers it to close on renewal. */
    private static final class RenewableSockets extends SSLSocketFactory {
        volatile SSLSocketFactory current;
        private final Set<Socket> open = ConcurrentHashMap.newKeySet();

        @Override
        public Socket createSocket(Socket raw, String host, int port, boolean autoClose) throws IOException {
            Socket socket = current.createSocket(raw, host, port, autoClose);
            open.add(socket);
            return socket;
        }

        void closeAll() throws IOException {
            for (Socket socket : open) {
                socket.close();
            }
            open.clear();
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return current.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return current.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return current.createSocket(host, port);
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress local, int localPort) throws IOException {
            return current.createSocket(host, port, local, localPort);
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return current.createSocket(host, port);
        }

        @Override
        public Socket createSocket(InetAddress host, int port, InetAddress local, int localPort) throws IOException {
            return current.createSocket(host, port, local, localPort);
        }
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

    /** Writes a PKCS12 trust store holding both roots, for -Djavax.net.ssl.trustStore. */
    public Path writeTrustStore(Path file, char[] password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setCertificateEntry("wd-stand-in-root", root.certificate());
        ks.setCertificateEntry("wd-stand-in-other-root", otherRoot.certificate());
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

    /** Puts the data back as the data file has it, ending every session: for a test that changed it. */
    public synchronized void reset() throws Exception {
        store = new BackendStore();
        server.setDispatcher(new BackendApi(this, store));
    }

    /** The API endpoints called so far (since start or reset), oldest first: "name", or "name/eventTypeId" when the body has one. */
    public List<String> calls() {
        synchronized (store) {
            return new ArrayList<>(store.calls);
        }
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
