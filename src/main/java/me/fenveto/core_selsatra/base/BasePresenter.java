package me.fenveto.core_selsatra.base;

import android.content.Context;

import java.lang.reflect.Field;

import com.arellomobile.mvp.MvpPresenter;
import com.selsatra.errorsUtils.ErrorsUtils;
import com.selsatra.module.utils._base.BaseRxBusRoot;
import com.selsatra.module.utils._base.RxBus;
import com.selsatra.module.utils._base.ThreadSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.fenveto.core_selsatra.data.DataManager;
import me.fenveto.core_selsatra.kotlin._intents.IntentChat;

/**
 * Base of every presenter: its fields come from the app component (inject() runs in the
 * constructor), and the subscriptions handed to addToUndisposable end with the presenter.
 */
public abstract class BasePresenter<V extends BaseMvpView> extends MvpPresenter<V> {

    @Inject
    public RxBus mRxBus;

    @Inject
    public BaseRxBusRoot rxBusRoot;

    @Inject
    public DataManager mDataManager;

    @Inject
    public Context mContext;

    private final CompositeDisposable undisposable = new CompositeDisposable();

    public BasePresenter() {
        inject();
    }

    protected abstract void inject();

    public void addToUndisposable(Disposable disposable) {
        undisposable.add(disposable);
    }

    /**
     * The presenter that Moxy put in a field of the screen in onCreate, below the base class
     * [base]: the screen knows it from then on, before it attaches in onStart.
     */
    static BasePresenter<?> injectedIn(Object screen, Class<?> base) {
        for (Class<?> c = screen.getClass(); c != base; c = c.getSuperclass())
            for (Field field : c.getDeclaredFields()) {
                if (!BasePresenter.class.isAssignableFrom(field.getType())) continue;
                field.setAccessible(true);
                try {
                    if (field.get(screen) != null) return (BasePresenter<?>) field.get(screen);
                } catch (IllegalAccessException ignored) {
                }
            }
        return null;
    }

    /** The screen (BaseActivity or BaseFragment) learns its presenter when it attaches. */
    @Override
    public void attachView(V view) {
        super.attachView(view);
        if (view instanceof BaseActivity) ((BaseActivity) view).presenter = this;
        if (view instanceof BaseFragment) ((BaseFragment) view).presenter = this;
    }

    /**
     * Opens the direct chat with the member userId (the server makes it when there is none yet);
     * callback then gets null, or the error text when the chat could not be had.
     */
    public void openChatWithUser(Context context, String userId, Function1<? super String, Unit> callback) {
        addToUndisposable(mDataManager.getChat().createChatDirect(userId)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(chat -> {
                    context.startActivity(IntentChat.stViewDirect(context, chat.getId(), chat.getDialogName(), userId));
                    callback.invoke(null);
                }, throwable -> callback.invoke(ErrorsUtils.getError(throwable))));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        undisposable.dispose();
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public RxBus getRxBus() {
        return mRxBus;
    }

    public Context getContext() {
        return mContext;
    }
}
