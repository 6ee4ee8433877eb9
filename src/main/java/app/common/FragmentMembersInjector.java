package app.common;

import com.lordetix.sehi.base.BaseFragment;

/**
 * Hands a fragment the presenter that the fragment component built for it.
 */
public final class FragmentMembersInjector {
    private FragmentMembersInjector() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void injectMPresenter(BaseFragment instance, FragmentPresenter presenter) {
        instance.presenter = presenter;
    }
}
