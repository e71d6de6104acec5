/*
 * Kotlin no-argument supplier that looks up a service through ARouter, choosing LoginService or
 * UserService by the kind fixed at construction.
 */
package com.teltavik.book.reader.main;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltavik.book.login.export.LoginService;
import com.teltavik.book.user.export.UserService;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * 按 kind 提供 LoginService 或 UserService 实例
 */
public final class LoginOrUserServiceProvider implements Function0<Object> {
    /**
     * Only 0 selects LoginService; 1 and every other value fall to UserService.
     */
    public final int kind; // 0: LoginService, 1: UserService

    public LoginOrUserServiceProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return (LoginService) ARouter.getInstance().navigation(LoginService.class);
            }
            // This default branch covers any non-zero kind, so kind 7 also yields UserService.
            default: {
                return (UserService) ARouter.getInstance().navigation(UserService.class);
            }
        }
    }
}
