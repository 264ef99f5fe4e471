package com.selsatra.module.utils._interfaces;

import java.util.ArrayList;

/** A list screen with filter chips. */
public interface FiltersListView extends SimpleListView {

    /** A picker of the given type returned the chosen ids. */
    void changeFilter(String type, ArrayList<String> list);

    /** The chips take clicks again. */
    void enableAll();

    /** The chips take no clicks (while a page loads). */
    void disableAll();
}
