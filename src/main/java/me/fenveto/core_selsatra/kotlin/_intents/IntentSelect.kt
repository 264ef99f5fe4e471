package me.fenveto.core_selsatra.kotlin._intents

import android.content.Context
import android.content.Intent
import me.fenveto.core_selsatra.kotlin.common.ui.ActivityCommonSelect
import me.fenveto.core_selsatra.kotlin.common.ui.ActivityShareTab
import org.json.JSONObject

class IntentSelect {
    companion object {

        /** The picker of [type] with [selected] chosen; the result comes back as RxBusModelSelectCommon with [params]. */
        fun view(context: Context, type: String, selected: String?, params: HashMap<String, String>? = null): Intent =
            viewArray(context, type, if (selected.isNullOrEmpty()) ArrayList() else arrayListOf(selected), params)

        /** The picker of [type] with [ids] chosen and [disables] not to be picked. */
        fun viewArray(context: Context, type: String, ids: ArrayList<String>, params: HashMap<String, String>? = null,
                      disables: ArrayList<String> = ArrayList()): Intent =
            Intent(context, ActivityCommonSelect::class.java)
                .putExtra("COMMON_ACTIVITY_SELECT_MODEL", type)
                .putExtra("COMMON_ACTIVITY_SELECT_MODEL_IDS", ids)
                .putExtra("COMMON_ACTIVITY_SELECT_MODEL_IDS_DISABLE", disables)
                .putExtra("COMMON_ACTIVITY_SELECT_MODEL_PARAMS", params?.let { JSONObject(it as Map<*, *>).toString() })

        /** Sends "<key>://<typeObject>/<id>" to chat users or groups. */
        fun share(context: Context, typeObject: String, id: String): Intent =
            Intent(context, ActivityShareTab::class.java)
                .putExtra("COMMON_ACTIVITY_SELECT_MODEL_SHARE_TYPE", typeObject)
                .putExtra("COMMON_ACTIVITY_SELECT_MODEL_SHARE_ID", id)

        /** The system share sheet titled [chooserTitle] for [text] with [subject]. */
        fun shareChooser(subject: String, text: String, chooserTitle: String): Intent =
            Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text), chooserTitle)
    }
}
