package me.fenveto.core_selsatra.kotlin._intents

import android.content.Context
import android.content.Intent
import com.selsatra.links.ActivityOpenImage
import me.fenveto.core_selsatra.kotlin.common.ui.ActivityCommonUserList

class IntentCommon {
    companion object {
        @JvmStatic
        fun stViewImage(context: Context, url: String): Intent = viewImage(context, url)
    }
}

/** The members who liked (TYPE_NEWS), attend (TYPE_EVENT) or chat in (TYPE_CHAT) [modelId], with search. */
fun IntentCommon.Companion.listUsersFull(context: Context, modelId: String, query: String): Intent =
    Intent(context, ActivityCommonUserList::class.java)
        .putExtra("MODEL_ID", modelId).putExtra("QUERY", query).putExtra("TYPE", ActivityCommonUserList.TYPE_FULL)

/** The image at [url] full screen. */
fun IntentCommon.Companion.viewImage(context: Context, url: String): Intent =
    Intent(context, ActivityOpenImage::class.java).putExtra("ACTIVITY_OPEN_IMAGE_IMAGE_URL", url)
