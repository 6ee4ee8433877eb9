// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (com.github.franmontiel:
// PersistentCookieJar, not served): keeps cookies in the SharedPreferences file
// "CookiePersistence", one entry per cookie key holding the cookie in Set-Cookie form.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor {
    private final SharedPreferences mPrefs;

    public SharedPrefsCookiePersistor(Context context) {
        mPrefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    /** The stored cookies; entries that no longer parse are skipped. */
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : mPrefs.getAll().entrySet()) {
            String key = entry.getKey();
            int bar = key.lastIndexOf('|');
            HttpUrl url = bar < 0 ? null : HttpUrl.parse(key.substring(0, bar));
            Cookie cookie = url == null || !(entry.getValue() instanceof String) ? null
                    : Cookie.parse(url, (String) entry.getValue());
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = mPrefs.edit();
        for (Cookie cookie : cookies) {
            // Stores the cookie's Set-Cookie text, which loadAll parses back against the URL part
            // of the key; the library instead stores an encoded serialized cookie under the same
            // key.
            editor.putString(SetCookieCache.keyOf(cookie), cookie.toString());
        }
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = mPrefs.edit();
        for (Cookie cookie : cookies) {
            editor.remove(SetCookieCache.keyOf(cookie));
        }
        editor.apply();
    }
}
