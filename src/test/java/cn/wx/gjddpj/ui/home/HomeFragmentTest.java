/*
 * Tests the home tab of the main screen. The counts must come from the test backend, and each tile
 * must open its own screen. The online and in-class tiles open the patrol list already filtered by
 * status.
 */
package cn.wx.gjddpj.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.ui.data.DudaoDataActivity;
import cn.wx.gjddpj.ui.main.MainActivity;

import org.junit.Test;

public class HomeFragmentTest extends HomeTestBase {

    @Test
    public void countsComeFromBackendAndTilesOpenTheirScreens() {
        MainActivity main = main();
        assertEquals("5", text(main, R.id.tv_zxjs_num));
        assertEquals("5", text(main, R.id.tv_skz_num));
        assertEquals("3", text(main, R.id.tv_lz_num));
        // tiles and screens are parallel arrays. getNextStartedActivity removes each intent from
        // the queue, so each pass reads the intent from that pass's click.
        int[] tiles = {R.id.rl_ssxk, R.id.rl_pkjh, R.id.rl_zytk, R.id.tv_more};
        Class<?>[] screens = {SsxkActivity.class, PkjhActivity.class, ZytkActivity.class, DudaoDataActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(main.findViewById(tiles[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void onlineAndInClassTilesOpenPatrolFiltered() {
        MainActivity main = main();
        click(main.findViewById(R.id.rl_zaixian));
        SsxkActivity online = next(main, SsxkActivity.class);
        // The online tile gives 9 rooms and the in-class tile 5, and each list's tv_status shows
        // the filter it was opened with.
        awaitRows(online, 9);
        assertEquals("在线", text(online, R.id.tv_status));
        click(main.findViewById(R.id.rl_skz));
        SsxkActivity inClass = next(main, SsxkActivity.class);
        awaitRows(inClass, 5);
        assertEquals("上课中", text(inClass, R.id.tv_status));
    }
}
