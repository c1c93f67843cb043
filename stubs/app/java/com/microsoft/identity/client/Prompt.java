// Stand-in for the Microsoft sign-in library (MSAL): not the real library, only what LoginActivity calls.
package com.microsoft.identity.client;

/** LOGIN: always ask for the account, even when one is signed in. */
public enum Prompt {
    /**
     * Only LOGIN exists here; MSAL's Prompt also has SELECT_ACCOUNT, CONSENT and WHEN_REQUIRED.
     */
    LOGIN
}
