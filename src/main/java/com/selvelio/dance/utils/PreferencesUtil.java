package com.selvelio.dance.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's key/value store over one SharedPreferences file. Values are stored with the type
 * they are saved with; {@link #getParam} reads them back with the type of the default value.
 */
public class PreferencesUtil {

    private static final String FILE_NAME = "dance_preferences";
    private static volatile PreferencesUtil instance;
    private SharedPreferences sp;

    private PreferencesUtil() {
    }

    public static PreferencesUtil getInstance() {
        if (instance == null) {
            synchronized (PreferencesUtil.class) {
                if (instance == null) {
                    instance = new PreferencesUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the preferences file; later calls with any context keep the same file.
     */
    public void init(Context context) {
        if (sp == null && context != null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            sp = app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
    }

    private SharedPreferences prefs() {
        if (sp == null) {
            init(Utils.getContext());
        }
        return sp;
    }

    /**
     * Saves a String, Boolean, Integer, Long or Float as such; any other object is stored as its
     * JSON text. A null value removes the key.
     */
    public void saveParam(String key, Object object) {
        SharedPreferences p = prefs();
        if (p == null) {
            return;
        }
        SharedPreferences.Editor editor = p.edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, new Gson().toJson(object));
        }
        editor.apply();
    }

    /**
     * Reads {@code key} with the type of {@code defaultObject}; the default comes back when the
     * key is missing or was stored with another type.
     */
    public Object getParam(String key, Object defaultObject) {
        SharedPreferences p = prefs();
        if (p == null || !p.contains(key)) {
            return defaultObject;
        }
        try {
            if (defaultObject instanceof Boolean) {
                return p.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return p.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Long) {
                return p.getLong(key, (Long) defaultObject);
            } else if (defaultObject instanceof Float) {
                return p.getFloat(key, (Float) defaultObject);
            } else if (defaultObject == null || defaultObject instanceof String) {
                return p.getString(key, (String) defaultObject);
            }
            String json = p.getString(key, null);
            return json == null ? defaultObject : new Gson().fromJson(json, defaultObject.getClass());
        } catch (ClassCastException e) {
            Object all = p.getAll().get(key);
            if (defaultObject instanceof String && all != null) {
                return String.valueOf(all);
            }
            return defaultObject;
        }
    }

    public void remove(String key) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().remove(key).apply();
        }
    }
}
