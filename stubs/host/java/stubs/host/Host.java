package stubs.host;

/**
 * What the phone and this machine supply before the app starts, for the start command and the
 * tests: the device key store and the stand-in servers, and the settings that point the app at
 * them. Not part of the app.
 */
public final class Host {

    private Host() {
    }

    public static void start() {
        SoftwareKeyStore.install();
    }
}
