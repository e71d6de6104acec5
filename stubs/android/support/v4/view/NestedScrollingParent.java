// Stand-in for the support library's android.support.v4.view.NestedScrollingParent, which
// SmartRefreshLayout 2.0.5 implements; an Android build's jetifier rewrites that reference to
// androidx.core.view.NestedScrollingParent, and this interface makes the same join on the JVM.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
