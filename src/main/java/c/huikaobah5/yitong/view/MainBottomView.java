/*
 * Provides a four-tab bottom bar that inflates main_bottom into itself and keeps exactly one tab
 * highlighted. When a tab is clicked, OnClick clears every tab with initView and then highlights
 * the tapped one with setViewSelect. It then reports the tab number, 1 to 4, to the registered
 * MainBottomInterface. Hosts call initIconSelect to show the first tab as active and getClickLl to
 * reach a tab's container by the same number. The generated MainBottomView_ViewBinding fills the
 * annotated fields and routes clicks on the four containers into OnClick.
 */
package c.huikaobah5.yitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.interfaces.MainBottomInterface;

public class MainBottomView extends LinearLayout {


    /**
     * Optional listener for tab clicks; while it is null, clicks still change the highlight but
     * nobody is told.
     */
    private MainBottomInterface mainBottomInterface;
    @BindView(R.id.main_bottom_icon_img)
    ImageView iconImg;
    @BindView(R.id.main_bottom_icon_tv)
    TextView iconTv;
    @BindView(R.id.main_bottom_xuexi_img)
    ImageView xuexiImg;
    @BindView(R.id.main_bottom_xuexi_tv)
    TextView xuexiTv;
    @BindView(R.id.main_bottom_play_img)
    ImageView playImg;
    @BindView(R.id.main_bottom_play_tv)
    TextView playTv;
    @BindView(R.id.main_bottom_set_img)
    ImageView setImg;
    @BindView(R.id.main_bottom_set_tv)
    TextView setTv;

    @BindView(R.id.main_bottom_icon_ll)
    LinearLayout iconLl;
    @BindView(R.id.main_bottom_xuexi_ll)
    LinearLayout xuexiLl;
    @BindView(R.id.main_bottom_play_ll)
    LinearLayout playLl;
    @BindView(R.id.main_bottom_set_ll)
    LinearLayout setLl;

    public void setMainBottomInterface(MainBottomInterface bottomInterface) {
        this.mainBottomInterface = bottomInterface;
    }

    public MainBottomView(Context context) {
        super(context);
    }

    /**
     * This is the only constructor that inflates the layout and binds the fields, so the tab views
     * exist only when the view is built from XML through this path.
     */
    public MainBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, inflate returns this view itself, so bind attaches the
        // bindings to this MainBottomView.
        View view = LayoutInflater.from(context).inflate(R.layout.main_bottom, this, true);
        ButterKnife.bind(view);
    }

    public MainBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MainBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The same handler serves all four containers and tells them apart by id. For example, tapping
     * the play container clears every tab, selects playImg, colours playTv a_5569FF and sends 3 to
     * the listener.
     */
    @OnClick({R.id.main_bottom_icon_ll, R.id.main_bottom_xuexi_ll, R.id.main_bottom_play_ll, R.id.main_bottom_set_ll})
    public void OnClick(View view) {
        // Runs first so that exactly one tab ends up highlighted after the switch.
        initView();
        switch (view.getId()) {
            case R.id.main_bottom_icon_ll:
                setViewSelect(iconImg, iconTv);
                setBottomClick(1);
                break;
            case R.id.main_bottom_xuexi_ll:
                setViewSelect(xuexiImg, xuexiTv);
                setBottomClick(2);
                break;
            case R.id.main_bottom_play_ll:
                setViewSelect(playImg, playTv);
                setBottomClick(3);
                break;
            case R.id.main_bottom_set_ll:
                setViewSelect(setImg, setTv);
                setBottomClick(4);
                break;
            default:
                break;
        }
    }

    /**
     * Forwards the 1 to 4 tab number and does nothing when no listener is set.
     */
    private void setBottomClick(int type) {
        if (this.mainBottomInterface != null)
            this.mainBottomInterface.onBottomClick(type);
    }


    /**
     * Puts all four tabs into the unselected state: the image is not selected and the text is grey
     * a_9c9c9c.
     */
    private void initView() {
        iconImg.setSelected(false);
        xuexiImg.setSelected(false);
        playImg.setSelected(false);
        setImg.setSelected(false);
        iconTv.setTextColor(getResources().getColor(R.color.a_9c9c9c));
        xuexiTv.setTextColor(getResources().getColor(R.color.a_9c9c9c));
        playTv.setTextColor(getResources().getColor(R.color.a_9c9c9c));
        setTv.setTextColor(getResources().getColor(R.color.a_9c9c9c));
    }

    /**
     * Marks one tab active by selecting its image, which lets a state-list drawable change it, and
     * tinting its label a_5569FF.
     */
    private void setViewSelect(ImageView img, TextView tv) {
        img.setSelected(true);
        tv.setTextColor(getResources().getColor(R.color.a_5569FF));
    }

    /**
     * Highlights the first tab without notifying the listener, because setBottomClick is not
     * called.
     */
    public void initIconSelect() {
        initView();
        setViewSelect(iconImg, iconTv);
    }

    /**
     * Maps 1, 2 and 3 to the first three containers.
     */
    public LinearLayout getClickLl(int type) {
        switch (type) {
            case 1:
                return iconLl;

            case 2:
                return xuexiLl;
            case 3:
                return playLl;

            default:
                break;
        }
        // Any other number, such as 4, 0 or a negative value, falls through to the last tab's
        // container.
        return setLl;
    }
}
