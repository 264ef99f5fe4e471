/*
 * Room entity and Gson model of one forum post, with each server field mapped by its
 * SerializedName. Room stores only the plain string columns. The user, category and uploads
 * objects are @Ignore, so they live only in memory after parsing, and their own entities each have
 * a foreignUid field. Every counter and flag is kept as a string, so readers compare text, not
 * numbers or booleans.
 */
package me.fenveto.core_selsatra.kotlin.forum.data_forum

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExI
import com.selsatra.gen_models.annotations.GenExIs

/**
 * A forum post. list is the list it was cached for ("0" = opened on its own); follow is
 * "true"/"1" when the user follows it.
 */
@Entity
@Db(version = 167)
class ModelPost(
    @GenArg
    @GenExI(name = "getModelId")
    @SerializedName("id")
    var id: String = "",
    @GenArg
    var list: String = "",
    @GenArg
    @SerializedName("category_id")
    var categoryId: String = "",
    @SerializedName("forum_text")
    var forumText: String = "",
    @SerializedName("created")
    var created: String = "",
    @GenExIs
    @SerializedName("follow")
    var follow: String = "",
    @GenExIs
    @SerializedName("allow_comments")
    var allowComments: String = "",
    @SerializedName("views_count")
    var viewsCount: String = "",
    @SerializedName("comment_count")
    var commentCount: String = "",
    @Ignore
    @SerializedName("user")
    var user: ModelPostUser = ModelPostUser(),
    @Ignore
    @SerializedName("category")
    var category: ModelPostCategory = ModelPostCategory(),
    @Ignore
    @SerializedName("uploads")
    var uploads: MutableList<ModelPostUpload> = mutableListOf()
) {

    /**
     * This is the Room key, not the server id, and it is outside the constructor, so Gson and
     * callers leave it empty. As the primary key it has to be set to a distinct value before rows
     * are stored.
     */
    @PrimaryKey
    var uid: String = ""

    /**
     * Empty, so that extensions such as findByListById can be declared on ModelPost.Companion and
     * called as ModelPost.findByListById.
     */
    companion object
}
