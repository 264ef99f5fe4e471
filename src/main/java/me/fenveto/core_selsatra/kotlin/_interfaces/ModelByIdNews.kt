/*
 * Loads a news feed item by id. When db is true, it first reads a stored ModelNewsFeed. It then
 * requests the item remotely together with the thread menu id. The remote model is shown and
 * persisted by savePublic, and showLoading(3) follows only after a 200 ms delay.
 */
package me.fenveto.core_selsatra.kotlin._interfaces

import android.os.Handler
import android.os.Looper
import com.selsatra.gen_models.findByListByTypeById
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed

interface ModelByIdNews : ModelByIdBaseOnStart<ModelNewsFeed>{

    override fun getModel(db: Boolean) {
        getModelId()?.let { newsId ->
            if (db) {
                // The stored lookup uses the fixed arguments "0" and "news" plus the id, and only
                // the first match counts.
                val newsView = ModelNewsFeed.findByListByTypeById("0", "news", newsId).firstOrNull()
                newsView?.let { news ->
                    onUpdateView(news, true)
                } ?: showLoading(1)
            }


            val disposable = dm.news
                .getViewNews(getThreadMenuId(), newsId)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe({ model ->
                    onUpdateView(model, false)
                    model.savePublic()
                    // The delay is queued on the main looper whatever thread delivered the
                    // response.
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
