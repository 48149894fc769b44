/*
 * Binds one review row per item: course name, comment text, reviewer name and a publish time with
 * a localized prefix. A preview image and duration label appear only when the item has files. A
 * delete icon appears only when the item is marked as the user's own. Taps on the duration label
 * and the delete icon go to the adapter's child-click listener.
 */
package cn.wx.gjddpj.ui.me.pkjl.adapter;

import android.widget.ImageView;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.bean.CommonListResp;
import cn.wx.gjddpj.utils.EmptyUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DianPingListAdapter extends BaseQuickAdapter<CommonListResp.ListBean, BaseViewHolder> {

    public DianPingListAdapter(int layoutResId, List<CommonListResp.ListBean> data) {
        super(layoutResId, data);
    }

    public DianPingListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonListResp.ListBean item) {
        try {
            helper.setText(R.id.tv_name, item.getCourseName());
            helper.setText(R.id.tv_content, item.getComment());
            List<CommonListResp.FileVosBean> fileVos = item.getFileVos();
            // A null or empty file list hides the whole photo block. In this library, setGone(id,
            // true) shows the view and false removes it from layout.
            if (fileVos != null && fileVos.size() != 0) {
                helper.setGone(R.id.ll_photo, true);
                // Only the first file's URL is loaded into the preview, even when several files
                // exist.
                Glide.with(mContext).load(fileVos.get(0).getOutUrl()).into((ImageView) helper.getView(R.id.iv_photo));
                // The duration label is removed when the time is empty. Otherwise it is shown with
                // that text. This applies only inside the photo block.
                if (EmptyUtil.isEmpty(item.getTime())) {
                    helper.setGone(R.id.tv_video_time, false);
                } else {
                    helper.setVisible(R.id.tv_video_time, true);
                    helper.setText(R.id.tv_video_time, item.getTime());
                }
            } else {
                helper.setGone(R.id.ll_photo, false);
            }

            helper.setText(R.id.tv_user_name,item.getName() );
            helper.setText(R.id.tv_dp_time, mContext.getString(R.string.fabuyu) + item.getCommentTime());
            // setVisible(false) makes the view invisible but keeps its space. The icon shows only
            // when getInPerson() returns exactly 1.
            helper.setVisible(R.id.iv_delete,item.getInPerson()==1?true:false);
            helper.addOnClickListener(R.id.tv_video_time);
            helper.addOnClickListener(R.id.iv_delete);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
