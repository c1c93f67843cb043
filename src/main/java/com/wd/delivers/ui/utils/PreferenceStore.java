/*
 * Creates the encrypted preferences file "ePreferences", keyed by an AES-256-GCM master key from
 * MasterKeys, with AES-256-SIV for key names and AES-256-GCM for values. The result is kept in the
 * static instance, and each call builds it anew.
 */
package com.wd.delivers.ui.utils;

import android.content.Context;

import java.util.Objects;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

public abstract class PreferenceStore {
    public static EncryptedSharedPreferences instance = null;

    public static EncryptedSharedPreferences getEncryptedPreferences(Context context) {
        String masterKeyAlias = null;
        try {
            // If the key cannot be obtained, the alias stays null and requireNonNull throws inside
            // the second try. The call then returns the previous instance, which is null on the
            // first call.
            masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            instance = (EncryptedSharedPreferences) EncryptedSharedPreferences.create("ePreferences", Objects.requireNonNull(masterKeyAlias), context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return instance;
    }
}
