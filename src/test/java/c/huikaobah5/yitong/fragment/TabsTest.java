/*
 * Checks what the four bottom tabs show once the backend answers. This covers Home's banner,
 * counts and grids, a pull-to-refresh reload, and the jump from Home's my-course tile to the
 * Packages tab. It also covers the Packages categories with a price or a bought mark, the Live
 * tab's categories and their swipe, and Me's contact row dialing a number. openHome builds Home
 * and waits until the teacher count has text, and texts collects the strings shown in the whole
 * window.
 */
package c.huikaobah5.yitong.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import c.huikaobah5.yitong.Backend;
import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.activity.HomeActivity;

/** The four tabs' data from the backend stand-in: Home, Packages, Live and Me's contact. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    private HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView teacherNum = home.findViewById(R.id.fra_home_teanum_tv);
        // An empty teacher count means Home's data has not been shown yet, so the tests read
        // nothing before it has text.
        Backend.await(() -> teacherNum.getText().length() > 0);
        return home;
    }

    private static List<String> texts(HomeActivity home) {
        return Backend.texts(home.getWindow().getDecorView());
    }

    @Test
    public void homeShowsBannersCountsAndGrids() {
        Backend.server();
        HomeActivity home = openHome();
        // The banner's ViewPager is the first child of the container, not the container itself, so
        // it is fetched by position.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) home.findViewById(R.id.fra_home_vp)).getChildAt(0);
        Backend.await(() -> banner.getAdapter() != null);
        assertEquals(3, banner.getAdapter().getCount());
        int page = banner.getCurrentItem();
        // Three seconds on the clock must move the banner one page, wrapping round: from page 2 of
        // 3 it goes to (2 + 1) % 3 = 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals((page + 1) % 3, banner.getCurrentItem());
        assertEquals("3", ((TextView) home.findViewById(R.id.fra_home_teanum_tv)).getText().toString());
        assertEquals("2", ((TextView) home.findViewById(R.id.fra_home_playnum_tv)).getText().toString());
        assertEquals(3, ((GridView) home.findViewById(R.id.fra_home_tea_gv)).getAdapter().getCount());
        assertEquals(2, ((GridView) home.findViewById(R.id.fra_home_play_gv)).getAdapter().getCount());
        assertTrue(texts(home).containsAll(List.of("一级建造师精讲班", "张老师", "备考经验分享")));
    }

    @Test
    public void pullingDownReloadsHome() throws Exception {
        // data() gives the home object the backend answers from, so changing it changes what the
        // next Home load shows.
        JSONObject data = Backend.server().data().getJSONObject("home");
        HomeActivity home = openHome();
        data.put("subscribeTeacher", "4");
        try {
            // What the layout calls when the user pulls it down.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            // mListener is private, so setAccessible is needed before reading the listener the
            // screen registered; onRefresh is then called directly, without the swipe gesture.
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.frag_home_srl))).onRefresh();
            TextView teacherNum = home.findViewById(R.id.fra_home_teanum_tv);
            Backend.await(() -> teacherNum.getText().toString().equals("4"));
        } finally {
            // The count is put back to 3 in finally, even when the wait fails, so the data is left
            // as it was.
            data.put("subscribeTeacher", "3");
        }
    }

    @Test
    public void myCourseSwitchesToPackagesTab() {
        Backend.server();
        HomeActivity home = openHome();
        home.findViewById(R.id.fra_home_mycouse_ll).performClick();
        // The switch shows in the bottom bar's selection state and in the packages list becoming
        // visible.
        assertTrue(home.findViewById(R.id.main_bottom_xuexi_img).isSelected());
        assertFalse(home.findViewById(R.id.main_bottom_icon_img).isSelected());
        assertEquals(View.VISIBLE, home.findViewById(R.id.act_package_srv).getVisibility());
    }

    @Test
    public void packagesTabLoadsCategoriesWithPriceOrBoughtMark() {
        Backend.server();
        Backend.login("13300000001");
        HomeActivity home = openHome();
        home.findViewById(R.id.main_bottom_xuexi_ll).performClick();
        Backend.await(() -> texts(home).contains("财会金融"));
        List<String> texts = texts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("建筑工程", "一级建造师精讲班", "¥199", "初级会计实务", "已购买")));
        // Exactly one package carries the bought mark for this account, while others show a price
        // such as ¥199.
        assertEquals(1, texts.stream().filter("已购买"::equals).count());
    }

    @Test
    public void liveTabShowsCategoriesAndSwipeChangesGrid() {
        Backend.server();
        HomeActivity home = openHome();
        home.findViewById(R.id.main_bottom_play_ll).performClick();
        Backend.await(() -> texts(home).contains("考点串讲"));
        assertTrue(texts(home).containsAll(List.of("公开课", "专题课", "备考经验分享", "直播中")));
        ViewPager categories = home.findViewById(R.id.fra_live_list_category_vp);
        // Moving to the second category must replace the first category's items: 答题技巧 appears and
        // 考点串讲 goes.
        categories.setCurrentItem(1);
        Backend.await(() -> texts(home).contains("答题技巧"));
        assertFalse(texts(home).contains("考点串讲"));
    }

    @Test
    public void contactCallsTheSystemPhone() {
        Backend.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        HomeActivity home = openHome();
        Backend.click(home.findViewById(R.id.main_bottom_set_ll));
        Backend.click(home.findViewById(R.id.act_userinfo_lianxi_rl));
        // The test waits until an activity has been started, and peek leaves that intent queued
        // for getNextStartedActivity to take.
        Backend.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent dial = shadowOf(home).getNextStartedActivity();
        // The contact row uses ACTION_DIAL, which opens the dialer, whereas H5's call uses
        // ACTION_CALL.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
