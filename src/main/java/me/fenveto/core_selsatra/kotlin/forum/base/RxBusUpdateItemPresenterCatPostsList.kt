package me.fenveto.core_selsatra.kotlin.forum.base

/**
 * A post of the category [categoryId] was seen or changed: the categories list redraws it.
 */
class RxBusUpdateItemPresenterCatPostsList(val categoryId: String)
