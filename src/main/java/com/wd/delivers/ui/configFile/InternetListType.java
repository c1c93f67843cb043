/*
 * Gson TypeToken capturing List<Internet> so that JSON arrays deserialize into Internet objects.
 */
package com.wd.delivers.ui.configFile;

import com.google.gson.reflect.TypeToken;
import com.wd.delivers.model.configResponse.Internet;

import java.util.List;

class InternetListType extends TypeToken<List<Internet>> {
    public InternetListType() {
    }
}
