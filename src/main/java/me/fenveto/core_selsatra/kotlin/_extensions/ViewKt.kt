package me.fenveto.core_selsatra.kotlin._extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import br.com.mauker.materialsearchview.MaterialSearchView

/** The view as drawn now, in a bitmap of its size. */
fun View.toBitmap(): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

/**
 * The search bar inside this view (a fragment finds its screen's one in the screen's content); a
 * screen without one (the main screen showing settings) gets a closed one that is not shown.
 */
fun View.searchMaterialSearchView(): MaterialSearchView =
    generateSequence(listOf(this)) { views -> views.flatMap { (it as? ViewGroup)?.children?.toList() ?: emptyList() }.ifEmpty { null } }
        .flatten().filterIsInstance<MaterialSearchView>().firstOrNull() ?: MaterialSearchView(context, null)

/** A thin line between the rows. */
fun RecyclerView.setDividerItemDecoration() = addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

/** [onSelected] gets the position of each page that becomes the current one. */
fun ViewPager.addOnPageChangeListener(onSelected: (Int) -> Unit) = addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) = onSelected(position)
})
