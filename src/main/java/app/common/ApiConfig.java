package app.common;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.App;

import app.helper.UserPrefs;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * The cloud API's base URL. The two region URLs are settings (string resources api_url_asia and
 * api_url_europe); the chosen one is kept in UserPrefs.
 */
public class ApiConfig {
    /** The domain name that every Retrofit call carries in its Domain-Name header. */
    public static final String DOMAIN = "ApiAccount";

    public static final String urlAsia = App.getApp().getString(R.string.api_url_asia);
    public static final String urlEurope = App.getApp().getString(R.string.api_url_europe);

    public static String getApiAccount() {
        return UserPrefs.getApi();
    }

    /**
     * Stores the region URL and points the already built Retrofit clients at it.
     */
    public static void setApiAccount(String url) {
        UserPrefs.setApi(url);
        RetrofitUrlManager.getInstance().putDomain(DOMAIN, url);
    }
}
