/*
 * Provides a title bar that inflates title_layout, binds a back container and a title text, and
 * reads the title_text and hide_back XML attributes. A tap on the back container goes through
 * onClick to defaultBack. That method hands the tap to a registered TitleInterface, or else
 * finishes the hosting Activity. setTitle replaces the text set from XML at runtime.
 */
package c.huikaobah5.yitong.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.interfaces.TitleInterface;

public class TitleView extends RelativeLayout {

    private Context context;

    /**
     * Optional back handler; while it is null, the back tap closes the Activity instead.
     */
    private TitleInterface titileInterface;

    @BindView(R.id.title_layout_left_ll)
    LinearLayout backLl;
    @BindView(R.id.title_layout_title_tv)
    TextView titleTv;

    public void setTitileInterface(TitleInterface titileInterface) {
        this.titileInterface = titileInterface;
    }

    public TitleView(Context context) {
        super(context);
    }

    /**
     * Only this constructor stores context, inflates the layout and reads attributes, so
     * defaultBack and setTitle rely on the view being built this way.
     */
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.title_layout, this, true);
        ButterKnife.bind(view);
        // Reads the title_view styleable attributes from the XML tag; a missing title_text gives
        // null text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.title_view);
        // The hide flag defaults to false.
        titleTv.setText(typedArray.getString(R.styleable.title_view_title_text));
        boolean hid = typedArray.getBoolean(R.styleable.title_view_hide_back, false);
        // INVISIBLE hides the back area but keeps the space it takes up in the layout.
        backLl.setVisibility(hid ? INVISIBLE : VISIBLE);
        // Returns the TypedArray to the system once both values have been read; it must not be
        // used after this.
        typedArray.recycle();
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @OnClick(R.id.title_layout_left_ll)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_left_ll:
                defaultBack();
                break;
            default:
                break;
        }
    }

    /**
     * Without a listener, the context must be an Activity, because it is cast and finished. A
     * listener replaces that behaviour completely.
     */
    private void defaultBack() {
        if (titileInterface == null) {
            ((Activity) context).finish();
        } else {

            titileInterface.goBack();
        }
    }

    /**
     * Overrides any title that was set through the title_text attribute.
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }
}
