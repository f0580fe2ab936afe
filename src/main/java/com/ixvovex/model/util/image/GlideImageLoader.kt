package com.ixvovex.model.util.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ixvovex.model.R

/**
 * Loads a url into one ImageView, showing the placeholder until the picture arrives.
 */
class GlideImageLoader private constructor(private val view: ImageView) {

    fun loadImage(url: String?) {
        // Glide.with(view) ties the request to the view's lifecycle, so it is dropped when the
        // screen goes away.
        Glide.with(view).load(url).placeholder(R.mipmap.moren).into(view)
    }

    fun loadCircleImage(url: String?) {
        Glide.with(view).load(url).placeholder(R.mipmap.moren).circleCrop().into(view)
    }

    companion object {
        fun create(view: ImageView) = GlideImageLoader(view)
    }
}
