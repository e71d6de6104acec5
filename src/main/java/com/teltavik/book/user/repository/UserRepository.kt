package com.teltavik.book.user.repository

import com.teltavik.book.base.BookListFactory
import com.teltavik.book.base.push.manager.ServiceDependencyFactory

class UserRepository {

    val lazyPushManager = lazy(ServiceDependencyFactory(3))
    val lazyAppConfig = lazy(BookListFactory(4))

    /**
     * Stays null until assigned, so callers must null-check before use.
     */
    var inviteCache: InviteCache? = null
}
