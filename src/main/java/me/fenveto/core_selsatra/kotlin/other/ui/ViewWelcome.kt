/*
 * The welcome screen declares no commands of its own.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewWelcome : BaseMvpView
