package me.fenveto.core_selsatra.kotlin.qr

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberDms
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberQr

/** Fills a card's info block with one title/value row per entry. */
object QrHandler {

    fun setQrList(container: LinearLayout, items: List<ModelMemberQr>) {
        container.removeAllViews()
        items.forEach {
            LayoutInflater.from(container.context).inflate(R.layout.item_qr_info, container, false).apply {
                findViewById<TextView>(R.id.tvQrTitle).text = it.title
                findViewById<TextView>(R.id.tvQrValue).text = it.value
                container.addView(this)
            }
        }
    }

    /** The membership card's fields, shown like the QR card's. */
    @JvmName("setDmsList")
    fun setQrList(container: LinearLayout, items: List<ModelMemberDms>) = setQrList(container, items.map { ModelMemberQr(it.title, it.value) })
}
