package me.fenveto.core_selsatra.kotlin.hl.data_hl

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.findAll
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelHlToken
import me.fenveto.core_selsatra.kotlin.hl.base.HL_CONNECT_HIGHER_LOGIC

/**
 * The tokens of the community service, one list per type.
 */
@Entity
@Db(version = 167)
class ModelHlTokenList(
    @GenArg
    var type: String = "",
    @Ignore
    @SerializedName("tokenHL")
    var tokenHLList: List<ModelHlToken> = listOf()
) {

    @PrimaryKey
    var uid: String = ""

    companion object {
        fun getModel(): ModelHlTokenList? = findAll().firstOrNull()

        /**
         * True when a token of the current community connection is stored.
         */
        fun isUserLoginHL(): Boolean = HL_CONNECT_HIGHER_LOGIC.isNotEmpty() &&
            findAll().any { list -> list.tokenHLList.any { it.hlKey.contains(HL_CONNECT_HIGHER_LOGIC) } }
    }
}
