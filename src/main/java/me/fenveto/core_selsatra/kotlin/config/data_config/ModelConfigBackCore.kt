/*
 * Room entity standing for the back-core config row, identified by its type string;
 * getConfigBackCore looks that type up through findByType and returns the first match, or null
 * when no such row is stored.
 */
package me.fenveto.core_selsatra.kotlin.config.data_config

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.findByType

@Entity
@Db(version = 167)
class ModelConfigBackCore(
    @GenArg
    var type: String = TYPE_CONFIG_BACK_CORE
) {

    @PrimaryKey
    var uid = ""

    companion object {
        const val TYPE_CONFIG_BACK_CORE = "TYPE_CONFIG_BACK_CORE"

        fun getConfigBackCore(): ModelConfigBackCore? = findByType(TYPE_CONFIG_BACK_CORE).firstOrNull()
    }
}
