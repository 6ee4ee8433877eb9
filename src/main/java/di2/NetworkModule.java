/*
 * Builds the networking stack: a disk cache, an OkHttp client, two Retrofit instances and the two
 * API interfaces. The client feeds both Retrofit builders, which share the same Gson date handling
 * and the same base address. Each Retrofit then creates an API implementation. The factory classes
 * call these methods in that order: cache, client, Retrofit, API.
 */
package di2;

import android.text.TextUtils;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.lordetix.sehi.base.App;
import com.lordetix.sehi.base.mvvm.model.http.logging.Level;

import app.api.CloudApi;
import app.api.DeviceCommandApi;
import app.common.ApiConfig;
import app.helper.SpUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络请求模块
 */
public class NetworkModule {

    /**
     * 设置网络缓存目录，缓存大小 50MB
     *
     * @return Cache
     */
    public Cache getCache(App app) {
        // The cache lives in a "networkCache" folder under the app cache directory, which the
        // system may clear when storage runs low.
        File httpCacheDirectory = new File(app.getCacheDir(), "networkCache");
        // 50 * 1024 * 1024 = 52,428,800 bytes. The L suffix makes the product a long.
        return new Cache(httpCacheDirectory, 50L * 1024 * 1024);
    }

    public Retrofit getRetrofit1(OkHttpClient okHttpClient) {
        // JSON dates are read as text in the format below and taken as Asia/Shanghai wall time,
        // whatever the device's time zone.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                    public Date deserialize(JsonElement json,
                                            Type typeOfT,
                                            JsonDeserializationContext context
                    ) throws JsonParseException {
                        String format = "yyyy-MM-dd HH:mm:ss";
                        String dateStr = json.getAsString();
                        // A new SimpleDateFormat is made for each value because that class is not
                        // thread-safe and parsing may run on several threads.
                        DateFormat df = new SimpleDateFormat(format);
                        df.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                        try {
                            return df.parse(dateStr);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // A string that fails to parse is printed, and the field becomes null
                        // instead of failing the whole response.
                        return null;
                    }
                })
                .create();
        // The base address is read from ApiConfig once, when this Retrofit is built.
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .baseUrl(ApiConfig.getApiAccount())
                .build();
    }


    /**
     * Uses the same converter, call adapter, client and base address as getRetrofit1.
     */
    public Retrofit getRetrofit2(OkHttpClient okHttpClient) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                    public Date deserialize(JsonElement json,
                                            Type typeOfT,
                                            JsonDeserializationContext context
                    ) throws JsonParseException {
                        String format = "yyyy-MM-dd HH:mm:ss";
                        String dateStr = json.getAsString();
                        DateFormat df = new SimpleDateFormat(format);
                        df.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                        try {
                            return df.parse(dateStr);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .create();
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .baseUrl(ApiConfig.getApiAccount())
                .build();
    }

    public OkHttpClient okHttpClient(Cache cache) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Cookies are kept in shared preferences, so sessions survive an app restart.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(App.getApp()));

        // RetrofitUrlManager wraps the builder so that request hosts can be swapped at runtime.
        // Application interceptors run in the order they are added, so the token header is set
        // before the logging interceptor, which loggable(false) keeps silent, sees the request.
        // Connecting times out after 15 seconds, each read and write after 20, and failed
        // connections are retried.
        OkHttpClient.Builder builder = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .addInterceptor(authTokenInterceptor())
                .addInterceptor(new com.ihsanbal.logging.LoggingInterceptor.Builder()
                        .loggable(false)
                        .setLevel(Level.BASIC)
                        .log(4)
                        .request("Request")
                        .response("Response")
                        .build()
                )
                .addInterceptor(buildCacheInterceptor())
                .cache(cache)
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .cookieJar(cookieJar);

        return builder.build();
    }

    private Interceptor authTokenInterceptor() {
        return chain -> {
            Request request = chain.request();
            // The token is read on every request, so a new login applies without rebuilding the
            // client.
            String token = (String) SpUtils.readLoginFile("token", "");
            // Without a token the request goes out unchanged.
            if (TextUtils.isEmpty(token))
                return chain.proceed(request);
            // header replaces any existing token header instead of adding a second one.
            Request build = request.newBuilder()
                    .header("token", token)
                    .build();
            return chain.proceed(build);
        };
    }

    private Interceptor buildCacheInterceptor() {
        return chain -> {
            Request request = chain.request();
            Response originalResponse = chain.proceed(request);
            return originalResponse;
        };
    }

    /**
     * A new CloudApi implementation is created from the given Retrofit on every call.
     */
    public CloudApi provideService1Api(Retrofit retrofit) {
        return retrofit.create(CloudApi.class);
    }


    /**
     * Like provideService1Api, this makes a new implementation on every call.
     */
    public DeviceCommandApi provideService2Api(Retrofit retrofit) {
        return retrofit.create(DeviceCommandApi.class);
    }


}
