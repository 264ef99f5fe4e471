/*
 * Loads a speaker for modelId in the same way as posts. When db is true it shows the stored
 * speaker, or calls showLoading(1) if none is stored. It then always fetches remotely and updates
 * the view, or calls showLoading(2) on error.
 */
package me.fenveto.core_selsatra.kotlin._interfaces

import android.os.Handler
import android.os.Looper
import com.selsatra.gen_models.findById
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelSpeaker
import me.fenveto.core_selsatra.kotlin.events.data_events.getViewSpeaker

interface ModelByIdSpeaker : ModelByIdBaseOnStart<ModelSpeaker>{

    override fun getModel(db: Boolean){
        modelId?.let {
            if (db){
                val speaker = ModelSpeaker.findById(it)
                speaker.firstOrNull()?.let {
                    onUpdateView(it, true)
                }?: run{
                    showLoading(1)
                }
            }
            val disposable = dm.events.getViewSpeaker(it)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe({
                    onUpdateView(it, false)
                    // The fetched result does not call showLoading(3) at once. Instead it is
                    // queued on the main looper 200 ms after the view update.
                    Handler(Looper.getMainLooper()).postDelayed({
                        showLoading(3)
                    }, 200)
                }, {
                    showLoading(2)
                })
            pr.addToUndisposable(disposable)
        }
    }
}
