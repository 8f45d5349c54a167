/*
 * Checks the links that lead to H5 pages. Logged out, Home's six tiles and Me's my-classes row
 * start the login screen; logged in, each opens H5Activity on its own page with fromApp=true. The
 * open helpers click a view, build H5Activity from the intent it started and return the URL its
 * WebView loaded last, so each test compares full URLs. liveTabFirstLive is public because
 * HttpsetActivityTest uses it to see which host the Live tab's links use.
 */
package c.huikaobah5.yitong.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import c.huikaobah5.yitong.Backend;
import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.activity.H5Activity;
import c.huikaobah5.yitong.activity.H5ActivityTest;
import c.huikaobah5.yitong.activity.HomeActivity;
import c.huikaobah5.yitong.activity.users.FindPwdActivity;
import c.huikaobah5.yitong.activity.users.LoginActivity;
import c.huikaobah5.yitong.activity.users.RegisterActivity;

/** The links that open H5 pages: Home's tiles and live grid, Me's "my classes", the agreement links. */
@RunWith(RobolectricTestRunner.class)
public class H5LinksTest {
    /**
     * TILES and PAGES are parallel: the tile at each index must open the page at the same index,
     * so both arrays must keep the same length and order.
     */
    private static final int[] TILES = {R.id.fra_home_myti_ll, R.id.fra_home_cuoti_ll, R.id.fra_home_ztjl_ll,
            R.id.fra_home_shoucang_ll, R.id.fra_home_xxjl_ll, R.id.fra_home_myfankui_ll};
    private static final String[] PAGES = {"examIndex", "examWrong", "examRecords", "examCollect",
            "videoRecords", "submitFeedback"};

    /** Clicks the view and returns the URL that the H5 screen it opened loads. */
    private static String open(Activity from, int id) {
        return open(from, from.findViewById(id));
    }

    /**
     * Only the intent started by the click is used. If the click started nothing,
     * getNextStartedActivity returns null and H5ActivityTest.open fails on it.
     */
    private static String open(Activity from, View view) {
        Backend.click(view);
        H5Activity h5 = H5ActivityTest.open(shadowOf(from).getNextStartedActivity());
        return H5ActivityTest.web(h5).getLastLoadedUrl();
    }

    @Test
    public void loggedOutTheTilesAndMyClassesOpenLogin() {
        Backend.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int tile : TILES) {
            Backend.click(home.findViewById(tile));
            assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Me is opened through the bottom bar first, because the my-classes row is on that tab.
        Backend.click(home.findViewById(R.id.main_bottom_set_ll));
        Backend.click(home.findViewById(R.id.act_userinfo_dingdan_rl));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInTheTilesMyClassesAndAgreementLinksLoadTheirPage() {
        Backend.server();
        Backend.login("13700000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int i = 0; i < TILES.length; i++) {
            assertEquals("http://web.example/" + PAGES[i] + "?fromApp=true", open(home, TILES[i]));
        }
        Backend.click(home.findViewById(R.id.main_bottom_set_ll));
        assertEquals("http://web.example/myClass?fromApp=true", open(home, R.id.act_userinfo_dingdan_rl));

        String agreement = "http://web.example/agreement?fromApp=true";
        // The agreement link on each of the three account screens must give the same URL.
        assertEquals(agreement, open(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.act_login_look_ll));
        assertEquals(agreement, open(Robolectric.buildActivity(RegisterActivity.class).setup().get(), R.id.act_register_look_ll));
        assertEquals(agreement, open(Robolectric.buildActivity(FindPwdActivity.class).setup().get(), R.id.act_findpwd_look_ll));
    }

    @Test
    public void homeLiveItemOpensItsLiveDetails() {
        Backend.server();
        Backend.login("13700000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GridView lives = home.findViewById(R.id.fra_home_play_gv);
        // The test waits until the live grid shows both of its items before it reads the second
        // one.
        Backend.await(() -> lives.getChildCount() == 2);
        View second = lives.getChildAt(1);
        assertEquals("真题精讲", Backend.texts(second).get(0));
        assertEquals("http://web.example/liveDetails?liveId=l3&fromApp=true",
                open(home, second.findViewById(R.id.home_tea_item_click_ll)));
    }

    /** Opens the Live tab, clicks its first live and returns the URL that the H5 screen loads. */
    public static String liveTabFirstLive(HomeActivity home) {
        Backend.click(home.findViewById(R.id.main_bottom_play_ll));
        RecyclerView lives = home.findViewById(R.id.fra_live_list_srv);
        // The test waits until the Live tab's list has children before it reads the first one.
        Backend.await(() -> lives.getChildCount() > 0);
        assertEquals("备考经验分享", Backend.texts(lives.getChildAt(0)).get(0));
        return open(home, lives.getChildAt(0).findViewById(R.id.live_item_click_ll));
    }

    @Test
    public void liveTabItemOpensItsLiveDetailsOnTheDefaultHost() {
        Backend.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("http://h5.example/liveDetails?liveId=l1&fromApp=true", liveTabFirstLive(home));
    }
}
