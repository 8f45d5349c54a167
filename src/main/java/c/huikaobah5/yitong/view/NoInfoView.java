/*
 * Provides an empty-state LinearLayout that fills itself with the noinfo_view layout when it is
 * created from XML through the two-argument constructor.
 */
package c.huikaobah5.yitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import c.huikaobah5.yitong.R;

public class NoInfoView extends LinearLayout {

    public NoInfoView(Context context) {
        super(context);

    }

    /**
     * Inflating with attachToRoot set to true adds the layout's views as children of this layout;
     * the other constructors add nothing.
     */
    public NoInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.noinfo_view, this, true);

    }

    public NoInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }

    public NoInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }

}
