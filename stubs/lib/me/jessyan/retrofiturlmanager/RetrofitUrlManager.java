// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager, not served): lets a request
// choose its base URL at run time. with() adds an interceptor that reads the request's
// "Domain-Name" header, removes it, and, when a base URL was put for that name, moves the request
// to that URL's scheme, host and port, and its path takes the place of as many leading segments
// of the request's path (the base path the request was built with, e.g. /asia/ becomes /europe/).
// Written from this app's callers.
package me.jessyan.retrofiturlmanager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> mDomainNameHub = new ConcurrentHashMap<>();
    private final Interceptor mInterceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    public void putDomain(String domainName, String domainUrl) {
        mDomainNameHub.put(domainName, HttpUrl.get(domainUrl));
    }

    private HttpUrl fetchDomain(String domainName) {
        return mDomainNameHub.get(domainName);
    }

    private Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        if (domainName == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl base = fetchDomain(domainName);
        if (base != null) {
            HttpUrl url = request.url();
            List<String> basePath = base.encodedPathSegments();
            if (!basePath.isEmpty() && basePath.get(basePath.size() - 1).isEmpty()) {
                basePath = basePath.subList(0, basePath.size() - 1);
            }
            List<String> path = url.encodedPathSegments();
            HttpUrl.Builder newUrl = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port());
            if (path.size() > basePath.size()) {
                newUrl.encodedPath("/");
                for (String segment : basePath) {
                    newUrl.addEncodedPathSegment(segment);
                }
                for (String segment : path.subList(basePath.size(), path.size())) {
                    newUrl.addEncodedPathSegment(segment);
                }
            }
            builder.url(newUrl.build());
        }
        return builder.build();
    }
}
