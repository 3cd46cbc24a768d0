package com.selvelio.dance.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a JSON array into a typed list with Gson.
 */
public class JsonListUtil {

    private static final Gson GSON = new Gson();

    /**
     * Each element of the JSON array {@code json} becomes one {@code clazz}. Empty text gives an
     * empty list; text that is not a JSON array throws Gson's JsonSyntaxException (callers catch
     * it).
     */
    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(GSON.fromJson(element, clazz));
        }
        return list;
    }
}
