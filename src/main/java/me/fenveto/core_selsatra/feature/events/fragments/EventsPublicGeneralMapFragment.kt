/*
 * Shows an event map from the URL in the arguments. A URL containing ".pdf" goes through
 * ShowPdfView's downloadPdfFile; any other URL is loaded as an image that opens full screen when
 * tapped. getRemotePDFViewPager shows the spinner and builds the pager with this fragment as its
 * listener. successPdf swaps the image for the pager's view, failurePdf only hides the spinner,
 * and pdfClose runs when the view is destroyed.
 */
package me.fenveto.core_selsatra.feature.events.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import kotlinx.android.synthetic.main.fragment_events_map.view.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._intents.IntentCommon
import me.fenveto.core_selsatra.kotlin._intents.viewImage
import me.fenveto.core_selsatra.kotlin._interfaces.ShowPdfView

/** An event's map: a PDF shown page by page, or an image that opens full screen. */
class EventsPublicGeneralMapFragment : BaseFragmentKt(R.layout.fragment_events_map), ShowPdfView {

    /**
     * The map has no presenter.
     */
    override fun providePresenter(): Any? = null

    override fun onCreateView(savedInstanceState: Bundle?) = initView {
        val url = requireArguments().getString("EVENTS_MAP_URL").orEmpty()
        // The match is anywhere in the URL, so "x.pdf?v=1" also goes the PDF way.
        if (url.contains(".pdf")) downloadPdfFile(url)
        else {
            BaseGlide.loadImage(context, url).into(ivMap)
            ivMap.setOnClickListenerFixDouble { it.context.startActivity(IntentCommon.viewImage(it.context, url)) }
        }
    }

    override fun getRemotePDFViewPager(url: String): RemotePDFViewPager {
        initView { progressBar.visibility = View.VISIBLE }
        // This fragment is the pager's listener, so successPdf or failurePdf follows.
        return RemotePDFViewPager(requireContext(), url, this)
    }

    override fun successPdf(view: View) = initView {
        progressBar.visibility = View.GONE
        ivMap.visibility = View.GONE
        pdfView.visibility = View.VISIBLE
        // The image is hidden so that only the PDF shows.
        pdfView.addView(view)
    }

    override fun failurePdf() = initView { progressBar.visibility = View.GONE }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view is gone, ending the PDF pager.
        pdfClose()
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String?) = EventsPublicGeneralMapFragment().apply { arguments = bundleOf("EVENTS_MAP_URL" to url) }
    }
}
