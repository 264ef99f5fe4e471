// Stand-in for dynamic-toasts' DynamicToast (com.pranavpandey.android.dynamic.toasts): the library
// is not served. Makes plain platform Toasts; the library's icons and tinting are not reproduced.
package com.pranavpandey.android.dynamic.toasts;

import android.content.Context;
import android.widget.Toast;

public class DynamicToast {
    public static Toast make(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast makeError(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_LONG);
    }
}
