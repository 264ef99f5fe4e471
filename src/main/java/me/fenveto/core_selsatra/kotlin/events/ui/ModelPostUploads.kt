/*
 * Wraps a mutable list of ModelPostUpload entries in one Serializable data class.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import java.io.Serializable

import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPostUpload

data class ModelPostUploads(val uploads: MutableList<ModelPostUpload>) : Serializable
