package com.landevel.gtsdrain

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.xm.ark.base.services.ISupportService

/** The app's ISupportService: the privacy policy opens in the browser. */
class SupportService : ISupportService {
    override fun launchPolicyPage(context: Context) {
        val uri = Uri.parse(context.getString(R.string.privacy_policy_url))
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
