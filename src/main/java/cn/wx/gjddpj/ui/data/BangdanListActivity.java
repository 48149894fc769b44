/*
 * Shows one ranking list of RankingResp.KeBean entries that arrives, already loaded, in the
 * intent, and plays the video inside its rows. The isHigh extra decides both the toolbar and title
 * styling and whether getHigh() or getLow() feeds the adapter. Tapping a row's tv_name opens
 * ClassDetailsActivity for that entry. Playback goes through the Jzvd player: it starts when
 * scrolling stops, and it is released when its row scrolls out or detaches, or when the activity
 * pauses. A back press goes to the player first.
 */
package cn.wx.gjddpj.ui.data;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.wx.gjddpj.R;
import cn.wx.gjddpj.bean.RankingResp;
import cn.wx.gjddpj.databinding.ActivityBangdanListBinding;
import cn.wx.gjddpj.ui.BaseActivity;
import cn.wx.gjddpj.ui.data.adapter.BangdanListAdapter;
import cn.wx.gjddpj.ui.home.ClassDetailsActivity;
import cn.wx.gjddpj.utils.AutoPlayUtils;
import cn.wx.gjddpj.utils.Constant;
import cn.wx.gjddpj.utils.EmptyUtil;
import cn.wx.gjddpj.utils.ToastUtils;
import cn.wx.gjddpj.view.JzvdStdRound;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;

public class BangdanListActivity extends BaseActivity<ActivityBangdanListBinding> {

    private boolean isHigh;
    private RankingResp rankingResp;

    @Override
    public void initData() {
        ImmersionBar.with(this).titleBar(viewBinding.toolbar).statusBarDarkFont(true).fitsSystemWindows(true).init();
        // isHigh defaults to true when the extra is missing.
        isHigh = getIntent().getBooleanExtra("isHigh", true);
        // Read before initAdapter runs, because initAdapter takes its list straight from this
        // object's getData().
        rankingResp = (RankingResp) getIntent().getSerializableExtra("rankingResp");
        viewBinding.toolbar.setBackgroundResource(isHigh ? R.drawable.shape_bangdan_bg_gf : R.drawable.shape_bangdan_bg_df);
        viewBinding.tvTitle.setTextColor(getColor(isHigh ? R.color.color_E37318 : R.color.color_858A99));
        viewBinding.tvTitle.setText(getString(isHigh ? R.string.gaofenkechengbang : R.string.difenkechengbang));
        viewBinding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(isHigh ? R.drawable.gaofenbang : R.drawable.difenbang, null),
                null, null, null);
        viewBinding.tvTitle2.setTextColor(getColor(!isHigh ? R.color.color_858A99 : R.color.color_E37318));
        viewBinding.tvTitle2.setText(getString(isHigh ? R.string.genjukecheng : R.string.genjukecheng_daoxu));
        // Runs last because it needs both isHigh and rankingResp from the lines above.
        initAdapter();
    }

    @Override
    public void setListener() {
        viewBinding.ivReturn.setOnClickListener(v -> finish());

        viewBinding.recycler.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // findViewById returns null for a detached view without an iv_video, and such
                // views are skipped.
                JzvdStdRound jzvdStdRound = view.findViewById(R.id.iv_video);
                // Release only happens when the detached row holds the URL now playing, so
                // detaching any other row leaves playback running.
                if (jzvdStdRound != null && Jzvd.CURRENT_JZVD != null && jzvdStdRound.jzDataSource
                        .containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // A player in fullscreen is kept, so scrolling the list behind it does not
                    // stop it.
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        viewBinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState ==0表示滑动停止，这个时候自动播放视频
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only on SCROLL_STATE_IDLE, so the visible range is looked at once per fling
                    // or drag rather than on every frame.
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.iv_video, linearLayoutManager.findFirstVisibleItemPosition(),
                            linearLayoutManager.findLastVisibleItemPosition());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //这段代码表示:每次滑动的时候判断当前正在播放的位置，如果正在播放的视频
                // 划出了自动播放的区域 则释放
                if (dy != 0) {
                    // Skips calls with dy of 0, which RecyclerView also sends after a layout pass,
                    // so only real vertical movement can release a video.
                    AutoPlayUtils.onScrollReleaseAllVideos(linearLayoutManager.findFirstVisibleItemPosition(),
                            linearLayoutManager.findLastVisibleItemPosition(), 0.2f);
                }
            }
        });
    }

    /**
     * Assigned in initAdapter and read by the scroll callbacks, which call methods on it and so
     * need it set before the list can scroll.
     */
    private LinearLayoutManager linearLayoutManager;

    private void initAdapter() {
        linearLayoutManager = new LinearLayoutManager(mContext);
        viewBinding.recycler.setLayoutManager(linearLayoutManager);
        BangdanListAdapter adapter = new BangdanListAdapter(R.layout.list_item_class_bangdan);
        viewBinding.recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, whose items are the KeBean objects
                // given to setNewData.
                RankingResp.KeBean keBean = (RankingResp.KeBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_name) {
                    // An entry with an empty URL shows a toast and opens nothing, although only
                    // its id and roomId are sent on.
                    if (EmptyUtil.isEmpty(keBean.getUrl())) {
                        ToastUtils.showToast(mContext, getString(R.string.kechengshujucuowu));
                        return;
                    }
                    Intent intent = new Intent(mContext, ClassDetailsActivity.class);
                    intent.putExtra("liveType", Constant.STATUS_END_CLASS);
                    intent.putExtra("curriculumId", keBean.getId());
                    intent.putExtra("roomId", keBean.getRoomId());
                    startActivity(intent);
                }
            }
        });
        // Inflated with a null parent, so the footer gets its layout params from the adapter when
        // added.
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_footer_layout, null, false);
        adapter.addFooterView(view);
        // Picks getHigh() or getLow() with the same isHigh that chose the styling, so title and
        // list always match.
        adapter.setNewData(isHigh ? rankingResp.getData().getHigh() : rankingResp.getData().getLow());
    }

    @Override
    public void onBackPressed() {
        // When the player takes the press, for example to leave fullscreen, the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every player is released when the screen leaves the foreground, so no video keeps
        // playing behind another activity.
        Jzvd.releaseAllVideos();
    }

}
