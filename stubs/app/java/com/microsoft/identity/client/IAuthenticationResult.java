// Stand-in for the Microsoft sign-in library (MSAL): not the real library, only what LoginActivity calls.
package com.microsoft.identity.client;

import java.util.Date;

/** What a sign-in hands back: the access token and when it expires. */
public interface IAuthenticationResult {
    String getAccessToken();

    Date getExpiresOn();
}
