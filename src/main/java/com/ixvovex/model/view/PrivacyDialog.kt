package com.ixvovex.model.view

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Asks once for agreement to the privacy policy; the dialog can only be left through its buttons.
 */
class PrivacyDialog(private val context: Context, private val listener: PrivacyListener) {

    interface PrivacyListener {
        /**
         * Neither callback stores the answer; saving it under the privacy key is left to the
         * listener.
         */
        fun onCancel()

        fun onAgreed()
    }

    fun show() {
        AlertDialog.Builder(context)
            .setTitle("隐私政策")
            .setMessage("欢迎使用！请您阅读并同意《隐私政策》，它说明了我们如何收集、使用和保护您的信息。您可以在“我的”页面随时查看《隐私政策》。")
            .setCancelable(false)
            .setNegativeButton("不同意") { _, _ -> listener.onCancel() }
            .setPositiveButton("同意") { _, _ -> listener.onAgreed() }
            .show()
    }
}
