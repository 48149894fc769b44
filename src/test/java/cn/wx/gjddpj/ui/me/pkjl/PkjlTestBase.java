package cn.wx.gjddpj.ui.me.pkjl;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.wx.gjddpj.AppTestBase;
import cn.wx.gjddpj.R;
import cn.wx.gjddpj.bean.CommonListResp;
import cn.wx.gjddpj.bean.PingKeBiaoResp;
import cn.wx.gjddpj.ui.main.MainActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Evaluation-record screens: reached from the main screen's "me" tab, and their lists. */
abstract class PkjlTestBase extends AppTestBase {

    /** Main screen → "me" tab → evaluation records, first page of comments loaded. */
    PkjlActivity openRecords(String account) {
        saveLogin(account, "Abc12345", 0);
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.btn_me));
        PkjlActivity pkjl = next(main, PkjlActivity.class);
        await(() -> text(pkjl, R.id.tv_dp_num).length() > 0 && !ids(pkjl, R.id.recycler).isEmpty());
        return pkjl;
    }

    static void showTables(PkjlActivity pkjl) {
        click(pkjl.findViewById(R.id.rl_pkb));
        await(() -> text(pkjl, R.id.tv_pkb_num2).length() > 0 && !ids(pkjl, R.id.recycler_pkb).isEmpty());
    }

    static BaseQuickAdapter<?, ?> adapter(Activity a, int id) {
        return (BaseQuickAdapter<?, ?>) scrolled(a, id).getAdapter();
    }

    /** Lays the list out tall enough to bind every row, as scrolling to its end does (the last row asks for more). */
    static RecyclerView scrolled(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 30000);
        return rv;
    }

    static View row(Activity a, int id, int position) {
        return scrolled(a, id).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The ids of the rows, after scrolling to the end: commentId or scoreId. */
    static List<String> ids(Activity a, int id) {
        List<String> ids = new ArrayList<>();
        for (Object o : adapter(a, id).getData()) {
            ids.add(o instanceof CommonListResp.ListBean ? ((CommonListResp.ListBean) o).getCommentId()
                    : ((PingKeBiaoResp.ListBean) o).getScoreId());
        }
        return ids;
    }

    static List<String> list(String... ids) {
        return Arrays.asList(ids);
    }
}
