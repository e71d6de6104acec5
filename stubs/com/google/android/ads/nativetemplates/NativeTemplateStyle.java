// Stand-in for NativeTemplateStyle of Google's native ad templates (nativetemplates), which no
// registry serves: the colours a TemplateView is drawn with, built by its Builder.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

import androidx.annotation.Nullable;

public class NativeTemplateStyle {

    @Nullable
    private ColorDrawable mainBackgroundColor;

    @Nullable
    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static class Builder {

        private final NativeTemplateStyle styles = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(@Nullable ColorDrawable color) {
            styles.mainBackgroundColor = color;
            return this;
        }

        public NativeTemplateStyle build() {
            return styles;
        }
    }
}
