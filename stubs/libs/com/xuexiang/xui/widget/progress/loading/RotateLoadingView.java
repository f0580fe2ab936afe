// Stand-in for XUI's RotateLoadingView (com.xuexiang.xui), which no registry serves: a spinning
// loading sign.
package com.xuexiang.xui.widget.progress.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RotateLoadingView extends ProgressBar {
    public RotateLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
