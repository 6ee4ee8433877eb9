/*
 * Stores the logged-in account and the chosen API address in the private "UserInfo" preferences of
 * the application object, so callers need no Context.
 */
package app.helper;

import android.app.Activity;

import com.lordetix.sehi.base.App;

import app.common.ApiConfig;

/**
 * 用户信息本地存储帮助类
 */
public class UserPrefs {
    public static final String KEY_API = "KEY_API";

    private static final String KEY_LOGIN_NAME = "ACCOUNT";

    /**
     * 已登录的用户账号
     *
     * @return 登录名称，默认空字符串
     */
    public static String getAccount() {
        return App.getApp().getSharedPreferences("UserInfo", Activity.MODE_PRIVATE)
                .getString(KEY_LOGIN_NAME, "");
    }

    /**
     * 设置已登录的用户账号
     *
     * @param account 登录账号
     */
    public static void setAccount(String account) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getAccount already sees the new value.
        App.getApp().getSharedPreferences("UserInfo", Activity.MODE_PRIVATE)
                .edit().putString(KEY_LOGIN_NAME, account).apply();
    }

    /**
     * 获取API
     *
     * @return api，默认 ApiConfig.urlAsia
     */
    public static String getApi() {
        // An address that was never set falls back to ApiConfig.urlAsia.
        return App.getApp().getSharedPreferences("UserInfo", Activity.MODE_PRIVATE)
                .getString(KEY_API, ApiConfig.urlAsia);
    }

    /**
     * 设置API
     *
     * @param api API 地址
     */
    public static void setApi(String api) {
        App.getApp().getSharedPreferences("UserInfo", Activity.MODE_PRIVATE)
                .edit().putString(KEY_API, api).apply();
    }

}
