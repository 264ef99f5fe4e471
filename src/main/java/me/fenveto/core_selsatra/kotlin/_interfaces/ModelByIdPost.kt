/*
 * Loads a post for modelId and shows it in the view. When db is true it first shows the stored
 * post, or calls showLoading(1) if none is stored. It then fetches the post remotely, updates the
 * view, and registers the subscription with pr.
 */
package me.fenveto.core_selsatra.kotlin._interfaces

import android.os.Handler
import android.os.Looper
import com.selsatra.gen_models.findByListById
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPost

interface ModelByIdPost : ModelByIdBaseOnStart<ModelPost>{

    override fun getModel(db: Boolean){
        modelId?.let {
            if (db){
                val listPost = ModelPost.findByListById("0", it)
                listPost.firstOrNull()?.let {
                    onUpdateView(it, true)
                }?: run{
                    showLoading(1)
                }
            }
            // This fetch runs even when db is false, so remote data always follows any cached
            // display. onUpdateView gets true for stored data and false for fetched data, and any
            // error calls showLoading(2).
            val disposable = dm.forum.getViewPost(it)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe({
                    onUpdateView(it, false)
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
