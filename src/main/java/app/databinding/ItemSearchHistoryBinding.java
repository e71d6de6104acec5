package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_search_history.xml, found by the first commit's ids.
 */
public final class ItemSearchHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView historyTv;

    @NonNull
    public final View historyLine;

    private ItemSearchHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView historyTv, @NonNull View historyLine) {
        this.rootView = rootView;
        this.historyTv = historyTv;
        this.historyLine = historyLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.teltavik.book.story.R.id.history_tv;
            AppCompatTextView historyTv = ViewBindings.findChildViewById(rootView, id);
            if (historyTv == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.history_line;
            View historyLine = ViewBindings.findChildViewById(rootView, id);
            if (historyLine == null) {
                break missingId;
            }

            return new ItemSearchHistoryBinding((ConstraintLayout) rootView, historyTv, historyLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
