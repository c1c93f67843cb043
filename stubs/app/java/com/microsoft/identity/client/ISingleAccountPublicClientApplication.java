// Stand-in for the Microsoft sign-in library (MSAL): not the real library, only what LoginActivity calls.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/** A client that keeps at most one signed-in account. */
public interface ISingleAccountPublicClientApplication {
    void getCurrentAccountAsync(CurrentAccountCallback callback);

    void signIn(SignInParameters parameters);

    void signOut(SignOutCallback callback);

    interface CurrentAccountCallback {
        void onAccountLoaded(IAccount activeAccount);

        void onAccountChanged(IAccount priorAccount, IAccount currentAccount);

        void onError(MsalException exception);
    }

    interface SignOutCallback {
        void onSignOut();

        void onError(MsalException exception);
    }
}
