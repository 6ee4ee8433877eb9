package app.observer;

import com.lordetix.sehi.base.MyViewNotAttachException;
import com.lordetix.sehi.base.mvvm.model.http.ResponseThrowable;
import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.events.EventReLogin;

import bus.RxBus;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one cloud request. A reply whose code is "ok" goes to onNext and then
 * onRequestSuccess; any other code goes to onError as a ResponseThrowable carrying the server's
 * message, and CODE_TOKEN_EXPIRED also posts EventReLogin. Either way the request ends with
 * onRequestEnd, after onRequestFailed for a failure. A callback that finds its view gone
 * (MyViewNotAttachException, e.g. a reply that arrives after the screen closed) is skipped.
 */
public abstract class BaseObserver<T extends BaseResponse> implements Observer<Object> {
    /** The code with which the server turns away a missing or expired token. */
    public static final String CODE_TOKEN_EXPIRED = "401";
    public static final String CODE_OK = "ok";

    public Disposable disposable;

    private boolean failed;

    @Override
    public final void onSubscribe(Disposable d) {
        disposable = d;
        failed = false;
        try {
            onStart();
        } catch (MyViewNotAttachException ignored) {
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onNext(Object reply) {
        T response = (T) reply;
        try {
            if (response != null && CODE_OK.equals(response.getCode())) {
                onNext(response);
                return;
            }
            if (response != null && CODE_TOKEN_EXPIRED.equals(response.getCode())) {
                RxBus.getDefault().post(new EventReLogin());
            }
            ResponseThrowable failure = new ResponseThrowable(null, parseCode(response));
            failure.message = response == null ? null : response.getMsg();
            failed = true;
            onError(failure);
        } catch (MyViewNotAttachException ignored) {
        }
    }

    private static int parseCode(BaseResponse<?> response) {
        try {
            return Integer.parseInt(response.getCode());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public void onNext(T response) throws MyViewNotAttachException {
        onRequestSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        try {
            try {
                onRequestFailed(e);
            } finally {
                onRequestEnd();
            }
        } catch (MyViewNotAttachException ignored) {
        }
    }

    @Override
    public void onComplete() {
        if (failed) {
            return;
        }
        try {
            onRequestEnd();
        } catch (MyViewNotAttachException ignored) {
        }
    }

    public void onStart() throws MyViewNotAttachException {
        onRequestStart();
    }

    public void onRequestStart() throws MyViewNotAttachException {
    }

    public void onRequestSuccess(T response) throws MyViewNotAttachException {
    }

    public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
    }

    public void onRequestEnd() throws MyViewNotAttachException {
    }
}
