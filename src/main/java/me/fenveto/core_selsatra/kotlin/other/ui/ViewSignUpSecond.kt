package me.fenveto.core_selsatra.kotlin.other.ui

import me.fenveto.core_selsatra.base.BaseMvpView
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberUpdateLine1

interface ViewSignUpSecond : BaseMvpView {
    abstract fun stateProgressBar(state: Boolean)
    abstract fun setItems(items: List<ModelMemberUpdateLine1>)
    abstract fun updateModel(model: ModelMemberUpdateLine1)
    /** [message] empty: signed up; else the server's word on the e-mail (e.g. to confirm it). */
    abstract fun success(message: String)
}
