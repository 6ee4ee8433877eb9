/*
 * Stores a language number in the "Language" preferences file and applies the matching Locale to
 * the app's resource configuration. setLocale reads the saved number, getLocaleByNum maps it to a
 * Locale, and updateConfiguration applies it. isSameLocale compares the same mapping against the
 * configuration in force. toRestartMainActivity relaunches a main screen in a fresh task so that
 * screens are recreated after a change.
 */
package app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;

import com.lordetix.sehi.base.App;
import com.lordetix.sehi.ui.activity.LocalActivity;
import com.lordetix.sehi.ui.activity.RemoteMainA;

import java.util.Locale;

public class LocaleHelper {
    /**
     * Chinese gives 1, Czech gives 3, and English or any other language gives 2. Only the language
     * code is compared, so a zh-TW configuration also gives 1. German gets no number of its own
     * and is reported as 2.
     */
    public static int getAppLocaleNum(Context context) {
        Locale locale;
        //根据android版本不同，要选择不同的方式获取当前app语言
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        if (locale.getLanguage().equals(Locale.CHINA.getLanguage())) {
            return 1;
        } else if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            return 2;
        } else if (locale.getLanguage().equalsIgnoreCase("cs")) {
            return 3;
        } else {
            return 2;
        }
    }

    /**
     * 获取本地保存的语言num
     */
    public static int getLanguageType(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("Language", Context.MODE_PRIVATE);
        // Returns 0 when nothing has been saved. 0 falls to the default branch of getLocaleByNum,
        // which is the device locale.
        return prefs.getInt("locale_language", 0);
    }

    /**
     * 根据语言编号来获取相应语言Locale
     */
    public static Locale getLocaleByNum(int num) {
        // Numbers 1 to 4 give fixed locales. 0 or any other number gives the device's first
        // preferred locale, read from LocaleList on Android 7 and later.
        switch (num) {
            case 1:
                return Locale.CHINA;//中文
            case 2:
                return Locale.ENGLISH;//英文
            case 3:
                return new Locale("cs");//捷克文
            case 4:
                return new Locale("de");//德文
            default:
                return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? LocaleList.getDefault().get(0) : Locale.getDefault();
        }
    }

    /**
     * 获取语言num的映射表
     */
    public static SparseIntArray getNumMapping() {
        // Keys 1 to 4 map to 1, 3, 4 and 5. A get with any other key returns SparseIntArray's
        // default of 0.
        SparseIntArray mapping = new SparseIntArray();
        mapping.put(1, 1);
        mapping.put(2, 3);
        mapping.put(3, 4);
        mapping.put(4, 5);
        return mapping;
    }

    /**
     * 用以判断切换的app语言是否和传入语言相同
     */
    public static boolean isSameLocale(Context context, int num) {
        Locale locale = getLocaleByNum(num);
        Locale locale_now;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale_now = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale_now = context.getResources().getConfiguration().locale;
        }
        // Locale.equals compares language, country and variant. So number 1 (zh_CN) does not match
        // a configuration holding plain "zh", and number 2 (plain "en") does not match en_US.
        return locale_now.equals(locale);
    }

    public static boolean isSameLocale(Context context) {
        return isSameLocale(context, getLanguageType(context));
    }

    /**
     * 保存语言num到本地
     */
    public static void saveLocalNum(Context context, int localNum) {
        SharedPreferences prefs = context.getSharedPreferences("Language", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("locale_language", localNum);
        // commit writes synchronously, so the value is stored before a restart that follows reads
        // it back.
        editor.commit();
    }

    /**
     * 设置app语言
     */
    public static void setLocale(Context context) {
        int localeType = getLanguageType(context);
        setLocale(context, localeType);
    }

    /**
     * Changes the Configuration returned by the context's resources and pushes it back with
     * updateConfiguration. Strings loaded afterwards through those resources use the new locale.
     */
    public static void setLocale(Context context, int localeType) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(getLocaleByNum(localeType));
        } else {
            config.locale = getLocaleByNum(localeType);
        }
        resources.updateConfiguration(config, dm);
    }

    public static void toRestartMainActivity(Activity cua) {
        Intent intent;
        if (!App.getApp().isLocalMode()){
            intent = new Intent(cua, RemoteMainA.class);
        }else {
            intent = new Intent(cua, LocalActivity.class);
        }
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task before the
        // target starts. The target is LocalActivity or RemoteMainA, chosen by App's local-mode
        // flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        cua.startActivity(intent);
    }
}
