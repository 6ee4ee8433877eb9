package app.common;

import com.lordetix.sehi.base.BaseActivity;

/**
 * Hands an activity the presenter that the activity component built for it.
 */
public final class ActivityMembersInjector {
    private ActivityMembersInjector() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void injectMPresenter(BaseActivity instance, ActivityPresenter presenter) {
        instance.presenter = presenter;
    }
}
