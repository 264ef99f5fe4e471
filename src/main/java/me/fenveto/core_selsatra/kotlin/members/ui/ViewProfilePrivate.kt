package me.fenveto.core_selsatra.kotlin.members.ui

import me.fenveto.core_selsatra.base.BaseMvpView
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember

interface ViewProfilePrivate : BaseMvpView {
    fun onUpdateLogo(model: ModelMember)

    /** null: a full reload starts. */
    fun stateRefreshingView(state: Boolean?)

    /** Opens the image picker for a new avatar. */
    fun selectLogo()
}
