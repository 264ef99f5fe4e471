// Stand-in for PhotoView (com.github.chrisbanes.photoview): the library is not served.
// A plain image view; pinch-zoom is not reproduced, the image shows as set.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
