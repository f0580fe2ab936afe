/*
 * Reads a ClubBean from the "data" extra and shows its name, picture, address, popularity and
 * member count.
 */
package com.ixvovex.aichitutu.activity

import com.ixvovex.aichitutu.data.ClubBean

class ClubDetailActivity : BaseDetailActivity() {

    override fun initView() {
        val data = intent.getSerializableExtra("data") as ClubBean
        show(data.name, listOf(data.imgpath), "地址：${data.address}\n人气：${data.concerndegree}\n成员：${data.membercount}")
    }
}
