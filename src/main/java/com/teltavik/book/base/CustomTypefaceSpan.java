/*
 * Draws text in a fixed typeface given at construction, for both drawing and measuring, so text
 * width matches what is drawn. Before swapping the typeface into the paint, it simulates any bold
 * or italic style that the paint's previous typeface had but the new one lacks.
 */
package com.teltavik.book.base;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

@SuppressLint("ParcelCreator")
class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface newType;

    private CustomTypefaceSpan(Typeface type) {
        super("");
        newType = type;
    }

    private void apply(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        // With no typeface on the paint, the old style counts as 0 (normal), so nothing is faked.
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // These are the style bits the old typeface had and the new one lacks. For example, an old
        // BOLD_ITALIC (3) with a new ITALIC (2) leaves 1, so only bold is faked.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants glyph tops to the right, imitating italics the typeface
            // itself lacks.
            paint.setTextSkewX(-0.25f);
        }

        paint.getShader();
        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        apply(ds, newType);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint, newType);
    }
}
