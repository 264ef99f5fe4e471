// Stand-in for FancyButton (mehdi.sakout.fancybuttons): the library is not served.
// A horizontal LinearLayout holding an icon and a label; the label takes one colour while enabled
// and another while disabled. The label starts as the layout's android:text.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FancyButton extends LinearLayout {
    private final ImageView icon;
    private final TextView label;
    private int textColor, disabledTextColor;

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        icon = new ImageView(context);
        label = new TextView(context);
        textColor = disabledTextColor = label.getCurrentTextColor();
        addView(icon);
        addView(label);
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        label.setText(a.getText(0));
        a.recycle();
    }

    public void setText(String text) { label.setText(text); }

    public String getText() { return label.getText().toString(); }

    public void setTextColor(int color) {
        textColor = color;
        applyTextColor();
    }

    public void setDisableTextColor(int color) {
        disabledTextColor = color;
        applyTextColor();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        applyTextColor();
    }

    private void applyTextColor() { label.setTextColor(isEnabled() ? textColor : disabledTextColor); }

    public void setIconResource(int drawable) { icon.setImageResource(drawable); }

    public ImageView getIconImageObject() { return icon; }
}
