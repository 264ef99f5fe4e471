package me.fenveto.core_selsatra.kotlin._interfaces

import android.view.View
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import java.util.WeakHashMap

/** A screen that shows a PDF (a partner's or an event's map): downloads it into a pager, then hands the pager over. */
interface ShowPdfView : DownloadFile.Listener {

    fun getRemotePDFViewPager(url: String): RemotePDFViewPager
    fun successPdf(view: View)
    fun failurePdf()

    fun downloadPdfFile(url: String) {
        PAGERS[this] = getRemotePDFViewPager(url)
    }

    override fun onSuccess(url: String, destinationPath: String) {
        val pager = PAGERS[this] ?: return
        pager.adapter = PDFPagerAdapter(pager.context, destinationPath)
        successPdf(pager)
    }

    override fun onFailure(e: Exception) = failurePdf()

    override fun onProgressUpdate(progress: Int, total: Int) {}

    fun pdfClose() {
        (PAGERS.remove(this)?.adapter as? PDFPagerAdapter)?.close()
    }
}

private val PAGERS = WeakHashMap<ShowPdfView, RemotePDFViewPager>()
