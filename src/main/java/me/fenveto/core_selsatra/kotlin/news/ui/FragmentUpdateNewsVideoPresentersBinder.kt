/*
 * Links the fragment's presenter field to the Moxy presenter system. getPresenterFields returns a
 * single entry that describes the field named "presenter" as a LOCAL PresenterUpdateNewsVideo.
 * Creation is delegated to the fragment's own providePresenter, and bind writes the instance into
 * the field.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `FragmentUpdateNewsVideo$$PresentersBinder`: PresenterBinder<FragmentUpdateNewsVideo>() {
    override fun getPresenterFields(): MutableList<PresenterField<FragmentUpdateNewsVideo>> {
        val presenters = ArrayList<PresenterField<FragmentUpdateNewsVideo>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    open inner class presenterBinder : PresenterField<FragmentUpdateNewsVideo>("presenter", PresenterType.LOCAL, null,
            PresenterUpdateNewsVideo::class.java) {
        override fun bind(target: FragmentUpdateNewsVideo, presenter: MvpPresenter<*>) {
            // The cast holds because this entry declares PresenterUpdateNewsVideo as its presenter
            // class.
            target.presenter = presenter as PresenterUpdateNewsVideo
        }
        override fun providePresenter(delegated: FragmentUpdateNewsVideo): MvpPresenter<*> = delegated.providePresenter()
    }
}
