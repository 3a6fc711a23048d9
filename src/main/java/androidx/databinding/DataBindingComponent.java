package androidx.databinding;

/**
 * The app's binding component type, as the data binding compiler would generate it (no adapters).
 */
public interface DataBindingComponent {
}
