package com.teltavik.book.reader.export;

public final class R {
    private R() {
    }
}
