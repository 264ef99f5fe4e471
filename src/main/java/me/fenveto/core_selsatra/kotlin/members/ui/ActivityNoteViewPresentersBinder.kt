/*
 * Tells the Moxy presenter machinery that ActivityNoteView has one presenter field, presenter, of
 * type PresenterNoteView with PresenterType.LOCAL and a null tag. It creates that presenter
 * through the activity's own providePresenter and writes it back into the field.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActivityNoteView$$PresentersBinder` : PresenterBinder<ActivityNoteView>() {

    override fun getPresenterFields(): MutableList<PresenterField<ActivityNoteView>> {

        val presenterBinders = ArrayList<PresenterField<ActivityNoteView>>(1)
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }

    inner class presenterBinder : PresenterField<ActivityNoteView>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PresenterNoteView::class.java
    ) {

        override fun bind(target: ActivityNoteView, presenter: MvpPresenter<*>) {
            // The cast is valid because the field is declared for PresenterNoteView::class.java.
            target.presenter = presenter as PresenterNoteView
        }

        override fun providePresenter(delegated: ActivityNoteView): MvpPresenter<*> = delegated.providePresenter()
    }
}
