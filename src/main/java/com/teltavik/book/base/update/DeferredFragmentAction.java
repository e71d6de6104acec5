/*
 * Wraps one of several deferred operations as a Kotlin no-argument function: actionId picks the
 * branch invoke runs, and target holds the activity or fragment that branch casts to. Id 0 opens
 * the app's own store listing; ids 1 and 3, and any other value, send a refresh, delete or
 * get-books action to the fragment's view model; id 2 builds a pager adapter. Each id must be
 * paired with a target of the matching type, or the cast in invoke throws ClassCastException.
 */
package com.teltavik.book.base.update;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.teltavik.book.base.BaseFragment;
import com.teltavik.book.story.detail.comment.CommentAction;
import com.teltavik.book.story.detail.comment.fragment.CommentFragment;
import com.teltavik.book.story.download.fragment.main.DownloadMainFragment;
import com.teltavik.book.story.main.bookshelf.BookShelfAction;
import com.teltavik.book.story.main.bookshelf.fragment.BookShelfListFragment;
import com.teltavik.book.story.tag.BookTagViewModel;
import com.teltavik.book.story.tag.TagAction;
import com.teltavik.book.story.tag.fragment.BookTagFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class DeferredFragmentAction implements Function0 {
    public final int actionId;
    public final Object target;

    /**
     * Always selects action 0, so invoke treats target as an activity and uses its package name
     * for the store page.
     */
    public DeferredFragmentAction(boolean z, FragmentActivity fragmentActivity) {
        this.actionId = 0;
        this.target = fragmentActivity;
    }

    @Override
    public final Object invoke() {
        // Every branch returns Unit except 2, whose result is a new inner PagerAdapter of the
        // download fragment.
        switch (this.actionId) {
            case 0:
                UpdateManager updateManager = UpdateManager.INSTANCE;
                String str = ((FragmentActivity) this.target).getPackageName();
                updateManager.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(268435456);
                intent.setData(Uri.parse("market://details?id=" + str));
                intent.setPackage("com.android.vending");
                FragmentActivity activity = (FragmentActivity) this.target;
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                } else {
                    // Clearing the package lets any app open the https page; if that also resolves
                    // to nothing, no activity is started and Unit is still returned.
                    intent.setPackage(null);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + str));
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ((CommentFragment) this.target).getViewModel().handleAction(CommentAction.RefreshComment.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                DownloadMainFragment downloadMainFragment = (DownloadMainFragment) this.target;
                return downloadMainFragment.new PagerAdapter();
            case 3:
                ((BookShelfListFragment) this.target).getViewModel().dispatch(BookShelfAction.DeleteBooks.INSTANCE);
                return Unit.INSTANCE;
            // Any id other than 0 to 3 lands here.
            default:
                BookTagFragment bookTagFragment = (BookTagFragment) this.target;
                ((BookTagViewModel) bookTagFragment.getViewModel()).onAction(new TagAction.GetBooksAction(true, bookTagFragment.getBookTag()));
                return Unit.INSTANCE;
        }
    }

    public DeferredFragmentAction(BaseFragment baseFragment, int i) {
        this.actionId = i;
        this.target = baseFragment;
    }
}
