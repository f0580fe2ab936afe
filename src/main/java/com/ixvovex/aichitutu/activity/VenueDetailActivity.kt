/*
 * Shows a VenueBean from the "data" extra with all its image urls. The count in the text includes
 * entries with a null url, which show skips.
 */
package com.ixvovex.aichitutu.activity

import com.ixvovex.aichitutu.data.VenueBean

class VenueDetailActivity : BaseDetailActivity() {

    override fun initView() {
        val data = intent.getSerializableExtra("data") as VenueBean
        show(data.stadiumItemName, data.imageList.map { it.imageUrl }, "共${data.imageList.size}张图片")
    }
}
