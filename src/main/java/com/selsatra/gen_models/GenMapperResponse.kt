/*
 * Converts a Retrofit response body into a T and, for a fixed set of model types or generic types
 * whose first argument is one of them, reshapes the JSON before Gson reads it. For such types the
 * body is parsed with org.json, each object is passed through its model's mapper, and the mapped
 * JSON is written into a new in-memory body. Every other type skips this step and its original
 * body goes straight to the adapter. Both paths then read one value with the TypeAdapter and fail
 * if any tokens are left after it.
 */
package com.selsatra.gen_models

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken

import java.lang.reflect.Type

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelReplies
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCore
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgenda
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventUser
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelCommunity
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelDiscussion
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelDiscussionReply
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelLiveEventList
import me.fenveto.core_selsatra.kotlin.members.data_members.ModelNote
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelPodcast
import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelCalendarAgenda
import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelSchedule

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody

import okio.Buffer

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Converter

/**
 * gson is used here only to create the JsonReader, type decides whether the mapper step runs and
 * which mapper is used, and adapter turns the final JSON into the result.
 */
class GenMapperResponse <T>(
        private val gson: Gson,
        private val type: Type,
        val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {


    /**
     * Reads the whole body into memory only on the mapper path and streams it otherwise; a failure
     * during mapping is logged and rethrown.
     */
    override fun convert(value: ResponseBody): T {

        // Known models are passed through their own mapper before Gson parses the body
        val responseBody: ResponseBody = when {
            // Matches either the class itself, such as ModelNote, or a generic type whose text
            // holds that class's canonical name between the first "<" and ">", such as a List of
            // ModelNote.
            checkType(ModelNote::class.java)
                    || checkType(ModelLiveEventList::class.java)
                    || checkType(ModelCommunity::class.java)
                    || checkType(ModelDiscussionReply::class.java)
                    || checkType(ModelDiscussion::class.java)
                    || checkType(ModelSchedule::class.java)
                    || checkType(ModelCalendarAgenda::class.java)
                    || checkType(ModelAgenda::class.java)
                    || checkType(ModelEventUser::class.java)
                    || checkType(ModelMember::class.java)
                    || checkType(ModelReplies::class.java)
                    || checkType(ModelConfigAppCore::class.java)
                    || checkType(ModelPodcast::class.java)
                    || checkType(ModelNewsFeed::class.java) -> {
                try {
                    // Reading the body as a string consumes the original stream, so from here on
                    // only the rebuilt body can be read.
                    val body = value.string()
                    val data: String = when {
                        // A list is detected by the type's text alone, and the body must then be a
                        // top-level JSON array; otherwise the JSONArray constructor throws and the
                        // catch below rethrows.
                        type.toString().contains("java.util.List") -> {
                            val mainArr = JSONArray()
                            val nodesArr = JSONArray(body)
                            for (i in 0 until nodesArr.length()) {
                                val item : Any = when {
                                    // The first matching branch wins, and each array element must
                                    // be a JSON object for getJSONObject to succeed.
                                    getFirstGenType() == ModelNote::class.java.canonicalName -> ModelNote.mapper(nodesArr.getJSONObject(i))
                                    getFirstGenType() == ModelLiveEventList::class.java.canonicalName -> ModelLiveEventList.mapper(nodesArr.getJSONObject(i))
                                    getFirstGenType() == ModelCommunity::class.java.canonicalName -> ModelCommunity.mapper(nodesArr.getJSONObject(i))
                                    getFirstGenType() == ModelDiscussionReply::class.java.canonicalName -> ModelDiscussionReply.mapper(nodesArr.getJSONObject(i))
                                    getFirstGenType() == ModelDiscussion::class.java.canonicalName -> ModelDiscussion.mapper(nodesArr.getJSONObject(i))
                                    getFirstGenType() == ModelSchedule::class.java.canonicalName -> ModelSchedule.mapper(nodesArr.getJSONObject(i))
                                    getFirstGenType() == ModelCalendarAgenda::class.java.canonicalName -> ModelCalendarAgenda.mapper(nodesArr.getJSONObject(i))
                                    getFirstGenType() == ModelAgenda::class.java.canonicalName -> ModelAgenda.mapper(nodesArr.getJSONObject(i))
                                    getFirstGenType() == ModelEventUser::class.java.canonicalName -> ModelEventUser.mapper(nodesArr.getJSONObject(i))
                                    getFirstGenType() == ModelMember::class.java.canonicalName -> ModelMember.mapper(nodesArr.getJSONObject(i))
                                    getFirstGenType() == ModelReplies::class.java.canonicalName -> ModelReplies.mapper(nodesArr.getJSONObject(i))
                                    getFirstGenType() == ModelConfigAppCore::class.java.canonicalName -> ModelConfigAppCore.mapper(nodesArr.getJSONObject(i))
                                    getFirstGenType() == ModelPodcast::class.java.canonicalName -> ModelPodcast.mapper(nodesArr.getJSONObject(i))
                                    getFirstGenType() == ModelNewsFeed::class.java.canonicalName -> ModelNewsFeed.mapper(nodesArr.getJSONObject(i))
                                    else -> try {
                                        nodesArr.getJSONObject(i)
                                    } catch (ex: Exception) {
                                        nodesArr.getJSONArray(i)
                                    }
                                }
                                // Elements are appended in their source order, so the rebuilt
                                // array has the same length and order as the input.
                                mainArr.put(item)
                            }

                            mainArr.toString()
                        }
                        else -> {
                            // On the non-list path the body must be a single JSON object; when the
                            // type is not one of these exact classes, the object is passed through
                            // unmapped.
                            val item: JSONObject = when {
                                type == ModelNote::class.java -> {
                                    ModelNote.mapper(JSONObject(body))
                                }
                                type == ModelLiveEventList::class.java -> ModelLiveEventList.mapper(JSONObject(body))
                                type == ModelCommunity::class.java -> ModelCommunity.mapper(JSONObject(body))
                                type == ModelDiscussionReply::class.java -> ModelDiscussionReply.mapper(JSONObject(body))
                                type == ModelDiscussion::class.java -> ModelDiscussion.mapper(JSONObject(body))
                                type == ModelSchedule::class.java -> ModelSchedule.mapper(JSONObject(body))
                                type == ModelCalendarAgenda::class.java -> ModelCalendarAgenda.mapper(JSONObject(body))
                                type == ModelAgenda::class.java -> ModelAgenda.mapper(JSONObject(body))
                                type == ModelEventUser::class.java -> ModelEventUser.mapper(JSONObject(body))
                                type == ModelMember::class.java -> ModelMember.mapper(JSONObject(body))
                                type == ModelReplies::class.java -> ModelReplies.mapper(JSONObject(body))
                                type == ModelConfigAppCore::class.java -> ModelConfigAppCore.mapper(JSONObject(body))
                                type == ModelPodcast::class.java -> ModelPodcast.mapper(JSONObject(body))
                                type == ModelNewsFeed::class.java -> ModelNewsFeed.mapper(JSONObject(body))
                                else -> JSONObject(body)
                            }

                            item.toString()
                        }
                    }

                    // The mapped JSON is written to an okio Buffer and wrapped as a UTF-8 JSON
                    // body; Kotlin's toByteArray encodes in UTF-8 by default, which matches the
                    // declared charset.
                    Buffer().let {
                        it.write(data.toByteArray()); it.asResponseBody("application/json; charset=UTF-8".toMediaType())
                    }

                } catch (ex: Exception) {
                    // The exception is rethrown after logging, so the failure still reaches the
                    // caller.
                    ex.printStackTrace()
                    Log.e("convert", ex.toString(), ex)
                    throw ex
                }
            }

            else -> value
        }

        // Reads from whichever body was chosen above, the original or the rebuilt one.
        val jsonReader = gson.newJsonReader(responseBody.charStream())
        // use closes the original body once reading ends, whether it succeeds or throws.
        return value.use {
            val result = adapter.read(jsonReader)
            // After one value has been read, the next token must be END_DOCUMENT; any content
            // after the first JSON value makes the conversion fail.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            result
        }

    }

    /**
     * For example, a type of ModelNote matches by equality, and a type that prints as
     * "java.util.List<...ModelNote>" matches through its extracted generic argument.
     */
    private fun checkType(checkClass: Class<*>): Boolean {
        return type == checkClass || getFirstGenType() == checkClass.canonicalName
    }

    /**
     * For "java.util.List<a.B>" this yields "a.B". A plain class prints as "class a.B", which has
     * no "<", so the whole string comes back unchanged and never equals a canonical name.
     */
    private fun getFirstGenType() = type.toString().substringAfter("<").substringBefore(">")
}
