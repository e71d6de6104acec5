/*
 * A SpannableStringBuilder marked Serializable with a fixed serialVersionUID; its single
 * constructor is private and takes no text.
 */
package com.teltavik.book.base;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

class SerializableSpannableStringBuilder extends SpannableStringBuilder implements Serializable {
    private static final long serialVersionUID = 4909567650765875771L;

    private SerializableSpannableStringBuilder() {
    }
}
