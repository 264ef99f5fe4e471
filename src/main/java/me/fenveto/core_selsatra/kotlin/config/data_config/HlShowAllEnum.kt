package me.fenveto.core_selsatra.kotlin.config.data_config

/**
 * Values of the community menu item's show_all_communities param besides showing every community:
 * CAN_VIEW shows join buttons only where joining is allowed, JOINED lists only joined communities.
 */
enum class HlShowAllEnum(val type: String) {
    CAN_VIEW("can_view"),
    JOINED("joined")
}
