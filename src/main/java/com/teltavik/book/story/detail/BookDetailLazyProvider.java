/*
 * Builds one of four values on demand, picked by the type code given at construction. Code 0 looks
 * up UserService through ARouter. Code 1 builds a Gson with inner-class serialization turned off.
 * Code 2 wraps the main-thread Handler in a coroutine HandlerContext. Any other code returns a
 * cache directory path.
 */
package com.teltavik.book.story.detail;

import com.alibaba.android.arouter.launcher.ARouter;
import android.os.Handler;

import com.google.gson.GsonBuilder;
import com.teltavik.book.user.export.UserService;
import com.evdetro.framework.core.utils.AppContext;

import app.url.AppInitFlags;
import app.mainthread.MainThreadUtils;
import storage.PathUtils;

import java.io.File;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class BookDetailLazyProvider implements Function0 {
    public final int type;

    public BookDetailLazyProvider(int i) {
        type = i;
    }

    @Override
    public final Object invoke() {
        // Codes other than 0, 1 and 2 all take the default branch; for example, 3 and 7 both give
        // the cache path.
        switch (type) {
            case 0:
                return (UserService)ARouter.getInstance().navigation(UserService.class);
            case 1:
                GsonBuilder builder = new GsonBuilder();
                builder.disableInnerClassSerialization();
                return builder.create();
            case 2:
                Handler handler = (Handler) MainThreadUtils.INSTANCE.getMainHandler();
                // A null name is passed to HandlerContext, so coroutines dispatched through it run
                // on the handler's looper.
                return new kotlinx.coroutines.android.HandlerContext(handler, null);
            default:
                // The external cache is tried only when storage is mounted. getExternalCacheDir
                // can return null, so both an unmounted volume and a missing directory fall back
                // to PathUtils.fallbackPath.
                boolean mounted = AppInitFlags.isExternalStorageMounted();
                Lazy lazyDefault = PathUtils.lazyDefault;
                if (mounted) {
                    File file = AppContext.getAppContext().getExternalCacheDir();
                    if (file != null) {
                        String path = file.getAbsolutePath();
                        if (path != null) {
                            return path;
                        }
                    }
                    return (String) PathUtils.fallbackPath.getValue();
                }
                return (String) PathUtils.fallbackPath.getValue();
        }
    }
}
