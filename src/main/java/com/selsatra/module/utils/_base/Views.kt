/*
 * Base views: a RecyclerView subclass that adds nothing, a ViewPager whose swipe paging stays off
 * until it is enabled, and a ViewHolder that inflates its own row layout.
 */
package com.selsatra.module.utils._base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

open class BaseSwipeRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr)

/** A pager the user cannot swipe unless setSwipePagingEnabled(true): pages change through setCurrentItem (tabs, code). */
class SwipeLockableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * False at first, so a new pager ignores swipes.
     */
    private var swipe = false

    fun setSwipePagingEnabled(enabled: Boolean) {
        swipe = enabled
    }

    /**
     * Because of the &&, super runs only while swipe is on. Otherwise the pager returns false here
     * and in onTouchEvent, so it takes no drags and touches go on to its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?) = swipe && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?) = swipe && super.onTouchEvent(ev)
}

/** Holder of a row inflated from [layoutRes] into [parent]. */
open class BaseAdapterViewHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))
