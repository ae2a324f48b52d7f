/* Stand-in for the maker's framework (com.u1city.androidframe): JSON to beans through Gson. */
package com.u1city.androidframe.utils.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public final class JsonUtils {
    private static final JsonUtils INSTANCE = new JsonUtils();
    private final Gson gson = new Gson();

    public static JsonUtils getInstance() {
        return INSTANCE;
    }

    /** The bean json holds, or null for empty json. */
    public <T> T fromJson(String json, Class<T> type) {
        return json == null || json.isEmpty() ? null : gson.fromJson(json, type);
    }

    public <T> List<T> fromJsonList(String json, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, type));
        }
        return list;
    }
}
