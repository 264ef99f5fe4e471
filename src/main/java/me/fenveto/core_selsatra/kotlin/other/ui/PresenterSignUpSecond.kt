/*
 * Drives the second sign-up step for a login and password passed in. getRegistrationFields loads
 * the form fields into the view, and bus events push a selected model back to the view.
 * preparationModel turns the filled items plus the credentials into a JSON body, which
 * registration then sends.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.errorsUtils.ErrorsUtils
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.timber.Timber
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusModelSelectList
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberUpdateLine1
import me.fenveto.core_selsatra.kotlin.other.data_other.getRegistrationFields
import me.fenveto.core_selsatra.kotlin.other.data_other.registration
import org.json.JSONArray
import org.json.JSONObject

@InjectViewState
@AutoInjectAppComponent
class PresenterSignUpSecond(val login: String, var passw: String)
    : BasePresenterKt<ViewSignUpSecond>() {

    override fun inject() { StaticVariable.STATIC_APP_COMPONENT.inject(this) }
    override fun onViewAttach() { }

    /**
     * Each RxBusModelSelectList event on the bus hands its model to the view's updateModel.
     */
    @BasePresenterKt.SubscribeRxBus
    fun subscribeModelSelectCommon(): RxBusSubscribe<*> {
        return RxBusSubscribe(RxBusModelSelectList::class.java) {
            rx -> viewState.updateModel(rx.model)
        }
    }

    /**
     * Non-list items are put as field to value. For a list item, keys that parse to a non-empty
     * JSON array send a lone key as a plain value and several keys as an array. Keys "[]" send an
     * empty string, and empty keys leave the field out. Example: keys ["7"] gives field 7, while
     * keys ["7","9"] gives the array.
     */
    fun preparationModel(items: List<ModelMemberUpdateLine1>): JSONObject = JSONObject().apply {
        // Credentials go in first, and put replaces an existing key, so an item whose field is
        // user_login or user_password overrides them.
        put("user_login", login)
        put("user_password", passw)
        items.forEach {
            if (it.type != "list") put(it.field, it.value)
            else {
                if (it.keys.isNotEmpty() && JSONArray(it.keys).length() > 0) {
                    val jsonKeys = JSONArray(it.keys)
                    // a single selected key is sent as a plain value instead of an array
                    put(it.field, if (jsonKeys.length() == 1) jsonKeys[0] else jsonKeys)
                } else if (it.keys == "[]") put(it.field, "")
            }
        }
    }


    fun getRegistrationFields() {
        viewState.stateProgressBar(true)
        // Loaded fields go to setItems; on error the text is only logged and the view gets no
        // items from this call.
        val disposable = mDataManager.other.getRegistrationFields()
                .compose(ThreadSchedulers.singleSchedulers())
                .doFinally { viewState.stateProgressBar(false) }
                .subscribe(
                        { viewState.stateProgressBar(false); viewState.setItems(it) },
                        { Timber.e(it.toString()); viewState.stateProgressBar(false) }
                )
        addToUndisposable(disposable)
    }

    fun registration(model: JSONObject) {
        viewState.stateProgressBar(true)
        val disposable = mDataManager.other.registration(model)
                .compose(ThreadSchedulers.singleSchedulers())
                .doFinally { viewState.stateProgressBar(false) }
                .subscribe(
                        { viewState.success("") },
                        {
                            // An error that mentions email is passed to success with that text
                            // instead of being shown as an error. The check uses the error's
                            // message, or its toString when the message is null. Other errors are
                            // posted as RxBusShowMessageError, going through ErrorsUtils.getError
                            // only when a message exists.
                            if (it.message != null) {
                                if (it.message!!.contains("email")) viewState.success(it.message!!)
                                else rxBus.post(RxBusShowMessageError(ErrorsUtils.getError(it)))
                            } else {
                                if (it.toString().contains("email")) viewState.success(it.toString())
                                else rxBus.post(RxBusShowMessageError(it))
                            }
                        }
                )
        addToUndisposable(disposable)
    }
}
