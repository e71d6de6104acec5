/*
 * Zero-argument provider that looks up the LoginService implementation through ARouter's service
 * navigation every time it is invoked.
 */
package com.teltavik.book.story.detail;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltavik.book.login.export.LoginService;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class LoginServiceProvider implements Function0 {
    @Override
    public final Object invoke() {
        return (LoginService)ARouter.getInstance().navigation(LoginService.class);
    }
}
