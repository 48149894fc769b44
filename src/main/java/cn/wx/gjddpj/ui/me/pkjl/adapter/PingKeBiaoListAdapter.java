/*
 * Binds one score-sheet row per item with its ordinal, template name, course name, submitter, time
 * and score. Taps on the course name and the score go to the adapter's child-click listener.
 */
package cn.wx.gjddpj.ui.me.pkjl.adapter;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.bean.PingKeBiaoResp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PingKeBiaoListAdapter extends BaseQuickAdapter<PingKeBiaoResp.ListBean, BaseViewHolder> {

    public PingKeBiaoListAdapter(int layoutResId, List<PingKeBiaoResp.ListBean> data) {
        super(layoutResId, data);
    }

    public PingKeBiaoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PingKeBiaoResp.ListBean item) {
        try {
            // Numbering follows the row's layout position, so position 0 shows "1". It is computed
            // when the row is bound.
            helper.setText(R.id.tv_number, "" + (helper.getLayoutPosition() + 1));
            helper.setText(R.id.tv_pingkebiao_name, item.getTemplateName());
            // The course name is wrapped in 《 》 book-title brackets.
            helper.setText(R.id.tv_class_name, "《" + item.getCourseName() + "》");
            helper.setText(R.id.tv_user_name, item.getUserName());
            helper.setText(R.id.tv_tj_time, item.getTime());
            // The score is followed by a localized unit string, so a score of 90 shows as 90 plus
            // that unit.
            helper.setText(R.id.tv_fen, item.getScore() + mContext.getString(R.string.fen));
            helper.addOnClickListener(R.id.tv_class_name);
            helper.addOnClickListener(R.id.tv_fen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
