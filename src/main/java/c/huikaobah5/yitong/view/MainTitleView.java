/*
 * Provides a title bar that inflates main_title into itself and binds its left container through
 * MainTitleView_ViewBinding. It stores the constructing Context so that startNextActivity can
 * launch an activity from it. Clicks on the left container reach onClick, whose only case returns
 * without doing anything.
 */
package c.huikaobah5.yitong.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.huikaobah5.yitong.R;

public class MainTitleView extends RelativeLayout {

    @BindView(R.id.main_title_left_ll)
    LinearLayout lefLl;

    /**
     * Context used by startNextActivity to build and start an Intent; every constructor sets it.
     */
    private Context context;

    public MainTitleView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only this constructor inflates main_title and binds lefLl; the other constructors leave
     * lefLl null.
     */
    public MainTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.main_title, this, true);
        ButterKnife.bind(view);
    }

    public MainTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }

    public MainTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    /**
     * The only case breaks straight away, so a tap on the left container currently has no effect.
     */
    @OnClick({ R.id.main_title_left_ll})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.main_title_left_ll:
                break;
            default:
                break;
        }
    }


    /**
     * Builds an explicit Intent for the given activity class and starts it from the stored
     * context.
     */
    private void startNextActivity(Class _class) {

        Intent intent = new Intent(context, _class);
        context.startActivity(intent);
    }
}
