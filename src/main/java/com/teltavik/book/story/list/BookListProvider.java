/*
 * Builds a value chosen by kind on every call. Kinds 0 and 1 both look up AppService through
 * ARouter, and kind 2 makes a new UserRepository. Kind 3 starts a new background HandlerThread and
 * returns a Handler on its looper. Any other kind returns a storage directory path as a String.
 * Each call creates fresh objects, so callers wanting one instance must keep the result.
 */
package com.teltavik.book.story.list;

import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import com.teltavik.book.base.service.AppService;
import com.teltavik.book.user.repository.UserRepository;
import com.evdetro.framework.core.utils.AppContext;

import app.url.AppInitFlags;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import storage.PathUtils;

public final class BookListProvider implements Function0 {
    public final int kind;

    public BookListProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (AppService) ARouter.getInstance().navigation(AppService.class);
            case 1:
                return (AppService) ARouter.getInstance().navigation(AppService.class);
            case 2:
                return new UserRepository();
            case 3:
                // start() must run before getLooper(), which returns null for a thread that has
                // not started.
                HandlerThread handlerThread = new HandlerThread("single_bg_handle_thread");
                handlerThread.start();
                return new Handler(handlerThread.getLooper());
            default:
                // Prefer the app's external files directory, else the default path
                boolean mounted = AppInitFlags.isExternalStorageMounted();
                kotlin.Lazy holder = PathUtils.holder;
                String absolutePath;
                if (mounted) {
                    Application application = AppContext.application;
                    File externalFilesDir = AppContext.getAppContext().getExternalFilesDir(null);
                    // Falls back to the default path when storage is reported mounted but
                    // getExternalFilesDir gives null, or the absolute path is null.
                    if (externalFilesDir == null || (absolutePath = externalFilesDir.getAbsolutePath()) == null) {
                        absolutePath = PathUtils.getDefaultPath();
                    }
                } else {
                    absolutePath = PathUtils.getDefaultPath();
                }
                return absolutePath;
        }
    }
}
