/*
 * Links the Moxy MVP delegate to ActivityForumEditPost's presenter field. It declares one local
 * presenter field, builds the presenter through the activity's providePresenter and writes it into
 * the activity's lateinit presenter property.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityForumEditPost$$PresentersBinder` : PresenterBinder<ActivityForumEditPost>() {

    inner class presenterBinder : PresenterField<ActivityForumEditPost>(
            "presenter",
            PresenterType.LOCAL,
            null,
            PresenterForumEditPost::class.java
    ) {
        override fun bind(target: ActivityForumEditPost, presenter: MvpPresenter<*>?) {
            // The cast throws ClassCastException if the delegate supplies any other presenter
            // type.
            target.presenter = presenter as PresenterForumEditPost
        }

        override fun providePresenter(delegated: ActivityForumEditPost): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<ActivityForumEditPost>> {
        val presenters = ArrayList<PresenterField<ActivityForumEditPost>>(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
