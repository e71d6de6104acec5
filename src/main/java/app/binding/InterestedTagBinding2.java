/*
 * Builds a binding over an InterestedTagView whose children already exist. bind finds a horizontal
 * book list, a constraint Group, a tag list and a top_view block in that order, wraps the last in
 * a LibraryTopBinding, and constructs the binding. The first missing id is named in the exception.
 * This class has no inflate method.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.base.ui.NestedHorizontalRecyclerView;
import com.teltavik.book.story.main.home.recommend.tag.InterestedTagView;

public final class InterestedTagBinding2 implements ViewBinding {
    @NonNull
    public final InterestedTagView rootView;

    @NonNull
    public final Group tagGroup;

    @NonNull
    public final NestedHorizontalRecyclerView interestedBookRecyclerView;

    @NonNull
    public final RecyclerView tagRecyclerView;

    @NonNull
    public final LibraryTopBinding topView;

    /**
     * Parameter order differs from field order: the nested list comes before the group, while the
     * fields list the group first.
     */
    public InterestedTagBinding2(@NonNull InterestedTagView rootView, @NonNull NestedHorizontalRecyclerView nestedRecyclerView, @NonNull Group tagGroup,
                                 @NonNull RecyclerView recyclerView, @NonNull LibraryTopBinding libraryTop) {
        this.rootView = rootView;
        this.tagGroup = tagGroup;
        this.interestedBookRecyclerView = nestedRecyclerView;
        this.tagRecyclerView = recyclerView;
        this.topView = libraryTop;
    }

    /**
     * Binds a view that has already inflated its children into itself.
     */
    @NonNull
    public static InterestedTagBinding2 bind(@NonNull InterestedTagView rootView) {
        // id follows each lookup, so after a break it names the absent child. For example, it
        // names tag_recycler_view when the first two lookups succeeded.
        int id;
        missingId:
        {
            id = com.teltavik.book.story.R.id.interested_book_recycler_view;
            NestedHorizontalRecyclerView nestedRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (nestedRecyclerView == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.interested_books_group;
            // A Group is a ConstraintLayout helper that is itself a View, so it is found by id
            // like any other child.
            Group tagGroup = ViewBindings.findChildViewById(rootView, id);
            if (tagGroup == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.tag_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.top_view;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            // The top_view subtree is bound only here, after all four lookups succeed.
            // LibraryTopBinding.bind then runs its own checks and throws if that subtree lacks
            // arrow_iv, more_cl or title_tv.
            return new InterestedTagBinding2(rootView, nestedRecyclerView, tagGroup, recyclerView, LibraryTopBinding.bind(top));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
