/*
 * Drives a profile-update screen for one line type. It shows the locally stored own member first
 * and then loads the member from the server. When the user saves, it builds a JSON payload from
 * the edited items, uploads a local photo first if there is one, saves the profile, and loads the
 * member again. Each request switches the view's refreshing indicator on and turns it off in
 * doFinally. The latest loaded member is kept in model.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui.updateprofile.list

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.errorsUtils.ErrorsUtils
import com.selsatra.gen_models.findByType
import com.selsatra.images.Images
import com.selsatra.links.components.MimeTypes
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.timber.Timber
import com.tedpark.tedpermission.rx2.TedRx2Permission

import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.PermissionsStorageUtil
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusIntegrationUpdate
import me.fenveto.core_selsatra.kotlin.common.base.RxBusModelSelectList
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberUpdateLine1

import org.json.JSONArray
import org.json.JSONObject

/**
 * The type picks which line is loaded and saved: "LINE_1_TYPE_KEY" maps to update_line1, and
 * "LINE_2_TYPE_KEY" maps to update_line2. Any other value loads with no select key but still saves
 * with update_line2.
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterUpdate(private var type: String?) : BasePresenterKt<ViewUpdate>() {

    /**
     * Holds the last member returned by either getUser or saveModel.
     */
    var model: ModelMember? = null

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /**
     * The stored member is pushed to the view before the network fetch, so the screen has data
     * while the request runs.
     */
    override fun onViewAttach() {
        subscribeModelSelectCommon()
        subscribeIntegrationUpdate()

        getUserDb()
        getUser()
    }

    /**
     * Every RxBusIntegrationUpdate event starts a full reload of the member.
     */
    private fun subscribeIntegrationUpdate() {
        addToUndisposable(mRxBus
                .filteredFlowable(RxBusIntegrationUpdate::class.java)
                .subscribe(
                        { getUser() },
                        { Timber.e(it) }
                ))
    }

    /**
     * The model from each list selection is passed to the view unchanged.
     */
    private fun subscribeModelSelectCommon() {
        addToUndisposable(mRxBus
                .filteredFlowable(RxBusModelSelectList::class.java)
                .subscribe({ model ->
                    viewState.updateModel(model.model) }
                ) { err ->
                    Timber.e(err)
                })
    }

    /**
     * Does nothing when no member of type "TYPE_ME" is stored.
     */
    private fun getUserDb() {
        ModelMember.findByType("TYPE_ME").firstOrNull()?.let {
            viewState.setModel(it)
        }
    }

    /**
     * A denied permission is filtered out without any error, so the view's photo update runs only
     * after the permission is granted.
     */
    fun updatePhoto(key: String) {
        addToUndisposable(TedRx2Permission.with(mContext)
                .setPermissions(*PermissionsStorageUtil.getPermissionsWriteStorage())
                .request().filter {
                    it.isGranted
                }.subscribe({
                    viewState.updatePhoto(key)
                }, { error ->
                    Timber.e(error)
                }))
    }

    /**
     * Errors go to the bus as RxBusShowMessageError instead of to the view. doFinally clears the
     * indicator on both success and error.
     */
    fun getUser() {
        viewState.stateRefreshingView(true)

        // For example, "LINE_1_TYPE_KEY" gives "update_line1", and null gives no key.
        val selectKey = when(type) {
            "LINE_1_TYPE_KEY" -> "update_line1"
            "LINE_2_TYPE_KEY" -> "update_line2"
            else -> null
        }

        addToUndisposable(mDataManager.members
                .getUser(ModelMember.me?.userId, selectKey)
                .compose(ThreadSchedulers.singleSchedulers())
                .doFinally {
                    viewState.stateRefreshingView(false)
                }
                .subscribe({
                    this.model = it

                    viewState.setModel(it)
                }, { error ->
                    mRxBus.post(RxBusShowMessageError(error))
                }))
    }

    fun saveModel(updatePhotoKey: String, userId: String, items: List<ModelMemberUpdateLine1>) {
        viewState.stateRefreshingView(true)
        val expand = getExpand()
        // By default the items are saved as they are. This observable is replaced only when the
        // photo value is a local path.
        var observable = mDataManager.settings.saveModelUserMeUpdate(preparationModel(userId, items), expand)

        val updatePhoto = items.firstOrNull {
            it.field == updatePhotoKey
        }

        updatePhoto?.value?.let {
            // A local photo is uploaded first and the profile is saved with its URL
            if(!it.contains("http")) {

                // The mime type comes from the file extension. The returned URL replaces the photo
                // field's value in a copied item list, and all other items are passed unchanged.
                observable = Images.getMultipartBodyFile(mContext, it, MimeTypes.getIconUrlByExtensionBitmap(mContext, it))
                        .flatMap { part ->
                            part.file?.let { file -> mDataManager.common.uploadFileUrl(file, part.thumb) }
                        }
                        .flatMap { url ->
                            mDataManager.settings.saveModelUserMeUpdate(preparationModel(userId, items.map {
                                // The copy keeps every property of the photo item except its
                                // value.
                                field -> if(field.field == updatePhotoKey) ModelMemberUpdateLine1(field.field, url, field.type,
                                    field.title, field.section, field.required, field.source, field.amount, field.strict,
                                    field.keys, field.delimiter) else field
                            }), expand)
                        }
            }
        }

        // After either save path, the member is loaded again with the same expand. On success the
        // stored member is shown again and saveInfo receives null.
        addToUndisposable(
                observable.flatMap {
                    mDataManager.members.getUser(expand = expand)
                }.compose(ThreadSchedulers.singleSchedulers())
                        .doFinally {
                            viewState.stateRefreshingView(false)
                        }
                        .subscribe({
                            model = it
                            getUserDb()
                            viewState.saveInfo(null)
                        }, { error ->
                            viewState.saveInfo(ErrorsUtils.getError(error))
                        }))
    }

    /**
     * For example, "LINE_1_TYPE_KEY" gives "user_logo,update_line1", and any other type, including
     * null, gives "user_logo,update_line2".
     */
    private fun getExpand(): String {
        return "user_logo," +
                if(type == "LINE_1_TYPE_KEY") "update_line1" else "update_line2"
    }

    /**
     * Each item is stored under its field name. A later item with the same field replaces an
     * earlier one.
     */
    internal fun preparationModel(userId: String, items: List<ModelMemberUpdateLine1>): JSONObject {
        val jsonModel = JSONObject()
        jsonModel.put("user_id", userId)

        items.forEach {
            if(it.type == "list") {
                // A list with a single selected key is sent as a plain value
                if(it.keys.isNotEmpty() && JSONArray(it.keys).length() > 0) {
                    val jsonArr = JSONArray(it.keys)
                    var any: Any = jsonArr

                    if(jsonArr.length() == 1) {
                        any = jsonArr[0]
                    }

                    jsonModel.put(it.field, any)

                } else if(it.keys == "[]"){
                    jsonModel.put(it.field, "")
                }
            } else {
                // Non-list items are put with their raw value. org.json removes the key when the
                // value is null.
                jsonModel.put(it.field, it.value)
            }
        }

        return jsonModel
    }
}
