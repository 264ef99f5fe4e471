/*
 * Shows the list of QR cards in a swipe-to-refresh recycler view and acts as the view side of
 * PresenterCards. The presenter drives the screen through the ViewCards callbacks, which toggle
 * the refresh spinner and replace, append or update adapter items. The public check, delete, clear
 * and export methods pass user actions on to the presenter. deleteSuccess posts to two buses, and
 * saveCardsCSV writes a CSV it is given to Downloads and notifies the user. Every method after
 * onCreateView looks up the recycler view by id, so the fragment's view must already exist.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui

import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.module.utils._base.BaseSwipeRecyclerView
import com.selsatra.notfound.NotFound
import com.selsatra.timber.Timber
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.util.Random
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._extensions.setDividerItemDecoration
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.qr.base.RxBusUpdateCardsList

class FragmentCards : BaseFragmentKt(R.layout.common_layout_list), ViewCards {

    @InjectPresenter lateinit var presenter: PresenterCards

    /**
     * Registered as a field initializer so it exists before the fragment starts, which the
     * Activity Result API requires; the callback reads the result code and does nothing with it.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.resultCode
    }

    @ProvidePresenter
    override fun providePresenter() = PresenterCards()

    override fun onCreateView(savedInstanceState: Bundle?) {
        initView(this) {
            findViewById<View>(R.id.iToolbar).visibility = View.GONE
            findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).run {
                layoutManager = LinearLayoutManager(this@initView.context)
                // The adapter reports contact-save intents through this listener, and each one is
                // started through resultLauncher.
                adapter = AdapterCards(R.layout.item_members_card, this@FragmentCards, object: SaveContactListener{
                    override fun onSaveContact(intent: Intent) {
                        resultLauncher.launch(intent)
                    }
                })
                setDividerItemDecoration()
            }
            // The spinner gets a single colour, parsed from the configured active tab bar text
            // colour; the safe call passes null when no colour config is loaded.
            findViewById<SwipeRefreshLayout>(R.id.swipe).setColorSchemeColors(*intArrayOf(
                UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive)))

            // Pull-to-refresh asks the presenter to reload, and the spinner is turned off later
            // through stateRefreshingView.
            findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener { presenter.updateList() }
        }
    }

    override fun deleteSuccess() {
        // The success message goes to rxBus and the list refresh request to rxBusRoot, so
        // listeners on either bus react to one delete.
        rxBus.post(RxBusShowMessageSuccess(R.string.qr_hub_update_successfully))
        rxBusRoot.post(RxBusUpdateCardsList())
    }

    // Writes the CSV into the public Downloads folder and posts a notification that opens the downloads list
    override fun saveCardsCSV(fileName: String, csv: String) {
        // Any IOException from writing or registering is logged and ends the method, so a failed
        // export posts no notification.
        try {
            // The path is the Downloads folder plus fileName with no checks, and FileOutputStream
            // overwrites an existing file of the same name.
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .toString()+"/"+fileName)
            val w = BufferedWriter(OutputStreamWriter(FileOutputStream(file), StandardCharsets.UTF_8))
            // use closes and flushes the writer even when write throws; only after that is the
            // file registered with DownloadManager, with media scanning and DownloadManager's own
            // notification both off, so file.length() is the finished size.
            w.use { it.write(csv) }

            (requireActivity()
                .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
                .addCompletedDownload(
                    fileName,
                    "com.example.scanner",
                    false,
                    "text/csv",
                    file.absolutePath,
                    file.length(),
                    false
                )
        }catch (e: IOException){
            Timber.e(e)
            return
        }

        val notificationManager = requireActivity()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created only when it is missing; later exports reuse it under the same
        // id.
        if (notificationManager.getNotificationChannel("SCANNER_NOTIFICATION_CSV_CHANNEL_ID") == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel("SCANNER_NOTIFICATION_CSV_CHANNEL_ID",
                    "SCANNER_NOTIFICATION_CSV_CHANNEL_NAME", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val builder = NotificationCompat.Builder(requireActivity(),
            "SCANNER_NOTIFICATION_CSV_CHANNEL_ID").apply {
            setContentTitle(getString(R.string.qr_notes_notification_title))
            setContentText(getString(R.string.qr_notes_export_done))
            setAutoCancel(true)
            setOnlyAlertOnce(true)
            setSmallIcon(android.R.drawable.stat_sys_download_done)
            setLargeIcon(BitmapFactory.decodeResource(requireActivity().resources,
                android.R.drawable.stat_sys_download_done))
            build()
        }
        // Request code 0 with FLAG_UPDATE_CURRENT gives every export the same PendingIntent, which
        // opens the system downloads list; FLAG_IMMUTABLE is required for PendingIntents on recent
        // Android versions.
        val intent = PendingIntent.getActivity(requireActivity(), 0,
            Intent(DownloadManager.ACTION_VIEW_DOWNLOADS),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        builder.setContentIntent(intent)
        val notificationManagerCompat = NotificationManagerCompat.from(mContext)
        // A random id keeps each export's notification from replacing the previous one, though two
        // exports can draw the same id.
        notificationManagerCompat.notify(Random().nextInt(), builder.build())
    }

    override fun stateRefreshingView(state: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = state
    }

    override fun setAdapterItems(items: List<Any>) {
        // The not-found view is shown only when the new list is empty; the cast assumes the
        // adapter set in onCreateView is a BaseAdapter.
        requireView().findViewById<NotFound>(R.id.noFound).setVisibilityNoFound(items.isEmpty())
        (requireView().findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter).setItems(items)
    }

    /**
     * Appends without touching the not-found view, so it keeps whatever state the last
     * setAdapterItems gave it.
     */
    override fun addAdapterItems(items: List<Any>) {
        (requireView().findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter).addItems(items)
    }

    override fun getAdapter(delegate: (RecyclerView.Adapter<*>) -> Unit) {
        // The !! throws if no adapter is attached, which is the case before onCreateView has run.
        delegate.invoke(requireView().findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter!!)
    }

    override fun updateItem(model: Any) {
        (requireView().findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter).updateItem(model)
    }

    fun enableChecked() {
        // requireView throws when the fragment has no view; the let only skips the call when the
        // layout has no recycler view.
        requireView().findViewById<BaseSwipeRecyclerView>(R.id.recyclerView)?.let {
            (it.adapter as AdapterCards).enableChecked()
        }
    }

    fun disableChecked() {
        requireView().findViewById<BaseSwipeRecyclerView>(R.id.recyclerView)?.let {
            (it.adapter as AdapterCards).disableChecked()
        }
    }

    fun deleteChecked() {
        requireView().findViewById<BaseSwipeRecyclerView>(R.id.recyclerView)?.let {
            // The checked models are read before disableChecked is called, then copied into a new
            // ArrayList so the presenter gets its own list instead of the adapter's.
            val models = (it.adapter as AdapterCards).getDeleteChecked()
            presenter.deletesCard(ArrayList(models))
            (it.adapter as AdapterCards).disableChecked()
        }
    }

    fun clearAllCards() {
        requireView().findViewById<BaseSwipeRecyclerView>(R.id.recyclerView)?.let {
            // The recycler view only serves as a guard here; the clearing itself is left to the
            // presenter.
            presenter.clearAllCards()
        }
    }

    fun exportAllCards() {
        // Same guard as clearAllCards; the export work itself is done by the presenter.
        requireView().findViewById<BaseSwipeRecyclerView>(R.id.recyclerView)?.let {
            presenter.exportAllCards()
        }
    }
}
