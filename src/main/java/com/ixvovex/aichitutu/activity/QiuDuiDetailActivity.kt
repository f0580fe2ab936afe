/*
 * Shows one team's details from a serializable "data" extra on the intent. All text and images are
 * filled in once in initView. The team color tints the cover and Glide loads the logo.
 */
package com.ixvovex.aichitutu.activity

import android.graphics.Color
import android.text.TextUtils
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.data.QiuDuiBean
import com.ixvovex.model.base.BaseActivity
import com.ixvovex.model.util.image.GlideImageLoader
import kotlinx.android.synthetic.main.activity_qiudui_detail.*

class QiuDuiDetailActivity : BaseActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_qiudui_detail
    }

    override fun initView() {
        val bean = intent.getSerializableExtra("data") as QiuDuiBean
        // Color.parseColor throws if teamColor is not in a format it accepts, which would fail the
        // screen at startup.
        ivCover.setBackgroundColor(Color.parseColor(bean.teamColor))
        GlideImageLoader.create(ivAvatar).loadImage(bean.teamLogo)
        tvName.text = "${bean.teamCity}${bean.teamCnName}"

        // Only the exact value "west" gets the west label. Anything else, including null, shows
        // the other conference.
        if (bean.teamArea == "west") {
            tvAddress.text = "西部"
        } else {
            tvAddress.text = "东部"
        }
        tvQiuG.text = "球馆：${bean.teamVenue}"
        tvSG.text = "${bean.teamWins}胜-${bean.teamLosses}负"
        tvHot.text = bean.teamSerial
        tvMember.text = bean.teamCoach
        tvDesc.text = bean.teamBrief
        // When the brief is null or empty, the text set just above is replaced with a placeholder.
        if (TextUtils.isEmpty(bean.teamBrief)) {
            tvDesc.text = "暂无"
        }

    }

    override fun setListener() {
        super.setListener()
        titleBar.leftImageButton.setOnClickListener { finish() }
    }

    override fun initData() {
    }


}
