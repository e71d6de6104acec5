/*
 * Marker interface that extends the routing library's IProvider and declares no members of its
 * own.
 */
package com.teltavik.book.base.service

import com.alibaba.android.arouter.facade.template.IProvider

abstract interface AppService : IProvider{

}
