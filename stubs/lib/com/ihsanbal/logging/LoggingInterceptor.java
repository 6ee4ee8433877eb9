// Stand-in for the ihsanbal LoggingInterceptor (com.github.ihsanbal:LoggingInterceptor, not
// served): an OkHttp interceptor that, when loggable, writes each request and response to
// android.util.Log with the priority given to log() and the request/response tags, in the detail
// of the Level given (the app's own Level enum: NONE, BASIC lines, HEADERS, BODY). Written from
// this app's callers.
package com.ihsanbal.logging;

import android.util.Log;

import com.lordetix.sehi.base.mvvm.model.http.logging.Level;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    private static final long MAX_BODY = 1024 * 1024;
    private final Builder mBuilder;

    private LoggingInterceptor(Builder builder) {
        mBuilder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = mBuilder.level;
        if (!mBuilder.loggable || level == Level.NONE) {
            return chain.proceed(request);
        }
        String reqTag = mBuilder.requestTag;
        log(reqTag, "--> " + request.method() + " " + request.url());
        if (level == Level.HEADERS || level == Level.BODY) {
            logHeaders(reqTag, request.headers());
        }
        RequestBody body = request.body();
        if (level == Level.BODY && body != null) {
            if (isText(body.contentType())) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                log(reqTag, buffer.readUtf8());
            } else {
                log(reqTag, "(binary " + body.contentLength() + "-byte body)");
            }
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = (System.nanoTime() - start) / 1_000_000;
        String resTag = mBuilder.responseTag;
        log(resTag, "<-- " + response.code() + " " + response.message() + " " + response.request().url()
                + " (" + ms + "ms)");
        if (level == Level.HEADERS || level == Level.BODY) {
            logHeaders(resTag, response.headers());
        }
        if (level == Level.BODY && response.body() != null && isText(response.body().contentType())) {
            // peekBody copies at most MAX_BODY bytes and leaves the caller's body unread. The
            // library instead reads the whole body and returns a rebuilt response.
            log(resTag, response.peekBody(MAX_BODY).string());
        }
        return response;
    }

    private static boolean isText(MediaType type) {
        return type == null || "text".equals(type.type()) || String.valueOf(type.subtype()).contains("json")
                || String.valueOf(type.subtype()).contains("xml") || "x-www-form-urlencoded".equals(type.subtype());
    }

    private void logHeaders(String tag, Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            log(tag, headers.name(i) + ": " + headers.value(i));
        }
    }

    private void log(String tag, String message) {
        // Each message goes out as one Log.println call, so logcat may cut a very long body. The
        // library splits its output over several lines.
        Log.println(mBuilder.type, tag, message);
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BASIC;
        private int type = Log.DEBUG;
        private String requestTag = "LoggingI";
        private String responseTag = "LoggingI";

        public Builder loggable(boolean isDebug) {
            loggable = isDebug;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** The android.util.Log priority of every line. */
        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder request(String tag) {
            requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
