package cn.wx.gjddpj.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.wx.gjddpj.AppTestBase;
import cn.wx.gjddpj.R;
import cn.wx.gjddpj.ui.main.MainActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Helpers for the main screen, its tiles and the list screens they open. */
public abstract class HomeTestBase extends AppTestBase {

    /** The main screen StartActivity routes to with a saved login of 王督导 (school 1001), its counts loaded. */
    protected MainActivity main() {
        saveLogin("dudao01", "Abc12345", 0);
        MainActivity main = next(openStart(), MainActivity.class);
        await(() -> "10".equals(text(main, R.id.tv_ypj_num)));
        return main;
    }

    /** Taps a home tile and builds the screen it opens. */
    protected <A extends Activity> A tile(int id, Class<A> cls) {
        MainActivity main = main();
        click(main.findViewById(id));
        return next(main, cls);
    }

    protected static BaseQuickAdapter<?, ?> adapter(Activity a) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter();
    }

    protected static void awaitRows(Activity a, int n) {
        BaseQuickAdapter<?, ?> adapter = adapter(a);
        await(() -> adapter.getData().size() == n);
    }

    /** Lays the list out around row i (binding it, as scrolling there would) and returns its view. */
    protected static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static View row(Activity a, int i) {
        return row((RecyclerView) a.findViewById(R.id.recycler), i);
    }

    /** Taps row i of the list in the drop-down shown last (list id), which picks it. */
    protected static void pick(Activity a, int listId, int i) {
        click(row((RecyclerView) shownPopup(a).findViewById(listId), i));
    }

    /** Types the text into the title bar's search box and presses the keyboard's search key. */
    protected static void search(Activity a, String text) {
        EditText et = a.findViewById(R.id.editText);
        et.requestFocus();
        type(et, text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    protected static void assertVisible(boolean visible, View v) {
        assertEquals(visible, v.getVisibility() == View.VISIBLE);
    }

    /** The address the class details screen loaded. */
    protected static String url(ClassDetailsActivity d) {
        return shadowOf((WebView) ((ViewGroup) d.findViewById(R.id.content_view)).getChildAt(0)).getLastLoadedUrl();
    }

    /** The courses in the user's evaluation plans, as the backend holds them now. */
    protected List<String> plans(String userId) {
        List<String> courses = new ArrayList<>();
        for (JSONObject p : JSON.parseArray(server.dump("plans"), JSONObject.class)) {
            if (userId.equals(p.getString("userId"))) {
                courses.add(p.getString("curriculumId"));
            }
        }
        return courses;
    }

    protected static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
