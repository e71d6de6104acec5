// Stand-in for androidx.viewbinding's ViewBinding (the registry serves no viewbinding package):
// the one member that the hand-written bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
