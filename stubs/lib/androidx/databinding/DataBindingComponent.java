/*
 * Stand-in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler
 * generates for an app to hold its instance binding adapters (databinding-runtime is not served
 * here). This app's bindings call static adapters only, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
