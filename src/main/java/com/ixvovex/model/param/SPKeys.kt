package com.ixvovex.model.param

import android.content.Context

object SPKeys {

    // Whether the user has agreed to the privacy policy, kept per application id.
    fun getPrivacyKey(context: Context): String {
        // Example: package com.ixvovex.aichitutu gives com.ixvovex.aichitutu.privacy_agreed.
        return context.packageName + ".privacy_agreed"
    }
}
