/*
 * Base for detail screens. Each subclass reads its bean in initView and passes a name, picture
 * urls and a block of text to show. show fills the title bar, the name and the description, then
 * appends one full-width, centre-cropped picture per url to llImages. The back button finishes the
 * screen.
 */
package com.ixvovex.aichitutu.activity

import android.widget.ImageView
import android.widget.LinearLayout
import com.ixvovex.aichitutu.R
import com.ixvovex.model.base.BaseActivity
import com.ixvovex.model.util.image.GlideImageLoader
import kotlinx.android.synthetic.main.activity_detail.*

/**
 * A detail screen that shows a bean's name, pictures and fields in activity_detail.
 */
abstract class BaseDetailActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_detail

    fun show(name: String?, images: List<String?>, text: String) {
        titleBar.centerTextView.text = name
        tvName.text = name
        tvDesc.text = text
        // 200dp converted to pixels, so at density 3.0 each picture is 600 px tall.
        val height = (200 * resources.displayMetrics.density).toInt()
        // Null urls are dropped, so a bean without a picture adds no ImageView at all.
        images.filterNotNull().forEach {
            val image = ImageView(this)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            llImages.addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height))
            GlideImageLoader.create(image).loadImage(it)
        }
    }

    override fun initData() {
    }

    override fun setListener() {
        super.setListener()
        titleBar.leftImageButton.setOnClickListener { finish() }
    }
}
