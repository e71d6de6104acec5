// Stand-in for the support library's NestedScrollingParent (com.android.support is not served by
// Maven Central). refresh-layout-kernel's SmartRefreshLayout names it as a supertype; nothing here
// calls it through this type.
package android.support.v4.view;

public interface NestedScrollingParent {
}
