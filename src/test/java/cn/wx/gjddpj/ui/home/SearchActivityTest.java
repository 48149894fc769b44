/*
 * Tests the standalone search screen. It is started with search_type and search extras. It
 * finishes with result code 1002 and the keyword in the search extra. History is kept in SPUtil as
 * a JSON array, newest first, per search type and per user.
 */
package cn.wx.gjddpj.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.wx.gjddpj.AppTestBase;
import cn.wx.gjddpj.R;
import cn.wx.gjddpj.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class SearchActivityTest extends AppTestBase {

    private SearchActivity open(int type, String search) {
        return launch(SearchActivity.class, new Intent(ctx, SearchActivity.class).putExtra("search_type", type).putExtra("search", search));
    }

    private static void search(SearchActivity s, String text) {
        TextView edit = s.findViewById(R.id.editText);
        type(edit, text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The history entries shown, newest first. */
    private static String history(SearchActivity s) {
        ViewGroup chips = s.findViewById(R.id.cfl_history);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < chips.getChildCount(); i++) {
            b.append(((TextView) chips.getChildAt(i)).getText()).append(' ');
        }
        // Entries are joined with spaces and trimmed, so no entries gives "".
        return b.toString().trim();
    }

    private static void assertReturned(SearchActivity s, String keyword) {
        ShadowActivity shadow = shadowOf(s);
        assertTrue(s.isFinishing());
        assertEquals(1002, shadow.getResultCode());
        assertEquals(keyword, shadow.getResultIntent().getStringExtra("search"));
    }

    @Test
    public void searchedOrPickedKeywordIsSavedAndReturned() {
        saveLogin("dudao01", "Abc12345", 0);
        // Type 2 shares the pkjh history key, as checked at the end. The initial keyword prefills
        // the box, and the empty-history note is shown.
        SearchActivity s = open(2, "英语");
        assertEquals("英语", ((TextView) s.findViewById(R.id.editText)).getText().toString());
        assertEquals(View.VISIBLE, s.findViewById(R.id.tv_empty).getVisibility());
        search(s, "英语");
        assertReturned(s, "英语");

        search(s = open(2, ""), "高等数学");
        assertReturned(s, "高等数学");
        s = open(2, "");
        // 高等数学 was searched after 英语, so it comes first.
        assertEquals("高等数学 英语", history(s));
        // Tapping the second chip returns 英语 and moves it to the front of the saved array.
        click(((ViewGroup) s.findViewById(R.id.cfl_history)).getChildAt(1));
        assertReturned(s, "英语");
        assertEquals("[\"英语\",\"高等数学\"]", SPUtil.get(ctx, "search_history_pkjh_U1", ""));
    }

    @Test
    public void historyIsPerTypeAndUserAndEmptyKeywordIsRefused() {
        saveLogin("dudao01", "Abc12345", 0);
        // History saved for type 3 shows only for type 3; type 1 shows the empty note.
        search(open(3, ""), "英语");
        assertEquals("英语", history(open(3, "")));
        SearchActivity other = open(1, "");
        assertEquals(View.VISIBLE, other.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("", history(other));

        // Logging in as another user gives an empty history for the same type.
        saveLogin("jiaoshi01", "Abc12345", 0);
        SearchActivity s = open(3, "");
        assertEquals("", history(s));
        // An empty keyword only gets a toast, and the screen stays open.
        search(s, "");
        awaitToast(ctx.getString(R.string.shurukuangbunengweikong));
        assertFalse(s.isFinishing());
    }
}
