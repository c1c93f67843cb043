/*
 * Gson TypeToken capturing List<Terms> so that JSON arrays deserialize into Terms objects.
 */
package com.wd.delivers.ui.configFile;

import com.google.gson.reflect.TypeToken;
import com.wd.delivers.model.configResponse.Terms;

import java.util.List;

class TermsListType extends TypeToken<List<Terms>> {
    public TermsListType() {
    }
}
