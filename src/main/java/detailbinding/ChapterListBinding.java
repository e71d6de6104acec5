package detailbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltavik.book.base.ui.MaxHeightRecyclerView;
import com.teltavik.book.reader.main.view.chapter.ChapterView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a chapter list page; the ChapterView is the root, with rootLayout and dividerView inside
 * it.
 */
public final class ChapterListBinding implements ViewBinding {
    @NonNull
    public final ChapterView chapterView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View dividerView;

    public ChapterListBinding(@NonNull ChapterView chapterView,
            @NonNull ConstraintLayout rootLayout, @NonNull MaxHeightRecyclerView listView,
            @NonNull AppCompatTextView textView, @NonNull View dividerView) {
        this.chapterView = chapterView;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return chapterView;
    }
}
