/*
 * Combines BaseMvpView and SimpleListView and adds no calls of its own.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.selsatra.module.utils._interfaces.SimpleListView
import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewAgendaResource : BaseMvpView, SimpleListView
