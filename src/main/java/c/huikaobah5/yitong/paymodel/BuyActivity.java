/*
 * Shows a purchase screen and sends a WeChat payment request when its buy button is tapped. init
 * binds the layout's views and creates and registers the WeChat API object, which startPay later
 * uses to send a PayReq filled with fixed values.
 */
package c.huikaobah5.yitong.paymodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.huikaobah5.yitong.R;
import c.mylib.base.BaseActivity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class BuyActivity extends BaseActivity {
    @BindView(R.id.act_buy_name_tv)
    TextView nameTv;
    @BindView(R.id.act_buy_teacher_tv)
    TextView teacherTv;
    @BindView(R.id.act_buy_price_tv)
    TextView priceTv;
    @BindView(R.id.act_buy_img)
    ImageView imageView;
    private IWXAPI api;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.act_buy);
        // Binding must follow setContentView so that the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);
        //创建IWXAPI的实例
        api= WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        //将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @OnClick(R.id.act_buy_click_tv)
    public void onClick(View view){
        // Only the buy button is routed here, but the id check keeps any other view from starting
        // a payment.
        if (view.getId() == R.id.act_buy_click_tv) {
            startPay();
        }
    }

    private void startPay() {
        PayReq req = new PayReq();
        //微信申请的appid，这里填自己的不要填我的
        req.appId = "YOUR_WECHAT_APP_ID";
        //商家id，在注册的时候给的
        req.partnerId = "YOUR_PARTNER_ID";
        //预支付订单这里填自己的不要填我的
        req.prepayId="1101000000140415649af9fc314aa427";
        //随机串防重发，这里填自己的不要填我的
        req.nonceStr = "1101000000140429eb40476f8896f4c9";
        //时间戳防重发，这里填自己的不要填我的
        req.timeStamp = "1398746574";
        //商家根据财付通文档填写的数据和签名 这里填自己的不要填我的
        req.packageValue = "Sign=WXPay";
        //商家根据微信开放平台文档对数据做的签名 这里填自己的不要填我的
        req.sign = "7FFECB600D7157C5AA49810D2D8F28BC2811827B";
        // sendReq hands the request to the WeChat app; the payment result is not handled in this
        // class.
        api.sendReq(req);
    }
}
