package cn.wx.gjddpj.ui.home.adapter;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.bean.RoomBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RoomListAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> {

  public RoomListAdapter(int layoutResId, List<RoomBean> data) {
    super(layoutResId, data);
  }

  public RoomListAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override protected void convert(BaseViewHolder helper, RoomBean item) {
    helper.setText(R.id.tv_name,item.getName());
    // setGone shows the check mark only for the selected item and removes it from layout for the
    // others.
    helper.setGone(R.id.iv_select,item.isSelect());
  }
}
