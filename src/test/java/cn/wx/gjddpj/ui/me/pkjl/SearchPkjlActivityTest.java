/*
 * Tests the search screen opened from the records screen. On the comments tab it rejects an empty
 * query, lists matches, deletes one, and keeps a per-user history that can be replayed and
 * cleared. On the tables tab it searches score records and opens the score page. History is a JSON
 * array string stored under a key built from the tab and the user id.
 */
package cn.wx.gjddpj.ui.me.pkjl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.utils.SPUtil;

import org.junit.Test;

public class SearchPkjlActivityTest extends PkjlTestBase {

    private SearchPkjlActivity openSearch(PkjlActivity pkjl) {
        click(pkjl.findViewById(R.id.tv_search));
        return next(pkjl, SearchPkjlActivity.class);
    }

    /**
     * Fires the IME search action on the field, the same path the keyboard's search key takes.
     */
    private static void search(SearchPkjlActivity s, String text) {
        TextView edit = s.findViewById(R.id.editText);
        type(edit, text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Requests focus on the field first, then taps the first chip whose text matches exactly; with
     * no match the test fails.
     */
    private static void pickHistory(SearchPkjlActivity s, String text) {
        s.findViewById(R.id.editText).requestFocus();
        ViewGroup chips = s.findViewById(R.id.cfl_history);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (text.equals(((TextView) chips.getChildAt(i)).getText().toString())) {
                click(chips.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no history entry " + text);
    }

    @Test
    public void searchCommentsKeepsHistoryAndDeletes() {
        SearchPkjlActivity s = openSearch(openRecords("dudao01"));
        // With no history yet, the empty label shows.
        assertEquals(View.VISIBLE, s.findViewById(R.id.tv_empty).getVisibility());
        search(s, "");
        awaitToast(s.getString(R.string.shurukuangbunengweikong));

        search(s, "张伟");
        await(() -> ids(s, R.id.recycler).equals(list("M02", "M01")));
        // After a search the history panel is gone and the results list takes its place.
        assertEquals(View.GONE, s.findViewById(R.id.ll_history).getVisibility());
        click(row(s, R.id.recycler, 0).findViewById(R.id.iv_delete));
        confirmPopup(s);
        await(() -> ids(s, R.id.recycler).equals(list("M01")));
        assertFalse(server.dump("comments").contains("M02"));

        search(s, "李娜");
        await(() -> ids(s, R.id.recycler).equals(list("M03", "M04")));
        pickHistory(s, "张伟");
        await(() -> ids(s, R.id.recycler).equals(list("M01")));
        // Replaying 张伟 does not add a second entry: the history holds 张伟 then 李娜.
        assertEquals("[\"张伟\",\"李娜\"]", SPUtil.get(ctx, "search_history_dp_U1", ""));

        s.findViewById(R.id.editText).requestFocus();
        click(s.findViewById(R.id.tv_clear));
        confirmPopup(s);
        assertEquals(View.VISIBLE, s.findViewById(R.id.tv_empty).getVisibility());
        // Clearing needs focus and a confirmed popup, and it leaves an empty JSON array rather
        // than removing the key.
        assertEquals("[]", SPUtil.get(ctx, "search_history_dp_U1", ""));
    }

    @Test
    public void searchTablesOpensTheScorePage() {
        PkjlActivity pkjl = openRecords("dudao01");
        showTables(pkjl);
        SearchPkjlActivity s = openSearch(pkjl);
        search(s, "张伟");
        await(() -> ids(s, R.id.recycler).equals(list("S01", "S08", "S05")));
        // The tables tab keeps its own history key, separate from the comments tab's.
        assertEquals("[\"张伟\"]", SPUtil.get(ctx, "search_history_pkb_U1", ""));
        // Row 1 of the matches is S08, which the score page receives as its scoreId.
        row(s, R.id.recycler, 1).performClick();
        PingKeDataActivity page = next(s, PingKeDataActivity.class);
        assertEquals("S08", page.getIntent().getStringExtra("scoreId"));
    }
}
