/*
 * Receives Firebase push messages and turns their data payload into system notifications.
 * onMessageReceived builds the tap intent from click_action: the splash activity when the app is
 * in the background, a deep-link intent otherwise, and the main activity when neither applies. It
 * then decides whether to show anything: always in the background, and in the foreground only when
 * the push is for another chat or carries show_in_app. A body that is a deep link in the app's own
 * scheme first triggers a request for the news item, poll, forum post, event or agenda entry it
 * names, and the notification text is built from the result. Every notification shown goes through
 * createNotification, which sets up the channel and posts it.
 */
package me.fenveto.core_selsatra.feature.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.selsatra.autogen.annotations.AutoInjectAppComponent;
import com.selsatra.errorsUtils.ErrorsUtils;
import com.selsatra.links.components.DeepLinking;
import com.selsatra.module.utils._base.ThreadSchedulers;
import com.selsatra.timber.Timber;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.disposables.Disposable;

import java.util.Objects;
import java.util.Random;

import javax.inject.Inject;

import me.fenveto.core_selsatra.R;
import me.fenveto.core_selsatra.data.DataManager;
import me.fenveto.core_selsatra.kotlin.App;
import me.fenveto.core_selsatra.kotlin._intents.IntentOpenDeepLink;
import me.fenveto.core_selsatra.kotlin._utils.HelperUtils;
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelSettingsLocal;
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor;
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor;
import me.fenveto.core_selsatra.kotlin.other.ui.ActivityMain;
import me.fenveto.core_selsatra.kotlin.other.ui.ActivitySplash;

@AutoInjectAppComponent
public class SelsatraFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Filled in the constructor through the app component, not by the system. All five lookups
     * read from it.
     */
    @Inject
    protected DataManager mDataManager;

    /**
     * Each field holds the latest subscription of its kind, and a later message of the same kind
     * replaces the reference.
     */
    private Disposable disposableNews;
    private Disposable disposablePoll;
    private Disposable disposableForum;
    private Disposable disposableEvent;
    private Disposable disposableAgenda;

    private String id;

    public SelsatraFirebaseMessagingService() {
        // Injection runs in the constructor, so the app component must already exist when the
        // system creates the service.
        App.getAppComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.e("<-- 200 Push Notifications Received");
        Intent intent = null;

        // Without click_action the intent stays null and falls through to ActivityMain below.
        if (remoteMessage.getData().containsKey("click_action")) {
            // In the background, the raw click_action string travels to ActivitySplash as an extra
            // and is not resolved here. In the foreground, it is turned into a deep-link intent
            // right away.
            if (isApplicationSentToBackground()) {
                intent = new Intent(getApplicationContext(), ActivitySplash.class);
                intent.putExtra("click_action", remoteMessage.getData().get("click_action"));
            } else {
                intent = IntentOpenDeepLink.getIntent(this,
                        DeepLinking.getUri(remoteMessage.getData().get("click_action")),
                        "",
                        "");
            }
        }
        if (intent == null)
            intent = new Intent(getApplicationContext(), ActivityMain.class);

        // isChat checks the target component of the intent built above, so it can be true only
        // when that intent points at a chat activity.
        boolean isChat = isChat(remoteMessage.getData().get("click_action"), intent);
        // Any non-empty show_in_app value, whatever it contains, makes the push show while the app
        // is in the foreground.
        boolean isShow = !TextUtils.isEmpty(remoteMessage.getData().get("show_in_app"));

        // Example: with the app in the foreground, no show_in_app, and a push for the chat already
        // open, isChat is false, so nothing is shown.
        if (isApplicationSentToBackground() || isChat || isShow) {
            Timber.e("Push notifications show");

            // A missing body becomes an empty string, which fails the deep-link match and gives a
            // notification with empty text. A missing title falls back to the app name.
            String body = TextUtils.isEmpty(remoteMessage.getData().get("body")) ? "" : remoteMessage.getData().get("body");
            String title = TextUtils.isEmpty(remoteMessage.getData().get("title")) ? getApplicationContext().getResources().getString(R.string.common_app_name) : remoteMessage.getData().get("title");


            // Bodies shaped like "<key>://thread/42?thread_menu_id=7" are resolved to content before
            // display. Any other body is shown verbatim. The checks run in order. A matching body
            // with none of the keywords shows nothing.
            if (Objects.requireNonNull(body).matches(HelperUtils.INSTANCE.getDeeplinkingKey(getApplicationContext()) + "\\:\\/\\/[a-zA-Z\\.\\-\\_]+\\/\\d+(\\?.*)?")) {
                // The key check runs on the lowercased body, while the path checks are
                // case-sensitive. Because "://thread/" is tested first, a thread link that also
                // contains "poll" still goes to news.
                if (body.toLowerCase().contains(HelperUtils.INSTANCE.getDeeplinkingKey(getApplicationContext())) && body.contains("://thread/")) {
                    // If thread_menu_id is absent, Uri.getQueryParameter returns null, and that
                    // null is passed on as the menu id.
                    createNewsNotification(Uri.parse(body).getQueryParameter("thread_menu_id"), body, title, intent);
                } else if (body.toLowerCase().contains(HelperUtils.INSTANCE.getDeeplinkingKey(getApplicationContext())) && body.contains("poll")) {
                    createPollNotification(body, title, intent);
                } else if (body.toLowerCase().contains(HelperUtils.INSTANCE.getDeeplinkingKey(getApplicationContext())) && body.contains("forum")) {
                    createForumNotification(body, title, intent);
                } else if (body.toLowerCase().contains(HelperUtils.INSTANCE.getDeeplinkingKey(getApplicationContext())) && body.contains("event/")) {
                    // "event/" is tested before "event-agenda", but "event-agenda/3" does not
                    // contain "event/", so agenda links reach the next branch.
                    createEventNotification(body, title, intent);
                } else if (body.toLowerCase().contains(HelperUtils.INSTANCE.getDeeplinkingKey(getApplicationContext())) && body.contains("event-agenda")) {
                    createAgendaNotification(body, title, intent);
                }
            } else {
                createNotification(title, body, intent);
            }
        } else {
            Timber.e("Push notifications ignored");
        }
    }

    /**
     * The id is the last path segment before the query, so "<key>://thread/42?thread_menu_id=7"
     * gives 42 with menu id 7. On success the title is kept and the body becomes "News: " plus the
     * fetched title. On error the error text becomes the body.
     */
    private void createNewsNotification(String menuId, String body, String title, Intent intent) {
        String id = body.split("\\?")[0];
        id = id.substring(id.lastIndexOf("/") + 1);

        // A one-element array lets both callbacks reach the subscription, which is assigned only
        // after subscribe returns. If a callback runs before that assignment, it sees null, and
        // undisposable ignores null.
        Disposable[] lookup = new Disposable[1];
        // The subscription is also kept in disposableNews, which the next news message replaces.
        disposableNews = lookup[0] = mDataManager.getNews()
                .getViewNews(menuId, id)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(modelNewsFeed -> {
                            // An empty news title falls back to the bare label "News".
                            String text = !TextUtils.isEmpty(modelNewsFeed.getNewsTitle()) ? "News: " + modelNewsFeed.getNewsTitle() : "News";
                            createNotification(title, text, intent);
                            undisposable(lookup[0]);
                        },
                        throwable -> {
                            // On failure the title stays and the ErrorsUtils text becomes the
                            // body, so the user still gets a notification.
                            createNotification(title, ErrorsUtils.getError(throwable), intent);
                            undisposable(lookup[0]);
                        });

    }

    /**
     * Takes the last path segment and parses it as an int.
     */
    private void createPollNotification(String body, String title, Intent intent) {
        // Example: "<key>://poll/15" gives "15" and then 15. The deep-link match already requires
        // digits in that segment, so parseInt fails only when the number is outside int range.
        String pollId = Uri.parse(body).getLastPathSegment();
        Disposable[] lookup = new Disposable[1];
        disposablePoll = lookup[0] = mDataManager.getCommonOld()
                .getPollView(Integer.parseInt(pollId))
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(pollViewResponseResponse -> {
                            // The poll call yields a wrapped response, so its body is checked for
                            // null before the text is read. Empty text gives the bare "Poll"
                            // label.
                            String text = pollViewResponseResponse.body() != null && !TextUtils.isEmpty(pollViewResponseResponse.body().getPollText()) ? "Poll: " + pollViewResponseResponse.body().getPollText() : "Poll";
                            createNotification(title, text, intent);
                            undisposable(lookup[0]);
                        },
                        throwable -> {
                            createNotification(title, ErrorsUtils.getError(throwable), intent);
                            undisposable(lookup[0]);
                        });
    }

    /**
     * The post id is the last path segment, passed on as a string.
     */
    private void createForumNotification(String body, String title, Intent intent) {
        String postId = Uri.parse(body).getLastPathSegment();
        Disposable[] lookup = new Disposable[1];
        disposableForum = lookup[0] = mDataManager.getForum()
                .getViewPost(postId)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(modelPost -> {
                            // Empty forum text falls back to the bare "Forum" label. Errors become
                            // the body, as in the other lookups.
                            String text = !TextUtils.isEmpty(modelPost.getForumText()) ? "Forum: " + modelPost.getForumText() : "Forum";
                            createNotification(title, text, intent);
                            undisposable(lookup[0]);
                        },
                        throwable -> {
                            createNotification(title, ErrorsUtils.getError(throwable), intent);
                            undisposable(lookup[0]);
                        });
    }

    /**
     * The event id is the last path segment. A null response body falls back to the plain
     * label.
     */
    private void createEventNotification(String body, String title, Intent intent) {
        // Example: "<key>://event/9?x=1" gives "9", because Uri drops the query before taking the
        // last segment.
        String eventId = Uri.parse(body).getLastPathSegment();
        Disposable[] lookup = new Disposable[1];
        disposableEvent = lookup[0] = mDataManager.getEventsOld()
                .getViewEvent(eventId)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(eventViewResponseResponse -> {
                            String text = eventViewResponseResponse.body() != null && !TextUtils.isEmpty(eventViewResponseResponse.body().getEventTitle()) ? "Event: " + eventViewResponseResponse.body().getEventTitle() : "Event";
                            createNotification(title, text, intent);
                            undisposable(lookup[0]);
                        },
                        throwable -> {
                            createNotification(title, ErrorsUtils.getError(throwable), intent);
                            undisposable(lookup[0]);
                        });
    }

    /**
     * Resolves an agenda link such as "<key>://event-agenda/3" by its last segment "3". The text
     * is "Event Agenda: " plus the fetched text, or just "Event Agenda" when that text is empty.
     * On error the error text becomes the body.
     */
    private void createAgendaNotification(String body, String title, Intent intent) {
        String agendaId = Uri.parse(body).getLastPathSegment();
        Disposable[] lookup = new Disposable[1];
        disposableAgenda = lookup[0] = mDataManager.getEvents()
                .getViewAgenda(agendaId)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(modelAgenda -> {
                            String text = !TextUtils.isEmpty(modelAgenda.getText()) ? "Event Agenda: " + modelAgenda.getText() : "Event Agenda";
                            createNotification(title, text, intent);
                            undisposable(lookup[0]);
                        },
                        throwable -> {
                            createNotification(title, ErrorsUtils.getError(throwable), intent);
                            undisposable(lookup[0]);
                        });
    }

    private void createNotification(String title, String body, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created only while it is missing, so later calls skip this block. Android
        // fixes a channel's importance, lights and vibration once it exists, so edits here do not
        // reach devices that already have it.
        if (notificationManager != null && notificationManager.getNotificationChannel("NOTIFICATION_PUSH_CHANNEL_ID") == null) {
            NotificationChannel channel = new NotificationChannel("NOTIFICATION_PUSH_CHANNEL_ID", "Notifications push", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }

        // The body is set only through BigTextStyle, not through setContentText. setAutoCancel
        // removes the notification once it is tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "NOTIFICATION_PUSH_CHANNEL_ID")
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setLocalOnly(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setSmallIcon(R.drawable.android_app_push_icon);

        // The accent color comes from the navbar title color of the stored config and is set only
        // when that config exists.
        if (ModelConfigColor.Companion.getConfigColor() != null) {
            notificationBuilder.setColor(UtilsColor.parseColorConfig(ModelConfigColor.Companion.getConfigColor().getNavbarTitle()));
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A different action for each notification makes Intent.filterEquals treat every intent as
        // distinct. Because of that, FLAG_UPDATE_CURRENT with request code 0 does not overwrite
        // the extras of notifications still on screen.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pendingIntent);
        // A random id gives each notification its own entry, unless two random ids happen to
        // match.
        NotificationManagerCompat.from(getApplicationContext()).notify(new Random().nextInt(), notificationBuilder.build());
    }

    /**
     * Reads the locally stored settings. Only their showChat value, the short name of the intent's
     * component and the chat id from click_action decide the result.
     */
    private boolean isChat(String click_action, Intent intent) {
        ModelSettingsLocal configModel = ModelSettingsLocal.Companion.getModel();
        boolean chatShown = "1".equals(configModel.getShowChat());
        if (chatShown && intent.getComponent() != null && intent.getComponent().toShortString().contains("ChatMessageOpenIdActivity")) {
            // true only when the push is for a chat other than the one currently shown
            return !configModel.getShowChatId().equals(click_action.split("\\/")[3]);
        }
        return false;
    }

    @Override
    public void onNewToken(String s) {

    }

    /**
     * Skips null and already disposed subscriptions, so both callbacks can pass a slot that may
     * still be unassigned.
     */
    private void undisposable(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    /**
     * Reads App's background flag. onMessageReceived calls this twice, so the state can change
     * between choosing the intent and deciding whether to show the notification.
     */
    public static boolean isApplicationSentToBackground() {
        return App.Companion.isAppInBackground();
    }
}
