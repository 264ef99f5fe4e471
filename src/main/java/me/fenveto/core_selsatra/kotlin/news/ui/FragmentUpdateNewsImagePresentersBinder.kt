/*
 * Moxy binder for FragmentUpdateNewsImage: its one presenter field is built by the fragment's own
 * providePresenter and stored in its presenter property, typed as PresenterUpdateNewsVideo, so the
 * image form uses the video form's presenter class.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FragmentUpdateNewsImage$$PresentersBinder` : PresenterBinder<FragmentUpdateNewsImage>() {
    override fun getPresenterFields(): MutableList<PresenterField<FragmentUpdateNewsImage>> = mutableListOf(presenterBinder())

    inner class presenterBinder : PresenterField<FragmentUpdateNewsImage>("presenter", PresenterType.LOCAL, null, PresenterUpdateNewsVideo::class.java) {
        override fun bind(target: FragmentUpdateNewsImage, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if providePresenter returns any other presenter
            // type.
            target.presenter = presenter as PresenterUpdateNewsVideo
        }

        override fun providePresenter(delegated: FragmentUpdateNewsImage): MvpPresenter<*> = delegated.providePresenter()
    }
}
