package me.fenveto.core_selsatra.kotlin.news.data_news

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A child table of an RSS item's file (its metadata); no screen reads its fields.
 */
@Entity
class ModelPodcastMetadata {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
