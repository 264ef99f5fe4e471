/*
 * Builds the main activity's menu from a list of configured app-core menu items and decides what
 * each entry does when clicked. setMenu walks the list and records some global flags for each
 * item. It then picks a section fragment, or a web view, deep link or SelsatraX action, by
 * matching substrings of item.url. That choice passes through addMenuItem (chapter filter) and
 * checkRole (role filter) to clickMenuItem, which adds a BaseMenuItem to the view with id
 * baseMenu. The entry's click listener logs analytics through initDependenceMenuClick, then either
 * replaces the shown fragment or opens content outside it. Items that fail a filter or lack a
 * needed parameter are never added, and setMenu ends by calling onClick on the menu.
 */
package me.fenveto.core_selsatra.kotlin.other.utils

import android.content.Intent
import com.selsatra.gen_models.isAdditionalParams
import com.selsatra.gen_models.isDisplayCommentsCount
import com.selsatra.gen_models.isDisplayLikes
import com.selsatra.gen_models.isDisplayViews
import com.selsatra.gen_models.isEnableLikesButton
import com.selsatra.gen_models.isExternalNative
import com.selsatra.gen_models.isHlSso
import com.selsatra.links.components.DeepLinking
import com.selsatra.links.openUrl
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseFragment
import me.fenveto.core_selsatra.kotlin._base.BaseMenu
import me.fenveto.core_selsatra.kotlin._base.BaseMenuItem
import me.fenveto.core_selsatra.kotlin._base.BaseMenuItemListener
import me.fenveto.core_selsatra.kotlin._intents.IntentOpenDeepLink
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.chat.base.CHAT_IS_SHOW
import me.fenveto.core_selsatra.kotlin.chat.ui.FragmentChatTab
import me.fenveto.core_selsatra.kotlin.selsatra_x.ui.SelsatraXActivity
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.ui.FragmentNonMember
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCoreMenuItem
import me.fenveto.core_selsatra.kotlin.config.utils.getIconMenuRes
import me.fenveto.core_selsatra.kotlin.directory.ui.FragmentDirectory
import me.fenveto.core_selsatra.kotlin.events.base.CONFIG_MENU_ITEM_OPEN_SCHEDULE
import me.fenveto.core_selsatra.kotlin.events.ui.FragmentEventsList
import me.fenveto.core_selsatra.kotlin.forum.ui.FragmentCatPostsList
import me.fenveto.core_selsatra.kotlin.hl.base.HL_CONNECT_HIGHER_LOGIC
import me.fenveto.core_selsatra.kotlin.hl.base.HL_RESET_PASSWORD_URL
import me.fenveto.core_selsatra.kotlin.hl.base.HL_SHOW_ALL_COMMUNITIES
import me.fenveto.core_selsatra.kotlin.hl.base.HL_SSO
import me.fenveto.core_selsatra.kotlin.hl.ui.FragmentStartHL
import me.fenveto.core_selsatra.kotlin.live_event.ui.FragmentLiveEvent
import me.fenveto.core_selsatra.kotlin.members.ui.FragmentMembers
import me.fenveto.core_selsatra.kotlin.members.ui.FragmentProfilePrivate
import me.fenveto.core_selsatra.kotlin.members.ui.mycardfeature.FragmentUserMyCard
import me.fenveto.core_selsatra.kotlin.news.ui.FragmentNewsList
import me.fenveto.core_selsatra.kotlin.news.ui.FragmentRssList
import me.fenveto.core_selsatra.kotlin.news.ui.FragmentTwitter
import me.fenveto.core_selsatra.kotlin.other.base.MEMBERS_SECTION_IS_VISIBLE
import me.fenveto.core_selsatra.kotlin.other.ui.ActivityMain
import me.fenveto.core_selsatra.kotlin.qr.base.QR_IS_SHOW
import me.fenveto.core_selsatra.kotlin.qr.ui.FragmentQrTab
import me.fenveto.core_selsatra.kotlin.resources.ui.FragmentResCategory
import me.fenveto.core_selsatra.kotlin.schedule.ui.FragmentScheduleParent
import me.fenveto.core_selsatra.kotlin.settings.ui.FragmentSettingsMenu

/**
 * Adds one entry to the menu. The fragment is built once by setMenu, and the same instance is
 * captured and reused on every click. The flags pick one outcome in this order: non-member screen,
 * web view, deep link, SelsatraX, then the fragment. index becomes the fragment tag and is the
 * item's position in the config list, not in the menu. With config items 0, 1, 2 where item 1 was
 * filtered out, the second menu entry is tagged "2".
 */
private fun ActivityMain.clickMenuItem(fragment: BaseFragment?, item: ModelConfigAppCoreMenuItem, index: Int, isScreenNonMember: Boolean, isWebView: Boolean, isDeeplink: Boolean, isSelsatraX: Boolean) {
    findViewById<BaseMenu>(R.id.baseMenu).add(BaseMenuItem(getIconMenuRes(item.icon), item.name, false, object: BaseMenuItemListener {
        override fun onListener(status: Boolean, isMenu: Boolean): Boolean {
            // Only a false status leads to analytics and navigation; a true status is handed back
            // unchanged and nothing else runs.
            return if (!status) {
                initDependenceMenuClick(item, isMenu)

                // Checked first, so a blocked item shows the non-member screen even when it is a
                // web view, deep link or SelsatraX item.
                if (isScreenNonMember) {
                    replace(FragmentNonMember.newInstance(item.name), "$index")
                } else if (isWebView) {
                    // With additional params the url is not opened here. The presenter gets the
                    // url (empty when null), the external flag and the title, which are the same
                    // three values openUrlAdditionalParams takes.
                    if (item.paramsAppCore.isAdditionalParams()) {
                        presenter.buildUrlAdditionalParams(
                                item.paramsAppCore.url ?: "",
                                item.paramsAppCore.isExternalNative(),
                                item.name
                        )
                    } else {
                        // A null url opens nothing, and the listener still returns false for this
                        // item.
                        item.paramsAppCore.url?.let {
                            it.openUrl(this@clickMenuItem, isExternalNative = item.paramsAppCore.isExternalNative(), title = item.name)
                        }
                    }
                } else if (isDeeplink) {
                    // The returned intent is nullable; when it is null no activity is started.
                    val intent = IntentOpenDeepLink.getIntent(this@clickMenuItem, DeepLinking.getUri(item.paramsAppCore.deeplink))
                    intent?.let { startActivity(it) }
                } else if (isSelsatraX) {
                    // The waUrl parameter travels to SelsatraXActivity under the extra key
                    // URL_SELSATRA_X.
                    startActivity(
                        Intent(this@clickMenuItem, SelsatraXActivity::class.java)
                            .putExtra("URL_SELSATRA_X", item.paramsAppCore.waUrl)
                    )
                } else {
                    fragment?.let { replace(it, "$index") }
                }

                // Operator precedence makes this (!isWebView && !isDeeplink && !isSelsatraX) ||
                // isScreenNonMember. It is true only when a fragment was shown in place, either
                // the section itself or the non-member screen. Web views, deep links and SelsatraX
                // open elsewhere and return false.
                !isWebView && !isDeeplink && !isSelsatraX || isScreenNonMember
            } else {
                status
            }
        }
    }))
}

/**
 * Applies the item's role. An empty or null role adds the entry for everyone. Role "1" adds it
 * normally for members; non-members get it only when block is "2", and then a click shows the
 * non-member screen. Role "0" is the reverse: normal for non-members, and the blocked screen for
 * members when block is "2". Any other role, or a mismatch with block not "2", adds nothing.
 * Example: role "1", block "2" and isMember false give an entry that opens FragmentNonMember.
 */
private fun ActivityMain.checkRole(isMember: Boolean, fragment: BaseFragment?, item: ModelConfigAppCoreMenuItem, index: Int, isWebView: Boolean, isDeeplink: Boolean, isSelsatraX: Boolean) {
    if (item.role == null || item.role.isEmpty()) {
        clickMenuItem(fragment, item, index, isScreenNonMember = false,
                isWebView = isWebView, isDeeplink = isDeeplink, isSelsatraX = isSelsatraX)
    } else if (item.role == "1") {
        if (isMember) {
            clickMenuItem(fragment, item, index, isScreenNonMember = false,
                    isWebView = isWebView, isDeeplink = isDeeplink, isSelsatraX = isSelsatraX)
        } else if (item.block == "2") {
            clickMenuItem(fragment, item, index, isScreenNonMember = true,
                    isWebView = isWebView, isDeeplink = isDeeplink, isSelsatraX = isSelsatraX)
        }
    } else if (item.role == "0") {
        if (!isMember) {
            clickMenuItem(fragment, item, index, isScreenNonMember = false,
                    isWebView = isWebView, isDeeplink = isDeeplink, isSelsatraX = isSelsatraX)
        } else if (item.block == "2") {
            clickMenuItem(fragment, item, index, isScreenNonMember = true,
                    isWebView = isWebView, isDeeplink = isDeeplink, isSelsatraX = isSelsatraX)
        }
    }
}

/**
 * Applies the chapter filter before the role filter. An empty chapters string skips the filter.
 * Otherwise chapters is a comma-separated id list, and the item is kept only when at least one id
 * equals the id of one of the current member's chapters, compared as exact strings.
 */
private fun ActivityMain.addMenuItem(isMember: Boolean, fragment: BaseFragment?, item: ModelConfigAppCoreMenuItem, index: Int, isWebView: Boolean, isDeeplink: Boolean, isSelsatraX: Boolean) {
    if (item.chapters.isEmpty()) {
        checkRole(isMember, fragment, item, index,
                isWebView = isWebView, isDeeplink = isDeeplink, isSelsatraX = isSelsatraX)
    } else {
        // When there is no current member, or the member has no chapter list, an item limited to
        // chapters is dropped without any other effect.
        ModelMember.getMe()?.chapters?.let { chapters ->
            val resultChapter = item.chapters.split(",").firstOrNull { chapterStr -> chapters.any { chapterMe -> chapterStr == chapterMe.id } }

            // Example: item.chapters "3,7" and member chapter ids ["7"] give resultChapter "7", so
            // the item goes on to checkRole; with ids ["5"] it is null and nothing is added.
            resultChapter?.let {
                checkRole(isMember, fragment, item, index,
                        isWebView = isWebView, isDeeplink = isDeeplink, isSelsatraX = isSelsatraX)
            }
        }
    }
}

/**
 * Config order decides menu order. Within each item, the first matching url substring in the when
 * below wins, so a url holding two markers takes the earlier branch. Every fragment is created
 * here at setup, even for items that the chapter or role filters later drop.
 */
fun ActivityMain.setMenu(isMember: Boolean, appCoreMenuItems: List<ModelConfigAppCoreMenuItem>) {
    appCoreMenuItems.forEachIndexed { index, item ->
        initDependenceMenuInit(isMember, item)

        // initDependenceMenuInit has already run for this item before any filter, so its flags are
        // set even when the item never reaches the menu.
        when {
            item.url.contains("://threads") -> {
                // enableAllComment accepts "true" or "1". The chip lists are split on commas and
                // trimmed: " a, b" becomes ["a", "b"], and an empty string becomes a list holding
                // one empty string.
                addMenuItem(isMember, FragmentNewsList.newInstance(item.paramsAppCore.threadMenuId ?: "",
                        item.name,
                        enableAllComment = item.paramsAppCore.enableAllComment == "true" || item.paramsAppCore.enableAllComment == "1",
                        enableLikesButton = item.paramsAppCore.isEnableLikesButton(),
                        displayViews = item.paramsAppCore.isDisplayViews(),
                        displayLikes = item.paramsAppCore.isDisplayLikes(),
                        displayCommentsCount = item.paramsAppCore.isDisplayCommentsCount(),
                        filterChips = item.paramsAppCore.filterChips.split(",").map { it.trim() },
                        filterChipsTitle = item.paramsAppCore.filterChipsTitle.split(",").map { it.trim() }), item, index,
                        isWebView = false, isDeeplink = false, isSelsatraX = false)
            }
            item.url.contains("://profile") -> {
                addMenuItem(isMember, FragmentProfilePrivate.newInstance(item.name), item, index,
                        isWebView = false, isDeeplink = false, isSelsatraX = false)
            }
            item.url.contains("://chat") -> {
                addMenuItem(isMember, FragmentChatTab.newInstance(item.name), item, index,
                        isWebView = false, isDeeplink = false, isSelsatraX = false)
            }
            item.url.contains("://events") -> {
                addMenuItem(isMember, FragmentEventsList.newInstance(item.name), item, index,
                        isWebView = false, isDeeplink = false, isSelsatraX = false)
            }
            item.url.contains("://my-schedule") -> {
                addMenuItem(isMember, FragmentScheduleParent.newInstance(item.name), item, index,
                        isWebView = false, isDeeplink = false, isSelsatraX = false)
            }
            item.url.contains("://resources") -> {
                addMenuItem(isMember, FragmentResCategory.newInstance(item.name), item, index,
                        isWebView = false, isDeeplink = false, isSelsatraX = false)
            }
            item.url.contains("://users") -> {
                addMenuItem(isMember, FragmentMembers.newInstance(item.name), item, index,
                        isWebView = false, isDeeplink = false, isSelsatraX = false)
            }
            item.url.contains("://forums") -> {
                addMenuItem(isMember, FragmentCatPostsList.newInstance(item.name), item, index,
                        isWebView = false, isDeeplink = false, isSelsatraX = false)
            }
            item.url.contains("://qr-hub") -> {
                addMenuItem(isMember, FragmentQrTab.newInstance(item.name), item, index,
                        isWebView = false, isDeeplink = false, isSelsatraX = false)
            }
            item.url.contains("://membership-card") -> {
                // Needs the current member at setup; without one the card item is not added.
                ModelMember.getMe()?.let {
                    addMenuItem(isMember, FragmentUserMyCard.createInstance(it), item, index,
                            isWebView = false, isDeeplink = false, isSelsatraX = false)
                }
            }
            item.url.contains("://settings") -> {
                addMenuItem(isMember, FragmentSettingsMenu.newInstance(item.name), item, index,
                        isWebView = false, isDeeplink = false, isSelsatraX = false)
            }
            item.url.contains("://higher-logic") -> {
                addMenuItem(isMember, FragmentStartHL.getInstance(item.paramsAppCore.hlLogo), item, index,
                        isWebView = false, isDeeplink = false, isSelsatraX = false)
            }
            // Web view, deep link and SelsatraX items have no fragment; clickMenuItem opens them
            // directly instead.
            item.url.contains("://web-view") -> {
                // The null fragment is not used here, since isWebView sends clickMenuItem to the
                // web branch, or to FragmentNonMember when the item is blocked.
                addMenuItem(isMember, null, item, index,
                        isWebView = true, isDeeplink = false, isSelsatraX = false)
            }
            item.url.contains("://twitter") -> {
                // Twitter, RSS and directory items are added only when their username, feed id or
                // category id is non-null.
                item.paramsAppCore.twitterUsername?.let {
                    addMenuItem(isMember, FragmentTwitter.newInstance(it, item.name), item, index,
                            isWebView = false, isDeeplink = false, isSelsatraX = false)
                }
            }
            item.url.contains("://rss-feed") -> {
                item.paramsAppCore.feedId?.let {
                    addMenuItem(isMember, FragmentRssList.newInstance(item.name, it), item, index,
                            isWebView = false, isDeeplink = false, isSelsatraX = false)
                }
            }
            item.url.contains("://directory") -> {
                item.paramsAppCore.categoryId?.let {
                    addMenuItem(isMember, FragmentDirectory.newInstance(item.name, it), item, index,
                            isWebView = false, isDeeplink = false, isSelsatraX = false)
                }
            }
            item.url.contains("://live-events") -> {
                addMenuItem(isMember, FragmentLiveEvent.newInstance(item.name, item.paramsAppCore.selectEvent), item, index,
                        isWebView = false, isDeeplink = false, isSelsatraX = false)
            }
            item.url.contains("://deeplinks") -> {
                addMenuItem(isMember, null, item, index,
                        isWebView = false, isDeeplink = true, isSelsatraX = false)
            }
            item.url.contains("://selsatra-x") -> {
                addMenuItem(isMember, null, item, index,
                    isWebView = false, isDeeplink = false, isSelsatraX = true)
            }
        }
    }

    // Runs once after the loop, when every entry that passed the filters is already in the menu.
    findViewById<BaseMenu>(R.id.baseMenu).onClick(0, false)
}

/**
 * Sets global flags at setup time from the whole config, not only from items that end up in the
 * menu. The events item's name goes to CONFIG_MENU_ITEM_OPEN_SCHEDULE. The qr-hub and users
 * markers only ever switch their flags to true here. With several matching items, the last one
 * processed decides.
 */
private fun initDependenceMenuInit(isMember: Boolean, item: ModelConfigAppCoreMenuItem) {
    if (item.url.contains("://events")) {
        CONFIG_MENU_ITEM_OPEN_SCHEDULE = item.name
    } else if (item.url.contains("://qr-hub")) {
        QR_IS_SHOW = true
    } else if (item.url.contains("://chat")) {
        // Mirrors the role rules of checkRole. CHAT_IS_SHOW becomes true when the chat entry would
        // open normally and false when it would only be a blocked non-member screen; in every
        // other case it keeps its prior value.
        if (item.role == null || item.role.isEmpty()) {
            CHAT_IS_SHOW = true
        } else if (item.role == "1") {
            if (isMember) {
                CHAT_IS_SHOW = true
            } else if (item.block == "2") {
                CHAT_IS_SHOW = false
            }
        } else if (item.role == "0") {
            if (!isMember) {
                CHAT_IS_SHOW = true
            } else if (item.block == "2") {
                CHAT_IS_SHOW = false
            }
        }
    } else if (item.url.contains("://users")) {
        MEMBERS_SECTION_IS_VISIBLE = true
    }
}

/**
 * This runs on each click, not on menu setup. SelsatraX items have no branch here and log no
 * analytics event.
 */
private fun initDependenceMenuClick(item: ModelConfigAppCoreMenuItem, isMenu: Boolean) {
    // Branches in the same order and with the same substrings as setMenu, so each item logs the
    // action name of the section it opens; the deeplinks item logs as menu_manual.
    when {
        item.url.contains("://threads") -> {
            eventAnalyticsClickMenuItem("menu_news_feed", item.name, isMenu, item.chapters)
        }
        item.url.contains("://profile") -> {
            eventAnalyticsClickMenuItem("menu_profile", item.name, isMenu, item.chapters)
        }
        item.url.contains("://chat") -> {
            eventAnalyticsClickMenuItem("menu_chat", item.name, isMenu, item.chapters)
        }
        item.url.contains("://events") -> {
            eventAnalyticsClickMenuItem("menu_events", item.name, isMenu, item.chapters)
        }
        item.url.contains("://my-schedule") -> {
            eventAnalyticsClickMenuItem("menu_my_schedule", item.name, isMenu, item.chapters)
        }
        item.url.contains("://resources") -> {
            eventAnalyticsClickMenuItem("menu_resources", item.name, isMenu, item.chapters)
        }
        item.url.contains("://users") -> {
            eventAnalyticsClickMenuItem("menu_users", item.name, isMenu, item.chapters)
        }
        item.url.contains("://forums") -> {
            eventAnalyticsClickMenuItem("menu_forums", item.name, isMenu, item.chapters)
        }
        item.url.contains("://qr-hub") -> {
            eventAnalyticsClickMenuItem("menu_qr_hub", item.name, isMenu, item.chapters)
        }
        item.url.contains("://membership-card") -> {
            eventAnalyticsClickMenuItem("menu_membership_card", item.name, isMenu, item.chapters)
        }
        item.url.contains("://settings") -> {
            eventAnalyticsClickMenuItem("menu_settings", item.name, isMenu, item.chapters)
        }
        item.url.contains("://higher-logic") -> {
            eventAnalyticsClickMenuItem("menu_higher_logic", item.name, isMenu, item.chapters)
            // These globals are written on click, before clickMenuItem replaces the fragment, so
            // they already hold this item's values when FragmentStartHL is put in place; null
            // params become empty strings.
            HL_CONNECT_HIGHER_LOGIC = item.paramsAppCore.connectHigherLogic ?: ""
            HL_RESET_PASSWORD_URL = item.paramsAppCore.higherLogicResetPasswordUrl ?: ""
            HL_SHOW_ALL_COMMUNITIES = item.paramsAppCore.showAllCommunities ?: ""
            HL_SSO = item.paramsAppCore.isHlSso()
        }
        item.url.contains("://web-view") -> {
            eventAnalyticsClickMenuItem("menu_web_view", item.name, isMenu, item.chapters)
        }
        item.url.contains("://twitter") -> {
            eventAnalyticsClickMenuItem("menu_twitter", item.name, isMenu, item.chapters)
        }
        item.url.contains("://rss-feed") -> {
            eventAnalyticsClickMenuItem("menu_rss_feed", item.name, isMenu, item.chapters)
        }
        item.url.contains("://directory") -> {
            eventAnalyticsClickMenuItem("menu_directory", item.name, isMenu, item.chapters)
        }
        item.url.contains("://live-events") -> {
            eventAnalyticsClickMenuItem("menu_live_events", item.name, isMenu, item.chapters)
        }
        item.url.contains("://deeplinks") -> {
            eventAnalyticsClickMenuItem("menu_manual", item.name, isMenu, item.chapters)
        }
    }
}

/**
 * Public counterpart of the plain web-view branch in clickMenuItem: the same openUrl call with the
 * same url, external flag and title.
 */
fun ActivityMain.openUrlAdditionalParams(url: String, isExternalNative: Boolean, title: String) {
    url.openUrl(this, isExternalNative = isExternalNative, title = title)
}

/**
 * Logs only when isMenu is true, so the listener's isMenu argument alone decides whether a click
 * is recorded; chapterIds is sent as the raw comma-separated string.
 */
private fun eventAnalyticsClickMenuItem(action: String, title: String, isMenu: Boolean, chapterIds: String) {
    if (isMenu) {
        AnalyticsEvents.get().eventNavigationMenuClickItem(action, title, chapterIds)
    }
}
