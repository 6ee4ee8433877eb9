package viewadapter;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import command.BindingCommand;

/**
 * Binds a view's clicks to a command. With isThrottleFirst, clicks that follow the first within a
 * second are dropped, so a double tap runs the command once.
 */
public class ClickBindingAdapter {

    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void bindClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        io.reactivex.Observable<Object> clicks = RxView.clicks(view);
        if (isThrottleFirst) {
            clicks = clicks.throttleFirst(1, TimeUnit.SECONDS);
        }
        // RxView.clicks replaces the view's click listener, so a rebind drops the former command.
        clicks.subscribe(o -> {
            if (clickCommand != null) {
                clickCommand.execute();
            }
        });
    }
}
