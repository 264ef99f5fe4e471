package me.fenveto.core_selsatra.kotlin.hl.ui

import com.selsatra.module.utils._interfaces.SimpleListView
import me.fenveto.core_selsatra.base.BaseMvpView

/**
 * The replies of a discussion.
 */
interface ViewDiscussionReplyList : BaseMvpView, SimpleListView
