// Stand-in for uCrop's UCrop (com.yalantis.ucrop): the served 2.2.0 lacks
// Options.setToolbarCancelDrawable and is built on the old support library. Only the options the
// app sets: they are kept as the extras that the crop screen's intent carries.
package com.yalantis.ucrop;

import android.os.Bundle;

public class UCrop {
    private final Bundle extras = new Bundle();

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public static class Options {
        private final Bundle bundle = new Bundle();

        public void setStatusBarColor(int color) {
            bundle.putInt("statusBarColor", color);
        }

        public void setToolbarColor(int color) {
            bundle.putInt("toolbarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt("toolbarWidgetColor", color);
        }

        public void setToolbarCancelDrawable(int drawable) {
            bundle.putInt("toolbarCancelDrawable", drawable);
        }
    }
}
