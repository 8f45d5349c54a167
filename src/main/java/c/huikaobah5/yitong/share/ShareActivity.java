/*
 * Shows a share sheet with one entry and sends a WeChat text message when that entry is tapped.
 * init sets the layout, binds views, creates and registers the WeChat API handle, builds the
 * one-item list and hands it to ShareAdapter inside the SwipeRecyclerView. The adapter calls back
 * into onItemClick, which sends through the shared api field. The cancel, close and act_share_view
 * views all finish the activity, and the storage-permission path also ends in onItemClick.
 */
package c.huikaobah5.yitong.share;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.share.adapter.ShareAdapter;
import c.huikaobah5.yitong.share.model.ShareModel;
import c.huikaobah5.yitong.utils.StaticUtil;
import c.mylib.base.BaseActivity;
import c.mylib.view.SwipeRecyclerView.SwipeRecyclerView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity implements ShareItemClickInterface {
    private static final String TAG = ShareActivity.class.getSimpleName();
    @BindView(R.id.act_share_srl)
    SwipeRecyclerView swipeRecyclerView;
    private ShareAdapter shareAdapter;
    private List<ShareModel> shareModelList;
    /**
     * Created in init before the adapter is wired, so item clicks find it set.
     */
    private IWXAPI api;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.act_share);
        // Binding must come before initView, which reads swipeRecyclerView.
        ButterKnife.bind(this);
        String appId = "YOUR_WECHAT_APP_ID";
        api = WXAPIFactory.createWXAPI(this, appId, false);
        // The app id is registered with the WeChat SDK before onItemClick can send any request.
        api.registerApp(appId);
        initList();
        initView();
    }

    @OnClick({R.id.act_share_cancel_tv, R.id.act_share_close_ll, R.id.act_share_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_share_cancel_tv:
            case R.id.act_share_close_ll:
            case R.id.act_share_view:
                finish();
                break;
            default:

                break;
        }
    }

    private void initList() {
        shareModelList = new ArrayList<>();
        ShareModel shareModel = new ShareModel();
        shareModel.setType(1);
        shareModel.setName("分享至微信");
        shareModel.setMipmapId(R.mipmap.weixin);
        shareModelList.add(shareModel);
    }

    private void initView() {
        shareAdapter = new ShareAdapter(context, shareModelList);
        // The method reference fits ShareItemClickInterface because onItemClick takes no
        // arguments, so every tap runs the same send.
        shareAdapter.setShareItemClickInterface(this::onItemClick);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        swipeRecyclerView.getRecyclerView().setLayoutManager(gridLayoutManager);
        // Refresh and load-more are off because the list is fixed by initList.
        swipeRecyclerView.setRefreshEnable(false);
        swipeRecyclerView.setLoadMoreEnable(false);
        swipeRecyclerView.setAdapter(shareAdapter);
    }


    private void checkPermissions() {
        String writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String readPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
        // Both storage permissions are requested only when BaseActivity's checkPermission returns
        // true for the pair; the answer comes back through doRequesrPermission under
        // WRITE_AND_READ_EXTERNAL_STORAGE.
        if (checkPermission(writePermission, readPermission)) {
            requestPermission(StaticUtil.WRITE_AND_READ_EXTERNAL_STORAGE, new String[]{writePermission, readPermission});
        }
    }

    @Override
    protected void doRequesrPermission(int requestCode, String[] permissions, int[] results) {
        super.doRequesrPermission(requestCode, permissions, results);
        // Only the storage request code goes on to the share; the results array isn't read here.
        switch (requestCode) {
            case StaticUtil.WRITE_AND_READ_EXTERNAL_STORAGE:
                onItemClick();
                break;
        }
    }

    @Override
    public void onItemClick() {
        // The text goes in a WXTextObject, which is wrapped in a WXMediaMessage and then in a
        // SendMessageToWX request.
        WXTextObject textObj = new WXTextObject();
        textObj.text = "test";
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = "test";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text";
        req.message = msg;
        // WXSceneSession targets a chat conversation rather than another WeChat scene.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
