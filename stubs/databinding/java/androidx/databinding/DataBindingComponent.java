// Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding), which no
// registry here serves. The app defines no binding-adapter instances, so the interface is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
