/*
 * Binds layout_weekly_rank from the story module, whose root is a WeeklyRanksView. inflate builds
 * it, and bind finds library_top_view and then weekly_recycler_view. The library_top_view child is
 * found as a plain View and handed to LibraryTopBinding.bind, and the result is stored as a nested
 * binding. A missing id ends the lookups and is named in a NullPointerException.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import app.binding.LibraryTopBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.NestedHorizontalRecyclerView;
import com.teltavik.book.story.main.home.recommend.weekly.WeeklyRanksView;

/**
 * Holds just the WeeklyRanksView root, and getRoot returns it. Other views must be reached through
 * that root.
 */
public final class LayoutWeeklyRankBinding implements ViewBinding {
    @NonNull
    public final WeeklyRanksView rootView;

    /**
     * Holds a nested binding built from the library_top_view child, not the child view itself.
     */
    @NonNull
    public final LibraryTopBinding libraryTopView;

    @NonNull
    public final NestedHorizontalRecyclerView weeklyRecyclerView;

    public LayoutWeeklyRankBinding(@NonNull WeeklyRanksView rootView, @NonNull LibraryTopBinding libraryTop, @NonNull NestedHorizontalRecyclerView nestedRecyclerView) {
        this.rootView = rootView;
        this.libraryTopView = libraryTop;
        this.weeklyRecyclerView = nestedRecyclerView;
    }

    @Override
    @NonNull
    public final WeeklyRanksView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWeeklyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The addView step attaches the root when
        // attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.layout_weekly_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWeeklyRankBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.teltavik.book.story.R.id.library_top_view;
            View libraryTopView = ViewBindings.findChildViewById(rootView, id);
            if (libraryTopView == null) {
                break missingId;
            }
            // This runs before weekly_recycler_view is looked up, so anything
            // LibraryTopBinding.bind throws comes before the recycler view check.
            LibraryTopBinding libraryTop = LibraryTopBinding.bind(libraryTopView);

            id = com.teltavik.book.story.R.id.weekly_recycler_view;
            NestedHorizontalRecyclerView nestedRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (nestedRecyclerView == null) {
                break missingId;
            }

            return new LayoutWeeklyRankBinding((WeeklyRanksView) rootView, libraryTop, nestedRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
