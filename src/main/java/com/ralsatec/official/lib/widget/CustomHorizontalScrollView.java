package com.ralsatec.official.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that reports each scroll position with the largest one possible.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    public interface ScrollInterface {
        /**
         * @param l   the new horizontal scroll offset
         * @param max the largest offset (content width minus view width, at least 0)
         */
        void onScrollChanged(int l, int max);
    }

    private ScrollInterface scrollListener;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(ScrollInterface listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            int max = 0;
            if (getChildCount() > 0) {
                max = Math.max(0, getChildAt(0).getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
            }
            scrollListener.onScrollChanged(l, max);
        }
    }
}
