/*
 * Binds one photo card: the preview's height follows screen width, the first of the item's
 * pipe-separated URLs loads into it, and tapping the card opens a full-screen gallery of all those
 * URLs. The URL list is split once and reused for both the thumbnail and the gallery.
 */
package com.ixvovex.aichitutu.viewbinder

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.xuexiang.xui.utils.DensityUtils
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.data.ImageViewInfo
import com.ixvovex.aichitutu.data.PhotoItem
import com.ixvovex.model.util.ScreenUtil
import com.ixvovex.model.util.image.GlideImageLoader
import com.ixvovex.model.view.RoundCornerImageView

class PhotoItemViewBinder : BaseLayoutBinder<PhotoItem>(R.layout.photo_view_binder_item) {

    override fun onBindViewHolder(
        holder: BaseViewHolder<PhotoItem>,
        item: PhotoItem
    ) {
        // Height is (screen width minus 30dp) divided by 2.5. At 1080px with 30dp as 90px, that is
        // (1080-90)/2.5 = 396.
        val height = (ScreenUtil.getScreenWidth(holder.context) - DensityUtils.dp2px(30f)) / 2.5f
        val data = item.data
        val mPreview = holder.get(R.id.mPreview) as RoundCornerImageView
        ScreenUtil.setViewHeight(mPreview, height.toInt())
        // Kotlin's split with a String delimiter treats "|" literally, so "a.jpg|b.jpg" yields two
        // URLs.
        val img = data.photos.split("|")
        GlideImageLoader.create(mPreview).loadImage(img[0])
        val tvName = holder.get(mobile.sport.app.xm.R.id.tvName) as TextView
        tvName.text = data.title
        val tvContent = holder.get(R.id.tvContent) as TextView
        tvContent.text = data.desc

        var imgs = mutableListOf<ImageViewInfo>()
        img.forEach {
            imgs.add(ImageViewInfo(it))
        }


        val clItem = holder.get(R.id.clItem) as ConstraintLayout
        clItem.setOnClickListener {
            // This cast needs the holder's context to be an Activity; the gallery opens at the
            // first image with a numeric position indicator.
            PreviewBuilder.from(holder.context as Activity)
                .setImgs(imgs)
                .setCurrentIndex(0)
                .setType(PreviewBuilder.IndicatorType.Number)
                .start()
        }
    }

}
