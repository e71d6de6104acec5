/*
 * Draws a five-star rating with an optional score text, inflated from view_rating, and can act as
 * an input when rating is enabled. The constructor fixes each star's value and click listener
 * once. setRating is the single place that stores the rating and redraws the stars and the text,
 * both for taps and for callers. The size and text setters only change layout params and can be
 * called in any order after construction.
 */
package com.teltavik.book.story.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltavik.book.story.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Five stars and the score text of view_rating. The rating is on the books' 0-100 scale: each
 * star stands for 20, and the text shows a tenth of it with one decimal (85 shows 8.5).
 */
public class RatingView extends LinearLayout {

    private static final int STAR_COUNT = 5;

    /**
     * STAR_VALUE is 20, so star i, counting from 0, is worth (i + 1) * 20: 20, 40, 60, 80 and 100.
     */
    private static final float STAR_VALUE = 100f / STAR_COUNT;

    private final ImageView[] stars = new ImageView[STAR_COUNT];

    @Nullable
    private final TextView ratingTv;

    private float rating = 0f;

    private boolean enableRating = false;

    public RatingView(@NonNull Context context) {
        this(context, null);
    }

    public RatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_rating, this);
        int[] ids = {R.id.rating_one_iv, R.id.rating_two_iv, R.id.rating_three_iv, R.id.rating_four_iv, R.id.rating_five_iv};
        for (int i = 0; i < STAR_COUNT; i++) {
            stars[i] = findViewById(ids[i]);
            // value is computed once per star outside the listener, and the lambda captures this
            // final copy rather than the loop index.
            final int value = Math.round((i + 1) * STAR_VALUE);
            stars[i].setOnClickListener(v -> {
                // Only an editable view takes the tapped star as the new rating.
                if (enableRating) {
                    setRating(value);
                }
            });
        }
        ratingTv = findViewById(R.id.rating_tv);
        // setRating(0f) draws every star empty and sets the text to 0.0 before any caller sets a
        // rating.
        setRating(0f);
    }

    public float getRating() {
        return rating;
    }

    /**
     * Fills round(rating / 20) stars and shows the score text.
     */
    public void setRating(float rating) {
        this.rating = rating;
        // Math.round rounds halves up. A rating of 50 gives 2.5 and fills three stars, and 49
        // gives 2.45 and fills two. A rating of 100 or more fills all five, and a negative rating
        // fills none.
        int filled = Math.round(rating / STAR_VALUE);
        for (int i = 0; i < STAR_COUNT; i++) {
            stars[i].setImageResource(i < filled ? R.drawable.ns_book_star : R.drawable.ns_book_unstar);
        }
        if (ratingTv != null) {
            // Locale.US keeps the decimal separator a dot in every device locale; a rating of 73
            // shows 7.3, and 100 shows 10.0.
            ratingTv.setText(String.format(Locale.US, "%.1f", rating / 10.0));
        }
    }

    public boolean getEnableRating() {
        return enableRating;
    }

    public void setEnableRating(boolean enableRating) {
        this.enableRating = enableRating;
    }

    public void setHideRatingTv(boolean hide) {
        if (ratingTv != null) {
            ratingTv.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Width and height of every star, in pixels.
     */
    public void setSize(int size) {
        for (ImageView star : stars) {
            // Each star's existing layout params are changed and set again, which makes the view
            // lay out again at the new size.
            ViewGroup.LayoutParams params = star.getLayoutParams();
            params.width = size;
            params.height = size;
            star.setLayoutParams(params);
        }
    }

    /**
     * Score text size in sp, and its gap to the stars in pixels.
     */
    public void setTextSize(float textSize, int marginStart) {
        if (ratingTv == null) {
            return;
        }
        ratingTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        ViewGroup.LayoutParams params = ratingTv.getLayoutParams();
        // The margin is applied only when the text's params support margins; otherwise only the
        // text size changes.
        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).setMarginStart(marginStart);
            ratingTv.setLayoutParams(params);
        }
    }

    /**
     * A click on the view runs the action, for a reader who has not rated yet.
     */
    public void setUnRateClick(@Nullable Function0<Unit> action) {
        if (action == null) {
            setOnClickListener(null);
        } else {
            setOnClickListener(v -> action.invoke());
        }
    }
}
