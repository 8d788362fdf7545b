package androidx.databinding;

/**
 * The component type DataBindingUtil and ViewDataBinding take; the app's layouts use no binding
 * adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
