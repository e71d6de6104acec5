/*
 * Holds the views of a page built around two RecyclerViews. Beside listView and commentList it
 * keeps a title, an icon, an editable input with a count text, a NestedScrollView, and inner and
 * footer ConstraintLayouts, all under rootLayout. The constructor only stores the ten references
 * in parameter order and looks nothing up, so the caller must already have found each view.
 * getRoot returns rootLayout.
 */
package detailbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatEditText inputEdit;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final ConstraintLayout innerLayout;
    /**
     * A second RecyclerView, distinct from listView; each one holds its own adapter and layout
     * manager.
     */
    @NonNull
    public final RecyclerView commentList;
    /**
     * The NestedScrollView is stored apart from rootLayout, which stays the view that getRoot
     * returns.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintLayout footerLayout;

    public ListPageBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatEditText inputEdit, @NonNull AppCompatTextView countText,
            @NonNull RecyclerView listView, @NonNull ConstraintLayout innerLayout,
            @NonNull RecyclerView commentList, @NonNull NestedScrollView scrollView,
            @NonNull ConstraintLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.inputEdit = inputEdit;
        this.countText = countText;
        this.listView = listView;
        this.innerLayout = innerLayout;
        this.commentList = commentList;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
