package refreshbinding;

import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import command.BindingCommand;

/**
 * Binds a SwipeRefreshLayout: a pull runs the refresh command, and the refreshing flag shows or
 * hides the spinner.
 */
public class SwipeRefreshBindings {

    @BindingAdapter("onRefreshCommand")
    public static void bindRefreshCommand(SwipeRefreshLayout layout, final BindingCommand onRefreshCommand) {
        layout.setOnRefreshListener(() -> {
            if (onRefreshCommand != null) {
                onRefreshCommand.execute();
            }
        });
    }

    @BindingAdapter("refreshing")
    public static void bindRefreshCommand(SwipeRefreshLayout layout, boolean refreshing) {
        layout.setRefreshing(refreshing);
    }
}
