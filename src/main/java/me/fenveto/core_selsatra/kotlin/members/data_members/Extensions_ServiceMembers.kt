package me.fenveto.core_selsatra.kotlin.members.data_members

import com.selsatra.gen_models.createOrUpdate
import com.selsatra.images.MultipartFile
import io.reactivex.Single
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorB
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberLocation
import retrofit2.Response

/** "1" makes the member a favourite, "0" removes it. */
fun ServiceMembers.changeFavorite(userId: String, status: String): Single<*> =
    (if (status == "1") api.addFavorite(userId) else api.deleteFavorite(userId)).checkErrorB(rxBus, false)

fun ServiceMembers.deleteNote(userId: String): Single<*> = api.deleteNote(userId).checkErrorB(rxBus, false)

private fun Response<*>.totalCount() = headers()["X-Pagination-Total-Count"] ?: "0"

/** [user] with the number of the signed-in user's bookmarks filled in. */
fun ServiceMembers.getUserBookmarksCount(user: ModelMember?): Single<ModelMember> =
    api.getListBookmarks(null, 1, 1).checkErrorB(rxBus).map { user!!.apply { bookmarksCount = it.totalCount() } }

/** [user] with the number of the signed-in user's notes filled in. */
fun ServiceMembers.getUserNotesCount(user: ModelMember?): Single<ModelMember> =
    api.getListNotes(null, 1, 1).checkErrorB(rxBus).map { user!!.apply { notesCount = it.totalCount() } }

fun ServiceMembers.getListNotes(search: String?, page: Int): Single<List<ModelNote>> =
    api.getListNotes(search, page, 20).checkErrorB(rxBus, false).map { it.body() ?: emptyList() }

fun ServiceMembers.getListBookmarks(search: String?, page: Int): Single<List<ModelBookmark>> =
    api.getListBookmarks(search, page, 20).checkErrorB(rxBus, false).map { it.body() ?: emptyList() }

/** Members near the last known own location (ModelMemberLocation), nearest first. */
fun ServiceMembers.getListNearMe(search: String?, page: Int): Single<List<ModelMember>> =
    ModelMemberLocation.getMeLocation().let { api.getListNearMe(it?.userLat, it?.userLong, search, page, 20) }
        .checkErrorB(rxBus, false).map { it.body() ?: emptyList() }

/** Uploads a new avatar and stores the profile that comes back as TYPE_ME. */
fun ServiceMembers.updateLogo(part: MultipartFile): Single<ModelMember> =
    api.updateLogo(part.file, part.thumb).checkErrorB(rxBus, false).map { response ->
        response.body()!!.apply { type = "TYPE_ME"; createOrUpdate() }
    }
