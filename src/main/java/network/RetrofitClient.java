/*
 * Builds the one shared Retrofit used to turn service interfaces into HTTP calls, and runs the
 * Observables they return. The singleton holder constructs it on first use, setting up cache
 * directories, a Gson that reads dates in UTC+8, and an OkHttp client with persistent cookies, a
 * token header, SSL settings and per-request base URL switching. The constructor stores Retrofit
 * in a static field that create() reads, so getInstance() must run before any service is created.
 */
package network;

import android.annotation.SuppressLint;
import android.content.Context;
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

import app.common.ApiConfig;
import app.helper.RxUtils;
import app.helper.SpUtils;

import com.ihsanbal.logging.LoggingInterceptor;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;

import java.io.File;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitClient {
    /**
     * Static and assigned by the constructor, so it stays null until the singleton has been built.
     */
    public static Retrofit retrofit;
    /**
     * Resolved once when the class is loaded; the constructor and the cookie store depend on it.
     */
    public static Context appContext = App.getApp();


    @SuppressLint("CheckResult")
    public static<T> T  execute(Observable<T> call,io.reactivex.Observer<? super T> callback) {
        // Work is subscribed and disposed on the IO pool and delivered on the main thread. The
        // RxUtils transformer sits after observeOn, so whatever it emits also reaches the callback
        // on the main thread.
        call.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(callback);
        // Results arrive only through the callback; the return value is always null.
        return null;
    }


    // 静态内部类 Holder
    public static class SingletonHolder {
        /**
         * Built the first time SingletonHolder is touched; JVM class initialisation makes this
         * lazy and runs it once.
         */
        public static RetrofitClient instance = new RetrofitClient(null);

        private SingletonHolder() {
        }

        public static RetrofitClient getInstance() {
            return instance;
        }
    }


    private RetrofitClient(Map<String, String> map) {

        if (cacheDir == null) {
            cacheDir = new File(appContext.getCacheDir(), "lordetix_cache");
        }
        try {
            if (httpCache == null) {
                // 10 × 1024 × 1024 = 10,485,760 bytes.
                httpCache = new Cache(cacheDir, 10 * 1024 * 1024);
            }
        } catch (Exception e) {
            // A failure is only logged and construction carries on.
            Logger.e(e, "Could not create http cache");
        }

        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                    @Override
                    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

                        String date = json.getAsString();

                        // A new formatter per call, since SimpleDateFormat keeps parse state and
                        // cannot be shared safely across threads.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                        // Server times are read as UTC+8 whatever the device zone is.
                        TimeZone timeZone = TimeZone.getTimeZone("Asia/Shanghai");// 东八区

                        format.setTimeZone(timeZone);

                        try {
                            return format.parse(date);
                        } catch (ParseException e) {
                            // Unparseable text leaves that Date field null instead of failing the
                            // whole response.
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .create();


        // The client gets its cache from getCache. The ApiConfig URL is the default base that a
        // Domain-Name header can replace per request.
        retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .client(provideOkHttpClient(getCache(appContext)))
                .baseUrl(ApiConfig.getApiAccount())
                .build();
    }


    public static RetrofitClient getInstance() {
        return SingletonHolder.getInstance();
    }

    public <T> T create(final Class<T> carClass) {
        // A null class is rejected with its own message before Retrofit sees it.
        if (carClass == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(carClass);
    }

    public File cacheDir;
    public Cache httpCache = null;


    public Cache getCache(Context context) {
        File cacheFile = new File(context.getCacheDir(), "networkCache");
        // 1024 × 1024 × 50 = 52,428,800 bytes; each call makes a new Cache object over the same
        // directory.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);
        return cache;
    }


    /**
     * 提供OkHttpClient
     */
    public OkHttpClient provideOkHttpClient(Cache cache) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Cookies are persisted in SharedPreferences, so a session outlives app restarts.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(App.getApp()));


        SslHelper.SslSocketConfig socketConfig = SslHelper.getSslSocketFactory();

        // RetrofitUrlManager wraps the builder so that a Domain-Name header swaps the request's
        // base URL. Interceptors run in the order added: token, then pass-through, then logging,
        // which loggable(false) turns off. Timeouts are 15 s to connect and 20 s to read or write,
        // and the pool keeps up to 8 idle connections for 15 s.
        return RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()) // RetrofitUrlManager 进行多 BaseUrl
                .cookieJar(cookieJar)
                .addInterceptor(authTokenInterceptor())
                .addInterceptor(buildCacheInterceptor())
                .sslSocketFactory(socketConfig.sslSocketFactory, socketConfig.trustManager)
                .addInterceptor(new LoggingInterceptor.Builder()
                        .loggable(false)
                        .setLevel(Level.BASIC)
                        .log(Platform.INFO) //可忽略
                        .request("Request")// request的Tag
                        .response("Response")// Response的Tag
                        .build())
                .cache(cache)
                .retryOnConnectionFailure(true)
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS))
                .build();
    }


    private Interceptor authTokenInterceptor() {
        Interceptor interceptor = chain -> {
            Request request = chain.request();
            // Read on every request, so a token saved after login takes effect at once; the empty
            // default means no login.
            String token = (String) SpUtils.readLoginFile("token", "");
            // Without a token the request goes out unchanged.
            if (TextUtils.isEmpty(token)) {
                return chain.proceed(request);
            } else {
                // header() replaces any existing token header instead of adding a second one.
                request = request.newBuilder().header("token", token).build();
                return chain.proceed(request);
            }
        };
        return interceptor;
    }

    private Interceptor buildCacheInterceptor() {
        Interceptor interceptor = chain -> {
            Request request = chain.request();
            // Passes the request through unchanged; any caching comes from the Cache set on the
            // client.
            return chain.proceed(request);
        };
        return interceptor;
    }


}
