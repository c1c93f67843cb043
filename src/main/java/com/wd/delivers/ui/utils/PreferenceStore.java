package com.wd.delivers.ui.utils;

import android.content.Context;

import java.util.Objects;

import y1.a_2;
import y1.b_2;

public abstract class PreferenceStore {
    public static a_2 instance = null;

    public static a_2 getEncryptedPreferences(Context context) {
        String masterKeyAlias = null;
        try {
            masterKeyAlias = b_2.c(b_2.a);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the alias lookup fails, requireNonNull throws inside this try, so instance keeps its
        // previous value, which is null on first use.
        try {
            instance = (a_2) a_2.a("ePreferences", Objects.requireNonNull(masterKeyAlias), context, a_2.d_2.AES256_SIV, a_2.e_2.AES256_GCM);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return instance;
    }
}
