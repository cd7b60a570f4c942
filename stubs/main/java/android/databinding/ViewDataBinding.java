package android.databinding;

/**
 * Stand-in for the data-binding library's ViewDataBinding (its aar is not served by Maven
 * Central); only named as the binding lookups' return type here.
 */
public abstract class ViewDataBinding {
}
