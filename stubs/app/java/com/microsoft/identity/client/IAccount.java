// Stand-in for the Microsoft sign-in library (MSAL): not the real library, only what LoginActivity calls.
package com.microsoft.identity.client;

/** The account signed in on this device. */
public interface IAccount {
}
