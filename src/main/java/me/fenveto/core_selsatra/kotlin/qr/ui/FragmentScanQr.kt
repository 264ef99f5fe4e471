/*
 * Runs a QR-only camera scanner inside the fragment's FrameLayout root and acts on each decoded
 * text. The camera starts in onResume, with this fragment as the result handler, and stops in
 * onPause. handleResult checks the text for the app's deep-link key. On a match it hands the text
 * to openUrl, whose callback closes the activity and opens the link's screen; otherwise it posts
 * an error message and resumes scanning.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.selsatra.links.openUrl
import me.dm7.barcodescanner.zxing.ZXingScannerView
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._extensions.getDeeplinkingKey
import me.fenveto.core_selsatra.kotlin._intents.IntentOpenDeepLink
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError

/**
 * The QR hub's scanner (in ActivityMyScanQr): a code holding one of the app's deep links (a member's
 * card: user/<id>?representation=card) closes the scanner and opens the link.
 */
class FragmentScanQr : BaseFragmentKt(R.layout.fragment_scan_qr), ZXingScannerView.ResultHandler {

    override fun providePresenter() = String.Companion

    private lateinit var scannerView: ZXingScannerView

    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            scannerView = ZXingScannerView(context).apply {
                setLaserEnabled(false)
                setFormats(arrayListOf(BarcodeFormat.QR_CODE))
                setBorderColor(ContextCompat.getColor(context, R.color.colorViewfinderMaskLines))
                setMaskColor(ContextCompat.getColor(context, R.color.colorViewfinderMask))
            }
            (this as FrameLayout).addView(scannerView)
        }
    }

    override fun onResume() {
        super.onResume()
        scannerView.setResultHandler(this)
        scannerView.startCamera()
    }

    override fun onPause() {
        super.onPause()
        scannerView.stopCamera()
    }

    override fun handleResult(rawResult: Result) {
        // A plain substring test: the key may appear anywhere in the text.
        if (rawResult.text.contains(requireContext().getDeeplinkingKey())) {
            val activity = requireActivity()
            rawResult.text.openUrl(activity) { uri ->
                activity.finish()
                IntentOpenDeepLink.getIntent(activity, uri)?.let { activity.startActivity(it.putExtra("AFTER_SCAN", true)) }
            }
        } else {
            rxBus.post(RxBusShowMessageError(R.string.members_error_scan_qr))
            // The scanner stops previewing after it delivers a result, so scanning continues only
            // through this call.
            scannerView.resumeCameraPreview(this)
        }
    }
}
