/*
 * Fills one card per course in ZytkListResp with course details, a status label and entry rows
 * chosen from the course status and the isPlan flag. Unplanned courses (isPlan 0) offer the
 * ll_jrjh entry and hide delete. Planned courses show delete, and they offer ll_pk only once the
 * course is in class or ended. Clicks on ll_pk, ll_jrjh and iv_del go to the item-child click
 * listener set outside this file, and binding exceptions are printed and swallowed.
 */
package cn.wx.gjddpj.ui.home.adapter;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.bean.ZytkListResp;
import cn.wx.gjddpj.utils.Constant;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZytkListAdapter extends BaseQuickAdapter<ZytkListResp.DataBean.ListBean, BaseViewHolder> {

  public ZytkListAdapter(int layoutResId, List<ZytkListResp.DataBean.ListBean> data) {
    super(layoutResId, data);
  }

  public ZytkListAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override protected void convert(BaseViewHolder helper, ZytkListResp.DataBean.ListBean item) {
    try {
      helper.setText(R.id.tv_name,item.getCourseName());

      if(item.getCourseStatus()== Constant.STATUS_NOT_START){
        // The rates row is hidden before class starts, whatever the plan flag is.
        helper.setGone(R.id.ll_sanlv,false);
        helper.setText(R.id.tv_status,R.string.daishangke);
        helper.setBackgroundRes(R.id.tv_status,R.drawable.class_icon_wsk);
        helper.setTextColor(R.id.tv_status,mContext.getColor(R.color.color_2BA471));
        if(item.getIsPlan()==0){
          helper.setGone(R.id.ll_pk,false);
          helper.setGone(R.id.ll_jrjh,true);
          helper.setVisible(R.id.iv_del,false);

        }else{
          // Planned but not started: neither entry row is shown, which leaves only the delete
          // icon.
          helper.setGone(R.id.ll_pk,false);
          helper.setGone(R.id.ll_jrjh,false);
          helper.setVisible(R.id.iv_del,true);

        }

      }else if(item.getCourseStatus()==Constant.STATUS_IN_CLASS || item.getCourseStatus() == Constant.STATUS_END_CLASS){
        helper.setGone(R.id.ll_sanlv,true);

        if(item.getCourseStatus()==Constant.STATUS_IN_CLASS){
          helper.setText(R.id.tv_status,R.string.shangkezhong);
          helper.setBackgroundRes(R.id.tv_status,R.drawable.class_icon_skz);
          helper.setTextColor(R.id.tv_status,mContext.getColor(R.color.theme));
        }else {
          helper.setText(R.id.tv_status,R.string.yixiake);
          helper.setBackgroundRes(R.id.tv_status,R.drawable.class_icon_yxk);
          helper.setTextColor(R.id.tv_status,mContext.getColor(R.color.color_D54941));

        }

        /**
         * 0=未计划，显示加入计划入口；已计划则可以发起评课
         */
        if(item.getIsPlan()==0){
          helper.setGone(R.id.ll_pk,false);
          helper.setGone(R.id.ll_jrjh,true);
          helper.setVisible(R.id.iv_del,false);
        }else{

          helper.setGone(R.id.ll_pk,true);
          helper.setGone(R.id.ll_jrjh,false);
          helper.setVisible(R.id.iv_del,true);
        }

      }


      helper.setText(R.id.tv_teach_name,item.getTeacherName());
      helper.setText(R.id.tv_class_name,item.getClassName());
      // Unlike the other lists, this appends the jie string right after the session name; a course
      // time of "Mon" and a session of "3" give "Mon 3" followed by that string with no space.
      helper.setText(R.id.tv_time,item.getCourseTime()+" "+item.getSessionName()+mContext.getString(R.string.jie));
      helper.setText(R.id.tv_dkl,String.valueOf(item.getToClass()));
      helper.setText(R.id.tv_ttl,String.valueOf(item.getHeadUp()));
      helper.setText(R.id.tv_qpl,String.valueOf(item.getFrontRow()));
      helper.setText(R.id.tv_location,item.getLocation());

      // These are registered on every bind; rows set GONE above cannot receive the click.
      helper.addOnClickListener(R.id.ll_pk);
      helper.addOnClickListener(R.id.ll_jrjh);
      helper.addOnClickListener(R.id.iv_del);

    }catch (Exception e){
      e.printStackTrace();
    }

  }
}
