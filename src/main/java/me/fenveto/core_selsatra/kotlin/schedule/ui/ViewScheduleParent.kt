/*
 * A view contract with no calls beyond those of BaseMvpView.
 */
package me.fenveto.core_selsatra.kotlin.schedule.ui


import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewScheduleParent : BaseMvpView
