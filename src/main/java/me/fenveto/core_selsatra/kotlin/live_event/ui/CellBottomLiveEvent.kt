/*
 * Binds one live event to a list row showing an icon on a tinted background and a title. A tap on
 * the row's click area is passed to the list's listener along with the bound model.
 */
package me.fenveto.core_selsatra.kotlin.live_event.ui

import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import io.erva.celladapter.Layout
import io.erva.celladapter.x.Cell
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.config.utils.getIconMenuRes
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelLiveEvent

@Layout(layout = R.layout.cell_bottom_live_event)
class CellBottomLiveEvent(view: View) : Cell<CellBottomLiveEvent.Model, CellBottomLiveEvent.OnLiveEventClickListener>(view) {

    data class Model(val liveEvent: ModelLiveEvent)

    override fun bindView() {
        /**
         * The icon resource is looked up from the event's ico value, and the circle behind it is
         * tinted with the event's color string.
         */
        view.findViewById<ImageView>(R.id.icon).setImageResource(getIconMenuRes(item().liveEvent.ico))
        view.findViewById<ImageView>(R.id.icon).backgroundTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(item().liveEvent.color))
        view.findViewById<TextView>(R.id.title).text = item().liveEvent.title
        /**
         * listener() may be null, and in that case the tap is simply dropped.
         */
        view.findViewById<FrameLayout>(R.id.click_layout).setOnClickListenerFixDouble {
            listener()?.onItemClicked(item())
        }
    }

    interface OnLiveEventClickListener : Listener<Model> {

        fun onItemClicked(item: Model)
    }
}
