/*
 * Tests the patrol room list. Covered are paging with load-more, offline rooms, retrying a
 * load-more that failed offline, the building, floor and room picker combined with the status
 * filter, and a picker opened before its data arrives. Also covered are search with history and
 * back handling, and history capped at thirty entries and kept per user.
 */
package cn.wx.gjddpj.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.bean.RoomTreeResp;
import cn.wx.gjddpj.utils.SPUtil;
import cn.wx.gjddpj.view.xflow.XFlowLayout;

import com.alibaba.fastjson.JSON;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SsxkActivityTest extends HomeTestBase {

    /**
     * The history key of user U1, the id that the saved login dudao01 carries.
     */
    private static final String HISTORY = "search_history_ssxk_U1";

    @Test
    public void patrolListPagesAndOpensOnlineRooms() {
        SsxkActivity a = tile(R.id.rl_ssxk, SsxkActivity.class);
        awaitRows(a, 10);
        // Binding row 9, the last of the first page of ten, triggers load-more, and the list grows
        // to twelve.
        row(a, 9);
        awaitRows(a, 12);
        View c04 = row(a, 3);
        assertEquals("离线", ((TextView) c04.findViewById(R.id.tv_status)).getText().toString());
        // An offline room gets a toast instead of opening.
        click(c04);
        assertEquals(ctx.getString(R.string.lixianzhuangtaizanwushuju), ShadowToast.getTextOfLatestToast());
        click(row(a, 0));
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(ClassDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("A101", details.getStringExtra("roomId"));
    }

    @Test
    public void loadMoreFailedOfflineRetriesTheSamePage() {
        SsxkActivity a = tile(R.id.rl_ssxk, SsxkActivity.class);
        awaitRows(a, 10);
        ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
        // The real network info is kept so it can be restored after the offline step.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        row(a, 9);
        awaitToast(ctx.getString(R.string.nonet));
        shadowOf(cm).setActiveNetworkInfo(online);
        // Scrolling down to the end again retries the load-more that failed: page 2.
        row(a, 0);
        ((RecyclerView) a.findViewById(R.id.recycler)).scrollBy(0, 10000);
        awaitRows(a, 12);
    }

    @Test
    public void roomPickerAndStatusFilterNarrowTheList() {
        SsxkActivity a = tile(R.id.rl_ssxk, SsxkActivity.class);
        awaitRows(a, 10);
        // The room tree must have loaded before the picker has entries.
        await(() -> ((RoomTreeResp.DataBean) field(a, "treeBean")).getTrees() != null);
        // Opening the picker reloads the list once; wait for that before picking.
        List<?> data = adapter(a).getData();
        Object first = data.get(0);
        click(a.findViewById(R.id.ll_room));
        await(() -> data.get(0) != first);
        // Each level narrows the list: building 1 gives 7 rooms, floor 1 gives 4 and room 1 gives
        // 2. The label then joins the building, floor and room with hyphens.
        pick(a, R.id.recycle_lou, 1);
        awaitRows(a, 7);
        pick(a, R.id.recycle_louceng, 1);
        awaitRows(a, 4);
        pick(a, R.id.recycle_room, 1);
        awaitRows(a, 2);
        assertEquals("教学楼A-1层-A101", text(a, R.id.tv_roomname));
        shownPopup(a).dismiss();
        click(a.findViewById(R.id.ll_status));
        // The status filter works on top of the room pick: option 2 leaves one room that is in
        // class.
        pick(a, R.id.recycle_status, 2);
        awaitRows(a, 1);
        assertEquals("上课中", text(a, R.id.tv_status));
        click(a.findViewById(R.id.ll_room));
        // Building option 0 resets the label to the whole school. The in-class filter stays,
        // giving 5 rooms.
        pick(a, R.id.recycle_lou, 0);
        awaitRows(a, 5);
        assertEquals("华兴大学", text(a, R.id.tv_roomname));
    }

    @Test
    public void roomPickerOpenedBeforeTheTreeArrivesShowsItOnceLoaded() {
        saveLogin("dudao01", "Abc12345", 0);
        // The requests wait until triggered, so the picker opens before the tree arrives.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        SsxkActivity a = launch(SsxkActivity.class);
        click(a.findViewById(R.id.ll_room));
        RxJavaPlugins.reset();
        io.triggerActions();
        await(() -> ((RoomTreeResp.DataBean) field(a, "treeBean")).getTrees() != null);
        shownPopup(a).dismiss();
        click(a.findViewById(R.id.ll_room));
        // Reopening the picker shows the 3 buildings that arrived after it was first opened.
        assertEquals(3, ((RecyclerView) shownPopup(a).findViewById(R.id.recycle_lou)).getAdapter().getItemCount());
    }

    @Test
    public void searchKeepsHistoryAndBackLeavesSearch() {
        SsxkActivity a = tile(R.id.rl_ssxk, SsxkActivity.class);
        awaitRows(a, 10);
        EditText et = a.findViewById(R.id.editText);
        // Focusing the empty box shows the history panel with its empty note.
        et.requestFocus();
        assertVisible(true, a.findViewById(R.id.ll_history));
        assertVisible(true, a.findViewById(R.id.tv_empty));
        search(a, "");
        assertEquals(ctx.getString(R.string.shurukuangbunengweikong), ShadowToast.getTextOfLatestToast());
        search(a, "英语");
        awaitRows(a, 3);
        assertVisible(true, a.findViewById(R.id.ll_result));
        search(a, "数学");
        awaitRows(a, 1);
        et.requestFocus();
        XFlowLayout flow = a.findViewById(R.id.cfl_history);
        // The newest keyword is the first chip.
        assertEquals("数学", ((TextView) flow.getChildAt(0)).getText().toString());
        // Picking an entry searches it and moves it to the front.
        click(flow.getChildAt(1));
        awaitRows(a, 3);
        assertEquals("英语", et.getText().toString());
        assertEquals("[\"英语\",\"数学\"]", SPUtil.get(ctx, HISTORY, ""));
        // No match: the no-data view is the only row.
        search(a, "物理");
        awaitRows(a, 0);
        // Data is empty, but the adapter still counts one item, its no-data view.
        assertEquals(1, adapter(a).getItemCount());
        ArrayList<View> found = new ArrayList<>();
        row(a, 0).findViewsWithText(found, "暂无数据", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        // Back leaves the search first, then closes the screen.
        a.getOnBackPressedDispatcher().onBackPressed();
        // The first back clears the box and reloads the full first page of ten.
        awaitRows(a, 10);
        assertEquals("", et.getText().toString());
        assertFalse(a.isFinishing());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void historyIsPerUserCappedAtThirtyAndCleared() {
        List<String> old = new ArrayList<>();
        // The thirty preset entries, k0 to k29, fill the cap.
        for (int i = 0; i < 30; i++) {
            old.add("k" + i);
        }
        SPUtil.put(ctx, HISTORY, JSON.toJSON(old));
        SsxkActivity a = tile(R.id.rl_ssxk, SsxkActivity.class);
        search(a, "英语");
        awaitRows(a, 3);
        List<String> saved = JSON.parseArray((String) SPUtil.get(ctx, HISTORY, ""), String.class);
        // The new keyword goes to the front and the oldest, k29, is dropped, so the size stays 30.
        assertEquals(30, saved.size());
        assertEquals("英语", saved.get(0));
        assertFalse(saved.contains("k29"));
        a.findViewById(R.id.editText).requestFocus();
        // Clearing needs confirmation and leaves an empty JSON array saved.
        click(a.findViewById(R.id.tv_clear));
        confirmPopup(a);
        assertVisible(true, a.findViewById(R.id.tv_empty));
        assertVisible(false, a.findViewById(R.id.cfl_history));
        assertEquals("[]", SPUtil.get(ctx, HISTORY, ""));
        // Another user's history is kept apart.
        SPUtil.put(ctx, HISTORY, JSON.toJSON(old));
        saveLogin("jiaoshi01", "Abc12345", 0);
        SsxkActivity b = launch(SsxkActivity.class);
        b.findViewById(R.id.editText).requestFocus();
        assertVisible(true, b.findViewById(R.id.tv_empty));
    }
}
