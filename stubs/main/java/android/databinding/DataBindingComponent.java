package android.databinding;

/**
 * Stand-in for the data-binding library's DataBindingComponent (its aar is not served by Maven
 * Central); only named as a parameter of the binding lookups here.
 */
public interface DataBindingComponent {
}
