/*
 * Fills one card per course in SsxkListResp and picks a live view or a placeholder from the online
 * flag and the course status. Only a course that is online and in class gets the in-class label,
 * the data panel and the rates row, with its teacher, class, time and rate fields written. Online
 * courses in any other status, and all offline courses, get a status label with the no-data panel.
 * No click listeners are added here, and any binding exception is printed and swallowed.
 */
package cn.wx.gjddpj.ui.home.adapter;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.bean.SsxkListResp;
import cn.wx.gjddpj.utils.Constant;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SsxkListAdapter extends BaseQuickAdapter<SsxkListResp.DataBean.ListBean, BaseViewHolder> {

  public SsxkListAdapter(int layoutResId, List<SsxkListResp.DataBean.ListBean> data) {
    super(layoutResId, data);
  }

  public SsxkListAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override protected void convert(BaseViewHolder helper, SsxkListResp.DataBean.ListBean item) {
    try {
      helper.setText(R.id.tv_name,item.getCourseName());
      helper.setText(R.id.tv_location,item.getLocation());


      // The recording row is visible only when recordStatus is 1; for any other value it becomes
      // INVISIBLE and keeps its space.
      helper.setVisible(R.id.ll_luzhi,item.getRecordStatus() == 1);

      /**
       * 在线状态 1=在线，其他=离线
       */
      if(item.getOnlineStatus()==1){
        /**
         * 课程状态：未上课、上课中
         */
        if(item.getCourseStatus()!=Constant.STATUS_IN_CLASS){
          // Online but not in class (not started, ended or any other status): show the online
          // label and the no-data panel, and hide the rates row.
          helper.setText(R.id.tv_status,R.string.zaixian);
          helper.setTextColor(R.id.tv_status,mContext.getColor(R.color.color_2BA471));
          helper.setBackgroundRes(R.id.tv_status,R.drawable.class_icon_wsk);
          helper.setGone(R.id.iv_wsk,true);
          helper.setGone(R.id.iv_skz,false);

          helper.setGone(R.id.ll_youshuju,false);
          helper.setGone(R.id.ll_meishuju,true);
          helper.setGone(R.id.ll_sanlv,false);



        }else{
          // In-class case: the icon pair, the panels and the rates row are set the opposite way
          // from the not-in-class case, and then the detail fields are filled.
          helper.setText(R.id.tv_status,R.string.shangkezhong);
          helper.setTextColor(R.id.tv_status,mContext.getColor(R.color.theme));
          helper.setBackgroundRes(R.id.tv_status,R.drawable.class_icon_skz);
          helper.setGone(R.id.iv_wsk,false);
          helper.setGone(R.id.iv_skz,true);
          helper.setGone(R.id.ll_youshuju,true);
          helper.setGone(R.id.ll_meishuju,false);
          helper.setGone(R.id.ll_sanlv,true);
          helper.setText(R.id.tv_teach_name,item.getTeacherName());
          helper.setText(R.id.tv_class_name,item.getClassName());
          helper.setText(R.id.tv_time,item.getCourseTime()+" "+item.getSessionName());
          helper.setText(R.id.tv_dkl,String.valueOf(item.getToClass()));
          helper.setText(R.id.tv_ttl,String.valueOf(item.getHeadUp()));
          helper.setText(R.id.tv_qpl,String.valueOf(item.getFrontRow()));

        }
      }else{

        // Offline uses the same icon and panel layout as the online not-in-class case and differs
        // only in label text, colour and background.
        helper.setText(R.id.tv_status,R.string.lixian);
        helper.setTextColor(R.id.tv_status,mContext.getColor(R.color.color_66000000));
        helper.setBackgroundRes(R.id.tv_status,R.drawable.class_icon_lixian);
        helper.setGone(R.id.iv_wsk,true);
        helper.setGone(R.id.iv_skz,false);

        helper.setGone(R.id.ll_youshuju,false);
        helper.setGone(R.id.ll_meishuju,true);
        helper.setGone(R.id.ll_sanlv,false);
      }

    }catch (Exception e){
      e.printStackTrace();
    }

  }
}
