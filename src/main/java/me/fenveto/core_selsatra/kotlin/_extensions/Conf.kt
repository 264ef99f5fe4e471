/*
 * Reads settings from the bundled general_config XML, which is parsed into a JSON object and
 * looked up by an arrow-separated tag path.
 */
package me.fenveto.core_selsatra.kotlin._extensions

import android.content.res.Resources
import com.selsatra.xmlparser.getJSONObject
import com.selsatra.xmlparser.getValueByTags
import me.fenveto.core_selsatra.R

@JvmOverloads
fun Resources.getConf(key: String, isDebug: Boolean = false): String {

    if(key == "url") {
        return if(isDebug) {
            "https://" + this.getXml(R.xml.general_config).getJSONObject().getValueByTags("config->domain->dev") + "/"
        }else {
            "https://" + this.getXml(R.xml.general_config).getJSONObject().getValueByTags("config->domain->prod") + "/"
        }
    }

    // Other keys turn &amp; into & and are trimmed, and a missing key yields an empty string.
    return this.getXml(R.xml.general_config).getJSONObject().getValueByTags(key)?.replace("&amp;", "&")?.trim() ?: ""
}

/** Static entry point for the screens that call Conf.getConf(resources, ...). */
object Conf {
    @JvmStatic
    @JvmOverloads
    fun getConf(resources: Resources, key: String, isDebug: Boolean = false): String = resources.getConf(key, isDebug)
}
