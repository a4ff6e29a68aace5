/*
 * Builds a four-digit code entry: a row of grey boxes with a full-size transparent EditText laid
 * over them, so taps and typing go to the hidden field while the boxes mirror its text. After each
 * edit the watcher copies digit i into box i, blanks the rest, and tells the listener whether the
 * code is complete.
 */
package com.ralsatec.official.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Entry of a verification code: one box per digit over a hidden input field. The listener learns
 * each change and when all digits are there.
 */
public class SecurityCodeViewNew extends FrameLayout {

    public interface InputCompleteListener {
        void onInputComplete();

        /** @param complete whether all digits are entered */
        void onInputChange(boolean complete);
    }

    private static final int CODE_LENGTH = 4;

    private final EditText editText;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private InputCompleteListener listener;

    public SecurityCodeViewNew(Context context) {
        this(context, null);
    }

    public SecurityCodeViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Box size and gaps are in dp; on a density-2 screen a box is 80 px square with 8 px
        // margins on each side.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setBackgroundColor(Color.parseColor("#EEEEEE"));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops input at CODE_LENGTH digits, so the completion check below never
        // sees a longer text.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // No cursor and transparent text and background hide the real field; it is added after the
        // row, so it lies on top and receives the touches.
        editText.setCursorVisible(false);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Complete only at exactly CODE_LENGTH characters: typing 1, 2, 3, 4 gives
                // onInputChange(true) followed by onInputComplete, and deleting one digit then
                // reports only onInputChange(false).
                boolean complete = s.length() == CODE_LENGTH;
                // Without a listener the boxes still update; changes made before
                // setInputCompleteListener are not replayed.
                if (listener != null) {
                    listener.onInputChange(complete);
                    if (complete) {
                        listener.onInputComplete();
                    }
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    /** The digits entered so far. */
    public String getCode() {
        return editText.getText().toString();
    }

    public EditText getEditText() {
        return editText;
    }
}
