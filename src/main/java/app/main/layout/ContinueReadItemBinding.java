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

/**
 * Binding whose root is itself a ContinueReadView, with title, progress text and cover exposed.
 */
public final class ContinueReadItemBinding implements ViewBinding{
    @NonNull
    public final ContinueReadView rootView;

    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView progressView;


    @NonNull
    public final AppCompatImageView coverView;
    @Override
    @NonNull
    public final View getRoot(){return rootView;}

    // extView and progressExtView are not stored.
    public ContinueReadItemBinding(@NonNull ContinueReadView rootView, @NonNull AppCompatTextView titleView,
                                   @NonNull AppCompatImageView extView,@NonNull  AppCompatTextView progressExtView,
                                   @NonNull AppCompatImageView coverView, @NonNull AppCompatTextView progressView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.progressView = progressView;
        this.coverView = coverView;
    }

    /**
     * The layout's root is a merge tag: its views are added to parent, which must be the ContinueReadView.
     */
    @NonNull
    public static ContinueReadItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(com.teltavik.book.R.layout.view_continue_read, parent);
        return bind(parent);
    }

    @NonNull
    public static ContinueReadItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.teltavik.book.R.id.book_title_tv;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = com.teltavik.book.R.id.close_iv;
            AppCompatImageView extView = ViewBindings.findChildViewById(rootView, id);
            if (extView == null) {
                break missingId;
            }

            id = com.teltavik.book.R.id.continue_tv;
            AppCompatTextView progressExtView = ViewBindings.findChildViewById(rootView, id);
            if (progressExtView == null) {
                break missingId;
            }

            id = com.teltavik.book.R.id.cover_iv;
            AppCompatImageView coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            id = com.teltavik.book.R.id.last_read_info_tv;
            AppCompatTextView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            return new ContinueReadItemBinding((ContinueReadView) rootView, titleView, extView, progressExtView, coverView, progressView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
