/*
 * Binds each resource row of a paged list. Each row gets its trimmed name, an icon and an info
 * line of type plus date, one of two arrows, and a tap handler that logs an analytics event and
 * opens the resource's URL. Paging is passed back to the presenter, which must be a
 * PresenterResources. Rows whose file has no extension also keep their info views in data, under
 * the resource id.
 */
package me.fenveto.core_selsatra.kotlin.resources.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selsatra.gen_models.isResourceSharing
import com.selsatra.images.Images
import com.selsatra.links.getIconUrlByExtension
import com.selsatra.links.getMimeType
import com.selsatra.links.openUrl
import com.selsatra.links.components.MimeTypes
import com.selsatra.module.utils._extensions.getExtension

import java.util.Locale

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseActivity
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterBannerActivity
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.resources.data_resources.ModelResource

class AdapterResData(layoutId: Int, activity: BaseActivity) : BaseAdapterBannerActivity(layoutId, activity) {

    // Info views of each resource row by resource id, under the keys "text" and "image"
    val data = HashMap<String, HashMap<String, View>>()

    /**
     * The cast throws ClassCastException if the presenter is any other type; otherwise the
     * requested page number is passed through unchanged.
     */
    override fun onNexPage(page: Int) {
        (presenter as PresenterResources).updateListPage(page)
    }

    override fun onBindViewHolder(holder: View, model: Any, position: Int) {
        // A model of any other type is skipped, and the row's views are left untouched.
        if (model !is ModelResource) return
        val modelResource = model
        val modelResourceUpload = modelResource.upload
        holder.findViewById<TextView>(R.id.tvForumResourceName).text = modelResourceUpload.realName.trim()
        val fileExtension = modelResourceUpload.url.getExtension()
        // Type "2" is shown as a link. The date is appended only when time is neither empty nor
        // "0", so a time of "0" gives just "URL".
        if (modelResource.type == "2") {
            holder.findViewById<ImageView>(R.id.imResourceIcon).setImageResource(R.drawable.file_link)
            if (!modelResourceUpload.time.isEmpty() && modelResourceUpload.time != "0") {
                holder.findViewById<TextView>(R.id.tvForumResourceInfo).text = "URL • " + HelperDate.dateFromSeconds("MMM d, yyyy", modelResourceUpload.time.toInt())
            } else {
                holder.findViewById<TextView>(R.id.tvForumResourceInfo).text = "URL"
            }
        } else {
            if (!fileExtension.isEmpty()) {
                // An extension of "pdf" gives "PDF • " plus the date. Here time must parse as an
                // Int, because toInt() throws otherwise.
                holder.findViewById<TextView>(R.id.tvForumResourceInfo).text = "${fileExtension.uppercase(Locale.ROOT)} • ${HelperDate.dateFromSeconds("MMM d, yyyy", modelResourceUpload.time.toInt())}"
                holder.findViewById<ImageView>(R.id.imResourceIcon).setImageResource(modelResourceUpload.url.getIconUrlByExtension())
            } else {
                // Without an extension, the row first gets a default icon and the bare date. The
                // stored views are then overwritten when getMimeType finds a type; if it finds
                // none, only the bare date remains.
                holder.findViewById<ImageView>(R.id.imResourceIcon).setImageResource(R.drawable.common_default_load)
                holder.findViewById<TextView>(R.id.tvForumResourceInfo).text = HelperDate.dateFromSeconds("MMM d, yyyy", modelResourceUpload.time.toInt())
                // Only this branch writes to data. Binding the same id again replaces its entry,
                // so the map holds the views from that id's latest bind.
                data[modelResource.id] = hashMapOf(Pair("text", holder.findViewById<TextView>(R.id.tvForumResourceInfo)), Pair("image", holder.findViewById<ImageView>(R.id.imResourceIcon)))
                val mimeType = getMimeType(modelResourceUpload.url)
                if (mimeType != null) {
                    (data[modelResource.id]!!["image"] as ImageView).setImageResource(MimeTypes.getIcon(mimeType))
                    (data[modelResource.id]!!["text"] as TextView).text = "${mimeType.uppercase(Locale.ROOT)} • ${HelperDate.dateFromSeconds("MMM d, yyyy", modelResourceUpload.time.toInt())}"
                } else {
                    (data[modelResource.id]!!["text"] as TextView).text = HelperDate.dateFromSeconds("MMM d, yyyy", modelResourceUpload.time.toInt())
                }
            }
        }

        // The tint is read from the colour config on every bind. The ?. passes null to
        // parseColorConfig when no colour config exists.
        holder.findViewById<ImageView>(R.id.ivArrowDownload).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonIconTint))
        // Images and type "2" links show ivArrow, and every other file shows ivArrowDownload.
        // Exactly one of the two is visible after each bind.
        if (Images.isImage(modelResourceUpload.fileName) || modelResource.type == "2") {
            holder.findViewById<ImageView>(R.id.ivArrow).visibility = View.VISIBLE
            holder.findViewById<ImageView>(R.id.ivArrowDownload).visibility = View.GONE
        } else {
            holder.findViewById<ImageView>(R.id.ivArrowDownload).visibility = View.VISIBLE
            holder.findViewById<ImageView>(R.id.ivArrow).visibility = View.GONE
        }
        holder.findViewById<ConstraintLayout>(R.id.itemBlock).setOnClickListener({ view ->
            val modelResource = model as ModelResource
            val upload = modelResource.upload
            AnalyticsEvents.get().eventResourcesClickFile(upload.realName, modelResource.chapterId)
            // The last argument to openUrl is the negation of the resource's isResourceSharing
            // flag.
            openUrl(upload.url, view.context, upload.realName, !modelResource.isResourceSharing)

        })
    }
}
