/*
 * Binds an agenda entry to a list row: a from–to time shown in the entry's UTC offset, its text,
 * and one track row per track, with taps passed to the listener. The Model wraps the entry and
 * implements DiffUtilable, so list updates can tell a moved entry, matched by id, from a changed
 * one whose shown fields differ.
 */
package me.fenveto.core_selsatra.kotlin.live_event.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selsatra.timeZoneGMT.TimeZoneGMT
import io.erva.celladapter.Layout
import io.erva.celladapter.x.Cell
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgenda
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelTrack
import me.fenveto.core_selsatra.kotlin.other.utils.diffutil.DiffUtilable

@Layout(layout = R.layout.cell_top_live_event)
class CellTopLiveEvent(view: View) : Cell<CellTopLiveEvent.Model, CellTopLiveEvent.OnAgendaClickListener>(view) {

    override fun bindView() {
        // The offset comes from the entry's timezoneUtc and applies to both ends of the range.
        // from and to are narrowed to Int before formatting.
        val utc = TimeZoneGMT.getUtc(item().modelAgenda.timezoneUtc)
        view.findViewById<TextView>(R.id.time_view).text = HelperDate.getDateAgendaFormat(item().modelAgenda.from.toInt(), item().modelAgenda.to.toInt(), utc)
        view.findViewById<TextView>(R.id.description_view).text = item().modelAgenda.text

        // Cells are reused, so the container is emptied before the tracks are added. Without this,
        // track rows from an entry bound earlier would stay next to the new ones.
        view.findViewById<LinearLayout>(R.id.tracks_container).removeAllViews()
        view.findViewById<LinearLayout>(R.id.tracks_container).visibility = if(item().modelAgenda.tracks.isNotEmpty()) View.VISIBLE else View.GONE
        item().modelAgenda.tracks.forEach {
            view.findViewById<LinearLayout>(R.id.tracks_container).addView(getTrackView(it))
        }

        view.findViewById<ConstraintLayout>(R.id.click_layout).setOnClickListener {
            listener()?.onAgendaClicked(item())
        }
    }

    private fun getTrackView(modelTrack: ModelTrack): View {
        val trackView = LayoutInflater.from(view.context).inflate(R.layout.cell_track, view.findViewById<LinearLayout>(R.id.root))

        val trackName = trackView.findViewById<TextView>(R.id.track_name_view)
        // A track with an empty name hides both its name and its colored dot, even when it has a
        // color.
        trackName.visibility = if(modelTrack.trackName.isNotEmpty()) View.VISIBLE else View.GONE
        trackName.text = modelTrack.trackName
        trackName.setTextColor(UtilsColor.parseColorConfig(modelTrack.trackColor))

        val roundView = trackView.findViewById<ImageView>(R.id.round_view)
        roundView.visibility = if(modelTrack.trackName.isNotEmpty()) View.VISIBLE else View.GONE
        roundView.setColorFilter(UtilsColor.parseColorConfig(modelTrack.trackColor))

        return trackView
    }

    data class Model(val modelAgenda: ModelAgenda) : DiffUtilable {

        /**
         * Identity is the agenda id only. Two models with id 7 are the same item even if their
         * text differs, so the row is updated in place rather than removed and inserted.
         */
        override fun areItemTheSameWith(diffUtilable: DiffUtilable?): Boolean {
            return diffUtilable is CellTopLiveEvent.Model && diffUtilable.modelAgenda.id == modelAgenda.id
        }

        /**
         * Content counts as equal when the ids, trackName, text, times, time zone and the shown
         * track names and colors all match.
         */
        override fun areContentTheSameWith(diffUtilable: DiffUtilable?): Boolean {
            // areItemTheSameWith checks the type first, so the cast below cannot fail. Tracks are
            // compared as ordered name–color pairs, so [(A, red), (B, blue)] against [(B, blue),
            // (A, red)] counts as changed.
            return areItemTheSameWith(diffUtilable)
                    && (diffUtilable as CellTopLiveEvent.Model).modelAgenda.trackName == modelAgenda.trackName
                    && diffUtilable.modelAgenda.text == modelAgenda.text
                    && diffUtilable.modelAgenda.from == modelAgenda.from
                    && diffUtilable.modelAgenda.to == modelAgenda.to
                    && diffUtilable.modelAgenda.timezoneUtc == modelAgenda.timezoneUtc
                    && diffUtilable.modelAgenda.tracks.map { it.trackName to it.trackColor } == modelAgenda.tracks.map { it.trackName to it.trackColor }
        }
    }

    interface OnAgendaClickListener : Listener<Model> {

        fun onAgendaClicked(item: Model)
    }
}
