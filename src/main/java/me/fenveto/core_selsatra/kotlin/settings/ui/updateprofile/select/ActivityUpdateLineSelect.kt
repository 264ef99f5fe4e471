/*
 * Shows the values a field can take as a swipe-to-refresh list of radio or check rows, with the
 * values the field already holds checked in advance. The presenter is built from the intent's
 * JSON; it loads the rows and pushes them here through setAdapterItems and addAdapterItems, while
 * stateRefreshingView drives the spinner. The done button hands the adapter's checked items to
 * presenter.select before the screen finishes.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui.updateprofile.select

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.gson.Gson
import com.selsatra.module.utils._base.BaseSwipeRecyclerView
import com.selsatra.notfound.NotFound
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberUpdateLine1
import me.fenveto.core_selsatra.kotlin.common.ui.ADAPTER_COMMON_SELECT_TYPE_CHECK
import me.fenveto.core_selsatra.kotlin.common.ui.ADAPTER_COMMON_SELECT_TYPE_RADIO
import me.fenveto.core_selsatra.kotlin.common.ui.AdapterCommonSelect
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import org.json.JSONArray

/**
 * Picks the values of a list field (extra SETTINGS_UPDATE_LINE_MODEL, the field as JSON): one when its
 * amount is "1", else several; done sends them back and closes.
 */
class ActivityUpdateLineSelect : BaseActivityKt(R.layout.common_layout_list), ViewUpdateLineSelect {

    @InjectPresenter
    lateinit var presenter: PresenterUpdateLineSelect

    @ProvidePresenter
    override fun providePresenter() =
        PresenterUpdateLineSelect(Gson().fromJson(intent.getStringExtra("SETTINGS_UPDATE_LINE_MODEL"), ModelMemberUpdateLine1::class.java))

    override fun onCreateView(savedInstanceState: Bundle?) {
        // The field is read from the presenter rather than the intent, so the screen and the
        // presenter work from the same parsed model.
        val model = presenter.model
        findViewById<Toolbar>(R.id.toolbar).apply {
            setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
            navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
            setNavigationOnClickListener { onBackPressed() }
        }
        findViewById<TextView>(R.id.toolbarTitle).text = model.title
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        // keys holds JSON array text; an empty text means nothing is chosen and gives null here,
        // because JSONArray would throw on it.
        val keys = model.keys.takeIf { it.isNotEmpty() }?.let { JSONArray(it) }
        // Each entry becomes its string form, so numbers and strings match alike: keys [3,"5"]
        // gives checked ["3","5"]. When keys is null the range is empty, so keys!! is never
        // reached.
        val checked = ArrayList((0 until (keys?.length() ?: 0)).map { keys!!.get(it).toString() })
        // An amount of "1" allows one choice (radio rows); any other value, including an empty
        // one, allows several (check rows). checked seeds the rows that start selected.
        val adapter = AdapterCommonSelect(R.layout.item_common_select, this,
            if (model.amount == "1") ADAPTER_COMMON_SELECT_TYPE_RADIO else ADAPTER_COMMON_SELECT_TYPE_CHECK, checked, ArrayList())
        findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter = adapter
        // Pull to refresh reloads page 1 and replaces the rows.
        findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener { presenter.updateList() }
        findViewById<ImageView>(R.id.ivAction1).apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.common_bar_done)
            setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
            setOnClickListener {
                // The selection is posted before finish, so it exists when the previous screen
                // resumes; the navigation arrow calls onBackPressed and leaves without posting
                // anything.
                presenter.select(adapter.checkedItems())
                finish()
            }
        }
    }

    override fun stateRefreshingView(state: Boolean) {
        findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = state
    }

    override fun setAdapterItems(items: List<Any>) {
        // The empty-state view follows each full replacement of the rows; appended pages never
        // change it.
        findViewById<NotFound>(R.id.noFound).setVisibilityNoFound(items.isEmpty())
        (findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter).setItems(items)
    }

    override fun addAdapterItems(items: List<Any>) {
        (findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter).addItems(items)
    }
}
