/*
 * Declares an empty ARouter provider interface for the reader module's service.
 */
package com.teltavik.book.reader.export

import com.alibaba.android.arouter.facade.template.IProvider

interface ReaderService : IProvider {

}
