package item;

import command.BindingCommand;

/**
 * One named reading with its value; tapping it runs the action given, if any.
 */
public class MetricItem {
    public final String name;
    public final String value;
    public final BindingCommand clickCommand;

    public MetricItem(String name, String value, BindingCommand.BindingAction onClick) {
        this.name = name;
        this.value = value;
        this.clickCommand = onClick == null ? null : new BindingCommand<>(onClick);
    }
}
