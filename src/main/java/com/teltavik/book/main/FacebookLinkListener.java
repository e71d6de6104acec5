package com.teltavik.book.main;

import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.applinks.AppLinkData;

/**
 * Receives the deferred Facebook app link fetched at MainActivity's start and opens its target,
 * as the dynamic link beside it is opened.
 */
public final class FacebookLinkListener implements AppLinkData.CompletionHandler {

    public final MainActivity activity;

    public FacebookLinkListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        Uri targetUri = appLinkData == null ? null : appLinkData.getTargetUri();
        if (targetUri != null) {
            ARouter.getInstance().build(targetUri).navigation(activity);
        }
    }
}
