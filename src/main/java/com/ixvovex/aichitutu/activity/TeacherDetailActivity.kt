/*
 * Shows a TeacherBean from the "data" extra: its name, its head picture, and a teaching-time line
 * made of betweenYM's timestr followed by its unit.
 */
package com.ixvovex.aichitutu.activity

import com.ixvovex.aichitutu.data.TeacherBean

class TeacherDetailActivity : BaseDetailActivity() {

    override fun initView() {
        val data = intent.getSerializableExtra("data") as TeacherBean
        show(data.name, listOf(data.headimgpath), "教龄：${data.betweenYM.timestr}${data.betweenYM.unit}")
    }
}
