package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.NestedHorizontalRecyclerView;
import com.teltavik.book.story.main.home.recommend.tag.InterestedTagView;

/**
 * Exposes the InterestedTagView root and a ConstraintLayout Group. Changing the Group's visibility
 * shows or hides all the views it references together.
 */
public final class InterestedTagBinding2 implements ViewBinding {
    @NonNull
    public final InterestedTagView rootView;

    @NonNull
    public final Group tagGroup;

    public InterestedTagBinding2(@NonNull InterestedTagView rootView, @NonNull NestedHorizontalRecyclerView nestedRecyclerView, @NonNull Group tagGroup,
                                 @NonNull RecyclerView recyclerView, @NonNull LibraryTopBinding libraryTop) {
        this.rootView = rootView;
        this.tagGroup = tagGroup;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
