/*
 * Opens ShareActivity and taps its single share item. It then reads back, from the intent the
 * WeChat SDK started, the scene and text of the request. Two separate instances show that the
 * cancel text and the background view each finish the activity.
 */
package c.huikaobah5.yitong.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import c.huikaobah5.yitong.Backend;
import c.huikaobah5.yitong.R;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /**
     * The sheet's one target hands a text request to the WeChat SDK, which addresses WeChat's entry
     * activity (no WeChat is installed to receive it); cancel and the background close the sheet.
     */
    @Test
    public void sharesToWechatAndCloses() {
        Backend.server();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        View item = share.findViewById(R.id.item_share_click_ll);
        assertTrue(Backend.texts(item).contains("分享至微信"));
        item.performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The request is rebuilt from the started intent's extras to see what the SDK was given:
        // the session scene and the text "test".
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("test", ((WXTextObject) req.message.mediaObject).text);
        share.findViewById(R.id.act_share_cancel_tv).performClick();
        assertTrue(share.isFinishing());

        // A second instance is needed because the first is already finishing.
        share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        share.findViewById(R.id.act_share_view).performClick();
        assertTrue(share.isFinishing());
    }
}
