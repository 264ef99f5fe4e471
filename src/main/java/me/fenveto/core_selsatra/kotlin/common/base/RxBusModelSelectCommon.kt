package me.fenveto.core_selsatra.kotlin.common.base

/**
 * The picker (ActivityCommonSelect) returns the [ids] chosen for its [type], with the [params] it
 * was opened with and the filter's [customKey] when it has one.
 */
class RxBusModelSelectCommon(
    val type: String,
    val ids: ArrayList<String>,
    val params: HashMap<String, String>,
    val customKey: String? = null
)
