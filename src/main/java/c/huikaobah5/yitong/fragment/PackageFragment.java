/*
 * Lists the user's packages in a single column and opens a player screen for the tapped package.
 * Data comes from a request with code 1 built in initDate and started through onRefresh, the load
 * listener registered with the swipe list. The success callback ends the loading state, refills
 * packageListEntityList in place and notifies the adapter. Loading more is switched off, so
 * onLoadMore does nothing. A placeholder is shown whenever the list is empty after a reply is
 * handled.
 */
package c.huikaobah5.yitong.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.adapter.CategoryItemAdpater;
import c.huikaobah5.yitong.fragment.base.AppBaseFragment;
import c.huikaobah5.yitong.http.requestEntity.PackageListRequest;
import c.huikaobah5.yitong.http.responseEntity.PackageEntity;
import c.huikaobah5.yitong.http.responseEntity.PackageListEntity;
import c.huikaobah5.yitong.http.responseEntity.PackageResponse;
import c.huikaobah5.yitong.interfaces.PackageItemClickInterface;
import c.huikaobah5.yitong.playermodel.activity.SuperPlayerActivity;
import c.huikaobah5.yitong.view.NoInfoView;
import c.mylib.http.HttpUrlConstant;
import c.mylib.view.SwipeRecyclerView.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户套餐页面
 */
public class PackageFragment extends AppBaseFragment implements PackageItemClickInterface,SwipeRecyclerView.OnLoadListener {
    private static final String TAG = "PackageFragment";

    @BindView(R.id.act_package_srv)
    SwipeRecyclerView swipeRecyclerView;
    /**
     * Shared with the adapter, so it is refilled in place rather than reassigned.
     */
    private List<PackageListEntity> packageListEntityList=new ArrayList<>();
    private CategoryItemAdpater categoryItemAdpater;

    @BindView(R.id.fra_package_noview)
    NoInfoView noInfoView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fra_package, null);
        ButterKnife.bind(this, view);
        initView();
        Log.d(TAG, "onCreateView: ");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        // Shows the refresh state on each resume; the request itself starts from onRefresh, which
        // this class never calls directly.
        swipeRecyclerView.setRefreshing(true);
    }

    private void initView() {
        // A grid with a span count of 1 lays the items out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        swipeRecyclerView.getRecyclerView().setLayoutManager(gridLayoutManager);
        // Load more is disabled, which is why onLoadMore is empty.
        swipeRecyclerView.setLoadMoreEnable(false);
        categoryItemAdpater = new CategoryItemAdpater(context, packageListEntityList,this::onItemClick);
        swipeRecyclerView.setAdapter(categoryItemAdpater);
        swipeRecyclerView.setOnLoadListener(this);
    }


    @Override
    public void onItemClick(PackageEntity packageEntity) {
        Bundle bundle=new Bundle();
        // The player screen receives only the package id, under the key packageId.
        bundle.putString("packageId",packageEntity.getId());
        startNextActivity(bundle, SuperPlayerActivity.class);
    }

    /**
     * 初始化数据
     */
    private void initDate() {
        PackageListRequest packageListRequest=new PackageListRequest();
        // All filters are empty strings, so the request carries no category, name or type
        // restriction.
        packageListRequest.setCategoryId("");
        packageListRequest.setName("");
        packageListRequest.setTypeCode("");
        Log.d(TAG, "initDate: "+getJsonStringByObject(packageListRequest));
        postOfOusWithToken(HttpUrlConstant.PACKAGE_LIST, 1, getJsonStringByObject(packageListRequest));
    }

    private void completeLoading(){
        // Ends the loading state; both callbacks call it, so the indicator stops on success and on
        // error.
        swipeRecyclerView.complete();
    }

    @Override
    public void requestError(int requestCode, String errorJson) {
        super.requestError(requestCode, errorJson);
        completeLoading();
    }

    @Override
    public void requestJsonSucceed(int requestCode, String jsonString) {
        super.requestJsonSucceed(requestCode, jsonString);
        completeLoading();
        Log.d(TAG, "requestJsonSucceed: "+jsonString);
        if (requestCode==1){
            iniPackageJson(jsonString);
        }
    }

    private void iniPackageJson(String dataJson){
        if (dataJson!=null&&!dataJson.equals("")){
            PackageResponse packageResponse=getTByJsonString(dataJson,PackageResponse.class);
            // Any failed check leaves the previous items in place.
            if (packageResponse!=null&&packageResponse.code200()&&packageResponse.getData()!=null&&packageResponse.getData().getItems()!=null){
                packageListEntityList.clear();
                packageListEntityList.addAll(packageResponse.getData().getItems());
                categoryItemAdpater.notifyDataSetChanged();
            }
        }
        // This runs even when the parse fails, so a failed first load shows the placeholder, while
        // a failure after a successful load keeps the old items and hides it.
        setNoInfoViewShow(packageListEntityList.size()==0);
    }

    @Override
    public void onRefresh() {
        initDate();
    }


    @Override
    public void onLoadMore() {
    }

    private void setNoInfoViewShow(boolean isShow){
        noInfoView.setVisibility(isShow?View.VISIBLE:View.GONE);
    }
}
