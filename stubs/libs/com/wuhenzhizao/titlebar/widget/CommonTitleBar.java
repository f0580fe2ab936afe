// Stand-in for CommonTitleBar (com.wuhenzhizao.titlebar), which no registry serves: a bar with a
// back button on the left and a title in the middle.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

public class CommonTitleBar extends FrameLayout {
    private final ImageButton mLeftImageButton;
    private final TextView mCenterTextView;

    /**
     * The bar's own XML attributes, such as its center text, are not read here, so the title stays
     * empty until code sets it, unlike CommonTitleBar.
     */
    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        mLeftImageButton = new ImageButton(context);
        mLeftImageButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        mLeftImageButton.setColorFilter(Color.DKGRAY);
        mLeftImageButton.setBackgroundColor(Color.TRANSPARENT);
        addView(mLeftImageButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        mCenterTextView = new TextView(context);
        mCenterTextView.setTextColor(Color.BLACK);
        mCenterTextView.setTextSize(17);
        addView(mCenterTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ImageButton getLeftImageButton() {
        return mLeftImageButton;
    }

    public TextView getCenterTextView() {
        return mCenterTextView;
    }
}
