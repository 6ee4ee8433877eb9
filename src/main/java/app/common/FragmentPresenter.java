package app.common;

import com.lordetix.sehi.base.BaseFragment;
import com.lordetix.sehi.base.MyViewNotAttachException;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * Presenter of one fragment: attached by BaseFragment when its view is created and detached when
 * it is destroyed.
 */
public abstract class FragmentPresenter<V extends BaseFragment> {
    public V fragment;

    public void attachView(V view) {
        this.fragment = view;
    }

    public void detachView() {
        this.fragment = null;
    }

    /**
     * The attached fragment; throws when the presenter outlived it.
     */
    public V getFragment() throws MyViewNotAttachException {
        if (fragment == null) {
            throw new MyViewNotAttachException();
        }
        return fragment;
    }

    public V getView() throws MyViewNotAttachException {
        return getFragment();
    }

    /**
     * Ends a stream when the fragment is destroyed.
     */
    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        return getFragment().bindUntilEvent(FragmentEvent.DESTROY);
    }
}
