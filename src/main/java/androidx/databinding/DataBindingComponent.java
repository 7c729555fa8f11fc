package androidx.databinding;

/**
 * Supplies the instance binding adapters of the app; none of its layouts uses an instance
 * adapter (the only adapter called, TextViewBindingAdapter.setText, is static), so it has no
 * getters.
 */
public interface DataBindingComponent {
}
