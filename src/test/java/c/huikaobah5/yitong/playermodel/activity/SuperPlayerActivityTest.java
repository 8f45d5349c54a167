/*
 * Tests SuperPlayerActivity against the test server. The helpers start it with a packageId extra
 * and wait for the chapter rows, then the tests tap rows, tabs and buttons. Results are read from
 * SuperPlayerView, whose title and URL show what the chapter list asked it to play. The phone
 * number given to Backend.login sets the account state: logged out, trial only, bought, or with
 * stored progress. Progress and downloads are driven by advancing the main looper and by handing
 * Robolectric the services the app binds and starts.
 */
package c.huikaobah5.yitong.playermodel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import c.huikaobah5.downloadmodel.entity.SiteVideoInfo;
import c.huikaobah5.downloadmodel.services.DownloadService;
import c.huikaobah5.yitong.Backend;
import c.huikaobah5.yitong.R;
import c.huikaobah5.yitong.activity.HomeActivity;
import c.huikaobah5.yitong.activity.users.LoginActivity;
import c.huikaobah5.yitong.paymodel.BuyActivity;
import c.huikaobah5.yitong.playermodel.fragment.ChapterFragment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The course player: opening a package, playing behind the login and trial gates, progress, buy, download. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SuperPlayerActivityTest {

    /**
     * setup runs create, start, resume and makes the activity visible, so the fragments and player
     * exist on return. It does not wait for network data.
     */
    private static ActivityController<SuperPlayerActivity> start(String packageId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuperPlayerActivity.class).putExtra("packageId", packageId);
        return Robolectric.buildActivity(SuperPlayerActivity.class, intent).setup();
    }

    private static SuperPlayerActivity open(String packageId) {
        SuperPlayerActivity player = start(packageId).get();
        // The first row appearing is the sign that the package's chapters have loaded and been
        // bound.
        Backend.await(() -> rows(player).getChildCount() > 0);
        return player;
    }

    private static RecyclerView rows(SuperPlayerActivity player) {
        return player.findViewById(R.id.frag_chapter_chapter_rv);
    }

    private static void tapRow(SuperPlayerActivity player, int position) {
        // The position is a child index among the rows currently laid out, not an adapter
        // position.
        Backend.click(rows(player).getChildAt(position));
    }

    private static SuperPlayerView video(SuperPlayerActivity player) {
        return player.findViewById(R.id.superVodPlayerView);
    }

    @Test
    public void opensPackageFromPackagesAndHomeTeacher() {
        Backend.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Backend.await(() -> home.findViewById(R.id.home_tea_item_click_ll) != null);
        Backend.click(home.findViewById(R.id.home_tea_item_click_ll));
        // The teacher item on Home and the package item on the study tab must both open the player
        // for p1. The second intent is then used to build the player.
        Intent fromTeacher = shadowOf(home).getNextStartedActivity();
        assertEquals(SuperPlayerActivity.class.getName(), fromTeacher.getComponent().getClassName());
        assertEquals("p1", fromTeacher.getStringExtra("packageId"));
        Backend.click(home.findViewById(R.id.main_bottom_xuexi_ll));
        Backend.await(() -> home.findViewById(R.id.item_package_click_rl) != null);
        Backend.click(home.findViewById(R.id.item_package_click_rl));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("p1", intent.getStringExtra("packageId"));

        SuperPlayerActivity player = Robolectric.buildActivity(SuperPlayerActivity.class, intent).setup().get();
        Backend.await(() -> rows(player).getChildCount() > 0);
        List<String> texts = Backend.texts(player.getWindow().getDecorView());
        // All of these appear in one window: the course names, the first course's chapters, the
        // teacher card and the buy label.
        assertTrue(texts.toString(), texts.containsAll(List.of("工程经济", "项目管理", "资金时间价值", "财务分析", "成本管理",
                "张老师", "十年一级建造师辅导经验", "购买")));
        WebView description = player.findViewById(R.id.frag_web_webview);
        // The description is HTML loaded with loadDataWithBaseURL, so the shadow's last such call
        // is searched.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("覆盖全部考点的精讲课程"));
        // Selecting the second course replaces the chapter rows with that course's three texts.
        Backend.click(((ViewGroup) player.findViewById(R.id.frag_chapter_course_rv)).getChildAt(1));
        assertEquals(List.of("进度控制", "试听", "质量控制"), Backend.texts(rows(player)));
    }

    @Test
    public void tabsMasksAndBack() {
        Backend.server();
        SuperPlayerActivity player = open("p2");
        Backend.click(player.teacherTv);
        // Tapping teacherTv moves the pager to page 2 and swaps the visible marker views and the
        // text colour.
        assertEquals(2, player.viewPage2.getCurrentItem());
        assertEquals(View.VISIBLE, player.teacherView.getVisibility());
        assertEquals(View.INVISIBLE, player.classView.getVisibility());
        assertEquals(player.getResources().getColor(R.color.a_5569FF), player.teacherTv.getCurrentTextColor());
        // Setting the pager directly must update the same views, so the tab state follows the page
        // and not only the tap.
        player.viewPage2.setCurrentItem(1);
        assertEquals(View.VISIBLE, player.courseView.getVisibility());
        assertEquals(View.INVISIBLE, player.teacherView.getVisibility());
        Backend.click(player.mTextOne);
        // The masks come in order: dismissing the first one reveals the second.
        assertEquals(View.GONE, player.mRelativeMaskOne.getVisibility());
        assertEquals(View.VISIBLE, player.mRelativeMaskTwo.getVisibility());
        Backend.click(player.mTextTwo);
        assertEquals(View.GONE, player.mRelativeMaskTwo.getVisibility());
        Backend.click(player.backImg);
        assertTrue(player.isFinishing());
    }

    @Test
    public void loggedOutTapLogsInThenOnlyAuditionsPlay() {
        Backend.server();
        SuperPlayerActivity player = open("p1");
        tapRow(player, 0);
        // Logged out, a tap starts LoginActivity for a result and plays nothing.
        ShadowActivity.IntentForResult login = shadowOf(player).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertNull(video(player).getUrl());

        Backend.login("13600000001");
        // The login result comes back with ChapterFragment.RESPONSE_CODE, after which the first
        // chapter plays. Tapping rows 1 and 2 keeps that title, so this account, whose buy button
        // stays visible in the buy test, plays only the first chapter.
        shadowOf(player).receiveResult(login.intent, ChapterFragment.RESPONSE_CODE, null);
        Backend.await(() -> video(player).getUrl() != null);
        assertEquals("资金时间价值", video(player).getTitle());
        assertTrue(video(player).getUrl().endsWith("/files/video/v1.mp4"));
        tapRow(player, 1);
        tapRow(player, 2);
        assertEquals("资金时间价值", video(player).getTitle());
    }

    @Test
    public void boughtPackagePlaysEveryChapterWithProgress() {
        Backend.server();
        Backend.login("13600000002");
        SuperPlayerActivity player = open("p1");
        // A buyer sees no buy button and can play the third row. Each row shows a title followed
        // by its progress text.
        assertEquals(View.GONE, player.buyTv.getVisibility());
        tapRow(player, 2);
        assertEquals("成本管理", video(player).getTitle());
        assertEquals(List.of("资金时间价值", "0%已学习", "财务分析", "0%已学习", "成本管理", "0%已学习"), Backend.texts(rows(player)));
    }

    @Test
    public void progressReachesServerAndShowsOnReopen() {
        Backend.server();
        Backend.login("13600000003");
        SuperPlayerActivity player = open("p1");
        // Only log lines added after this count are searched, so posts from earlier tests cannot
        // satisfy the wait.
        int logged = Backend.server().log().size();
        tapRow(player, 1);
        // Advancing the looper 21 seconds runs the player's one-second progress ticks, and
        // ChapterFragment must log the JSON it submitted, with studyTime 20 for chapter ch2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        Backend.await(() -> Backend.server().log().subList(logged, Backend.server().log().size())
                .contains("POST /api/ytjysite/ECourse/SubmitVideoLog 200 提交成功"));
        assertTrue(ShadowLog.getLogsForTag("ChapterFragment").stream().anyMatch(log -> log.msg.equals("submitProgress: "
                + "{\"chapterId\":\"ch2\",\"courseId\":\"k1\",\"isFinish\":false,\"packageId\":\"p1\",\"studyTime\":20,\"videoId\":\"v2\"}")));
        // The rows alternate title and progress, so index 3 is the second chapter's progress.
        assertEquals("2%已学习", Backend.texts(rows(player)).get(3));
        player.finish();

        // A new activity must start on that chapter and show the same 2%.
        SuperPlayerActivity again = open("p1");
        assertEquals("财务分析", video(again).getTitle());
        assertEquals(List.of("资金时间价值", "0%已学习", "财务分析", "2%已学习", "成本管理", "0%已学习"), Backend.texts(rows(again)));
    }

    @Test
    public void playerFollowsActivityLifecycle() {
        Backend.server();
        Backend.login("13600000002");
        ActivityController<SuperPlayerActivity> controller = start("p1");
        // The bought package starts playing once loaded. The player then pauses and resumes with
        // the activity, and destroying the activity releases it, which clears the URL.
        Backend.await(() -> video(controller.get()).isPlaying());
        controller.pause();
        assertFalse(video(controller.get()).isPlaying());
        controller.resume();
        assertTrue(video(controller.get()).isPlaying());
        controller.pause().stop().destroy();
        assertNull(video(controller.get()).getUrl());
    }

    @Test
    public void recreatedScreenShowsThePackageAndPlays() {
        Backend.server();
        Backend.login("13600000002");
        ActivityController<SuperPlayerActivity> controller = start("p1");
        Backend.await(() -> rows(controller.get()).getChildCount() > 0);
        // recreate destroys and rebuilds the activity. The new instance must load the package
        // again, play the third row and show the teacher.
        SuperPlayerActivity player = controller.recreate().get();
        Backend.await(() -> rows(player).getChildCount() > 0);
        tapRow(player, 2);
        assertEquals("成本管理", video(player).getTitle());
        assertTrue(Backend.texts(player.getWindow().getDecorView()).contains("张老师"));
    }

    @Test
    public void buyOpensBuyActivityWhoseWeChatPayIsNotSentHere() {
        Backend.server();
        Backend.login("13600000001");
        SuperPlayerActivity player = open("p1");
        Backend.click(player.buyTv);
        Intent buy = shadowOf(player).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), buy.getComponent().getClassName());
        // BuyActivity is built from the intent the buy button started.
        BuyActivity buyActivity = Robolectric.buildActivity(BuyActivity.class, buy).setup().get();
        Backend.click(buyActivity.findViewById(R.id.act_buy_click_tv));
        List<String> sdk = new ArrayList<>();
        ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").forEach(log -> sdk.add(log.msg));
        // The SDK's log lines show the request was sent and that payment failed for lack of a pay
        // entry class. A freshly opened player therefore still shows the buy button.
        assertTrue(sdk.toString(), sdk.contains("sendReq, req type = 5") && sdk.contains("pay fail, wxappPayEntryClassname is null"));
        assertEquals(View.VISIBLE, open("p1").buyTv.getVisibility());
    }

    @Test
    public void downloadFetchesChapterIntoDownloadFolder() throws Exception {
        Backend.server();
        Backend.login("13600000002");
        SuperPlayerActivity player = open("p1");
        File file = new File("/sdcard/download/video/财务分析.mp4");
        // Any leftover file is removed first so the wait below cannot pass on an old download.
        file.delete();
        // Robolectric runs no service by itself: the test hands over the ones that the app binds and starts.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.setComponentNameAndServiceForBindService(new ComponentName(player, DownloadService.class),
                Robolectric.buildService(DownloadService.class).create().get().onBind(null));
        // As ChapterFragment would: its startDownload fills the course and package, then calls the player.
        Fragment chapters = player.getSupportFragmentManager().findFragmentByTag("f0");
        Field list = ChapterFragment.class.getDeclaredField("chapterEntityList");
        list.setAccessible(true);
        Method startDownload = ChapterFragment.class.getDeclaredMethod("startDownload", SiteVideoInfo.class);
        startDownload.setAccessible(true);
        // chapterEntityList and startDownload are private, so reflection reaches them. Element 1
        // is the second chapter, whose title names the expected file.
        startDownload.invoke(chapters, ((List<?>) list.get(chapters)).get(1));
        Intent[] started = new Intent[1];
        // getNextStartedService removes each intent it returns, so other started services are
        // skipped until the downloader's main-process service appears. The one-element array
        // carries that intent out of the lambda.
        Backend.await(() -> (started[0] = app.getNextStartedService()) != null
                && started[0].getComponent().getClassName().equals(FileDownloadService.SharedMainProcessService.class.getName()));
        // startCommand passes flags 0 and start id 1 to onStartCommand.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, started[0]).create().startCommand(0, 1);
        Backend.await(() -> {
            // Each poll advances the main looper 10 ms so the downloader's posted callbacks run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return file.exists();
        });
        // 8192 bytes is the expected size of the served video, and the file is deleted so the next
        // run starts clean.
        assertEquals(8192, file.length());
        assertTrue(file.delete());
    }
}
