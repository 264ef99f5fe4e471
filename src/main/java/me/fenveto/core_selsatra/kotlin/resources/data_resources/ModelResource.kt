/*
 * Parsed by Gson from the named JSON keys and stored by Room, with the upload kept as a nested
 * object.
 */
package me.fenveto.core_selsatra.kotlin.resources.data_resources

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExIs

/**
 * A resource (file or, with type "2", a link) of a category.
 */
@Entity
@Db(version = 167)
class ModelResource(
    @GenArg
    @SerializedName("id")
    var id: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("chapter_id")
    var chapterId: String = "",
    @GenExIs
    @SerializedName("resource_sharing")
    var resourceSharing: String = "",
    @Ignore
    @SerializedName("upload")
    var upload: ModelResourceUpload = ModelResourceUpload()
) {

    @PrimaryKey
    var uid: String = ""

    companion object
}
