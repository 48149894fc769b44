/*
 * Binds each LoucengBean to a row showing its name in tv_name, coloured with the theme colour when
 * the item is selected and with color_E5000000 otherwise.
 */
package cn.wx.gjddpj.ui.home.adapter;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.bean.LoucengBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LoucengListAdapter extends BaseQuickAdapter<LoucengBean, BaseViewHolder> {

  public LoucengListAdapter(int layoutResId, List<LoucengBean> data) {
    super(layoutResId, data);
  }

  public LoucengListAdapter(int layoutResId) {
    super(layoutResId);
  }

  /**
   * Every call sets a colour in one of the two branches, so a recycled row never keeps the
   * highlight of its previous item.
   */
  @Override protected void convert(BaseViewHolder helper, LoucengBean item) {
    helper.setText(R.id.tv_name,item.getName());
    if(item.isSelect()){
      helper.setTextColor(R.id.tv_name,mContext.getColor(R.color.theme));
    }else{
      helper.setTextColor(R.id.tv_name,mContext.getColor(R.color.color_E5000000));
    }
  }
}
