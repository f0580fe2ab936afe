// Stand-in for XUI's PreviewBuilder (com.xuexiang.xui), which no registry serves: opens
// PreviewActivity on the pictures' urls at the current index.
package com.xuexiang.xui.widget.imageview.preview;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class PreviewBuilder {
    private final Activity mActivity;
    private final Intent mIntent;

    public enum IndicatorType {
        Dot, Number
    }

    private PreviewBuilder(Activity activity) {
        mActivity = activity;
        mIntent = new Intent(activity, PreviewActivity.class);
    }

    public static PreviewBuilder from(Activity activity) {
        return new PreviewBuilder(activity);
    }

    /**
     * Only each picture's url goes into the intent, as a string list, whereas XUI's IPreviewInfo
     * is Parcelable and its builder passes the pictures themselves.
     */
    public <T extends IPreviewInfo> PreviewBuilder setImgs(List<T> imgs) {
        ArrayList<String> urls = new ArrayList<>();
        for (T img : imgs) {
            urls.add(img.getUrl());
        }
        mIntent.putStringArrayListExtra(PreviewActivity.KEY_URLS, urls);
        return this;
    }

    public PreviewBuilder setCurrentIndex(int currentIndex) {
        mIntent.putExtra(PreviewActivity.KEY_INDEX, currentIndex);
        return this;
    }

    public PreviewBuilder setType(IndicatorType type) {
        mIntent.putExtra(PreviewActivity.KEY_TYPE, type);
        return this;
    }

    public void start() {
        mActivity.startActivity(mIntent);
    }
}
