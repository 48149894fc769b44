/*
 * Robolectric tests of the supervision data screen, which is reached from the main screen's "more"
 * tile. They cover the 30-day trend chart, the three high and three low course slots, the ranking
 * list each "more" link opens, and how the slots react to a short ranking, an empty ranking or no
 * network. Each test saves a login first. openData then drives the UI from MainActivity and blocks
 * until the screen holds its ranking response, so every assertion reads loaded data. Private
 * fields are read by reflection, and draw calls and toasts through Robolectric shadows.
 */
package cn.wx.gjddpj.ui.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.wx.gjddpj.AppTestBase;
import cn.wx.gjddpj.R;
import cn.wx.gjddpj.WXApp;
import cn.wx.gjddpj.bean.RankingResp;
import cn.wx.gjddpj.ui.home.ClassDetailsActivity;
import cn.wx.gjddpj.ui.main.MainActivity;
import cn.wx.gjddpj.view.JzvdStdRound;
import cn.wx.view.chart.LineChartView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class DudaoDataActivityTest extends AppTestBase {

    /** Main screen → home "more" → supervision data, both answers in. */
    private DudaoDataActivity openData() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.tv_more));
        DudaoDataActivity data = next(main, DudaoDataActivity.class);
        // The wait polls the private rankingResp field until it is non-null; without it the
        // assertions would race the background request.
        await(() -> ReflectionHelpers.getField(data, "rankingResp") != null);
        return data;
    }

    /**
     * Returns the raw visibility constant, so callers compare it with View.GONE or View.VISIBLE
     * directly.
     */
    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** Binds every row of the ranking list and returns them. */
    private static List<View> rows(BangdanListActivity list) {
        RecyclerView rv = list.findViewById(R.id.recycler);
        // An exact 480 by 30000 size gives every row room on screen.
        // findViewHolderForAdapterPosition then returns a bound holder for each position, where
        // rows off screen would give null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 30000);
        List<View> rows = new ArrayList<>();
        // The loop skips the last adapter position. With the nine high-ranked courses, the adapter
        // reports ten items and this method returns nine rows.
        for (int i = 0; i < rv.getAdapter().getItemCount() - 1; i++) {
            rows.add(rv.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    @Test
    public void dataShowsTrendAndTopThreeAndMoreOpensTheRanking() {
        saveLogin("dudao01", "Abc12345", 0);
        DudaoDataActivity data = openData();
        // one record each 0, 1, 3, 5, 8, 12, 15, 20, 25 and 29 days ago
        List<Integer> y = new ArrayList<>();
        // Counting down from 29 puts the oldest day first, so index 0 is 29 days ago and holds 1,
        // index 1 is 28 days ago and holds 0, and index 29 is today.
        for (int daysAgo = 29; daysAgo >= 0; daysAgo--) {
            y.add(Arrays.asList(0, 1, 3, 5, 8, 12, 15, 20, 25, 29).contains(daysAgo) ? 1 : 0);
        }
        View chart = data.findViewById(R.id.chartview);
        assertEquals(y, ReflectionHelpers.getField(chart, "yValues"));
        List<String> x = ReflectionHelpers.getField(chart, "xValues");
        // LocalDate.toString gives yyyy-MM-dd, and substring(5) keeps MM-dd, so the last of the 30
        // labels must be today's month and day.
        assertEquals(LocalDate.now().toString().substring(5), x.get(29));

        // The tv_gaofen slots carry the high list and the tv_difen slots the low list, matching
        // the isHigh extra checked below. Only a sample of the names and shares is checked, for
        // example 88% in the third high slot.
        assertEquals("程序设计", text(data, R.id.tv_gaofen_name1));
        assertEquals("93%", text(data, R.id.tv_gaofen_zanbi1));
        assertEquals("英语写作", text(data, R.id.tv_gaofen_name2));
        assertEquals("88%", text(data, R.id.tv_gaofen_zanbi3));
        assertEquals("线性代数", text(data, R.id.tv_difen_name1));
        assertEquals("65%", text(data, R.id.tv_difen_zanbi2));
        assertEquals("数据结构", text(data, R.id.tv_difen_name3));
        assertEquals(View.GONE, shown(data, R.id.tv_nodata_gaofen));
        assertEquals(View.GONE, shown(data, R.id.tv_nodata_difen));

        // The list must receive isHigh false; the default of true makes the assertion fail if the
        // extra is missing.
        click(data.findViewById(R.id.tv_more_difen));
        BangdanListActivity list = next(data, BangdanListActivity.class);
        Intent intent = list.getIntent();
        assertFalse(intent.getBooleanExtra("isHigh", true));
        // The whole response is passed as a Serializable extra, and its first low course must
        // match the first low slot on the data screen.
        assertEquals("线性代数", ((RankingResp) intent.getSerializableExtra("rankingResp")).getData().getLow().get(0).getName());
        assertEquals(ctx.getString(R.string.difenkechengbang), text(list, R.id.tv_title));
        assertEquals("线性代数", text(rows(list).get(0), R.id.tv_name));
    }

    /**
     * A plain Canvas whose shadow records every text and circle draw call, so tests can read
     * labels and point positions.
     */
    private static ShadowCanvas draw(View chart) {
        Canvas canvas = new Canvas();
        chart.draw(canvas);
        return shadowOf(canvas);
    }

    @Test
    public void chartScaleAndScrollFollowEachNewDataSet() {
        saveLogin("dudao01", "Abc12345", 0);
        LineChartView chart = openData().findViewById(R.id.chartview);
        List<String> x = Collections.nCopies(10, "06-01");
        // This first set has a maximum of 20. Drawing it once before the second set checks that
        // the scale is not kept from that earlier maximum.
        chart.setXYValues(x, Arrays.asList(3, 20, 8, 1, 0, 4, 9, 12, 6, 2));
        draw(chart);
        chart.setXYValues(x, Arrays.asList(1, 5, 2, 0, 3, 4, 1, 2, 5, 3));
        chart.scrollToEnd();
        ShadowCanvas c = draw(chart);
        // the top Y label is the new maximum; the last point ends up inside the right edge
        assertEquals("5", c.getDrawnTextEvent(c.getTextHistoryCount() - 1).text);
        // The canvas is fresh, so it holds only this draw. After scrollToEnd, circle 19 must have
        // its centre exactly 80 pixels left of the view's width, with zero tolerance.
        assertEquals(chart.getWidth() - 80, c.getDrawnCircle(19).centerX, 0);

        // All ten values equal 4, so the data has no spread. The point must still get a real y
        // coordinate, because 0f divided by 0f yields NaN in float math.
        chart.setXYValues(x, Collections.nCopies(10, 4));
        assertFalse(Float.isNaN(draw(chart).getDrawnCircle(0).centerY));
        // With empty lists the only check is that drawing completes without throwing.
        chart.setXYValues(new ArrayList<>(), new ArrayList<>());
        draw(chart);
    }

    @Test
    public void rankingListShowsEveryCourseWithItsVideoAndOpensDetails() {
        saveLogin("dudao01", "Abc12345", 0);
        DudaoDataActivity data = openData();
        click(data.findViewById(R.id.tv_more_gaofen));
        BangdanListActivity list = next(data, BangdanListActivity.class);
        // The default of false makes the assertion fail if the extra is missing.
        assertTrue(list.getIntent().getBooleanExtra("isHigh", false));
        assertEquals(ctx.getString(R.string.gaofenkechengbang), text(list, R.id.tv_title));
        List<View> rows = rows(list);
        String[] names = {"程序设计", "英语写作", "数据库原理", "英美文学", "高等数学", "离散数学", "数据结构", "大学英语", "线性代数"};
        String[] ids = {"C13", "C14", "C15", "C05", "C01", "C16", "C03", "C02", "C04"};
        // The first three ranks each get their own badge drawable; every later rank shares
        // bd_list_top_else.
        int[] badges = {R.drawable.bd_list_top1, R.drawable.bd_list_top2, R.drawable.bd_list_top3};
        assertEquals(9, rows.size());
        for (int i = 0; i < 9; i++) {
            View row = rows.get(i);
            assertEquals(String.valueOf(i + 1), text(row, R.id.tv_number));
            assertEquals(i < 3 ? badges[i] : R.drawable.bd_list_top_else,
                    shadowOf(row.findViewById(R.id.tv_number).getBackground()).getCreatedFromResId());
            assertEquals(names[i], text(row, R.id.tv_name));
            JzvdStdRound video = row.findViewById(R.id.iv_video);
            // The ninth row is C04, whose video URL is empty, so its player holds "". The Glide
            // request tag is checked for all nine rows, including the cover of C04.
            assertEquals(i == 8 ? "" : "https://media.example/video/" + ids[i] + ".mp4", video.jzDataSource.getCurrentUrl());
            assertTrue(String.valueOf(video.posterImageView.getTag(R.id.glide_custom_view_target_tag))
                    .contains("model=https://media.example/cover/" + ids[i] + ".jpg"));
        }
        // Row 0 (C13) and row 3 (C05) are compared because they show different tv_type strings.
        View c13 = rows.get(0), c05 = rows.get(3);
        assertEquals(ctx.getString(R.string.jihuapingke), text(c13, R.id.tv_type));
        assertEquals(ctx.getString(R.string.putongpingke), text(c05, R.id.tv_type));
        assertEquals(ctx.getString(R.string.pingjundefenzanbi) + "93%", text(c13, R.id.tv_zanbi));
        assertEquals("张伟", text(c13, R.id.tv_teach_name));
        assertEquals("计算机学院", text(c13, R.id.tv_yuanxi));
        assertEquals("98", text(c13, R.id.tv_dkl));
        assertEquals("88", text(c13, R.id.tv_ttl));
        assertEquals("66", text(c13, R.id.tv_qpl));

        click(c13.findViewById(R.id.tv_name));
        Intent details = next(list, ClassDetailsActivity.class).getIntent();
        // C13 opens details with liveType 2, and its room A201 is passed along with the course id.
        assertEquals(2, details.getIntExtra("liveType", -1));
        assertEquals("C13", details.getStringExtra("curriculumId"));
        assertEquals("A201", details.getStringExtra("roomId"));
        // C04 has no video URL
        click(rows.get(8).findViewById(R.id.tv_name));
        assertEquals(ctx.getString(R.string.kechengshujucuowu), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void slotsFollowTheRankingSize() {
        // The third argument selects another school whose ranking holds a single course. That
        // course fills both first slots, and the remaining slots are hidden.
        saveLogin("dudao01", "Abc12345", 1); // 明德学院: one evaluated course
        DudaoDataActivity data = openData();
        assertEquals("物理实验", text(data, R.id.tv_gaofen_name1));
        assertEquals(View.GONE, shown(data, R.id.ll_gaofen2));
        assertEquals(View.GONE, shown(data, R.id.ll_gaofen3));
        assertEquals("物理实验", text(data, R.id.tv_difen_name1));
        assertEquals(View.GONE, shown(data, R.id.ll_difen2));

        // The school id is swapped on the app instance before relaunching, so the next load uses
        // that school.
        WXApp.instance.schoolId = "1003"; // 青禾学院: nothing evaluated yet
        data = openData();
        assertEquals(View.GONE, shown(data, R.id.ll_gaofen));
        assertEquals(View.VISIBLE, shown(data, R.id.tv_nodata_gaofen));
        assertEquals(View.GONE, shown(data, R.id.ll_difen));
        assertEquals(View.VISIBLE, shown(data, R.id.tv_nodata_difen));

        // A null active network makes the app see no connection. Launching the screen directly
        // then shows the nonet toast, and the no-data text stays visible.
        shadowOf(ctx.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        data = launch(DudaoDataActivity.class);
        assertEquals(ctx.getString(R.string.nonet), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, shown(data, R.id.tv_nodata_gaofen));
    }
}
