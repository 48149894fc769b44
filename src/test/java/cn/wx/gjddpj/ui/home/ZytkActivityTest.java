/*
 * Drives the screen opened from the rl_zytk home tile against the test backend, reading rows
 * through the adapter's data list so each check sees the bound beans and not only the visible
 * views. One test joins a plan for row 1 and then removes it. Another checks the refusal toast
 * when the backend already holds that plan entry. The last walks the college and status pickers
 * and search, then opens a row's evaluation page and its details page.
 */
package cn.wx.gjddpj.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.bean.ZytkListResp;
import cn.wx.gjddpj.net.WXClient;
import cn.wx.gjddpj.utils.SPUtil;

import org.junit.Test;

public class ZytkActivityTest extends HomeTestBase {

    /**
     * True only when the bean at adapter position i has isPlan equal to 1, so 0 or any other value
     * counts as not planned; await polls it so the check sees the data refreshed after a join or a
     * delete.
     */
    private static boolean planned(ZytkActivity a, int i) {
        return ((ZytkListResp.DataBean.ListBean) adapter(a).getData().get(i)).getIsPlan() == 1;
    }

    @Test
    public void freeLessonsPageJoinAndLeavePlan() {
        ZytkActivity a = tile(R.id.rl_zytk, ZytkActivity.class);
        awaitRows(a, 10);
        // Binding row 9, the last row of the first page, is expected to pull a further page, which
        // brings the count from 10 to 12.
        row(a, 9);
        awaitRows(a, 12);
        click(row(a, 1).findViewById(R.id.ll_jrjh));
        awaitToast(ctx.getString(R.string.jiaruchengong));
        await(() -> planned(a, 1));
        // After the join the list holds ten rows again, not the twelve loaded before it.
        assertEquals(10, adapter(a).getData().size());
        View c02 = row(a, 1);
        assertVisible(true, c02.findViewById(R.id.ll_pk));
        assertVisible(false, c02.findViewById(R.id.ll_jrjh));
        assertTrue(plans("U1").contains("C02"));
        click(c02.findViewById(R.id.iv_del));
        // Removal from the plan happens only after the popup is confirmed, so the await below
        // polls past that confirmation.
        confirmPopup(a);
        await(() -> !planned(a, 1));
        assertVisible(true, row(a, 1).findViewById(R.id.ll_jrjh));
        assertFalse(plans("U1").contains("C02"));
    }

    @Test
    public void joinRefusedWhenAlreadyInPlan() {
        ZytkActivity a = tile(R.id.rl_zytk, ZytkActivity.class);
        awaitRows(a, 10);
        // Adds C02 through the client and blocks for the reply, so the backend holds the entry
        // while the row still shows its join button.
        WXClient.joinPlan("C02").blockingFirst();
        click(row(a, 1).findViewById(R.id.ll_jrjh));
        awaitToast("已加入评课计划，请勿重复加入");
    }

    @Test
    public void filtersSearchAndRowsOpenDetailsOrEvaluation() {
        ZytkActivity a = tile(R.id.rl_zytk, ZytkActivity.class);
        awaitRows(a, 10);
        await(() -> field(a, "xueyuanList") != null);
        click(a.findViewById(R.id.ll_xueyuan));
        pick(a, R.id.recycle_status, 2);
        // College entry 2 narrows the list to 5 rows, and its name replaces the picker label.
        awaitRows(a, 5);
        assertEquals("外国语学院", text(a, R.id.tv_xueyuan));
        click(a.findViewById(R.id.ll_status));
        pick(a, R.id.recycle_status, 1);
        awaitRows(a, 1);
        assertEquals("已下课", text(a, R.id.tv_status));
        click(a.findViewById(R.id.ll_xueyuan));
        pick(a, R.id.recycle_status, 0);
        // Entry 0 of the college list, with the status filter still set, widens the result from 1
        // to 4 rows.
        awaitRows(a, 4);
        search(a, "程序");
        awaitRows(a, 1);
        // The history is a JSON array string kept under a key that ends in the user id U1.
        assertEquals("[\"程序\"]", SPUtil.get(ctx, "search_history_zytk_U1", ""));
        // C13 is over and in plan P04: its evaluate button opens the evaluation tab.
        click(row(a, 0).findViewById(R.id.ll_pk));
        ClassDetailsActivity d = next(a, ClassDetailsActivity.class);
        assertTrue(url(d), url(d).endsWith("&liveType=2&curriculumId=C13&tab=comment"));
        click(row(a, 0));
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals("C13", details.getStringExtra("curriculumId"));
        // A plain row tap sends curriculumId but no isPingke extra, unlike the evaluate button,
        // which opens the comment tab.
        assertFalse(details.hasExtra("isPingke"));
    }
}
