package me.fenveto.core_selsatra.kotlin.common.adapters

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selsatra.images.Images
import com.selsatra.links.components.MimeTypes
import com.selsatra.module.utils._base.BaseAdapterViewHolder
import me.fenveto.core_selsatra.R

/**
 * The files of a post being written. Each item holds its "path" and "name": a picked file has a
 * local path, a file the post already has its url and "uploadId". A tap takes a file off.
 */
class CommonPostFilesAdapter : RecyclerView.Adapter<BaseAdapterViewHolder>() {

    private val items = mutableListOf<HashMap<String, Any>>()
    private var enable = true

    fun getAllPaths(): List<HashMap<String, Any>> = items.toList()

    fun addItem(item: HashMap<String, Any>) {
        items += item
        notifyItemInserted(items.size - 1)
    }

    /** Drops the picked images (uploaded files stay). */
    fun clearImages() = removePicked { Images.isImage(it) }

    /** Drops the picked files that are not images. */
    fun clearFiles() = removePicked { !Images.isImage(it) }

    private fun removePicked(byPath: (String) -> Boolean) {
        items.removeAll { !it.containsKey("uploadId") && byPath(it["path"].toString()) }
        notifyDataSetChanged()
    }

    fun setEnable(enable: Boolean) {
        this.enable = enable
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseAdapterViewHolder(R.layout.item_file, parent)

    override fun onBindViewHolder(holder: BaseAdapterViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<ImageView>(R.id.file_image).setImageResource(MimeTypes.getIconUrlByExtension(item["path"].toString()))
        holder.itemView.findViewById<TextView>(R.id.file_title).text = item["name"].toString()
        holder.itemView.setOnClickListener {
            if (enable && holder.adapterPosition >= 0) {
                items.removeAt(holder.adapterPosition)
                notifyItemRemoved(holder.adapterPosition)
            }
        }
    }
}
