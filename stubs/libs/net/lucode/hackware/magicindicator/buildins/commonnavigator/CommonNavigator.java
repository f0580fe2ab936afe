// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator): lays out the
// adapter's title views in a row and tells them when they are selected or deselected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Unlike MagicIndicator's CommonNavigator, this stub never asks the adapter for its indicator, so
 * none is drawn, and never calls the titles' onEnter or onLeave, only onSelected and onDeselected.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private LinearLayout mTitleContainer;
    private int mSelectedIndex = -1;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onAttachToMagicIndicator() {
        removeAllViews();
        mTitleContainer = new LinearLayout(getContext());
        addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View title = (View) mAdapter.getTitleView(getContext(), i);
            // In adjust mode the titles share the width evenly.
            LinearLayout.LayoutParams params = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTitleContainer.addView(title, params);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mTitleContainer == null || position == mSelectedIndex) {
            return;
        }
        int count = mTitleContainer.getChildCount();
        if (mSelectedIndex >= 0 && mSelectedIndex < count) {
            ((IPagerTitleView) mTitleContainer.getChildAt(mSelectedIndex)).onDeselected(mSelectedIndex, count);
        }
        mSelectedIndex = position;
        ((IPagerTitleView) mTitleContainer.getChildAt(position)).onSelected(position, count);
    }
}
