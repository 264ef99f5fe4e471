package me.fenveto.core_selsatra.kotlin.members.ui

import com.selsatra.module.utils._interfaces.SimpleListView
import me.fenveto.core_selsatra.base.BaseMvpView

/** Members near the signed-in user, nearest first: as a list or as map markers. */
interface ViewNearMeList : BaseMvpView, SimpleListView
