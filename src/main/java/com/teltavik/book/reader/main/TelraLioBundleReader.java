package com.teltavik.book.reader.main;

import android.os.Bundle;

import com.teltavik.book.story.export.data.TelraLio;

/**
 * 从 Bundle 中读取 "extra_book" 对应的 TelraLio
 */
public final class TelraLioBundleReader {
    /**
     * Returns null if "extra_book" is absent or not a TelraLio; this overload needs API 33.
     */
    public static Object readTelraLio(Bundle bundle) {
        return bundle.getParcelable("extra_book", TelraLio.class);
    }
}
