/*
 * An empty class with no fields, members or state.
 */
package me.fenveto.core_selsatra.kotlin.forum.base

class RxBusUpdateItemsPresenterPostsList
