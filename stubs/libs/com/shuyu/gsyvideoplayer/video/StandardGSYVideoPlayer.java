// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer), which no
// registry serves. It plays nothing: it shows the cover, the title, a start button that reports
// the video prepared, and a fullscreen mode that fills the window until back leaves it.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final ImageView mThumbImageView;
    private final TextView mTitleTextView;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private String mUrl;
    private String mTitle;
    private GSYSampleCallBack mCallBack = new GSYSampleCallBack();
    private ViewGroup mParent;
    private int mIndex;
    private ViewGroup.LayoutParams mParams;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mThumbImageView = new ImageView(context);
        mThumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        addView(mTitleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mBackButton = button(android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
        mFullscreenButton = button(android.R.drawable.ic_menu_crop, Gravity.BOTTOM | Gravity.END);
        // The start button only calls onPrepared at once with the url and title; GSYVideoPlayer's
        // start button begins loading the video and reports prepared once the media is ready.
        button(android.R.drawable.ic_media_play, Gravity.CENTER).setOnClickListener(v -> mCallBack.onPrepared(mUrl, mTitle));
    }

    private ImageView button(int icon, int gravity) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(icon);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    public void setUp(String url, String title, GSYSampleCallBack callBack, LockClickListener lockClickListener) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        if (callBack != null) {
            mCallBack = callBack;
        }
    }

    public String getUrl() {
        return mUrl;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public ImageView getThumbImageView() {
        return mThumbImageView;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public boolean isRotateWithSystem() {
        return true;
    }

    /** Moves the player over the whole window. */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // A second call while in fullscreen does nothing. The two bar flags are ignored and this
        // same view is moved into the content, whereas GSYVideoPlayer builds a separate fullscreen
        // player and hides the bars as asked.
        if (mParent != null) {
            return;
        }
        mParent = (ViewGroup) getParent();
        mIndex = mParent.indexOfChild(this);
        mParams = getLayoutParams();
        mParent.removeView(this);
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GSYVideoManager.instance().setFullscreenPlayer(this);
        mCallBack.onEnterFullscreen(mUrl, mTitle);
    }

    /** Puts the player back where it stood before fullscreen. */
    public void exitWindowFullscreen() {
        ((ViewGroup) getParent()).removeView(this);
        mParent.addView(this, mIndex, mParams);
        mParent = null;
        mCallBack.onQuitFullscreen(mUrl, mTitle);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
    }

    public void onVideoPause() {
    }

    public void onVideoResume(boolean seek) {
    }

    /**
     * This body is empty, like pause and resume, unlike GSYVideoPlayer, where these stop, pause,
     * resume and free the playback.
     */
    public void release() {
    }
}
