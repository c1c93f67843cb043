// Stand-in for the Microsoft sign-in library (MSAL): not the real library, only what LoginActivity calls.
package com.microsoft.identity.client.exception;

/** A failed sign-in step; the message says which. */
public class MsalException extends Exception {
    public MsalException(String message) {
        super(message);
    }
}
