// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves:
// the members that the project's hand-written binding classes call.
package androidx.databinding;

/** Holds the binding adapters of a binding; the project's bindings use none of their own. */
public interface DataBindingComponent {
}
