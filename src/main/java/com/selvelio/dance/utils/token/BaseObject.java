/*
 * Bean base class that mixes two JSON libraries. toString, toJsonObject, toMapString and toObject
 * go through fastjson. toMapObject goes through a Gson tree and reuses BaseBin.toMap.
 */
package com.selvelio.dance.utils.token;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BaseObject implements Serializable {
    private static final long serialVersionUID = 4278222239697366603L;

    private static final Gson myGson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    @Override
    public String toString() {
        // WriteMapNullValue writes null fields as explicit nulls, which toJsonObject's plain
        // serialization leaves out.
        return JSONObject.toJSONString(this, SerializerFeature.WriteMapNullValue);
    }
    public JSONObject toJsonObject() {
        return JSONObject.parseObject(JSONObject.toJSONString(this));
    }

    public Map<String, String> toMapString() {
        Map<String, String> map = new HashMap<String, String>();
        JSONObject jObj = this.toJsonObject();
        for (String key : jObj.keySet()) {
            // getString turns nested objects into JSON text, and keys for null fields are absent
            // because the source JSON omits them.
            map.put(key, jObj.getString(key));
        }
        return map;
    }
    public Map<String, Object> toMapObject() {
        return toMap(this);
    }

    public static Map<String, Object> toMap(Object object) {
        if (object == null) {
            return null;
        }
        JsonElement json = toJson(object);
        if (json instanceof JsonObject) {
            // This path serializes through Gson, which reads fields, while the fastjson methods
            // read getters, so the keys can differ from toMapString's.
            return BaseBin.toMap((JsonObject) json);
        }
        return new HashMap<String, Object>();
    }

    public static JsonElement toJson(Object object) {
        if (object == null) {
            return null;
        } else {
            return myGson.toJsonTree(object);
        }
    }

    public <T> T toObject(Class<T> classOfT) {
        // Round-trips through toString, nulls included, to build an instance of another class with
        // matching properties.
        return formJson(this.toString(), classOfT);
    }

    public static <T> T formJson(String jsonString, Class<T> classOfT) {
        return JSONObject.parseObject(jsonString, classOfT);
    }

}
