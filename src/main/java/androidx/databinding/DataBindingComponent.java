package androidx.databinding;

/**
 * The data binding compiler writes this interface with one getter per binding-adapter class that
 * has instance methods; this app's layouts use none, so it is empty.
 */
public interface DataBindingComponent {
}
