/*
 * Fills one card per course in PkjhListResp with course name, location, teacher, class, time and
 * three rate values. It also sets a status label and shows entry rows chosen from the course
 * status and the comment status. Clicks on the entry rows and the delete icon go to the adapter's
 * item-child click listener, which is set outside this file. Any exception while binding is
 * printed and swallowed, so one bad item does not stop the list from drawing.
 */
package cn.wx.gjddpj.ui.home.adapter;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.bean.PkjhListResp;
import cn.wx.gjddpj.utils.Constant;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PkjhListAdapter extends BaseQuickAdapter<PkjhListResp.DataBean.ListBean, BaseViewHolder> {

  public PkjhListAdapter(int layoutResId, List<PkjhListResp.DataBean.ListBean> data) {
    super(layoutResId, data);
  }

  public PkjhListAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override protected void convert(BaseViewHolder helper, PkjhListResp.DataBean.ListBean item) {
    try {
      helper.setText(R.id.tv_name,item.getCourseName());
      helper.setText(R.id.tv_location,item.getLocation());
      /**
       * 课程状态：未上课、上课中、已下课
       */
      if(item.getCourseStatus() == Constant.STATUS_NOT_START){
        // Before class there is nothing to review and no rates yet, so review, summary, report and
        // rate rows are hidden.
        helper.setGone(R.id.ll_pk,false);
        helper.setGone(R.id.ll_zj,false);
        helper.setGone(R.id.ll_baogao,false);
        helper.setGone(R.id.ll_sanlv,false);
        helper.setText(R.id.tv_status,R.string.daishangke);
        helper.setBackgroundRes(R.id.tv_status,R.drawable.class_icon_wsk);
        helper.setTextColor(R.id.tv_status,mContext.getColor(R.color.color_2BA471));
        // iv_del uses setVisible, so when hidden it becomes INVISIBLE and keeps its place in the
        // layout instead of collapsing.
        helper.setVisible(R.id.iv_del,true);
      }else if(item.getCourseStatus() == Constant.STATUS_IN_CLASS || item.getCourseStatus() == Constant.STATUS_END_CLASS){
        helper.setGone(R.id.ll_sanlv,true);

        if(item.getCourseStatus() == Constant.STATUS_IN_CLASS){
          helper.setText(R.id.tv_status,R.string.shangkezhong);
          helper.setBackgroundRes(R.id.tv_status,R.drawable.class_icon_skz);
          helper.setTextColor(R.id.tv_status,mContext.getColor(R.color.theme));
        }else {
          helper.setText(R.id.tv_status,R.string.yixiake);
          helper.setBackgroundRes(R.id.tv_status,R.drawable.class_icon_yxk);
          helper.setTextColor(R.id.tv_status,mContext.getColor(R.color.color_D54941));

        }

        /**
         *  评课状态：0=未点评，显示评课入口
         */
        if(item.getCommentStatus() == 0){

          // Not yet commented: only the review entry is offered, and the course can still be
          // deleted.
          helper.setGone(R.id.ll_pk,true);
          helper.setGone(R.id.ll_zj,false);
          helper.setGone(R.id.ll_baogao,false);

          helper.setVisible(R.id.iv_del,true);

        }else{
          /**
           * 已点评
           */
          helper.setGone(R.id.ll_pk,false);
          helper.setGone(R.id.ll_zj,true);
          /**
           * 已下课的课程才显示评价报告入口
           */
          if(item.getCourseStatus() == Constant.STATUS_END_CLASS){
            helper.setGone(R.id.ll_baogao,true);
          }else{
            helper.setGone(R.id.ll_baogao,false);
          }
          // Once a comment exists, the delete icon is hidden for both in-class and ended courses.
          helper.setVisible(R.id.iv_del,false);

        }

      }
      helper.setText(R.id.tv_teach_name,item.getTeacherName());
      helper.setText(R.id.tv_class_name,item.getClassName());
      // The two fields are joined with one space; a course time of "Mon" and a session of "3" give
      // "Mon 3".
      helper.setText(R.id.tv_time,item.getCourseTime()+" "+item.getSessionName());
      // The three rate values go through String.valueOf, so each is shown exactly as the getter
      // returns it, with no formatting.
      helper.setText(R.id.tv_dkl,String.valueOf(item.getToClass()));
      helper.setText(R.id.tv_ttl,String.valueOf(item.getHeadUp()));
      helper.setText(R.id.tv_qpl,String.valueOf(item.getFrontRow()));


      // Listeners are added on every bind whatever the visibility above; a row set GONE simply
      // cannot be tapped.
      helper.addOnClickListener(R.id.ll_zj);
      helper.addOnClickListener(R.id.ll_pk);
      helper.addOnClickListener(R.id.ll_baogao);
      helper.addOnClickListener(R.id.iv_del);
    }catch (Exception e){
      e.printStackTrace();
    }

  }
}
