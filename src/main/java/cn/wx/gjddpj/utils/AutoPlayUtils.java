/*
 * Starts and stops list videos as a RecyclerView scrolls, using the player's global CURRENT_JZVD
 * to know whether anything is playing. onScrollPlayVideo starts the first fully visible player in
 * the given range. onScrollReleaseAllVideos releases playback when the playing item leaves the
 * range or too little of it shows. positionOf finds the adapter position of a player by climbing
 * to its RecyclerView child.
 */
package cn.wx.gjddpj.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

/**
 * Description : 列表视频滑动自动播放/释放
 */

public class AutoPlayUtils {

    /**
     * 没有视频在播放时, 播放第一个完全可见的条目
     */
    public static void onScrollPlayVideo(RecyclerView recyclerView, int jzvdId, int firstVisiblePos, int lastVisiblePos) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (Jzvd.CURRENT_JZVD != null || lm == null) return;
        // Both ends of the range are inclusive. Items that are not laid out give a null view and
        // are skipped.
        for (int i = firstVisiblePos; i <= lastVisiblePos; i++) {
            View item = lm.findViewByPosition(i);
            Jzvd player = item == null ? null : item.findViewById(jzvdId);
            Rect rect = new Rect();
            // Fully visible means the visible rect's height equals the player height. With items 3
            // to 6, where 4 is half shown and 5 is whole, only 5 is started.
            if (player != null && player.getLocalVisibleRect(rect) && rect.height() == player.getHeight()) {
                player.startButton.performClick();
                return;
            }
        }
    }

    /**
     * 正在播放的条目滑出可见范围, 或可见部分小于percent时释放
     */
    public static void onScrollReleaseAllVideos(int firstVisiblePos, int lastVisiblePos, float percent) {
        Jzvd jzvd = Jzvd.CURRENT_JZVD;
        // Fullscreen playback is never released by scrolling.
        if (jzvd == null || jzvd.screen == Jzvd.SCREEN_FULLSCREEN) return;
        int pos = positionOf(jzvd);
        Rect rect = new Rect();
        // With percent 0.5 and a 400 px player, 150 visible pixels is below 200, so everything is
        // released. A player outside any RecyclerView gets NO_POSITION, which is -1.
        if (pos < firstVisiblePos || pos > lastVisiblePos || !jzvd.getLocalVisibleRect(rect)
                || rect.height() < jzvd.getHeight() * percent) {
            Jzvd.releaseAllVideos();
        }
    }

    private static int positionOf(View view) {
        View child = view;
        ViewParent parent = view.getParent();
        // Stops at the first RecyclerView ancestor; child is then its direct child, which is what
        // getChildAdapterPosition expects.
        while (parent instanceof View && !(parent instanceof RecyclerView)) {
            child = (View) parent;
            parent = parent.getParent();
        }
        return parent instanceof RecyclerView ? ((RecyclerView) parent).getChildAdapterPosition(child) : RecyclerView.NO_POSITION;
    }

}
