/*
 * Binds ranking entries to list rows. Each row gets a 16:9 video player sized from the screen
 * width, a rank badge taken from its position, a type label chosen by the entry's tag, and the
 * entry's text fields. Only the row at position 0 starts its video when bound. Any exception
 * during binding is caught and printed, so the rest of the row is still drawn when another row
 * fails.
 */
package cn.wx.gjddpj.ui.data.adapter;

import android.annotation.SuppressLint;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;
import cn.wx.gjddpj.R;
import cn.wx.gjddpj.bean.RankingResp;
import cn.wx.gjddpj.utils.EmptyUtil;
import cn.wx.gjddpj.utils.UIUtil;
import cn.wx.gjddpj.utils.VideoUtils;
import cn.wx.gjddpj.view.JzvdStdRound;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The item type is RankingResp.KeBean. Both constructors hand the row layout to BaseQuickAdapter,
 * which inflates it for each row and calls convert with the row's holder and item.
 */
public class BangdanListAdapter extends BaseQuickAdapter<RankingResp.KeBean, BaseViewHolder> {
    public BangdanListAdapter(int layoutResId, @Nullable List<RankingResp.KeBean> data) {
        super(layoutResId, data);
    }

    public BangdanListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, RankingResp.KeBean keBean) {
        try {
            JzvdStdRound videoView = baseViewHolder.getView(R.id.iv_video);
            int widthScreen = UIUtil.getScreenWidth(mContext);
            int width = widthScreen - UIUtil.dp2px(20);
            // The player spans the screen width minus 20dp, and its height is 9/16 of that width.
            // For example, a 1080px screen at density 3 gives 1080 - 60 = 1020 wide and 1020 * 9 /
            // 16 = 573 high, because integer division drops the .75.
            int height = width * 9 / 16;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            videoView.setLayoutParams(params);
            // The title passed is empty, so the player gets only the video URL here and the cover
            // is loaded into its poster view separately.
            videoView.setUp(keBean.getUrl(), "");
            VideoUtils.setImageUrl2(videoView.posterImageView, keBean.getCover(), mContext);
            // Only the first row starts playback on bind. The click is skipped while
            // the video is already playing.
            if (baseViewHolder.getLayoutPosition() == 0) {
                if (videoView.state != Jzvd.STATE_PLAYING) {
                    videoView.startButton.performClick();
                }
                baseViewHolder.setBackgroundRes(R.id.tv_number, R.drawable.bd_list_top1);
                baseViewHolder.setText(R.id.tv_number, "1");
            } else if (baseViewHolder.getLayoutPosition() == 1) {
                baseViewHolder.setBackgroundRes(R.id.tv_number, R.drawable.bd_list_top2);
                baseViewHolder.setText(R.id.tv_number, "2");
            } else if (baseViewHolder.getLayoutPosition() == 2) {
                baseViewHolder.setBackgroundRes(R.id.tv_number, R.drawable.bd_list_top3);
                baseViewHolder.setText(R.id.tv_number, "3");
            } else {
                baseViewHolder.setBackgroundRes(R.id.tv_number, R.drawable.bd_list_top_else);
                // From the fourth row on, the badge shares one background and shows the position
                // plus one, e.g. position 3 shows "4".
                baseViewHolder.setText(R.id.tv_number, String.valueOf(baseViewHolder.getLayoutPosition() + 1));
            }
            // A null tag counts as an ordinary evaluation.
            if (keBean.getTag() != null && keBean.getTag().contains("计划")) {
                baseViewHolder.setText(R.id.tv_type, R.string.jihuapingke);
                baseViewHolder.setBackgroundRes(R.id.tv_type, R.drawable.bd_list_jihua);
                baseViewHolder.setTextColor(R.id.tv_type, mContext.getColor(R.color.color_2BA471));
            } else {
                baseViewHolder.setText(R.id.tv_type, R.string.putongpingke);
                baseViewHolder.setBackgroundRes(R.id.tv_type, R.drawable.bd_list_putong);
                baseViewHolder.setTextColor(R.id.tv_type, mContext.getColor(R.color.theme));
            }
            baseViewHolder.setText(R.id.tv_name, keBean.getName());
            baseViewHolder.setText(R.id.tv_zanbi, mContext.getString(R.string.pingjundefenzanbi) + keBean.getAvg() + "%");
            baseViewHolder.setText(R.id.tv_teach_name, keBean.getTeacher());
            baseViewHolder.setText(R.id.tv_yuanxi, keBean.getCollege());
            // Each count shows "0" when its own value is null or empty.
            baseViewHolder.setText(R.id.tv_dkl, EmptyUtil.isEmpty(keBean.getToClass()) ? "0" : keBean.getToClass());
            baseViewHolder.setText(R.id.tv_ttl, EmptyUtil.isEmpty(keBean.getHeadUp()) ? "0" : keBean.getHeadUp());
            baseViewHolder.setText(R.id.tv_qpl, EmptyUtil.isEmpty(keBean.getFrontRow()) ? "0" : keBean.getFrontRow());
            // Taps on the name are delivered through the adapter's child-click listener, which the
            // owner of the adapter registers.
            baseViewHolder.addOnClickListener(R.id.tv_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
