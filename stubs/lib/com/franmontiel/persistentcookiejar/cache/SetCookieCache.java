// Stand-in for PersistentCookieJar's SetCookieCache (com.github.franmontiel:PersistentCookieJar,
// not served): the cookies in memory, one per name, domain and path; a newer cookie replaces an
// older one with the same key.
package com.franmontiel.persistentcookiejar.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache implements Iterable<Cookie> {
    private final Map<String, Cookie> mCookies = new LinkedHashMap<>();

    public static String keyOf(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    public synchronized void addAll(Collection<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            mCookies.put(keyOf(cookie), cookie);
        }
    }

    /** A copy, so removing through its iterator leaves the cache as it is. */
    @Override
    public synchronized Iterator<Cookie> iterator() {
        List<Cookie> copy = new ArrayList<>(mCookies.values());
        return copy.iterator();
    }

    public synchronized void remove(Cookie cookie) {
        mCookies.remove(keyOf(cookie));
    }
}
