package com.teltavik.book.book.export;

public final class R {

    private R() {
    }
}
