/*
 * Wraps a single CategoryBookView, which is both the only field and the view getRoot returns; no
 * child views are bound here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.teltavik.book.story.main.home.recommend.category.CategoryBookView;

import androidx.viewbinding.ViewBinding;

public final class CategoryBookItemBinding implements ViewBinding {

    @NonNull
    public final CategoryBookView categoryBookView;

    public CategoryBookItemBinding(@NonNull CategoryBookView categoryBookView) {
        this.categoryBookView = categoryBookView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return categoryBookView;
    }

}
