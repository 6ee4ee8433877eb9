package app.helper;

import com.lordetix.sehi.base.mvvm.model.http.ResponseThrowable;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import retrofit2.HttpException;

/**
 * Rx helpers of the cloud requests.
 */
public class RxUtils {
    /** Code of a failure that is neither an HTTP error nor a server reply (no network, bad data). */
    public static final int CODE_UNKNOWN = -1;

    /**
     * Turns any failure of a request into a ResponseThrowable: an HTTP error keeps its status
     * code, anything else gets CODE_UNKNOWN; the message is the failure's own.
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return upstream -> upstream.onErrorResumeNext((Throwable e) -> Observable.error(toResponseThrowable(e)));
    }

    private static ResponseThrowable toResponseThrowable(Throwable e) {
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        ResponseThrowable failure = new ResponseThrowable(e, e instanceof HttpException ? ((HttpException) e).code() : CODE_UNKNOWN);
        failure.message = e.getMessage();
        return failure;
    }
}
