package com.ralsatec.official.lib.widget.fancybuttons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A text button with a rounded solid background; while disabled it shows its disabled background
 * colour instead.
 */
public class FancyButton extends TextView {

    private int backgroundColor = Color.TRANSPARENT;
    private int disableBackgroundColor = Color.LTGRAY;
    private GradientDrawable background;

    public FancyButton(Context context) {
        super(context);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FancyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Applies the button style: centred text, clickable, rounded background in the colour for the
     * current enabled state.
     */
    public void applyStyle() {
        setGravity(Gravity.CENTER);
        setClickable(true);
        if (background == null) {
            background = new GradientDrawable();
        }
        background.setCornerRadius(6 * getResources().getDisplayMetrics().density);
        applyBackground();
    }

    public void setDisableBackgroundColor(int color) {
        disableBackgroundColor = color;
        applyBackground();
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        applyBackground();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        applyBackground();
    }

    private void applyBackground() {
        // Until applyStyle() has run (also while the view is being constructed) the plain view background stays.
        if (background == null) {
            return;
        }
        background.setColor(isEnabled() ? backgroundColor : disableBackgroundColor);
        setBackground(background);
    }
}
