package me.fenveto.core_selsatra.kotlin._base

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

/** A BasePagerAdapter that gives the pager its pages only once the pager's layout has run. */
class BasePagerAdapterDelay(fm: FragmentManager) : BasePagerAdapter(fm) {

    override fun setViewPager(vp: ViewPager, onReady: (() -> Unit)?) {
        vp.post { super.setViewPager(vp, onReady) }
    }
}
