/*
 * Shows live courses as categories in a horizontal pager, with a two-column grid below it for the
 * selected category's items. Each resume shows the refresh spinner and posts a request with code
 * 1. The success callback parses the reply into categoryEntityList, rebuilds the pager and selects
 * the first category, whose items are copied into liveEntityList, the list the grid adapter
 * displays. Swiping the pager, or touching a surrounding area whose events are forwarded to it,
 * refills the grid from the newly selected category. Tapping a grid item opens an H5Activity for
 * that live item on the host read from preferences on resume.
 */
package c.huikaobah5.yitong.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;
import butterknife.OnTouch;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.activity.H5Activity;
import c.huikaobah5.yitong.adapter.LiveAdapter;
import c.huikaobah5.yitong.adapter.LiveCategoryAdapter;
import c.huikaobah5.yitong.fragment.base.AppBaseFragment;
import c.huikaobah5.yitong.http.responseEntity.CategoryEntity;
import c.huikaobah5.yitong.http.responseEntity.LiveEntity;
import c.huikaobah5.yitong.http.responseEntity.LiveListResponse;
import c.huikaobah5.yitong.interfaces.LiveItemClickInterface;
import c.huikaobah5.yitong.view.NoInfoView;
import c.huikaobah5.yitong.view.ViewPagerAllResponse;
import c.huikaobah5.yitong.view.ZoomOutPageTransformer;
import c.mylib.http.HttpUrlConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播页面
 */
public class LiveListFragment extends AppBaseFragment implements SwipeRefreshLayout.OnRefreshListener, LiveItemClickInterface {
    private final static String TAG = "LiveListFragment";
    private LiveAdapter liveAdapter;
    @BindView(R.id.fra_live_list_srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fra_live_list_category_vp)
    ViewPagerAllResponse viewPagerAllResponse;
    private LiveCategoryAdapter liveCategoryAdapter;
    @BindView(R.id.fra_live_list_srv)
    RecyclerView recyclerView;
    @BindView(R.id.fra_live_list_nov)
    NoInfoView noInfoView;
    @BindView(R.id.fra_live_list_view)
    View view;

    /**
     * Backing list for the category pager; it is refilled in place on each successful parse rather
     * than reassigned.
     */
    private List<CategoryEntity> categoryEntityList=new ArrayList<>();

    /**
     * Shared with LiveAdapter, so it is only cleared and refilled, never reassigned; positions
     * from item clicks index into it.
     */
    private List<LiveEntity> liveEntityList = new ArrayList<>();
    @Override
    protected void init() {
        super.init();
    }

    /**
     * 初始化数据
     */
    private void initDate() {
        // Request code 1 routes the reply to initLiveJson in requestJsonSucceed; the request body
        // is empty.
        postOfOusWithToken(HttpUrlConstant.GETMODELLIST, 1, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fra_live_list, container, false);
        ButterKnife.bind(this, view);
        // Pull to refresh and the automatic refresh in onResume both end up in onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        // The grid adapter is created once per view, before any data arrives, so later updates
        // only need notifyDataSetChanged.
        initLiveAdapter();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host is read again on every resume, so a changed setting takes effect without
        // recreating the fragment; an empty stored value selects the built-in default host.
        saveIp=(String)sharedPreferencesUtil.getData("HttpIp","");
        ip=saveIp.equals("")?"http://h5.example":saveIp;
        // The spinner is turned on here before onRefresh is called directly, and both request
        // callbacks turn it off again.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // A new pager adapter is created on every successful load instead of notifying the old
        // one.
        liveCategoryAdapter = new LiveCategoryAdapter(context, categoryEntityList);
        viewPagerAllResponse.setAdapter(liveCategoryAdapter);
        viewPagerAllResponse.setOffscreenPageLimit(categoryEntityList.size());
        viewPagerAllResponse.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPagerAllResponse.setPageMargin(0);
        // With an empty category list nothing is selected, so the grid keeps whatever it showed
        // before.
        if (categoryEntityList.size() > 0) {
            categoryEntity = categoryEntityList.get(0);
            initLiveList();
        }

    }

    @OnTouch(R.id.fra_live_list_touch_ll)
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Forwards touches from the wider container to the pager, so swipes outside the pager's
        // own bounds also move it; the result reports whether the pager consumed the event.
        return viewPagerAllResponse.dispatchTouchEvent(motionEvent);
    }

    private CategoryEntity categoryEntity;

    @OnPageChange(R.id.fra_live_list_category_vp)
    public void onPageSelected(int position) {
        Log.d(TAG, "onPageSelected: " + position);
        // The comparison is by reference, so selecting a page whose entity object is already shown
        // skips the reload.
        if (categoryEntity == null || categoryEntityList.get(position) != categoryEntity) {
            categoryEntity = categoryEntityList.get(position);
            initLiveList();
        }
    }

    /**
     * 直播课程列表adapter
     */
    private void initLiveAdapter() {
        liveAdapter = new LiveAdapter(context, liveEntityList);
        liveAdapter.setLiveItemClickInterface(this::onItemClick);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(liveAdapter);
    }

    /**
     * 初始化直播课程列表
     */
    private void initLiveList() {
        // The list is cleared before filling, so a category switch never mixes items from two
        // categories.
        liveEntityList.clear();
        if (categoryEntity != null) {
            liveEntityList.addAll(categoryEntity.getItems());
        }
        liveAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestError(int requestCode, String errorJson) {
        super.requestError(requestCode, errorJson);
        swipeRefreshLayout.setRefreshing(false);
        Log.d(TAG, "requestError: " + errorJson);
    }

    @Override
    public void requestJsonSucceed(int requestCode, String jsonString) {
        super.requestJsonSucceed(requestCode, jsonString);
        swipeRefreshLayout.setRefreshing(false);
        Log.d(TAG, "requestJsonSucceed: " + jsonString);
        // Only request code 1 is handled here; other codes go only to the base class.
        if (requestCode == 1) {
            initLiveJson(jsonString);
        }
    }

    /**
     * 初始化直播课程Json并解析
     */
    private void initLiveJson(String dataJson) {
        // If the body is empty or unparsable, the code is not a success, or items are missing,
        // nothing changes: the old categories, grid and placeholder visibility all stay as they
        // were.
        if (dataJson != null && !dataJson.equals("")) {
            LiveListResponse liveListResponse = getTByJsonString(dataJson, LiveListResponse.class);
            if (liveListResponse != null && liveListResponse.code200() && liveListResponse.getData() != null && liveListResponse.getData().getItems() != null) {
                categoryEntityList.clear();
                categoryEntityList.addAll(liveListResponse.getData().getItems());
                noInfoView.setVisibility(categoryEntityList.size() == 0 ? View.VISIBLE : View.GONE);
                // INVISIBLE rather than GONE keeps the content area's space in the layout while
                // the placeholder is shown.
                view.setVisibility(categoryEntityList.size() == 0 ? View.INVISIBLE : View.VISIBLE);
                initView();
            }
        }
    }

    @Override
    public void onRefresh() {
        initDate();
    }

    private String saveIp="";
    private String ip="";
    @Override
    public void onItemClick(int position) {
        Bundle bundle=new Bundle();
        // The detail path is moved onto the stored host by cutting as many leading characters from
        // LIVEDETAILS as H5_IP has; for example, if H5_IP is 20 characters long, the first 20 are
        // dropped and ip is put in front, then the item's id is appended as the liveId parameter
        // followed by an ampersand.
        bundle.putString("webUrl",ip+HttpUrlConstant.LIVEDETAILS.substring(HttpUrlConstant.H5_IP.length())+"?liveId="+liveEntityList.get(position).getId()+"&");
        startNextActivity(bundle,H5Activity.class);
    }
}
