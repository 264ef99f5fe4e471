package com.selsatra.base

/** A model that names its own id (lists check rows by it). */
interface BaseModel {
    val modelId: String
}
