/*
 * Plays the video described by an NbaBean extra in a GSY cover player sized to the screen width.
 * initData builds the player options and callbacks. Rotation through OrientationUtils starts
 * disabled and is enabled only once playback is prepared. The isPlay and isPause flags gate
 * lifecycle handling: configuration changes are forwarded only while playing and not paused, and
 * the player is released only if it was ever prepared. Back first leaves window fullscreen.
 */
package com.ixvovex.aichitutu.activity

import android.content.res.Configuration
import android.view.View
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.data.NbaBean
import com.ixvovex.model.base.BaseActivity
import com.ixvovex.model.util.ScreenUtil
import kotlinx.android.synthetic.main.video_detail_activity.*

class VideoDetailActivity : BaseActivity() {

    // Set true in onPrepared and never reset; it decides whether onDestroy releases the player.
    private var isPlay = false
    // Tracks whether the activity is paused between onPause and onResume.
    private var isPause = false
    // Created in initData before the options are built, so the onPrepared callback can rely on it.
    private var orientationUtils: OrientationUtils? = null
    val gsyVideoOptionBuilder = GSYVideoOptionBuilder()

    override fun initView() {
        val width = ScreenUtil.getScreenWidth(this)
        // Height follows a width/1.78 ratio, for example a width of 1080 gives 606.74, which toInt
        // truncates to 606.
        val height = (width / 1.78f).toInt()
        ScreenUtil.setViewHeight(mSampleCoverVideo, height)
    }

    override fun initData() {

        val data = intent.getSerializableExtra("data") as NbaBean

        //外部辅助的旋转，帮助全屏
        orientationUtils = OrientationUtils(this, mSampleCoverVideo).apply {
            //初始化不打开外部的旋转
            this.setEnable(false)
        }

        tvTitle.text = data.title
        mSampleCoverVideo.loadCoverImage(data.img, 0)
        // Auto-rotation and landscape lock are off, so orientation is driven manually through
        // orientationUtils and the callbacks below.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setUrl(data.url)
                .setVideoTitle(data.title)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onPrepared(url: String, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                        //开始播放了才能旋转和全屏
                        orientationUtils!!.isEnable = mSampleCoverVideo.isRotateWithSystem //控制是否禁止系统旋转全屏
                        isPlay = true
                    }

                    override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                        super.onQuitFullscreen(url, *objects)
                        //返回普通
                        orientationUtils?.backToProtVideo()
                    }

                    override fun onEnterFullscreen(url: String, vararg objects: Any?) {
                        super.onEnterFullscreen(url, *objects)
                        GSYVideoManager.instance().isNeedMute = false //进入全屏，开启声音
                        // The first callback argument is cast and shown as the title of the
                        // fullscreen player.
                        mSampleCoverVideo.currentPlayer.titleTextView.text = objects[0] as String?
                    }
                }).setLockClickListener { _, lock ->
                    //配合下方的onConfigurationChanged
                    //相反
                    orientationUtils?.isEnable = !lock
                }
                .build(mSampleCoverVideo)

        //设置全屏按键功能
        mSampleCoverVideo.titleTextView.visibility = View.GONE
        // The inline player's title and back button are hidden; the activity's own title bar
        // covers them.
        mSampleCoverVideo.backButton.visibility = View.GONE
        mSampleCoverVideo.fullscreenButton.setOnClickListener { //直接横屏
            // Rotates to landscape first, then opens window fullscreen.
            orientationUtils?.resolveByClick()
            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusBar
            mSampleCoverVideo.startWindowFullscreen(this, true, true)
        }
    }

    override fun setListener() {
        super.setListener()
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
    }

    override fun onBackPressed() {
        // Restores portrait first. backFromWindowFull returns true when it left fullscreen, which
        // consumes the back press.
        orientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this))
            return
        super.onBackPressed()
    }

    override fun onPause() {
        mSampleCoverVideo.currentPlayer.onVideoPause()
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        mSampleCoverVideo.currentPlayer.onVideoResume(false)
        super.onResume()
        isPause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isPlay) {
            // Only released when playback had been prepared.
            mSampleCoverVideo.currentPlayer.release()
        }
        orientationUtils?.releaseListener()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotations before preparation or while paused are ignored.
        if (isPlay && !isPause) {
            mSampleCoverVideo.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
    }

    override fun getLayoutId() = R.layout.video_detail_activity

}
