// Stands in for the androidx data-binding runtime (androidx.databinding.DataBindingComponent), which no registry serves.
package androidx.databinding;

public interface DataBindingComponent {
}
