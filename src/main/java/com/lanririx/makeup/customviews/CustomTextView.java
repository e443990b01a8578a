/*
 * A text view that sets its typeface from FontManager in every constructor. It passes the XML
 * attributes when there are any, and null when the view is created in code.
 */
package com.lanririx.makeup.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.FontManager;

/**
 * TextView whose typeface comes from FontManager with the view's attributes.
 */
public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
        initTypeface(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeface(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeface(context, attrs);
    }

    private void initTypeface(Context context, AttributeSet attrs) {
        // This is skipped in the layout editor preview, where isInEditMode is true, so FontManager
        // is not called there.
        if (!isInEditMode()) {
            Typeface font = FontManager.getTypeface(context, attrs);
            setTypeface(font);
        }
    }
}
