/*
 * Binds one downloading-list row: inflate builds layout_downloaded, and bind finds the
 * DownloadingBookView and the select icon under the ConstraintLayout root. bind runs its lookups
 * inside a labeled block, so any miss breaks out to a single throw that names the id tried last.
 * The three views are public final fields, set once by the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.story.R;
import com.teltavik.book.story.download.fragment.downloading.DownloadingBookView;

/**
 * Binding of layout_downloaded, one row of the downloading list: the select icon shown in edit
 * mode and the book's download view, under a ConstraintLayout root.
 */
public final class LayoutDownloadedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DownloadingBookView downloadView;

    @NonNull
    public final AppCompatImageView selectIv;

    private LayoutDownloadedBinding(@NonNull ConstraintLayout rootView,
            @NonNull DownloadingBookView downloadView, @NonNull AppCompatImageView selectIv) {
        this.rootView = rootView;
        this.downloadView = downloadView;
        this.selectIv = selectIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDownloadedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_downloaded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDownloadedBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and leaves id holding the view that was not
        // found; the label may share its name with the later local string because Java keeps
        // labels and variables apart.
        missingId:
        {
            id = R.id.download_view;
            DownloadingBookView downloadView = ViewBindings.findChildViewById(rootView, id);
            if (downloadView == null) {
                break missingId;
            }

            id = R.id.select_iv;
            AppCompatImageView selectIv = ViewBindings.findChildViewById(rootView, id);
            if (selectIv == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than the missing-view message.
            return new LayoutDownloadedBinding((ConstraintLayout) rootView, downloadView, selectIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
