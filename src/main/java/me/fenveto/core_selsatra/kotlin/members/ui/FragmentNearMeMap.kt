/*
 * Draws the near-me pages as map markers. setAdapterItems clears every overlay and then adds
 * markers, addAdapterItems adds markers for a later page, and the map redraws after each batch.
 * onCreateView sets the map up once and centres it on the signed-in user's stored location when
 * there is one. The map's resume and pause follow the fragment's own.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._intents.IntentMembers
import me.fenveto.core_selsatra.kotlin._intents.view
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberLocation
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/** The near-me map tab: a marker for each nearby member (OpenStreetMap); a tap on its bubble opens the profile. */
class FragmentNearMeMap : BaseFragmentKt(R.layout.fragment_near_me_map), ViewNearMeList {

    @InjectPresenter
    lateinit var presenter: PresenterNearMeList

    @ProvidePresenter
    override fun providePresenter() = PresenterNearMeList()

    /**
     * Looked up on each use, so it works only while the fragment's view exists.
     */
    private val mapView get() = requireView().findViewById<MapView>(R.id.mapView)

    override fun onCreateView(savedInstanceState: Bundle?) = initView {
        // Sends the app's package name as the user agent for map tile requests.
        Configuration.getInstance().userAgentValue = context.packageName
        findViewById<MapView>(R.id.mapView).apply {
            setMultiTouchControls(true)
            // Zoom level 12; without a stored own location the map keeps its default centre.
            controller.setZoom(12.0)
            // A coordinate that is missing or not a number becomes 0.0 on its own, so a bad
            // latitude alone centres the map at latitude 0.
            ModelMemberLocation.getMeLocation()?.let { me ->
                controller.setCenter(GeoPoint(me.userLat?.toDoubleOrNull() ?: 0.0, me.userLong?.toDoubleOrNull() ?: 0.0))
            }
        }
    }

    /**
     * The map tab has no spinner, so the refresh state is ignored.
     */
    override fun stateRefreshingView(state: Boolean) {}

    override fun setAdapterItems(items: List<Any>) {
        // Removes every overlay, not just markers, before page 1 is drawn.
        mapView.overlays.clear()
        addAdapterItems(items)
    }

    /** A member without a place gets no marker. */
    override fun addAdapterItems(items: List<Any>) {
        items.filterIsInstance<ModelMember>().filter { it.userLat.isNotEmpty() && it.userLong.isNotEmpty() }.forEach { member ->
            mapView.overlays.add(Marker(mapView).apply {
                position = GeoPoint(member.userLat.toDouble(), member.userLong.toDouble())
                title = member.visibleUsername
                snippet = member.secondProfileRow
                // A marker takes two taps: the first shows its info window, and a second while
                // that window is shown opens the profile by member id. Returning true marks the
                // tap as handled.
                setOnMarkerClickListener { marker, map ->
                    AnalyticsEvents.get().eventUserClickMapPinNearMe(member.visibleUsername)
                    if (marker.isInfoWindowShown) startActivity(IntentMembers.view(map.context, member.id)) else marker.showInfoWindow()
                    true
                }
            })
        }
        mapView.invalidate()
    }

    override fun onResume() {
        super.onResume()
        // The map resumes after the fragment does.
        mapView.onResume()
    }

    override fun onPause() {
        // The map pauses before the fragment does.
        mapView.onPause()
        super.onPause()
    }
}
