package command;

/**
 * A command a layout binds to a view event (a click, a pull to refresh): the view model hands in
 * what to do, the binding adapter runs it when the event comes. T names the event's parameter
 * type; the commands of this app take none.
 */
public class BindingCommand<T> {

    /** What a command runs. */
    public interface BindingAction {
        void call();
    }

    public final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
