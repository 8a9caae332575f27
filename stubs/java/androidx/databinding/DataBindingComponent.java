// Stand-in for androidx.databinding.DataBindingComponent of the androidx data binding runtime
// (databinding-runtime, not served by any registry). The app defines no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
