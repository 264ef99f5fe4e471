/*
 * Keeps a long-poll listener on the chat listen endpoint running for a logged-in user and turns
 * each response into chat events on the presenter's bus. initListenChats starts one request,
 * sending the Last-Modified and Etag values of the previous response, which are kept in static
 * fields. After handling a response it calls itself again, so the loop runs until a response
 * arrives while logged out or without a body, or until stop disposes it. Actions other than
 * "user_leave" first fetch the chat through getChatDialog, which picks the event type from the
 * action and the chat type.
 */
package me.fenveto.core_selsatra.feature.utils;

import com.selsatra.module.utils._base.ThreadSchedulers;
import com.selsatra.timber.Timber;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import me.fenveto.core_selsatra.base.BaseActivity;
import me.fenveto.core_selsatra.data.remote.models.chat.ChatListenResponse;
import me.fenveto.core_selsatra.kotlin.chat.base.RxBusChatDirectActionChange;
import me.fenveto.core_selsatra.kotlin.chat.base.RxBusChatDirectActionRead;
import me.fenveto.core_selsatra.kotlin.chat.base.RxBusChatDirectActionUpdate;
import me.fenveto.core_selsatra.kotlin.chat.base.RxBusChatGroupActionChange;
import me.fenveto.core_selsatra.kotlin.chat.base.RxBusChatGroupActionLeave;
import me.fenveto.core_selsatra.kotlin.chat.base.RxBusChatGroupActionRead;
import me.fenveto.core_selsatra.kotlin.chat.base.RxBusChatGroupActionUpdate;
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError;
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity;

public class InitAfterLoginChat {

    /**
     * Etag of the last handled response. It is null until the first one arrives, and after that it
     * is sent with each later request alongside CHAT_DATE.
     */
    private static String CHAT_ETAG;
    public static String CHAT_URL = "api/chats/listen";
    /**
     * Last-Modified header of the last handled response, passed to listenChats as its date
     * argument.
     */
    public static String CHAT_DATE;
    /**
     * The single current listen subscription, replaced on each cycle of initListenChats.
     */
    private static Disposable LISTEN_CHATS = null;

    /**
     * Disposes the current listen subscription only if one exists and is still live, so calling it
     * with none active, or twice, does nothing.
     */
    public static void stop() {
        if (LISTEN_CHATS != null && !LISTEN_CHATS.isDisposed())
            LISTEN_CHATS.dispose();
    }

    public static void initListenChats(BaseActivity baseActivity) {
        // Disposing the previous subscription first keeps at most one listen request in
        // LISTEN_CHATS, including when this method is re-entered from its own success handler.
        stop();
        LISTEN_CHATS = baseActivity.getDataManager().getChat().listenChats(CHAT_ETAG, CHAT_DATE, CHAT_URL)
                .retryWhen(flowable -> flowable
                        .flatMap(throwable -> {
                                    // Timeouts, unknown hosts and TLS errors wait 30 seconds
                                    // before resubscribing. Any other error resubscribes at once,
                                    // because Flowable.just emits immediately.
                                    if (throwable instanceof SocketTimeoutException || throwable instanceof UnknownHostException || throwable instanceof SSLException)
                                        return Flowable.timer(30, TimeUnit.SECONDS);
                                    return Flowable.just(true);
                                }
                        )
                )
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(eventsListResponse -> {
                            // A response that arrives while the user is logged out, or that has no
                            // body, is dropped and no new request is started, which ends the loop.
                            if (ModelCacheSecurity.Companion.isUserLogin() && eventsListResponse.body() != null) {

                                ChatListenResponse chatListenResponse = eventsListResponse.body();
                                // A leave posts its event with only the chat id. All other actions
                                // go through getChatDialog, which fetches the chat first.
                                if ("user_leave".equals(chatListenResponse.getAction())) {
                                    baseActivity.getPresenter().mRxBus.post(new RxBusChatGroupActionLeave(chatListenResponse.getChatId()));
                                } else
                                    getChatDialog(baseActivity, Objects.requireNonNull(chatListenResponse).getChatId(), chatListenResponse.getAction());

                                // The headers are stored before the recursive call so that the
                                // next request carries this response's Last-Modified and Etag.
                                CHAT_DATE = eventsListResponse.headers().get("Last-Modified");
                                CHAT_ETAG = eventsListResponse.headers().get("Etag");

                                // Starts the next listen request. The stop call at the top of
                                // initListenChats disposes the subscription that is delivering
                                // this response.
                                initListenChats(baseActivity);
                            }
                        }, throwable -> {
                        }
                );

        baseActivity.getPresenter().addToUndisposable(LISTEN_CHATS);
    }


    /**
     * Fetches the chat by id and posts one of six events, chosen by action (update_chat, read_chat
     * or change_chat) and chat type (direct or group); any other action or type posts nothing. A
     * fetch error is logged and posted as RxBusShowMessageError on the activity's own bus, not the
     * presenter's.
     */
    private static void getChatDialog(BaseActivity baseActivity, int chatId, String action) {
        Disposable disposable = baseActivity.getDataManager().getChat().getChat(String.valueOf(chatId))
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(groupModel -> {
                            String groupModelType = groupModel.getType();
                            switch (action) {
                                case "update_chat": {
                                    if (groupModelType.equals("direct")) {
                                        baseActivity.getPresenter().mRxBus.post(new RxBusChatDirectActionUpdate(groupModel));
                                    } else if (groupModel.getType().equals("group")) {
                                        baseActivity.getPresenter().mRxBus.post(new RxBusChatGroupActionUpdate(groupModel));
                                    }
                                    break;
                                }
                                case "read_chat": {
                                    if (groupModelType.equals("direct")) {
                                        baseActivity.getPresenter().mRxBus.post(new RxBusChatDirectActionRead(groupModel));
                                    } else if (groupModel.getType().equals("group")) {
                                        baseActivity.getPresenter().mRxBus.post(new RxBusChatGroupActionRead(groupModel));
                                    }
                                    break;
                                }
                                case "change_chat": {
                                    if (groupModelType.equals("direct")) {
                                        baseActivity.getPresenter().mRxBus.post(new RxBusChatDirectActionChange(groupModel));
                                    } else if (groupModel.getType().equals("group")) {
                                        baseActivity.getPresenter().mRxBus.post(new RxBusChatGroupActionChange(groupModel));
                                    }
                                    break;
                                }
                            }
                        },
                        throwable -> {
                            Timber.e(throwable);
                            baseActivity.getRxBus().post(new RxBusShowMessageError(throwable));
                        }
                );
        baseActivity.getPresenter().addToUndisposable(disposable);
    }
}
