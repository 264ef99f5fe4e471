package com.arellomobile.mvp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Moxy 1.5.6 asks this class (normally written by moxy-compiler) for the presenter binders of a
 * view class, the view state of a presenter class and the strategy objects. Here nothing is
 * registered by hand: the classes are found by their generated names, `View$$PresentersBinder`
 * for the view class and each of its superclasses, `Presenter$$ViewStateProvider` for the
 * presenter class; a strategy is made from its class. What is found is kept.
 */
public final class MoxyReflector {
    private static final Object NONE = new Object();
    private static final Map<Class<?>, List<Object>> PRESENTER_BINDERS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> VIEW_STATE_PROVIDERS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> STRATEGIES = new ConcurrentHashMap<>();

    /** MvpProcessor checks with `new MoxyReflector()` that this class exists. */
    public MoxyReflector() {
    }

    public static Object getViewState(Class<?> presenterClass) {
        Object provider = VIEW_STATE_PROVIDERS.computeIfAbsent(presenterClass, c -> create(c, c.getName() + "$$ViewStateProvider"));
        return provider == NONE ? null : ((ViewStateProvider) provider).getViewState();
    }

    /** The binders of the class and its superclasses, or null when none has one. */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        List<Object> binders = PRESENTER_BINDERS.computeIfAbsent(delegated, d -> {
            List<Object> found = new ArrayList<>();
            for (Class<?> c = d; c != null && c != Object.class; c = c.getSuperclass()) {
                Object binder = create(d, c.getName() + "$$PresentersBinder");
                if (binder != NONE) found.add(binder);
            }
            return found;
        });
        return binders.isEmpty() ? null : binders;
    }

    public static Object getStrategy(Class<?> strategyClass) {
        return STRATEGIES.computeIfAbsent(strategyClass, c -> create(c, c.getName()));
    }

    private static Object create(Class<?> near, String name) {
        try {
            return Class.forName(name, true, near.getClassLoader()).getConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return NONE;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Moxy: cannot make " + name, e);
        }
    }
}
