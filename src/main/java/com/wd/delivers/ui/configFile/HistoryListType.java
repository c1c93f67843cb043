/*
 * Gson TypeToken capturing List<History> so that JSON arrays deserialize into History objects.
 */
package com.wd.delivers.ui.configFile;

import com.google.gson.reflect.TypeToken;
import com.wd.delivers.model.configResponse.History;

import java.util.List;

class HistoryListType extends TypeToken<List<History>> {
    public HistoryListType() {
    }
}
