/*
 * Wraps just the root LinearLayout. With no inflate or bind, callers build it directly from a view
 * they already have, and nothing here checks its children.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_select_album_pg: a LinearLayout offering the album or the camera. The two
 * choices are checked by SelectAlbumOrPgDialogBinder before this is built.
 */
public final class DialogSelectAlbumPgBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  public DialogSelectAlbumPgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
