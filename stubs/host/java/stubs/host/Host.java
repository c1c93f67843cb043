/*
 * Prepares a Robolectric process to look like a locked, fingerprint-ready phone before the app
 * starts. It installs a fresh key store once per application instance, sets a device id, briefly
 * reports the VM as Dalvik while retrofit2.Platform loads, clears FileProvider's path cache and
 * creates the manifest's providers. The chat and backend servers start only on the first call in a
 * JVM and reach the app through system properties.
 */
package stubs.host;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.provider.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowKeyguardManager;

import stubs.backend.BackendServer;
import stubs.chat.ChatServer;

/**
 * What the phone and this machine supply before the app starts, for the start command and the
 * tests: the device key store, the stand-in backend on this machine (trusted like a phone trusts
 * its server), the stand-in chat bot server, and the settings that point the app at them. Not part of the app.
 */
public final class Host {

    public static BackendServer backend;
    public static ChatServer chat;
    private static Application installed;

    private Host() {
    }

    public static void start() throws Exception {
        // a new install gets an empty key store; a second start of the same install keeps its keys
        if (installed != RuntimeEnvironment.getApplication()) {
            installed = RuntimeEnvironment.getApplication();
            SoftwareKeyStore.install();
        }
        // the phone's own id, which Robolectric leaves empty
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5a1d3e7f9b2c4d60");
        // a phone with a screen lock and a fingerprint sensor with one enrolled finger
        Application phone = RuntimeEnvironment.getApplication();
        ShadowKeyguardManager keyguard = Shadow.extract(phone.getSystemService(KeyguardManager.class));
        keyguard.setIsKeyguardSecure(true);
        keyguard.setIsDeviceSecure(true);
        ShadowFingerprintManager fingerprint = Shadow.extract(phone.getSystemService(FingerprintManager.class));
        fingerprint.setIsHardwareDetected(true);
        fingerprint.setDefaultFingerprints(1);
        ShadowBiometricManager biometric = Shadow.extract(phone.getSystemService(BiometricManager.class));
        biometric.setCanAuthenticate(true);
        biometric.setAuthenticatorType(
                BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL);
        // On a phone Retrofit sees the Dalvik VM and calls back on the main thread: show it the
        // phone's VM name while it sets itself up.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Host.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        // a new process has no file paths cached from an earlier start (Robolectric keeps statics)
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(
                androidx.core.content.FileProvider.class, "sCache")).clear();
        // the process start of a phone creates the providers the manifest declares
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
        // a bound service is created and bound when the app binds it, as on a phone
        System.setProperty("robolectric.bindRealServices", "true");
        if (chat == null) {
            chat = new ChatServer().start();
            System.setProperty("wd.stub.chatUrl", chat.address());
        }
        if (backend == null) {
            backend = new BackendServer().start("localhost");
            backend.trustInThisJvm();
            System.setProperty("wd.apiBaseUrl", backend.url());
            System.setProperty("wd.appDownloadUrl", backend.url() + "/appdownload/");
            System.setProperty("wd.pinnedHost", backend.hostName());
            System.setProperty("wd.truckerRegisterUrl", backend.url() + "/trucker/new/register");
        }
    }
}
