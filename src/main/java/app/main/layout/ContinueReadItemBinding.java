/*
 * Binds the five child views of the continue-reading card to fields: title text, last-read info
 * text, close image, continue text and cover image, with a ContinueReadView as the root. inflate
 * adds the layout's views straight into that parent and then calls bind on the parent, so the
 * parent itself becomes rootView. bind checks the ids one by one and throws naming the first one
 * that is absent.
 */
package app.main.layout;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.main.ContinueReadView;

public final class ContinueReadItemBinding implements ViewBinding{
    @NonNull
    public final ContinueReadView rootView;

    @NonNull
    public final AppCompatTextView bookTitleTv;
    @NonNull
    public final AppCompatTextView lastReadInfoTv;
    @NonNull
    public final AppCompatImageView closeIv;
    @NonNull
    public final AppCompatTextView continueTv;


    @NonNull
    public final AppCompatImageView coverIv;
    @Override
    @NonNull
    public final View getRoot(){return rootView;}

    /**
     * Parameters follow the ids' alphabetical order, not the field order. With three
     * AppCompatTextView and two AppCompatImageView arguments, a swapped pair still compiles.
     */
    public ContinueReadItemBinding(@NonNull ContinueReadView rootView, @NonNull AppCompatTextView bookTitleTv,
                                   @NonNull AppCompatImageView closeIv,@NonNull  AppCompatTextView continueTv,
                                   @NonNull AppCompatImageView coverIv, @NonNull AppCompatTextView lastReadInfoTv) {
        this.rootView = rootView;
        this.bookTitleTv = bookTitleTv;
        this.lastReadInfoTv = lastReadInfoTv;
        this.coverIv = coverIv;
        this.closeIv = closeIv;
        this.continueTv = continueTv;
    }

    /**
     * The layout's root is a merge tag: its views are added to parent, which must be the ContinueReadView.
     */
    @NonNull
    public static ContinueReadItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check fails fast with the message "parent" before anything is inflated,
        // since both the inflate call and the bind call below need a real parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument form attaches to parent when parent is non-null, so nothing needs
        // adding afterwards and the returned view is parent itself.
        inflater.inflate(com.teltavik.book.R.layout.view_continue_read, parent);
        return bind(parent);
    }

    @NonNull
    public static ContinueReadItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.teltavik.book.R.id.book_title_tv;
            AppCompatTextView bookTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (bookTitleTv == null) {
                break missingId;
            }

            id = com.teltavik.book.R.id.close_iv;
            AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = com.teltavik.book.R.id.continue_tv;
            AppCompatTextView continueTv = ViewBindings.findChildViewById(rootView, id);
            if (continueTv == null) {
                break missingId;
            }

            id = com.teltavik.book.R.id.cover_iv;
            AppCompatImageView coverIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIv == null) {
                break missingId;
            }

            id = com.teltavik.book.R.id.last_read_info_tv;
            AppCompatTextView lastReadInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (lastReadInfoTv == null) {
                break missingId;
            }

            // rootView must be a ContinueReadView, which is why inflate passes parent rather than
            // the inflated result; another view type throws ClassCastException.
            return new ContinueReadItemBinding((ContinueReadView) rootView, bookTitleTv, closeIv, continueTv, coverIv, lastReadInfoTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
