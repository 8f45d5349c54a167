/*
 * Drives the downloads screen the way a user reaches it: Home's download entry is clicked, the
 * intent Home started is used to build DownloadAcitvity, and the main looper is idled before the
 * list is read. The test then checks the number of courses and toggles the first row's chapter
 * list open and shut by clicking the row's header. Last, it opens two rows one after the other and
 * checks that both arrows end rotated by half a turn.
 */
package c.huikaobah5.yitong.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import c.huikaobah5.yitong.Backend;
import c.huikaobah5.yitong.R;

/** The downloads screen, from Home's "my download". */
@RunWith(RobolectricTestRunner.class)
public class DownloadAcitvityTest {

    @Test
    public void homeMyDownloadListsCoursesWhoseRowsOpenAndClose() {
        Backend.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Backend.click(home.findViewById(R.id.fra_home_mydownload_ll));
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Building from the intent Home started, rather than from a fresh one, carries whatever
        // extras Home put on it.
        DownloadAcitvity downloads = Robolectric.buildActivity(DownloadAcitvity.class, intent).setup().get();
        // Idling runs the work posted to the main thread during setup, so the adapter's count is
        // read only after that work has run.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = downloads.findViewById(R.id.act_download_rv);
        assertEquals(10, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        RecyclerView chapters = row.findViewById(R.id.download_course_item_mrv);
        assertEquals(View.GONE, chapters.getVisibility());
        Backend.click(row.findViewById(R.id.download_course_item_click_ll));
        assertEquals(View.VISIBLE, chapters.getVisibility());
        // The first chapter's text shows that the chapter list is bound to the first course's
        // data, not just made visible.
        assertEquals("Chapter这是第1个", Backend.texts(chapters).get(0));
        row.findViewById(R.id.download_course_item_click_ll).performClick();
        assertEquals(View.GONE, chapters.getVisibility());

        // With the first row open, opening the second turns the second's arrow like the first's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View second = list.getChildAt(1);
        row.findViewById(R.id.download_course_item_click_ll).performClick();
        second.findViewById(R.id.download_course_item_click_ll).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, second.findViewById(R.id.download_course_item_mrv).getVisibility());
        // Rotation is taken modulo 360, so an arrow that has turned 180 degrees plus whole extra
        // turns still passes; for example, 540 % 360 gives 180.
        assertEquals(180f, row.findViewById(R.id.download_course_click_img).getRotation() % 360, 0);
        assertEquals(180f, second.findViewById(R.id.download_course_click_img).getRotation() % 360, 0);
    }
}
