/*
 * Kotlin supplier that asks ARouter for the UserService implementation on each invoke, keeping no
 * reference of its own between calls.
 */
package com.teltavik.book.reader.main;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltavik.book.user.export.UserService;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * 提供 UserService 实例
 */
public final class UserServiceProvider implements Function0<UserService> {
    @Override
    public final UserService invoke() {
        return (UserService) ARouter.getInstance().navigation(UserService.class);
    }
}
