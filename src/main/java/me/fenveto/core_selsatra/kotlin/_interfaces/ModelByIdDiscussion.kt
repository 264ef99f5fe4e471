/*
 * Loads a discussion view model for the id from getModelId, optionally from the local store first
 * and then from the network. The id is a JSON string carrying a thread key and a discussion key.
 * The thread key finds the stored record, and both keys go to the remote request. A stored hit is
 * shown at once with the flag true; the remote result follows with false.
 */
package me.fenveto.core_selsatra.kotlin._interfaces

import com.selsatra.gen_models.findById
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelDiscussionView
import org.json.JSONObject

interface ModelByIdDiscussion : ModelByIdBaseOnStart<ModelDiscussionView>{

    override fun getModel(db: Boolean) {
        getModelId()?.let {
            // The model id is a JSON object holding both the thread key and the discussion key
            val discussionKey = JSONObject(it)

            // getString throws if either key is absent, so a malformed id stops the load before
            // any lookup or request.
            val discussionId = discussionKey.getString("HL_DISCUSSION_THREAD_KEY")
            val discussionHash = discussionKey.getString("HL_DISCUSSION_KEY")

            if (db) {
                // Only the first record matched by the thread key is used; with none,
                // showLoading(1) runs instead of an update.
                val modelDiscussionView = ModelDiscussionView.findById(discussionId).firstOrNull()
                modelDiscussionView?.let { model ->
                    onUpdateView(model, true)
                } ?: showLoading(1)
            }
            // The request runs even after a stored hit, so the view can be updated twice.
            val disposable = dm.hl.getViewDiscussion(discussionId, discussionHash)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe({ model ->
                    onUpdateView(model, false)
                    showLoading(3)
                }, {
                    showLoading(2)
                })
            pr.addToUndisposable(disposable)
        }
    }
}
