// Stand-in for the Microsoft sign-in library (MSAL): not the real library, only what LoginActivity calls.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/**
 * Unlike MSAL, where this interface extends SilentAuthenticationCallback, the stub declares all
 * three callbacks itself.
 */
public interface AuthenticationCallback {
    void onSuccess(IAuthenticationResult authenticationResult);

    void onError(MsalException exception);

    void onCancel();
}
