/*
 * Tests the evaluation plan list. Covered are leaving a plan after confirming, opening a plan's
 * details or its comment tab, and narrowing the list with the status, ll_xueyuan and ll_pingjia
 * drop-downs. Also covered are row recycling, the report notice and saving a search keyword.
 */
package cn.wx.gjddpj.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.utils.SPUtil;

import org.junit.Test;

public class PkjhActivityTest extends HomeTestBase {

    @Test
    public void plansListLeaveAndOpen() {
        PkjhActivity a = tile(R.id.rl_pkjh, PkjhActivity.class);
        awaitRows(a, 3);
        // Row 1 is C06. Leaving it needs the confirm popup, and the backend dump then shows the
        // plan removed for U1.
        click(row(a, 1).findViewById(R.id.iv_del));
        confirmPopup(a);
        awaitRows(a, 2);
        assertFalse(plans("U1").contains("C06"));
        click(row(a, 0));
        ClassDetailsActivity d = next(a, ClassDetailsActivity.class);
        assertTrue(url(d), url(d).endsWith("&liveType=1&curriculumId=C01&objectType=1"));
        // The ll_pk link opens the same course with tab=comment added.
        click(row(a, 0).findViewById(R.id.ll_pk));
        d = next(a, ClassDetailsActivity.class);
        assertTrue(url(d), url(d).endsWith("&curriculumId=C01&tab=comment&objectType=1"));
    }

    @Test
    public void rowRecycledFromAReviewedEndedCourseHidesTheReport() {
        PkjhActivity a = tile(R.id.rl_pkjh, PkjhActivity.class);
        awaitRows(a, 3);
        click(a.findViewById(R.id.ll_status));
        // Status option 1 keeps the two ended courses, and row 1 of them shows the report block.
        pick(a, R.id.recycle_status, 1);
        awaitRows(a, 2);
        assertVisible(true, row(a, 1).findViewById(R.id.ll_baogao));
        // Back to the courses not yet over: C06 (not started) reuses a row that showed C15.
        click(a.findViewById(R.id.ll_status));
        pick(a, R.id.recycle_status, 0);
        awaitRows(a, 3);
        // The reused view must hide ll_baogao again, so binding has to reset visibility for
        // courses that have not ended.
        assertVisible(false, row(a, 1).findViewById(R.id.ll_baogao));
    }

    @Test
    public void filtersSearchAndReportNotice() {
        PkjhActivity a = tile(R.id.rl_pkjh, PkjhActivity.class);
        awaitRows(a, 3);
        // The ll_xueyuan drop-down is opened only after xueyuanList has loaded, so it has entries
        // to pick. Every drop-down's list uses the recycle_status id.
        await(() -> field(a, "xueyuanList") != null);
        click(a.findViewById(R.id.ll_xueyuan));
        // Option 2 matches none of the plans, and option 0 brings all three back.
        pick(a, R.id.recycle_status, 2);
        awaitRows(a, 0);
        click(a.findViewById(R.id.ll_xueyuan));
        pick(a, R.id.recycle_status, 0);
        awaitRows(a, 3);
        click(a.findViewById(R.id.ll_status));
        pick(a, R.id.recycle_status, 1);
        awaitRows(a, 2);
        // Ended and evaluated: follow-up evaluation and the report notice, no leaving.
        View c13 = row(a, 0);
        assertVisible(false, c13.findViewById(R.id.iv_del));
        assertVisible(true, c13.findViewById(R.id.ll_zj));
        click(c13.findViewById(R.id.ll_baogao));
        assertEquals(ctx.getString(R.string.qingdaodiannaoduanchakandudaobaogao),
                ((TextView) shownPopup(a).findViewById(R.id.tv_content)).getText().toString());
        confirmPopup(a);
        assertNull(shownPopup(a));
        click(c13.findViewById(R.id.ll_zj));
        ClassDetailsActivity d = next(a, ClassDetailsActivity.class);
        assertTrue(url(d), url(d).endsWith("&liveType=2&curriculumId=C13&tab=comment&objectType=1"));
        // Option 1 of ll_pingjia leaves no rows and sets its label; option 0 restores the two
        // ended rows.
        click(a.findViewById(R.id.ll_pingjia));
        pick(a, R.id.recycle_status, 1);
        awaitRows(a, 0);
        assertEquals("未评价", text(a, R.id.tv_pingjia));
        click(a.findViewById(R.id.ll_pingjia));
        pick(a, R.id.recycle_status, 0);
        awaitRows(a, 2);
        // The keyword is saved as a JSON array under a key built from the list type and the user
        // id.
        search(a, "数据");
        awaitRows(a, 1);
        assertEquals("[\"数据\"]", SPUtil.get(ctx, "search_history_pkjh_U1", ""));
    }
}
