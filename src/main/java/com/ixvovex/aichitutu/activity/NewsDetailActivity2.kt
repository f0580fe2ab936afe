/*
 * Shows one news article that arrives as a serializable "data" extra. The title, writer and time
 * are set at once. The body is downloaded on a background thread, then handed through mHandler to
 * the main thread. There it is parsed as JSON and rendered from HTML, with HtmlImageGetter loading
 * the inline images.
 */
package com.ixvovex.aichitutu.activity

import android.os.Bundle
import android.os.Handler
import android.text.Html
import com.alibaba.android.arouter.launcher.ARouter
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.data.NewBean2
import com.ixvovex.aichitutu.data.NewDetail
import com.ixvovex.aichitutu.util.GsonUtil
import com.ixvovex.aichitutu.util.HtmlImageGetter
import com.ixvovex.aichitutu.util.HttpUtil
import com.ixvovex.model.base.BaseActivity
import kotlinx.android.synthetic.main.activity_news_detail2.*

class NewsDetailActivity2 : BaseActivity() {
    // Handler() binds to the looper of the thread that constructs the activity, which is the main
    // thread. Work posted to it therefore runs on the UI thread.
    var mHandler: Handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are set before the base class's
        // creation steps.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_news_detail2
    }

    override fun initView() {
        // The cast throws if the "data" extra is missing or holds a different type.
        val bean = intent.getSerializableExtra("data") as NewBean2
        tvTitle.text = bean.newsTitle

        tvFrom.text = bean.newsWriter

        tvTime.text = bean.newsUpdateTime

        // load the article in the background, then render its HTML through the handler
        object : Thread() {
            override fun run() {
                // Blocking network call, decoded as UTF-8. The article is chosen by appending
                // bean.newsId to the query.
                val s = HttpUtil.sendGet("http://tapi.titiyul.com/nba/getNewsDetail?newsId=" + bean.newsId, "utf-8")
                println(s)
                // The Thread object is only used as a Runnable: the handler calls run on the main
                // thread and no new thread is started.
                mHandler.post(object : Thread() {
                    override fun run() {
                        try {
                            val detail = GsonUtil.GsonToBean(s, NewDetail::class.java)
                            // If the screen is gone, or the response fails to parse or has no
                            // data, the body stays empty.
                            if (isDestroyed || detail?.data == null) return
                            mHtmlTextView.text = Html.fromHtml(detail.data.newsText, HtmlImageGetter(this@NewsDetailActivity2, mHtmlTextView), null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        }.start()
    }

    override fun setListener() {
        super.setListener()
        titleBar.leftImageButton.setOnClickListener { finish() }
    }

    override fun initData() {
    }
}
