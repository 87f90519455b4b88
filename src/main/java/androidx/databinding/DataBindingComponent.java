package androidx.databinding;

/**
 * The component that bindings receive; this app binds no adapters of its own, so it is empty, as the
 * data binding compiler makes it for such a project.
 */
public interface DataBindingComponent {
}
