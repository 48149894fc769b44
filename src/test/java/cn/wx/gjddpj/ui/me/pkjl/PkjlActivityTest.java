/*
 * Tests the evaluation-records screen for an administrator account and for a teacher account. It
 * covers the header counts and the comment list with each row's photo, video time and delete
 * controls. It also covers paging on both tabs, the tables tab's score distribution and sort
 * popup, and the score page loaded in a WebView. Expected ids and orders come from the test
 * backend's fixed data for dudao01 and jiaoshi01.
 */
package cn.wx.gjddpj.ui.me.pkjl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.WXApp;
import cn.wx.gjddpj.ui.home.ClassDetailsActivity;


import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class PkjlActivityTest extends PkjlTestBase {

    @Test
    public void adminSeesCountsAndCommentsAndDeletesOwnComment() {
        PkjlActivity pkjl = openRecords("dudao01");
        assertEquals(View.VISIBLE, pkjl.findViewById(R.id.tv_search).getVisibility());
        // Header labels are compared as whole strings, unit suffix included.
        assertEquals("3条", text(pkjl, R.id.tv_dp_num));
        assertEquals("7次", text(pkjl, R.id.tv_pkb_num));
        assertEquals("2/5", text(pkjl, R.id.tv_pkjh));
        assertEquals(list("M02", "M01", "M03", "M04", "M05"), ids(pkjl, R.id.recycler));
        View m02 = row(pkjl, R.id.recycler, 0), m01 = row(pkjl, R.id.recycler, 1), m03 = row(pkjl, R.id.recycler, 2);
        assertEquals("程序设计", text(m01, R.id.tv_name));
        assertEquals(View.VISIBLE, m01.findViewById(R.id.tv_video_time).getVisibility());
        assertEquals("03:25", text(m01, R.id.tv_video_time));
        // M03 has a photo but an empty video-time label: the label is hidden
        assertEquals(View.VISIBLE, m03.findViewById(R.id.ll_photo).getVisibility());
        assertEquals(View.GONE, m03.findViewById(R.id.tv_video_time).getVisibility());
        assertEquals(View.GONE, m02.findViewById(R.id.ll_photo).getVisibility());
        // M03 keeps its delete icon's space but hides it, while M02 can be deleted.
        assertEquals(View.INVISIBLE, m03.findViewById(R.id.iv_delete).getVisibility());

        click(m02.findViewById(R.id.iv_delete));
        confirmPopup(pkjl);
        // Waits on both the list size and the count label, so neither refresh is read before it
        // lands.
        await(() -> ids(pkjl, R.id.recycler).size() == 4 && text(pkjl, R.id.tv_dp_num).equals("2条"));
        assertEquals(list("M01", "M03", "M04", "M05"), ids(pkjl, R.id.recycler));
        assertFalse(server.dump("comments").contains("M02"));
    }

    @Test
    public void bothTabsLoadFurtherPagesUntilTheLast() {
        PkjlActivity pkjl = openRecords("dudao01");
        // With pageSize 2 the five comments take three pages (2+2+1); clearing the data first
        // means the final list holds only what the reload fetched.
        ReflectionHelpers.setField(pkjl, "pageSize", 2);
        adapter(pkjl, R.id.recycler).getData().clear(); // only the reloaded pages count
        click(pkjl.findViewById(R.id.rl_dp));
        await(() -> ids(pkjl, R.id.recycler).size() == 5);
        assertEquals(list("M02", "M01", "M03", "M04", "M05"), ids(pkjl, R.id.recycler));

        // With pageSize 4 the ten score records take three pages (4+4+2).
        ReflectionHelpers.setField(pkjl, "pageSize", 4);
        showTables(pkjl);
        await(() -> ids(pkjl, R.id.recycler_pkb).size() == 10);
        assertEquals(list("S01", "S03", "S08", "S02", "S10", "S05", "S04", "S09", "S06", "S07"), ids(pkjl, R.id.recycler_pkb));
    }

    @Test
    public void tablesTabShowsDistributionSortsAndOpensCourseAndScore() {
        PkjlActivity pkjl = openRecords("dudao01");
        showTables(pkjl);
        assertEquals(View.VISIBLE, pkjl.findViewById(R.id.rl_pkb_char).getVisibility());
        // The five buckets sum to 10, which matches the total label; the first bucket holds 3 and
        // the last holds 1.
        assertArrayEquals(new int[]{3, 3, 2, 1, 1}, ReflectionHelpers.getField(pkjl.findViewById(R.id.annularChartView), "data"));
        assertEquals("90-100分", text(pkjl, R.id.tv_fen1_type));
        assertEquals("3节", text(pkjl, R.id.tv_fen1));
        assertEquals("60分以下", text(pkjl, R.id.tv_fen5_type));
        assertEquals("1节", text(pkjl, R.id.tv_fen5));
        assertEquals("(共10节)", text(pkjl, R.id.tv_pkb_num2));
        View first = row(pkjl, R.id.recycler_pkb, 0);
        assertEquals("1", text(first, R.id.tv_number));
        assertEquals("《程序设计》", text(first, R.id.tv_class_name));
        assertEquals("95分", text(first, R.id.tv_fen));

        // Each entry holds the label the sort button must show and the first three ids expected,
        // in step with the options array; the last choice, high-to-low, restores the default
        // order.
        String[][] orders = {{"分数从低到高", "S07", "S06", "S09"}, {"时间排序", "S01", "S02", "S03"}, {"分数从高到低", "S01", "S03", "S08"}};
        int[] options = {R.id.tv_sort2, R.id.tv_sort3, R.id.tv_sort1};
        for (int i = 0; i < 3; i++) {
            click(pkjl.findViewById(R.id.tv_sort));
            click(shownPopup(pkjl).findViewById(options[i]));
            String[] o = orders[i];
            await(() -> ids(pkjl, R.id.recycler_pkb).subList(0, 3).equals(list(o[1], o[2], o[3])));
            assertEquals(o[0], text(pkjl, R.id.tv_sort));
            // Choosing an option also dismisses the popup.
            assertNull(shownPopup(pkjl));
        }

        // A tap on row S01 opens the course with liveType 2, curriculum C13 and room A201, while a
        // tap on its score opens the score page.
        row(pkjl, R.id.recycler_pkb, 0).performClick();
        Intent course = next(pkjl, ClassDetailsActivity.class).getIntent();
        assertEquals(2, course.getIntExtra("liveType", -1));
        assertEquals("C13", course.getStringExtra("curriculumId"));
        assertEquals("A201", course.getStringExtra("roomId"));
        click(row(pkjl, R.id.recycler_pkb, 0).findViewById(R.id.tv_fen));
        assertEquals("S01", next(pkjl, PingKeDataActivity.class).getIntent().getStringExtra("scoreId"));
    }

    @Test
    public void teacherSeesOnlyOwnRecordsWithoutSearch() {
        PkjlActivity pkjl = openRecords("jiaoshi01");
        assertEquals(View.GONE, pkjl.findViewById(R.id.tv_search).getVisibility());
        assertEquals("2条", text(pkjl, R.id.tv_dp_num));
        assertEquals("3次", text(pkjl, R.id.tv_pkb_num));
        assertEquals("1/2", text(pkjl, R.id.tv_pkjh));
        assertEquals(list("M03", "M04"), ids(pkjl, R.id.recycler));
        assertEquals(View.VISIBLE, row(pkjl, R.id.recycler, 0).findViewById(R.id.iv_delete).getVisibility());
        showTables(pkjl);
        // the score distribution is for administrators only
        assertEquals(View.GONE, pkjl.findViewById(R.id.ll_pkb_title).getVisibility());
        assertEquals(View.GONE, pkjl.findViewById(R.id.rl_pkb_char).getVisibility());
        // The teacher sees only three of the ten score records.
        assertEquals(list("S03", "S09", "S06"), ids(pkjl, R.id.recycler_pkb));
    }

    @Test
    public void scorePageLoadsTheBackendPageOfTheRecord() throws Exception {
        PkjlActivity pkjl = openRecords("dudao01");
        showTables(pkjl);
        click(row(pkjl, R.id.recycler_pkb, 1).findViewById(R.id.tv_fen));
        PingKeDataActivity page = next(pkjl, PingKeDataActivity.class);
        assertEquals("听课评价表", text(page, R.id.tv_bar_title));
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.content_view)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL carries the scoreId of row 1 (S03), the current token, tenantId 1001 and userId
        // U1.
        assertEquals(server.baseUrl() + "/hmxk/score?scoreId=S03&Authorization=" + WXApp.instance.tokenValue
                + "&tenantId=1001&userId=U1", url);
        String html = fetch(url);
        // The fetched HTML must hold the template title, the course name in book brackets and the
        // score.
        assertTrue(html, html.contains("<p id=\"template\">听课评价表</p>") && html.contains("《英语写作》")
                && html.contains("<p id=\"score\">92分</p>"));
    }
}
