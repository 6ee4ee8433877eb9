/*
 * Keeps typed key-value pairs in two private SharedPreferences files, and only clearLoginFile
 * empties the login-scoped one. Reads and writes choose the getter or putter from the simple class
 * name of the default or the value, which covers String, Integer, Boolean, Float and Long.
 * App.getApp() supplies the Context on every call. DateUtils reads the plant time zone from the
 * login file.
 */
package app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.lordetix.sehi.base.App;

/**
 * SharedPreferences helper with a login-scoped file and an app-scoped file.
 */
public class SpUtils {
    //file cleared on logout
    private static final String SHORT_TERM_FILE_NAME = "sehi_short";

    //file kept for the app's lifetime
    private static final String LONG_TERM_FILE_NAME = "sehi_long";

    public static void clearLoginFile() {
        // apply clears the in-memory values at once and writes to disk in the background.
        App.getApp().getSharedPreferences(SHORT_TERM_FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Reads a value whose type is taken from the default object; returns null for unsupported types.
     */
    private static Object baseReadFile(String file, String key, Object defaultObject){
        // A null default throws here, and reading a key that was stored under a different type
        // makes SharedPreferences throw a ClassCastException.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = App.getApp().getSharedPreferences(file, Context.MODE_PRIVATE);
        if("String".equals(type)){
            return sp.getString(key, (String)(defaultObject));
        }else if("Integer".equals(type)){
            return sp.getInt(key, (Integer)defaultObject);
        }else if("Boolean".equals(type)){
            return sp.getBoolean(key, (Boolean)defaultObject);
        }else if("Float".equals(type)){
            return sp.getFloat(key, (Float)defaultObject);
        }else if("Long".equals(type)){
            return sp.getLong(key, (Long)defaultObject);
        }
        // Any other default type, such as Double, yields null without touching the file.
        return null;
    }

    /**
     * Writes a value according to its runtime type; unsupported types are not stored.
     */
    private static void baseWriteFile(String file, String key, Object object){
        String type = object.getClass().getSimpleName();
        SharedPreferences sp = App.getApp().getSharedPreferences(file, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        if("String".equals(type)){
            edit.putString(key, (String)object);
        }else if("Integer".equals(type)){
            edit.putInt(key, (Integer)object);
        }else if("Boolean".equals(type)){
            edit.putBoolean(key, (Boolean)object);
        }else if("Float".equals(type)){
            edit.putFloat(key, (Float)object);
        }else if("Long".equals(type)){
            edit.putLong(key, (Long)object);
        }
        // commit writes synchronously on the calling thread; for an unsupported type it commits an
        // empty edit, so nothing is stored.
        edit.commit();
    }

    /**
     * The returned object has the same type as defaultObject, so callers cast it to that type.
     */
    public static Object readLoginFile(String key, Object defaultObject){
        return baseReadFile(SHORT_TERM_FILE_NAME,key,defaultObject);
    }

    public static Object readAppFile(String key, Object defaultObject){
        return baseReadFile(LONG_TERM_FILE_NAME,key,defaultObject);
    }

    public static void writeLoginFile(String key, Object object){
        baseWriteFile(SHORT_TERM_FILE_NAME,key,object);
    }

    public static void writeAppFile(String key, Object object){
        baseWriteFile(LONG_TERM_FILE_NAME,key, object);
    }
}
