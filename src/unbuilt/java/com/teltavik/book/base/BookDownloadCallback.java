/*
 * Function1 adapter that casts its argument to Boolean and returns what
 * BookDownloadManager$1.onResult gives back.
 */
package com.teltavik.book.base;

import kotlin.jvm.functions.Function1;

public final class BookDownloadCallback implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return BookDownloadManager$1.onResult((Boolean) obj);
    }
}
