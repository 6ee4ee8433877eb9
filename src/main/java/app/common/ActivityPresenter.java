package app.common;

import com.lordetix.sehi.base.BaseActivity;
import com.lordetix.sehi.base.MyViewNotAttachException;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Presenter of one activity: attached by BaseActivity.onCreate and detached in onDestroy.
 */
public abstract class ActivityPresenter<V extends BaseActivity> {
    public V activity;

    public void attachView(V view) {
        this.activity = view;
    }

    public void detachView() {
        this.activity = null;
    }

    /**
     * The attached activity; throws when the presenter outlived it.
     */
    public V getActivity() throws MyViewNotAttachException {
        if (activity == null) {
            throw new MyViewNotAttachException();
        }
        return activity;
    }

    /**
     * Ends a stream when the activity is destroyed.
     */
    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        return getActivity().bindUntilEvent(ActivityEvent.DESTROY);
    }
}
