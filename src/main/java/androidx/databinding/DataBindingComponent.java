package androidx.databinding;

/**
 * The app's binding component, which the data binding compiler writes for each app. The app's
 * layouts use no instance binding adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
