package me.fenveto.core_selsatra.kotlin.members.ui

import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test stand-in for PdfDocument's native part, which Robolectric lacks (its document stays closed):
 * a document is open, its pages draw on a plain canvas, and writing gives a one-line PDF header with
 * the number of finished pages.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private var pages = 0

    @Implementation protected fun nativeCreateDocument(): Long = 1
    @Implementation protected fun nativeFinishPage(document: Long) { pages++ }
    @Implementation protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) = out.write("%PDF-1.4 pages $pages\n".toByteArray())
    @Implementation protected fun nativeClose(document: Long) {}

    companion object {
        @JvmStatic @Implementation
        protected fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long = 1
    }
}
