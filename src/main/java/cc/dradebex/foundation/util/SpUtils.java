package cc.dradebex.foundation.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cc.dradebex.foundation.app.BaseApplication;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * SharedPreferences helper. The "Default" methods use the app's default preferences file, the
 * others the file named by spName. A getter returns the given default when the key is absent or
 * holds a value of another type than the default.
 */
public class SpUtils {

    private static SharedPreferences defaultSp() {
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
    }

    private static SharedPreferences sp(String spName) {
        return BaseApplication.getInstance().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static <T> T getDefaultSpValue(String key, T def) {
        return get(defaultSp(), key, def);
    }

    /**
     * The stored value as text, "" when absent.
     */
    public static String getDefaultSpValue(String key) {
        Object value = defaultSp().getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static <T> void setDefaultSpValue(String key, T value) {
        put(defaultSp(), key, value);
    }

    public static <T> T getValue(String spName, String key, T def) {
        return get(sp(spName), key, def);
    }

    public static <T> void setValue(String spName, String key, T value) {
        put(sp(spName), key, value);
    }

    public static void cleanSpValue(String spName, String key) {
        sp(spName).edit().remove(key).apply();
    }

    public static void cleanValueByKey(String key) {
        defaultSp().edit().remove(key).apply();
    }

    /**
     * Stores the list as a JSON array; null removes the key.
     */
    public static <T> void setDefaultSPList(String key, List<T> list) {
        if (list == null) {
            cleanValueByKey(key);
        } else {
            defaultSp().edit().putString(key, JSON.toJSONString(list)).apply();
        }
    }

    /**
     * The list stored by setDefaultSPList, or null when absent or not a JSON array of cls.
     */
    public static <T> List<T> getDefaultSPList(String key, Class<T> cls) {
        Object value = defaultSp().getAll().get(key);
        if (!(value instanceof String)) {
            return null;
        }
        try {
            return JSON.parseArray((String) value, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(SharedPreferences sp, String key, T def) {
        Object value = sp.getAll().get(key);
        if (value == null) {
            return def;
        }
        if (def == null || def.getClass().isInstance(value)) {
            return (T) value;
        }
        // e.g. "" written over an int key at logout: the caller gets its default.
        return def;
    }

    /**
     * Stores by runtime type. Other objects (lists, beans) are stored as their JSON text; null
     * removes the key.
     */
    private static <T> void put(SharedPreferences sp, String key, T value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, JSON.toJSONString(value));
        }
        editor.apply();
    }
}
