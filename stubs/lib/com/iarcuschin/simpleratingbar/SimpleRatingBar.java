// Stands in for SimpleRatingBar 0.1.x (not served by any registry): a row of five stars; tapping
// star n sets the rating to n, tells the OnRatingBarChangeListener (fromUser true), then performs
// the bar's own click.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the bar from five text stars, so the star count is fixed and no layout attributes are
 * read, unlike the library, which draws its own stars and takes the count and colours from srb_
 * attributes; ratings are also not snapped to a step here, so setRating(2.5f) lights three stars.
 */
public class SimpleRatingBar extends LinearLayout {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private static final int STARS = 5;
    private float rating;
    private OnRatingBarChangeListener listener;

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STARS; i++) {
            final int value = i + 1;
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    update(value, true);
                    performClick();
                }
            });
            addView(star);
        }
        paint();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        update(rating, false);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    private void update(float value, boolean fromUser) {
        rating = Math.max(0, Math.min(STARS, value));
        paint();
        if (listener != null) {
            listener.onRatingChanged(this, rating, fromUser);
        }
    }

    private void paint() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? Color.parseColor("#FFB300") : Color.LTGRAY);
        }
    }
}
