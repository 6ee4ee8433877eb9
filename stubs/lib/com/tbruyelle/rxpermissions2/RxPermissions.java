// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served): asks the platform
// for runtime permissions and emits one Boolean, true when all of them are granted. Permissions
// already granted give true at once; otherwise the activity's result registry runs the system
// request and its answer is emitted. Written from this app's callers.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

public class RxPermissions {
    private static final AtomicInteger sNextKey = new AtomicInteger();
    private final FragmentActivity mActivity;
    private final Fragment mFragment;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
        mFragment = null;
    }

    public RxPermissions(Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    /** Asks on subscription (on the main thread) for all the permissions. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            FragmentActivity activity = mActivity != null ? mActivity : mFragment.requireActivity();
            boolean allGranted = true;
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(activity.getActivityResultRegistry().register(
                    "rxpermissions#" + sNextKey.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        launcher.get().unregister();
                        boolean granted = !result.isEmpty();
                        for (String p : permissions) {
                            granted &= Boolean.TRUE.equals(result.get(p));
                        }
                        emitter.onNext(granted);
                        emitter.onComplete();
                    }));
            launcher.get().launch(permissions);
        });
    }
}
