package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.NestedHorizontalRecyclerView;
import com.teltavik.book.story.main.home.recommend.weekly.WeeklyRanksView;

/**
 * Holds just the WeeklyRanksView root, and getRoot returns it. Other views must be reached through
 * that root.
 */
public final class WeeklyRanksBinding2 implements ViewBinding {
    @NonNull
    public final WeeklyRanksView rootView;

    public WeeklyRanksBinding2(@NonNull WeeklyRanksView rootView, @NonNull LibraryTopBinding libraryTop, @NonNull NestedHorizontalRecyclerView nestedRecyclerView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
