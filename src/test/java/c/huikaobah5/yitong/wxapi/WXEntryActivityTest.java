/*
 * Builds the response that WeChat would send after a share and delivers it through the SDK's
 * channel from a context that reports WeChat's package. It then checks that the channel targets
 * WXEntryActivity. Building that activity from the intent must parse the response, show the
 * success toast and finish.
 */
package c.huikaobah5.yitong.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import c.huikaobah5.yitong.Backend;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** WeChat answers a share through the SDK's channel: the entry activity toasts the result and closes. */
    @Test
    public void shareResponseShowsItsToast() {
        Backend.server();
        Application app = RuntimeEnvironment.getApplication();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // errCode 0 is the SDK's success code, which selects the toast checked below.
        resp.errCode = 0;
        resp.transaction = "text";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The content carries the app's APPID so the response is addressed to this app.
        args.content = "weixin://sendresp?appid=" + AppInfoUtil.APPID;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // WeChat sends it from its own package, which the checksum covers.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The wrapper passes startActivity to the application, so the shadow of the application
        // records the intent.
        Intent fromWechat = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), fromWechat.getComponent().getClassName());

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWechat).setup().get();
        // The toast is expected during setup, so the entry activity handles the response as it is
        // created.
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }
}
