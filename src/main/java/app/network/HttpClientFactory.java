/*
 * Builds OkHttp clients for the Retrofit layer with a TLS 1.2 connection spec, a JSON content type
 * header, default hostname verification, four-minute timeouts and, when requested, certificate
 * pins for the configured host. Pin values are read from AppHelper on each build. Any failure
 * during setup is printed and rethrown as a RuntimeException, so callers either get a fully built
 * client or an exception.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.security.cert.CertificateException;

import app.common.AppHelper;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Factory to create OkHttpClient instances with or without SSL pinning, based on a flag.
 */
public abstract class HttpClientFactory {

    /**
     * Creates and returns an OkHttpClient.
     *
     * @param context     Application context used to read the pinning keys.
     * @param isSSLCheck  Flag indicating whether SSL pinning should be applied.
     * @return            A configured OkHttpClient instance.
     */
    public static OkHttpClient createHttpClient(Context context, int isSSLCheck) {

        final TrustManager[] trustAllCerts = new TrustManager[]{
                new X509TrustManager() {

                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) {

                        // A null or empty chain, or an empty auth type, throws
                        // IllegalArgumentException out of this check.
                        if (chain == null || chain.length == 0) {
                            throw new IllegalArgumentException("Certificate is null or empty");
                        }

                        if (authType == null || authType.length() == 0) {
                            throw new IllegalArgumentException("Authtype is null or empty");
                        }

                        if (!(authType.equalsIgnoreCase("ECDHE_RSA") ||
                                authType.equalsIgnoreCase("ECDHE_ECDSA") ||
                                authType.equalsIgnoreCase("RSA") ||
                                authType.equalsIgnoreCase("ECDSA"))) {
                            try {
                                throw new CertificateException("Certificate is not trust");
                            } catch (CertificateException e) {
                                e.printStackTrace();
                            }
                        }

                        try {
                            chain[0].checkValidity();
                        } catch (Exception e) {
                            try {
                                throw new CertificateException("Certificate is not valid or trusted");
                            } catch (CertificateException c) {
                                c.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[]{};
                    }
                }
        };

        // The lambda only delegates, so the header logic stays in one public static method.
        Interceptor jsonHeader = chain -> {
            return addJsonHeader(chain);
        };

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // The logging interceptor is installed but set to NONE, so nothing is logged until the
        // level is raised.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        try {

            // Initialise a TLS 1.2 context with the custom trust manager
            final SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            // create an ssl engine
            SSLEngine engine = sslContext.createSSLEngine();
            String[] allowProtocol = {"TLSv1.2"};
            engine.setEnabledProtocols(allowProtocol);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Hostnames are checked by the platform default verifier through verifyHostname.
            builder
                    .hostnameVerifier((hostname, session) -> verifyHostname(hostname, session))
                    .addInterceptor(logging);

            // MODERN_TLS cipher suites limited to TLS 1.2; a server offering only other TLS
            // versions will fail the handshake.
            final ConnectionSpec conSpec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build();

            // Application interceptors run in the order added, so the logging interceptor sees
            // each request before the Content-Type header is added. Both timeouts are 240000 ms,
            // which is four minutes.
            builder
                    .addInterceptor(jsonHeader)
                    .readTimeout(240000, TimeUnit.MILLISECONDS)
                    .connectTimeout(240000, TimeUnit.MILLISECONDS);

            // Pinning is applied only when the flag is exactly 1; any other value builds a client
            // without pins.
            if (isSSLCheck == 1) {
                try {

                    List<String> keys = new ArrayList<>();

                    // TextUtils.isEmpty treats null as empty, so missing keys are skipped; each
                    // getter is called twice, once to test and once to add.
                    if (!TextUtils.isEmpty(AppHelper.getKey1(context))) {
                        keys.add(AppHelper.getKey1(context));
                    }

                    if (!TextUtils.isEmpty(AppHelper.getKey2(context))) {
                        keys.add(AppHelper.getKey2(context));
                    }

                    if (!TextUtils.isEmpty(AppHelper.getKey3(context))) {
                        keys.add(AppHelper.getKey3(context));
                    }

                    // Each key gets a "sha256/" prefix, so it must be the base64 SHA-256 hash of a
                    // public key. With no keys no pinner is set; with key1 empty and the other two
                    // present, two pins are added. Pins cover only the configured pinned host.
                    if (keys.size() == 1) {
                        CertificatePinner certPinner = new CertificatePinner.Builder()
                                .add(AppConfig.pinnedHost, "sha256/" + keys.get(0))
                                .build();
                        builder.certificatePinner(certPinner);
                    } else if (keys.size() == 2) {
                        CertificatePinner certPinner = new CertificatePinner.Builder()
                                .add(AppConfig.pinnedHost, "sha256/" + keys.get(0))
                                .add(AppConfig.pinnedHost, "sha256/" + keys.get(1))
                                .build();
                        builder.certificatePinner(certPinner);
                    } else if (keys.size() == 3) {
                        CertificatePinner certPinner = new CertificatePinner.Builder()
                                .add(AppConfig.pinnedHost, "sha256/" + keys.get(0))
                                .add(AppConfig.pinnedHost, "sha256/" + keys.get(1))
                                .add(AppConfig.pinnedHost, "sha256/" + keys.get(2))
                                .build();
                        builder.certificatePinner(certPinner);
                    }

                } catch (Exception e) {
                    // The wrapped exception is caught again by the outer handler and wrapped a
                    // second time.
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
            }

            // Using a single TLS spec leaves cleartext out of the spec list, so plain HTTP
            // addresses are refused by this client.
            builder.connectionSpecs(Collections.singletonList(conSpec));
            return builder.build();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }


    /**
     * Adds "Content-Type: application/json" header to each request.
     */
    public static Response addJsonHeader(Interceptor.Chain chain) throws IOException {
        // addHeader appends rather than replaces, so a request that already carries a Content-Type
        // gets a second one.
        Request original = chain.request();
        Request request = original
                .newBuilder()
                .addHeader("Content-Type", "application/json")
                .build();
        return chain.proceed(request);
    }

    /**
     * Verifies the session with the default verifier against the contacted host.
     */
    public static boolean verifyHostname(String s, SSLSession sslSession) {
        // A false result makes OkHttp abort the connection.
        HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        return hostnameVerifier.verify(s, sslSession);
    }
}
