/*
 * Binds one row of item_weekly_rank_item from the story module. inflate builds it, and bind looks
 * up six children in a fixed order, index_tv, top_three_iv, book_cover_iv, book_name_tv,
 * book_category_tv and hot_tv, storing each in a public final field. The root is kept as a plain
 * View, so no cast is applied to it. The first missing child ends the lookups and is named in a
 * NullPointerException, and no binding is built for a partial layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * One row of the weekly rank list: rank number or medal, cover, name, category and hot value.
 */
public final class ItemWeeklyRankItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView indexTv;

    @NonNull
    public final AppCompatImageView topThreeIv;

    @NonNull
    public final AppCompatImageView bookCoverIv;

    @NonNull
    public final AppCompatTextView bookNameTv;

    @NonNull
    public final AppCompatTextView bookCategoryTv;

    @NonNull
    public final AppCompatTextView hotTv;

    /**
     * Argument order follows the lookup order in bind. Several parameters share a type, so a
     * swapped pair would still compile but point fields at the wrong views.
     */
    public ItemWeeklyRankItemBinding(@NonNull View rootView, @NonNull AppCompatTextView indexTv, @NonNull AppCompatImageView topThreeIv, @NonNull AppCompatImageView bookCoverIv, @NonNull AppCompatTextView bookNameTv, @NonNull AppCompatTextView bookCategoryTv, @NonNull AppCompatTextView hotTv) {
        this.rootView = rootView;
        this.indexTv = indexTv;
        this.topThreeIv = topThreeIv;
        this.bookCoverIv = bookCoverIv;
        this.bookNameTv = bookNameTv;
        this.bookCategoryTv = bookCategoryTv;
        this.hotTv = hotTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeeklyRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only. When attachToParent is true, the next step adds the
        // root to parent, which requires parent to be non-null.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_weekly_rank_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeeklyRankItemBinding bind(@NonNull View rootView) {
        int id;
        // id changes before every lookup, so on a break it names the view not found. A row lacking
        // only hot_tv passes the first five checks and reports hot_tv.
        missingId:
        {
            id = com.teltavik.book.story.R.id.index_tv;
            AppCompatTextView indexTv = ViewBindings.findChildViewById(rootView, id);
            if (indexTv == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.top_three_iv;
            AppCompatImageView topThreeIv = ViewBindings.findChildViewById(rootView, id);
            if (topThreeIv == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.book_cover_iv;
            AppCompatImageView bookCoverIv = ViewBindings.findChildViewById(rootView, id);
            if (bookCoverIv == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.book_name_tv;
            AppCompatTextView bookNameTv = ViewBindings.findChildViewById(rootView, id);
            if (bookNameTv == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.book_category_tv;
            AppCompatTextView bookCategoryTv = ViewBindings.findChildViewById(rootView, id);
            if (bookCategoryTv == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.hot_tv;
            AppCompatTextView hotTv = ViewBindings.findChildViewById(rootView, id);
            if (hotTv == null) {
                break missingId;
            }

            // No cast is needed because the root field is typed View.
            return new ItemWeeklyRankItemBinding(rootView, indexTv, topThreeIv, bookCoverIv, bookNameTv, bookCategoryTv, hotTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
