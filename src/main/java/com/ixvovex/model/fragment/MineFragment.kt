/*
 * Fills the version line with the app name and the version name joined by a space. Tapping the
 * privacy text opens the bundled privacy page in BaseWebActivity.
 */
package com.ixvovex.model.fragment

import android.content.Intent
import android.widget.TextView
import com.ixvovex.model.R
import com.ixvovex.model.base.BaseFragment
import com.ixvovex.model.base.BaseWebActivity
import com.jingewenku.abrahamcaijin.commonutil.AppApplicationMgr

/**
 * The "mine" tab: the app's name and version, and the privacy policy.
 */
class MineFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_mine

    override fun initView() {
        val context = requireContext()
        // An app named 篮球 at version 1.2.0 reads "篮球 1.2.0".
        requireView().findViewById<TextView>(R.id.tvVersionName).text =
            AppApplicationMgr.getAppName(context) + " " + AppApplicationMgr.getVersionName(context)
    }

    override fun setListener() {
        requireView().findViewById<TextView>(R.id.tvPrivacy).setOnClickListener {
            val intent = Intent(context, BaseWebActivity::class.java)
            intent.putExtra("url", "file:///android_asset/privacy.html")
            intent.putExtra("title", "隐私政策")
            startActivity(intent)
        }
    }
}
