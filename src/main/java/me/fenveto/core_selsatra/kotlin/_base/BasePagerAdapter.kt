package me.fenveto.core_selsatra.kotlin._base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

/** The pages of a ViewPager: fragments with their tab titles, in the order added. */
open class BasePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    fun getFragment(index: Int): Fragment = fragments[index]

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    /** Gives [vp] these pages, then runs [onReady]. */
    open fun setViewPager(vp: ViewPager, onReady: (() -> Unit)? = null) {
        vp.adapter = this
        onReady?.invoke()
    }
}
