/*
 * Declares what a presenter can tell the public profile screen: show progress, set the favorite
 * button, redraw member data.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import me.fenveto.core_selsatra.base.BaseMvpView
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember

interface ViewProfilePublic : BaseMvpView {
    fun stateProgressBar(state: Boolean)

    fun changeStateBtnFavorite(state: String)

    fun onUpdateView(model: ModelMember, isDb: Boolean)
}
