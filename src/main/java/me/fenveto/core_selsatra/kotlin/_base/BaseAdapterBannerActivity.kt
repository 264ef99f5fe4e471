/*
 * Sends each row's view type, holder creation and binding to BaseAdapterBanner first, and hands to
 * the activity's adapter whatever the banner side leaves.
 */
package me.fenveto.core_selsatra.kotlin._base

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import me.fenveto.core_selsatra.base.BaseActivity

/** A BaseAdapterActivity whose list may hold banners (ModelBanner) among its rows. */
abstract class BaseAdapterBannerActivity(@LayoutRes layoutRes: Int, activity: BaseActivity) : BaseAdapterActivity(layoutRes, activity) {

    override fun getItemViewType(position: Int): Int = BaseAdapterBanner.getItemViewType(items[position], super.getItemViewType(position))

    /**
     * BaseAdapterBanner answers null for view types it does not build, and the parent creates
     * those holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BaseAdapterBanner.onCreateViewHolder(parent, viewType) ?: super.onCreateViewHolder(parent, viewType)

    override fun onBindRow(holder: RecyclerView.ViewHolder, position: Int) {
        // A false return means the banner binder left this row alone, so the parent binds it.
        if (!BaseAdapterBanner.onBindViewHolder(holder, items[position])) super.onBindRow(holder, position)
    }
}
