/*
 * Gives a fragment's list banner rows: view type, holder creation and binding are tried on
 * BaseAdapterBanner before the fragment adapter gets them.
 */
package me.fenveto.core_selsatra.kotlin._base

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import me.fenveto.core_selsatra.base.BaseFragment

/** A BaseAdapterFragment whose list may hold banners (ModelBanner) among its rows. */
abstract class BaseAdapterBannerFragment(@LayoutRes layoutRes: Int, fragment: BaseFragment) : BaseAdapterFragment(layoutRes, fragment) {

    override fun getItemViewType(position: Int): Int = BaseAdapterBanner.getItemViewType(items[position], super.getItemViewType(position))

    /**
     * A null holder from the banner side makes the parent inflate its own row for this viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BaseAdapterBanner.onCreateViewHolder(parent, viewType) ?: super.onCreateViewHolder(parent, viewType)

    override fun onBindRow(holder: RecyclerView.ViewHolder, position: Int) {
        // The parent binds only the rows the banner binder reports, by returning false, as not
        // bound.
        if (!BaseAdapterBanner.onBindViewHolder(holder, items[position])) super.onBindRow(holder, position)
    }
}
