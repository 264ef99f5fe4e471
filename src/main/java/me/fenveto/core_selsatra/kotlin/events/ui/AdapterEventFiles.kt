/*
 * Binds file rows for three upload models: post uploads, agenda uploads and event files. Each bind
 * first hides both info blocks and then shows the one that belongs to the model type. The shared
 * setData fills in the extension and date line, the file icon and the arrow style, and sets the
 * click that opens the file. Only event files log analytics, and they include chapterIds. Paging
 * is sent to whichever of the two presenter types is attached.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selsatra.images.Images
import com.selsatra.links.getIconUrlByExtension
import com.selsatra.links.openUrl
import com.selsatra.module.utils._extensions.getExtension

import java.util.Locale

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseActivity
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterActivity
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaUpload
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventFile
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPostUpload

/**
 * chapterIds defaults to empty and is used only in the analytics call.
 */
class AdapterEventFiles(layoutId: Int, activity: BaseActivity, val chapterIds: String = "") : BaseAdapterActivity(layoutId, activity) {

    override fun onBindViewHolder(holder: View, model: Any, position: Int) {
        // Resetting both blocks stops a recycled row from keeping the previous model's block; a
        // model of any other type leaves both hidden.
        holder.findViewById<ConstraintLayout>(R.id.clDataInfo).visibility = View.GONE
        holder.findViewById<LinearLayout>(R.id.clDataDesc).visibility = View.GONE
        if (model is ModelPostUpload) {
            holder.findViewById<ConstraintLayout>(R.id.clDataInfo).visibility = View.VISIBLE
            setData(holder, model.url, model.time, model.fileRealName, false)
            // The visible name is trimmed, while setData receives the untrimmed name for opening
            // the file and for analytics.
            holder.findViewById<TextView>(R.id.tvFileName1).text = model.fileRealName.trim()
        } else if (model is ModelAgendaUpload) {
            holder.findViewById<ConstraintLayout>(R.id.clDataInfo).visibility = View.VISIBLE
            setData(holder, model.url, model.time, model.realName, false)
            holder.findViewById<TextView>(R.id.tvFileName1).text = model.realName.trim()
        } else if (model is ModelEventFile) {
            holder.findViewById<LinearLayout>(R.id.clDataDesc).visibility = View.VISIBLE
            val upload = model.upload
            setData(holder, upload.url, upload.time, upload.fileRealName, true)
            holder.findViewById<TextView>(R.id.tvFileName2).text = upload.fileRealName.trim()
            // A whitespace-only description counts as blank and hides the line.
            holder.findViewById<TextView>(R.id.tvFileInfo2).visibility = if (model.fileDescription.isNotBlank()) View.VISIBLE else View.GONE
            holder.findViewById<TextView>(R.id.tvFileInfo2).text = model.fileDescription
        }
    }

    /**
     * isModelEventFile controls whether a click also sends the open-file analytics event.
     */
    private fun setData(holder: View, url: String, time: String, fileName: String, isModelEventFile: Boolean) {
        var ext = url.getExtension()
        ext = ext.toUpperCase(Locale.ROOT)
        // For example, a URL ending in report.pdf shows "PDF • " plus the date, and a URL with no
        // extension shows only the date.
        if (ext.isNotEmpty())
            holder.findViewById<TextView>(R.id.tvFileInfo1).text = "$ext • ${HelperDate.dateFromSeconds("MMM d, yyyy", time)}"
        else
            holder.findViewById<TextView>(R.id.tvFileInfo1).text = HelperDate.dateFromSeconds("MMM d, yyyy", time)
        holder.findViewById<ImageView>(R.id.ivFileIcon).setImageResource(url.getIconUrlByExtension())
        holder.findViewById<ImageView>(R.id.ivArrowDownload).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonIconTint))
        // Images open in place, other files get the download arrow
        if (Images.isImage(url)) {
            // INVISIBLE rather than GONE keeps the hidden arrow's space, so both row variants keep
            // the same layout.
            holder.findViewById<ImageView>(R.id.ivArrow).visibility = View.VISIBLE
            holder.findViewById<ImageView>(R.id.ivArrowDownload).visibility = View.INVISIBLE
        } else {
            holder.findViewById<ImageView>(R.id.ivArrowDownload).visibility = View.VISIBLE
            holder.findViewById<ImageView>(R.id.ivArrow).visibility = View.INVISIBLE
        }
        // The whole link background is the tap target; the file name is passed along to openUrl.
        holder.findViewById<ConstraintLayout>(R.id.clLinkBg).setOnClickListener {
            if (isModelEventFile) AnalyticsEvents.get().eventEventOpenFile(fileName, url, chapterIds)
            url.openUrl(it.context, fileName)
        }
    }

    override fun onNexPage(page: Int) {
        // The when has no else branch, so any other presenter type ignores paging.
        when (presenter) {
            is PresenterEventFilesList -> (presenter as PresenterEventFilesList).updateListPage(page)
            is PresenterAgendaResource -> (presenter as PresenterAgendaResource).updateListPage(page)
        }
    }

}
