/*
 * Binds a chapter list view: the ChapterView root plus a ConstraintLayout, a
 * MaxHeightRecyclerView, an AppCompatTextView named reverse and a divider View, all looked up
 * beneath it. bind checks four child ids in order. It either builds the binding or throws a
 * NullPointerException naming the first id not found. Because bind already takes a ChapterView, no
 * cast is needed and the root is stored as given.
 */
package detailbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltavik.book.base.ui.MaxHeightRecyclerView;
import com.teltavik.book.reader.main.view.chapter.ChapterView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.book.reader.R;

/**
 * Holds a chapter list page; the ChapterView is the root, with chapterMainCl and dividerView inside
 * it.
 */
public final class ChapterListBinding implements ViewBinding {
    @NonNull
    public final ChapterView chapterView;
    @NonNull
    public final ConstraintLayout chapterMainCl;
    @NonNull
    public final MaxHeightRecyclerView readRvSection;
    @NonNull
    public final AppCompatTextView reverse;
    @NonNull
    public final View dividerView;

    /**
     * Parameters are stored by position: rootLayout becomes chapterMainCl, listView becomes
     * readRvSection and textView becomes reverse.
     */
    public ChapterListBinding(@NonNull ChapterView chapterView,
            @NonNull ConstraintLayout rootLayout, @NonNull MaxHeightRecyclerView listView,
            @NonNull AppCompatTextView textView, @NonNull View dividerView) {
        this.chapterView = chapterView;
        this.chapterMainCl = rootLayout;
        this.readRvSection = listView;
        this.reverse = textView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return chapterView;
    }

    @NonNull
    public static ChapterListBinding bind(@NonNull ChapterView rootView) {
        // Set before each lookup, so on failure it still holds the id of the view that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.chapter_main_cl;
            ConstraintLayout chapterMainCl = ViewBindings.findChildViewById(rootView, id);
            if (chapterMainCl == null) {
                break missingId;
            }
            id = R.id.read_rv_section;
            MaxHeightRecyclerView readRvSection = ViewBindings.findChildViewById(rootView, id);
            if (readRvSection == null) {
                break missingId;
            }
            id = R.id.reverse;
            AppCompatTextView reverse = ViewBindings.findChildViewById(rootView, id);
            if (reverse == null) {
                break missingId;
            }
            // The divider is looked up under the id table_line_view and kept as a plain View.
            id = R.id.table_line_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            return new ChapterListBinding(rootView, chapterMainCl, readRvSection, reverse, dividerView);
        }
        // Only reached through a break, since a successful pass returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
