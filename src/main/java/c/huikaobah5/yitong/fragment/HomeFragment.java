/*
 * The home screen fragment, with a banner carousel, teacher and video grids, and shortcut entries.
 * Each resume shows the refresh spinner and calls onRefresh, which clears two completion flags and
 * posts request 1 (banner) and request 2 (home index). Each response, success or error, sets its
 * own flag, and the spinner stops only once both are set. The grid lists are shared with their
 * adapters, so index data is copied into them in place before notifying. Shortcut and grid taps
 * open web pages (login required), the player, downloads or the host's course tab.
 */
package c.huikaobah5.yitong.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.activity.DownloadAcitvity;
import c.huikaobah5.yitong.activity.H5Activity;
import c.huikaobah5.yitong.activity.users.LoginActivity;
import c.huikaobah5.yitong.adapter.HomePlayAdapter;
import c.huikaobah5.yitong.adapter.HomeTeaAdapter;
import c.huikaobah5.yitong.fragment.base.AppBaseFragment;
import c.huikaobah5.yitong.http.responseEntity.BannerInfo;
import c.huikaobah5.yitong.http.responseEntity.BannerResponse;
import c.huikaobah5.yitong.http.responseEntity.HomeInfoEntity;
import c.huikaobah5.yitong.http.responseEntity.HomeLiveEntity;
import c.huikaobah5.yitong.http.responseEntity.HomeResponse;
import c.huikaobah5.yitong.http.responseEntity.HomeTeacherEntity;
import c.huikaobah5.yitong.interfaces.HomeClickInterface;
import c.huikaobah5.yitong.interfaces.HomeIndexClickInterface;
import c.huikaobah5.yitong.playermodel.activity.SuperPlayerActivity;
import c.huikaobah5.yitong.view.NoScrollGridView;
import c.huikaobah5.yitong.view.banner.NetworkImageHolderView;
import c.mylib.http.HttpUrlConstant;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment passes itself to both grid adapters, which call back teaOnClick and liveOnClick
 * with the tapped position.
 */
public class HomeFragment extends AppBaseFragment implements HomeIndexClickInterface, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "HomeFragment";

    @BindView(R.id.fra_home_vp)
    ConvenientBanner convenientBanner;
    @BindView(R.id.frag_home_srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fra_home_teanum_tv)
    TextView teacherNumTv;
    @BindView(R.id.fra_home_tea_gv)
    NoScrollGridView teaGridView;
    @BindView(R.id.fra_home_play_gv)
    NoScrollGridView palyGridView;
    @BindView(R.id.fra_home_playnum_tv)
    TextView playNumTv;
    private HomeTeaAdapter homeTeaAdapter;
    private HomePlayAdapter homePlayAdapter;
    /**
     * The host sets this listener; while it is null, the my-course shortcut does nothing.
     */
    private HomeClickInterface homeClickInterface;

    public void setHomeClickInterface(HomeClickInterface homeClickInterface) {
        this.homeClickInterface = homeClickInterface;
    }

    /**
     * These lists are created once and handed to the adapters in initView. They must be cleared
     * and refilled rather than reassigned, or the adapters keep showing the old objects.
     */
    private List<HomeTeacherEntity> homeTeacherEntityList = new ArrayList<>();
    private List<HomeLiveEntity> homeLiveEntityList = new ArrayList<>();
    private List<BannerInfo> bannerInfoList = new ArrayList<>();
    /**
     * There is one flag per request. initDate resets both, and a success or error for request code
     * 1 or 2 sets the matching one.
     */
    private boolean bannerFinish = false;
    private boolean indexFinish = false;

    @Override
    protected void init() {
        super.init();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fra_home, container, false);
        // Binding must come before initView, which uses the bound grids and refresh layout.
        ButterKnife.bind(this, view);
        initView();

        return view;

    }


    /**
     * Both flags are reset before either request is sent, so the spinner waits for both responses
     * of this round.
     */
    private void initDate() {
        resetFinish();
        getBanner();
        getHomeInfo();
    }

    private void resetFinish() {
        setBannerFinish(false);
        setIndexFinish(false);
    }

    private void setBannerFinish(boolean bannerFinish) {
        this.bannerFinish = bannerFinish;
    }

    private void setIndexFinish(boolean indexFinish) {
        this.indexFinish = indexFinish;
    }

    /**
     * This needs both responses: with the banner done and the index pending it returns false, and
     * the spinner keeps turning.
     */
    private boolean isAllFinish() {
        return bannerFinish && indexFinish;
    }

    private void initView() {
        // A method reference to this fragment's own onRefresh, so a pull-to-refresh runs the same
        // reload as onResume.
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        homeTeaAdapter = new HomeTeaAdapter(context, homeTeacherEntityList, this);
        teaGridView.setAdapter(homeTeaAdapter);
        homePlayAdapter = new HomePlayAdapter(context, homeLiveEntityList, this);
        palyGridView.setAdapter(homePlayAdapter);
        Log.d(TAG, "initView: ");
    }

    private void initBanner() {
        // This is called after each valid banner response and sets pages from the current
        // bannerInfoList. Pages turn every 3000 ms, with a two-drawable page indicator centred
        // horizontally.
        convenientBanner.setPages(getPages(), bannerInfoList)
                .startTurning(3000)
                .setPageIndicator(new int[]{R.drawable.icon_bottom_point2, R.drawable.icon_bottom_point1})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    private CBViewHolderCreator<NetworkImageHolderView> getPages() {
        return new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();

            }
        };
    }


    private void setRefresh() {
        // Every response calls this, but only the response that completes the pair stops the
        // spinner.
        if (isAllFinish()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        // setRefreshing(true) does not fire the refresh listener, so onRefresh is called
        // explicitly to start loading.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * One handler serves eight ids. Six of them put a URL ending in "?" into the bundle, choose
     * H5Activity and go through the login check below. Downloads open directly, and my-course is
     * forwarded to the host.
     */
    @OnClick({R.id.fra_home_myti_ll, R.id.fra_home_cuoti_ll, R.id.fra_home_ztjl_ll, R.id.fra_home_shoucang_ll, R.id.fra_home_xxjl_ll, R.id.fra_home_mydownload_ll, R.id.fra_home_mycouse_ll, R.id.fra_home_myfankui_ll})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Class<?> mClass = null;
        switch (view.getId()) {
            case R.id.fra_home_myti_ll:
                bundle.putString("webUrl", HttpUrlConstant.EXAMINDEX + "?");
                mClass = H5Activity.class;
                break;
            case R.id.fra_home_cuoti_ll:
                bundle.putString("webUrl", HttpUrlConstant.EXAMWRONG + "?");
                mClass = H5Activity.class;
                break;
            case R.id.fra_home_ztjl_ll:
                bundle.putString("webUrl", HttpUrlConstant.EXAMRECORDS + "?");
                mClass = H5Activity.class;
                break;
            case R.id.fra_home_shoucang_ll:
                bundle.putString("webUrl", HttpUrlConstant.EXAMCOLLECT + "?");
                mClass = H5Activity.class;
                break;
            case R.id.fra_home_xxjl_ll:
                bundle.putString("webUrl", HttpUrlConstant.VIDEORECORDS + "?");
                mClass = H5Activity.class;
                break;
            case R.id.fra_home_myfankui_ll:
                bundle.putString("webUrl", HttpUrlConstant.SUBMITFEEDBACK + "?");
                mClass = H5Activity.class;
                break;
            case R.id.fra_home_mydownload_ll:
                // mClass stays null here, so this screen opens without the login check and the
                // shared launch below is skipped.
                startNextActivity(DownloadAcitvity.class);
                break;
            case R.id.fra_home_mycouse_ll:
                showAtherFragment(2);
                break;
        }
        // mClass is null for the download and course entries, so only the web-page entries reach
        // the login-gated launch.
        if (mClass != null) {
            startToNextActivity(bundle, mClass);
        }

    }

    private void startToNextActivity(Bundle bundle, Class<?> mClass) {
        // A user who is not logged in gets the login screen instead, and the prepared bundle is
        // not passed on.
        if (isLogin()) {
            startNextActivity(bundle, mClass);
        } else {
            startNextActivity(LoginActivity.class);
        }
    }

    private void showAtherFragment(int index) {
        if (homeClickInterface != null) {
            homeClickInterface.myCourseClick(2);
        }
    }

    /**
     * The id travels to the player under the key "packageId".
     */
    private void startToPlay(String packageId) {
        Bundle bundle = new Bundle();
        bundle.putString("packageId", packageId);
        startNextActivity(bundle, SuperPlayerActivity.class);
    }


    @Override
    public void onRefresh() {
        Log.d(TAG, "onRefresh: ");
        initDate();
    }

    // 获取banner
    private void getBanner() {
        // The request code 1 used here is what requestJsonSucceed and requestError switch on to
        // route the banner response.
        postOfOusWithToken(HttpUrlConstant.BANNER, 1, "");
    }

    // 首页信息
    private void getHomeInfo() {
        postOfOusWithToken(HttpUrlConstant.HOME_INDEX, 2, "");
    }

    /**
     * Failures also mark their request finished, so a failed banner or index call cannot leave the
     * spinner running forever.
     */
    @Override
    public void requestError(int requestCode, String error) {
        super.requestError(requestCode, error);
        switch (requestCode) {
            case 1:
                setBannerFinish(true);
                break;
            case 2:
                setIndexFinish(true);
                break;
        }
        setRefresh();
    }

    @Override
    public void requestJsonSucceed(int requestCode, String json) {
        super.requestJsonSucceed(requestCode, json);
        Log.d(TAG, "requestJsonSucceed: " + json);
        // The flag is set before parsing, so a response that turns out to be unusable still counts
        // as finished.
        switch (requestCode) {
            case 1:
                setBannerFinish(true);
                initBannerJson(json);
                break;
            case 2:
                setIndexFinish(true);
                initIndexJson(json);
                break;
        }
        setRefresh();

    }

    private void initBannerJson(String json) {
        // A null or empty body changes nothing, and the banner keeps its previous pages.
        if (json == null || json.equals("")) {
            return;
        }
        BannerResponse bannerResponse = getTByJsonString(json, BannerResponse.class);
        if (bannerResponse != null && bannerResponse.code200() && bannerResponse.getData() != null) {
            // Unlike the grid lists, this one is reassigned, because initBanner passes the new
            // list to setPages directly.
            bannerInfoList = bannerResponse.getData().getItems();
            initBanner();
        }
    }

    private void initIndexJson(String json) {
        if (json == null || json.equals("")) {
            return;
        }
        HomeResponse homeResponse = getTByJsonString(json, HomeResponse.class);
        if (homeResponse != null && homeResponse.code200() && homeResponse.getData() != null) {
            HomeInfoEntity homeInfoEntity = homeResponse.getData();
            teacherNumTv.setText(homeInfoEntity.getSubscribeTeacher());
            playNumTv.setText(homeInfoEntity.getSubscribeVideo());
            // The lists are cleared only after a valid response, so a failed request keeps the old
            // grid content. A null item list leaves that grid empty after clearing.
            clearList();
            if (homeInfoEntity.getIndexTeacherItems() != null) {
                homeTeacherEntityList.addAll(homeInfoEntity.getIndexTeacherItems());
            }
            if (homeInfoEntity.getIndexVideoItems() != null) {
                homeLiveEntityList.addAll(homeInfoEntity.getIndexVideoItems());
            }
            notifyAdapter();
        }
    }

    private void clearList() {
        homeTeacherEntityList.clear();
        homeLiveEntityList.clear();
    }

    private void notifyAdapter() {
        homeTeaAdapter.notifyDataSetChanged();
        homePlayAdapter.notifyDataSetChanged();
    }


    @Override
    public void teaOnClick(int position) {
        // The position indexes the same list the teacher adapter shows, and that entry's id is
        // sent to the player as packageId.
        startToPlay(homeTeacherEntityList.get(position).getId());
    }

    @Override
    public void liveOnClick(int position) {
        Bundle bundle = new Bundle();
        // The URL ends in "&" after the id, so with an id of 42 it reads LIVEDETAILS +
        // "?liveId=42&".
        bundle.putString("webUrl", HttpUrlConstant.LIVEDETAILS + "?liveId=" + homeLiveEntityList.get(position).getId() + "&");
        startToNextActivity(bundle, H5Activity.class);
    }
}
