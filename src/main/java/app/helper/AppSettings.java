/*
 * Saves and reads the user's language and theme mode in a private SharedPreferences file named
 * after the app's package. This file is separate from the files SpUtils uses. The getters fall
 * back to defaults when nothing has been saved.
 */
package app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.Locale;

public final class AppSettings {

    public static String getLanguageSetting(@NonNull Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Until setLanguage stores a value, this returns the device's current language code, and
        // that default is read again on each call.
        return sharedPreferences.getString("language", Locale.getDefault().getLanguage());
    }

    public static int getThemeMode(@NonNull Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences.getInt("themeMode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    public static void setLanguage(@NonNull Context context,String language) {
        // apply updates the in-memory value at once, so the next getter call sees it while the
        // disk write happens in the background.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString("language",language).apply();
    }

    public static void setThemeMode(@NonNull Context context,int themeMode) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("themeMode",themeMode).apply();
    }

}
