/*
 * Shows one player's details from a QiuYuanBean that the caller passes as a Serializable extra
 * under "data". initView reads that bean once and loads the avatar through GlideImageLoader. It
 * then fills the text views with formatted fields and shows a placeholder when the description is
 * empty. The only listener closes the screen.
 */
package com.ixvovex.aichitutu.activity

import android.text.TextUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.data.QiuYuanBean
import com.ixvovex.model.base.BaseActivity
import com.ixvovex.model.util.image.GlideImageLoader
import kotlinx.android.synthetic.main.activity_qiuyuan_detail.*

class QiuYuanDetailActivity : BaseActivity() {

    private var loadingDialog: QMUITipDialog? = null

    override fun initView() {
        // Precondition: the starting Intent must carry a QiuYuanBean under "data". If it is
        // missing or of another type, this cast throws and the screen fails to open.
        val data = intent.getSerializableExtra("data") as QiuYuanBean
        GlideImageLoader.create(ivAvatar).loadImage(data.playerLogo)
        // Shows the Chinese name followed by the English name in full-width parentheses.
        tvName.text = "${data.playerCnName}（${data.playerEnName}）"
        tvAddress.text = "位置：${data.playerPosition}"
        tvSG.text = "${data.playerHeight}cm"
        tvHot.text = data.playerWeight
        tvMember.text = data.playerJerseyNum

        tvQiuDui.text = data.teamName
        tvDesc.text = data.playerDescription
        // TextUtils.isEmpty is true for both null and "", so either case replaces the text set
        // just above with the placeholder.
        if (TextUtils.isEmpty(data.playerDescription)) {
            tvDesc.text = "暂无"
        }
    }

    override fun initData() {
    }

    override fun setListener() {
        super.setListener()
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId() = R.layout.activity_qiuyuan_detail
}
