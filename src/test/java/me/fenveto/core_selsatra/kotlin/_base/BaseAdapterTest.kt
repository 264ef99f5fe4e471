package me.fenveto.core_selsatra.kotlin._base

import android.view.View
import android.widget.FrameLayout
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelLiveEventList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseAdapterTest {
    private val pages = mutableListOf<Int>()
    private val adapter = object : BaseAdapter(android.R.layout.simple_list_item_1) {
        override val context = RuntimeEnvironment.getApplication()
        override val presenter = null
        override fun onBindViewHolder(view: View, model: Any, position: Int) {}
        override fun onNexPage(page: Int) { pages += page }
    }

    private fun page(from: Int) = (from until from + 20).map { ModelLiveEventList(id = "$it") }

    /** The list shows its last row, as the RecyclerView does when the user scrolls to the end. */
    private fun showLastRow() = adapter.onBindViewHolder(adapter.onCreateViewHolder(FrameLayout(adapter.context), 1), adapter.itemCount - 1)

    @Test
    fun reachingTheEndAsksForTheNextPageOncePerPage() {
        adapter.setItems(page(0))
        showLastRow()
        showLastRow()
        adapter.addItems(page(20))
        showLastRow()
        adapter.addItems(emptyList())
        showLastRow()
        assertEquals(listOf(2, 3), pages)

        adapter.setItems(page(0))
        showLastRow()
        adapter.paginationOff()
        adapter.addItems(page(20))
        showLastRow()
        assertEquals(listOf(2, 3, 2), pages)
    }

    @Test
    fun rowsAreUpdatedAndRemovedByModelId() {
        adapter.setItems(page(0))
        adapter.updateItem(ModelLiveEventList(id = "5", eventMap = "hall-b"))
        adapter.removeItem(ModelLiveEventList(id = "7"))
        adapter.removeById("8")

        assertEquals(18, adapter.itemCount)
        assertEquals("hall-b", (adapter.items[adapter.getIndexById("5")] as ModelLiveEventList).eventMap)
        assertEquals(-1, adapter.getIndexById("7"))
    }
}
