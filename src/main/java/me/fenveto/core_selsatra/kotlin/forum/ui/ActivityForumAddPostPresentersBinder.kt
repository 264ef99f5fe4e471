/*
 * Connects ActivityForumAddPost's presenter field to the MVP library: it declares one local field
 * named "presenter" of type ForumAddPostPresenter.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityForumAddPost$$PresentersBinder` : PresenterBinder<ActivityForumAddPost>() {

    override fun getPresenterFields(): List<PresenterField<ActivityForumAddPost>> {
        return arrayListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<ActivityForumAddPost>("presenter", PresenterType.LOCAL, null, ForumAddPostPresenter::class.java) {

        override fun bind(target: ActivityForumAddPost, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ForumAddPostPresenter
        }

        override fun providePresenter(delegated: ActivityForumAddPost): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
