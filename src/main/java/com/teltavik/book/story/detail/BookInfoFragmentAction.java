/*
 * Zero-argument action shared by several fragments, picked by the type code. Code 0 asks
 * BookInfoFragment's view model to load more comments. Codes 1 and 2 pass the current state of
 * ExplorePageFragment or MessageFragment to a ConfirmClickListener. Any other code sends a refresh
 * to OrderListFragment. Every branch returns Unit.
 */
package com.teltavik.book.story.detail;

import com.teltavik.book.base.BaseFragment;
import com.teltavik.book.base.ui.dialog.ConfirmClickListener;
import com.airbnb.mvrx.ViewModelStateContainerKt;
import com.teltavik.book.story.main.explore.category.ExplorePageFragment;
import com.teltavik.book.story.main.explore.category.ExplorePageViewModel;
import com.teltavik.book.user.message.MessageFragment;
import com.teltavik.book.user.message.MessageViewModel;
import com.teltavik.book.user.order.OrderAction;
import com.teltavik.book.user.order.fragment.OrderListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class BookInfoFragmentAction implements Function0 {
    public final int type;
    /**
     * Stored as BaseFragment and cast in each branch, so the type code must match the fragment's
     * real class or the cast throws ClassCastException. For example, type 2 needs a
     * MessageFragment.
     */
    public final BaseFragment fragment;

    public BookInfoFragmentAction(BaseFragment baseFragment, int i) {
        this.type = i;
        this.fragment = baseFragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                BookInfoFragment bookInfoFragment = (BookInfoFragment)fragment;
                String string = bookInfoFragment.bookId;
                BookDetailViewModel bookDetailViewModel = bookInfoFragment.getViewModel();
                // A null bookId is replaced by an empty string, so LoadMoreComment always gets a
                // non-null id.
                if (string == null) {
                    string = "";
                }
                bookDetailViewModel.handleAction(new BookDetailAction.LoadMoreComment(string));
                return Unit.INSTANCE;
            }
            case 1: {
                ExplorePageFragment explorePageFragment = (ExplorePageFragment)fragment;
                // The number passed with the fragment selects the ConfirmClickListener mode: 3 for
                // this screen, 7 for the message screen below.
                ViewModelStateContainerKt.withState(explorePageFragment.getViewModel(), new ConfirmClickListener(explorePageFragment, 3));
                return Unit.INSTANCE;
            }
            case 2: {
                MessageFragment messageFragment = (MessageFragment)fragment;
                ViewModelStateContainerKt.withState(messageFragment.getViewModel(), new ConfirmClickListener(messageFragment, 7));
                return Unit.INSTANCE;
            }
            default: {
                ((OrderListFragment)fragment).getViewModel().onAction(OrderAction.RefreshAction.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
