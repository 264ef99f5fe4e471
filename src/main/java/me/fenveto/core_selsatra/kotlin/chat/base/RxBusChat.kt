package me.fenveto.core_selsatra.kotlin.chat.base

import me.fenveto.core_selsatra.kotlin.chat.data_chat.ModelChatGroup

/** A chat ([model], as the server has it now) changed: the events below say how. */
open class RxBusChatAction(val model: ModelChatGroup)

/** A direct chat got a new message: the chat list moves it to the top. */
class RxBusChatDirectActionUpdate(model: ModelChatGroup) : RxBusChatAction(model)

/** A direct chat's messages were read. */
class RxBusChatDirectActionRead(model: ModelChatGroup) : RxBusChatAction(model)

/** A direct chat changed otherwise (its name or picture). */
class RxBusChatDirectActionChange(model: ModelChatGroup) : RxBusChatAction(model)

class RxBusChatGroupActionUpdate(model: ModelChatGroup) : RxBusChatAction(model)

class RxBusChatGroupActionRead(model: ModelChatGroup) : RxBusChatAction(model)

/** A group chat changed otherwise (its name, picture or members). */
class RxBusChatGroupActionChange(model: ModelChatGroup) : RxBusChatAction(model)

/** The user left the group chat [chatId]. */
class RxBusChatGroupActionLeave(val chatId: Int)

/** A member was blocked or unblocked: the direct chats reload. */
class RxBusChatBlockUser
