/*
 * Shows a themed delete icon as the right compound drawable only while the field is focused and
 * has text, and clears the text when a touch ends over it. Text changes and focus changes both
 * recompute the icon; clearing the text runs that same recompute, which hides the icon again.
 */
package com.ralsatec.official.lib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.ralsatec.official.R;
import com.ralsatec.official.util.ResourceUtils;

/**
 * An EditText with a delete icon at its end while it has focus and text; a tap on the icon clears
 * the text.
 */
public class EditTextWithDel extends EditText {

    private Drawable deleteIcon;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        deleteIcon = getContext().getResources().getDrawable(
                ResourceUtils.getThemeResId(getContext(), R.drawable.zzsdk_dl_del_default), null);
        // setCompoundDrawables needs explicit bounds; the intrinsic size keeps the drawn icon the
        // same width as the touch zone in onTouchEvent.
        deleteIcon.setBounds(0, 0, deleteIcon.getIntrinsicWidth(), deleteIcon.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateDeleteIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        if (deleteIcon == null) {
            return;
        }
        boolean show = isFocused() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Keeps whatever left, top and bottom drawables are already set and swaps only the right
        // slot.
        setCompoundDrawables(drawables[0], drawables[1], show ? deleteIcon : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only an ACTION_UP while the icon is shown can clear; all other events go on to the
        // EditText.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit zone starts one icon width in from the right padding edge: width 300, right
            // padding 10 and icon 24 give x >= 266.
            int left = getWidth() - getPaddingRight() - deleteIcon.getIntrinsicWidth();
            if (event.getX() >= left) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
