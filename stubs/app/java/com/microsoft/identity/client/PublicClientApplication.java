// Stand-in for the Microsoft sign-in library (MSAL): not the real library, only what LoginActivity calls.
package com.microsoft.identity.client;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.EditText;

import com.microsoft.identity.client.exception.MsalException;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * Signs in the account the person types in its sign-in dialog and hands back an access token for
 * it: an unsigned JWT whose claims are aud (client_id of the config), preferred_username (the
 * typed account), scp (the scopes), iat and exp (one hour later). The app sends it to the
 * backend's ssoLogin.
 */
public class PublicClientApplication implements ISingleAccountPublicClientApplication {
    private static final long TOKEN_LIFETIME_MS = 3600 * 1000L;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // the account stays signed in for the life of the process, across client instances
    private static Account currentAccount;

    private final String clientId;

    PublicClientApplication(String clientId) {
        this.clientId = clientId;
    }

    /** Reads the JSON config (client_id is required) and hands the client back on the main thread. */
    public static void createSingleAccountPublicClientApplication(Context context, int configFileResourceId,
                                                                  IPublicClientApplication.ISingleAccountApplicationCreatedListener listener) {
        // Only client_id is read here; MSAL also reads redirect_uri, authorities and account_mode,
        // and fails unless account_mode is SINGLE.
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            byte[] bytes = new byte[in.available()];
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            String clientId = new JSONObject(new String(bytes, StandardCharsets.UTF_8)).getString("client_id");
            PublicClientApplication application = new PublicClientApplication(clientId);
            mainHandler.post(() -> listener.onCreated(application));
        } catch (Exception e) {
            mainHandler.post(() -> listener.onError(new MsalException("Invalid configuration: " + e.getMessage())));
        }
    }

    @Override
    public void getCurrentAccountAsync(CurrentAccountCallback callback) {
        // Only onAccountLoaded is ever called here; MSAL calls onAccountChanged when the stored
        // account differs from the one it last reported.
        Account account = currentAccount;
        mainHandler.post(() -> callback.onAccountLoaded(account));
    }

    @Override
    public void signIn(SignInParameters parameters) {
        // The prompt is never read, and a new sign-in replaces any account already signed in,
        // whereas MSAL's single-account signIn reports an error when one is already signed in.
        AuthenticationCallback callback = parameters.callback;
        EditText accountInput = new EditText(parameters.activity);
        accountInput.setId(android.R.id.edit);
        accountInput.setHint("Account");
        accountInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        if (parameters.loginHint != null) {
            accountInput.setText(parameters.loginHint);
        }
        new AlertDialog.Builder(parameters.activity)
                .setTitle("Sign in")
                .setView(accountInput)
                .setCancelable(false)
                .setPositiveButton("Sign in", (dialog, which) -> {
                    String name = accountInput.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        callback.onError(new MsalException("Enter an account to sign in."));
                        return;
                    }
                    currentAccount = new Account(name);
                    try {
                        callback.onSuccess(issueToken(name, parameters));
                    } catch (Exception e) {
                        callback.onError(new MsalException(String.valueOf(e)));
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> callback.onCancel())
                .show();
    }

    @Override
    public void signOut(SignOutCallback callback) {
        currentAccount = null;
        mainHandler.post(callback::onSignOut);
    }

    private IAuthenticationResult issueToken(String name, SignInParameters parameters) throws Exception {
        long now = System.currentTimeMillis();
        Date expiresOn = new Date(now + TOKEN_LIFETIME_MS);
        JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
        JSONObject claims = new JSONObject()
                .put("aud", clientId)
                .put("preferred_username", name)
                .put("scp", parameters.scopes == null ? "" : TextUtils.join(" ", parameters.scopes))
                .put("iat", now / 1000)
                .put("exp", expiresOn.getTime() / 1000);
        String token = encode(header) + "." + encode(claims) + ".";
        return new IAuthenticationResult() {
            @Override
            public String getAccessToken() {
                return token;
            }

            @Override
            public Date getExpiresOn() {
                return expiresOn;
            }
        };
    }

    private static String encode(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static final class Account implements IAccount {
        final String name;

        Account(String name) {
            this.name = name;
        }
    }
}
