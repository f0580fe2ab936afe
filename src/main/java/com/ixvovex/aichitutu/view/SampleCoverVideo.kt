package com.ixvovex.aichitutu.view

import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The player of the video screen, with its cover picture.
 */
class SampleCoverVideo(context: Context, attrs: AttributeSet?) : StandardGSYVideoPlayer(context, attrs) {

    fun loadCoverImage(url: String?, placeholderRes: Int) {
        // The placeholder shows until the cover picture has loaded.
        Glide.with(context).load(url).placeholder(placeholderRes).into(thumbImageView)
    }
}
