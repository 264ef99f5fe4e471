package me.fenveto.core_selsatra.kotlin._base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsatra.module.utils._base.BaseAdapterViewHolder
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._extensions.onBindView
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelBanner

/**
 * The banner rows of the banner adapters: a ModelBanner item is a row of view type 2, of the
 * layout item_banner, bound by onBindView (_extensions/BaseAdapterBannerKt).
 */
class BaseAdapterBanner {
    companion object {
        private const val VIEW_TYPE = 2

        internal fun getItemViewType(model: Any, viewType: Int): Int = if (model is ModelBanner) VIEW_TYPE else viewType

        internal fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? =
            if (viewType == VIEW_TYPE) BaseAdapterViewHolder(R.layout.item_banner, parent) else null

        /** Binds [model] when it is a banner. */
        internal fun onBindViewHolder(holder: RecyclerView.ViewHolder, model: Any): Boolean =
            (model as? ModelBanner)?.let { onBindView(holder.itemView, it) } != null
    }
}
