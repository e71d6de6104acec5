/*
 * Takes two arguments and behaves according to kind. Kind 0 takes a BooksResult and a Boolean,
 * wraps the result in an HttpRouteCallback with code 6 and hands it to the BookNewViewModel
 * target's setStateFrom. Any other kind takes two Booleans on behalf of an AboutActivity, closes
 * its loading dialog and may show a toast.
 */
package com.teltavik.book.story.main.home.newtab;

import app.book.api.BooksResult;

import com.teltavik.book.setting.about.AboutActivity;
import com.evdetro.framework.core.utils.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import handler.HttpRouteCallback;

public final class NewTabDualHandler implements Function2 {
    public final int kind;
    public final Object target;

    public NewTabDualHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Unit unit;
        switch (this.kind) {
            case 0:
                BooksResult booksResult = (BooksResult) first;
                ((Boolean) second).booleanValue();
                HttpRouteCallback reducer = new HttpRouteCallback(booksResult, 6);
                ((BookNewViewModel) this.target).setStateFrom(reducer);
                return Unit.INSTANCE;
            default:
                boolean booleanValue = ((Boolean) first).booleanValue();
                boolean booleanValue2 = ((Boolean) second).booleanValue();
                int noResult = AboutActivity.NO_RESULT;
                AboutActivity activity = (AboutActivity) this.target;
                activity.dismissLoadingDialog();
                // The dialog is dismissed first in every case. A false first flag shows the
                // network-error toast whatever the second flag is. The pair (true, false) shows
                // the latest-version toast, and (true, true) shows no toast.
                if (!booleanValue) {
                    ToastUtils.showToastRes(com.teltavik.book.strings.R.string.common_network_error);
                    unit = Unit.INSTANCE;
                } else if (!booleanValue2) {
                    ToastUtils.showToastRes(com.teltavik.book.strings.R.string.common_latest_version);
                    unit = Unit.INSTANCE;
                } else {
                    unit = Unit.INSTANCE;
                }
                return unit;
        }
    }
}
