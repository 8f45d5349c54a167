/*
 * Checks the screen that sets the H5 host: it is reached from Me's settings row, shows the current
 * host, trims and saves a new one, and refuses a blank one. save fills the field and clicks the
 * button on a freshly built screen. The first test then pauses and resumes Home, and uses
 * H5LinksTest.liveTabFirstLive to see that the Live tab's link is built on the saved host.
 */
package c.huikaobah5.yitong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import c.huikaobah5.yitong.Backend;
import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.fragment.H5LinksTest;

/** The H5 host setting, reached from Me's settings row, and the Live tab that reads it. */
@RunWith(RobolectricTestRunner.class)
public class HttpsetActivityTest {

    private static HttpsetActivity save(String host) {
        HttpsetActivity set = Robolectric.buildActivity(HttpsetActivity.class).setup().get();
        EditText field = set.findViewById(R.id.act_httpset_et);
        field.setText(host);
        Backend.click(set.findViewById(R.id.act_httpset_btn));
        return set;
    }

    @Test
    public void savedHostIsShownAndTheLiveTabOpensItsDetailsThere() {
        Backend.server();
        Backend.login("13700000003");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        Backend.click(home.findViewById(R.id.main_bottom_set_ll));
        Backend.click(home.findViewById(R.id.act_userinfo_set_rl));
        HttpsetActivity set = Robolectric.buildActivity(HttpsetActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        EditText field = set.findViewById(R.id.act_httpset_et);
        assertEquals("http://h5-server.example", field.getText().toString());
        // The spaces around the host show that it is trimmed, because the Live link below starts
        // with the host without them.
        field.setText(" http://h5-local.example ");
        Backend.click(set.findViewById(R.id.act_httpset_btn));
        assertTrue(set.isFinishing());

        // Home is paused and resumed before the Live tab is opened, and the link that follows must
        // use the new host, not the one shown at first.
        controller.pause().resume();
        assertEquals("http://h5-local.example/liveDetails?liveId=l1&fromApp=true", H5LinksTest.liveTabFirstLive(home));
    }

    @Test
    public void emptyHostIsNotSaved() {
        Backend.server();
        save("http://h5-local.example");
        // A host made only of spaces leaves the screen open, and a newly built screen still shows
        // the host saved before it.
        assertFalse(save("  ").isFinishing());
        HttpsetActivity again = Robolectric.buildActivity(HttpsetActivity.class).setup().get();
        assertEquals("http://h5-local.example", ((EditText) again.findViewById(R.id.act_httpset_et)).getText().toString());
    }
}
