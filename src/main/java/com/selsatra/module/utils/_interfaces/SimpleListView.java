package com.selsatra.module.utils._interfaces;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * A paged list screen. Declared in Java: Kotlin implementers may take the items as List<Any>,
 * List<Any?>, List<*> or MutableList<*>, and all of them override these methods.
 */
public interface SimpleListView extends MvpView {

    void stateRefreshingView(boolean state);

    /** Replaces the rows (page 1). */
    void setAdapterItems(List<Object> items);

    /** Appends a further page. */
    void addAdapterItems(List<Object> items);
}
