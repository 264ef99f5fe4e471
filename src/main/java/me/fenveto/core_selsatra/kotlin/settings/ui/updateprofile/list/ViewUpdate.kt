/*
 * Commands a presenter sends to the profile-editing list screen: the member to show, a changed
 * list field, a photo request, refreshing, and a nullable save error.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui.updateprofile.list

import me.fenveto.core_selsatra.base.BaseMvpView
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberUpdateLine1

interface ViewUpdate : BaseMvpView {
    fun setModel(model: ModelMember?)
    fun updateModel(model: ModelMemberUpdateLine1)
    fun updatePhoto(key: String)
    fun stateRefreshingView(state: Boolean)
    fun saveInfo(error: String?)
}
