/*
 * Gson-based conversion helpers for beans, offered both as instance methods and as static methods
 * for any object. All of them share one Gson instance. toMap and toStringMap first build a
 * JsonElement tree from the object, then walk it. toMap recurses together with toList, so nested
 * objects become maps and arrays become lists. toStringMap only flattens the top level into
 * strings.
 */
package com.selvelio.dance.utils.token;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseBin implements Serializable {
    /**
     * Pretty printing makes toString output multi-line and indented. With HTML escaping off,
     * characters such as <, > and = are written as they are. Gson's default of leaving out null
     * fields is kept.
     */
    private static final Gson myGson = new GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping().create();

    public JsonElement toJson() {
        return toJson(this);
    }

    public String toString() {
        return toString(this);
    }

    public <T> T toBean(Class<T> classOfT) {
        return toObject(this, classOfT);
    }

    public Map<String, Object> toMap() {
        return toMap(this);
    }

    public Map<String, String> toStringMap() {
        return toStringMap(this);
    }

    public static String toString(Object object) {
        return myGson.toJson(object);
    }

    /**
     * Converts between classes by writing the object to JSON text and reading it back, so only
     * fields whose names match carry over.
     */
    public static <T> T toObject(Object object, Class<T> classOfT) {
        return myGson.fromJson(BaseBin.toString(object), classOfT);
    }

    public static <T> T toBean(String json, Class<T> classOfT) {
        return myGson.fromJson(json, classOfT);
    }

    public static JsonElement toJson(Object object) {
        if (object == null) {
            return null;
        } else {
            return myGson.toJsonTree(object);
        }
    }

    /**
     * Returns null for a null object, and an empty map when the tree is not a JsonObject, for
     * example a bare string or number.
     */
    public static Map<String, Object> toMap(Object object) {
        if (object == null) {
            return null;
        }
        JsonElement json = toJson(object);
        if (json instanceof JsonObject) {
            return toMap((JsonObject) json);
        }
        return new HashMap<String, Object>();
    }

    public static Map<String, Object> toMap(JsonObject json) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Null input yields null, not the empty map built just above.
        if (json == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            String key = entry.getKey();
            Object val = entry.getValue();

            if (val instanceof JsonArray) {
                map.put(key, toList((JsonArray) val));
            } else if (val instanceof JsonObject) {
                map.put(key, toMap((JsonObject) val));
            } else {
                // Leaves leaf values as Gson elements (JsonPrimitive or JsonNull), not Java
                // values; a long field of 5 comes out as a JsonPrimitive, not a Long.
                map.put(key, val);
            }
        }
        return map;
    }

    public static Map<String, String> toStringMap(Object object) {
        if (object == null) {
            return null;
        }
        JsonElement json = toJson(object);
        if (json instanceof JsonObject) {
            return toStringMap((JsonObject) json);
        }
        return new HashMap<String, String>();
    }

    public static Map<String, String> toStringMap(JsonObject json) {
        Map<String, String> map = new HashMap<String, String>();
        if (json == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            String key = entry.getKey();
            Object val = entry.getValue();

            // Primitives go through getAsString, so a string field "abc" is stored without quotes.
            // Nested objects and arrays are stored as their JSON text, and JsonNull entries are
            // dropped.
            if (val instanceof JsonPrimitive) {
                map.put(key, ((JsonPrimitive) val).getAsString());
            } else if (val != null && !(val instanceof JsonNull)) {
                map.put(key, val.toString());
            }
        }
        return map;
    }

    public static <T> List<T> toList(String json) {
        // Because of erasure, the element type resolves to Gson's defaults rather than T: objects
        // become maps and numbers become Double.
        List<T> list = myGson.fromJson(json, new TypeToken<List<T>>() {
        }.getType());
        return list;
    }

    public static <T> List<T> toList(String json, Type typeOfT) {
        return (List<T>) myGson.fromJson(json, typeOfT);
    }

    /**
     * Mirrors toMap(JsonObject): nested arrays become lists, objects become maps, and other
     * elements stay as Gson elements.
     */
    public static List<Object> toList(JsonArray jArray) {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < jArray.size(); i++) {
            Object obj = jArray.get(i);
            if (obj instanceof JsonArray) {
                list.add(toList((JsonArray) obj));
            } else if (obj instanceof JsonObject) {
                list.add(toMap((JsonObject) obj));
            } else {
                list.add(obj);
            }
        }
        return list;
    }

}
