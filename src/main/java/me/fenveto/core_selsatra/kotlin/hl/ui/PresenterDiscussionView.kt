/*
 * Holds the keys and subject of one discussion for its screen and answers membership from the
 * stored communities; it makes no requests itself.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelDiscussionView

/**
 * The discussion [discussionThreadKey] of the community [communityKey]; the screen loads it
 * (ModelByIdDiscussion) and keeps it in [model].
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterDiscussionView(private val communityKey: String, val discussionKey: String, val discussionSubject: String, val discussionThreadKey: String) :
    BasePresenterKt<ViewDiscussionView>() {

    /**
     * Null until something outside this presenter sets it.
     */
    var model: ModelDiscussionView? = null
    val isJoin: Boolean get() = isMemberOf(communityKey)
    val isCanUserJoin: Boolean get() = canJoin(communityKey)

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {}
}
