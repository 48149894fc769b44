/*
 * Binds each LouBean to a list row whose background, name colour and view_select marker all follow
 * the item's selection flag. Each branch sets all three, so a recycled row always takes the new
 * item's state.
 */
package cn.wx.gjddpj.ui.home.adapter;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.bean.LouBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LouListAdapter extends BaseQuickAdapter<LouBean, BaseViewHolder> {

    public LouListAdapter(int layoutResId, List<LouBean> data) {
        super(layoutResId, data);
    }

    public LouListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LouBean item) {
        helper.setText(R.id.tv_name,item.getName());
        if(item.isSelect()){
            helper.setBackgroundColor(R.id.relativeLayout,mContext.getColor(R.color.white));
            helper.setTextColor(R.id.tv_name,mContext.getColor(R.color.color_E5000000));
            helper.setVisible(R.id.view_select,true);
        }else{
            helper.setBackgroundColor(R.id.relativeLayout,mContext.getColor(R.color.color_bg));
            helper.setTextColor(R.id.tv_name,mContext.getColor(R.color.color_99000000));
            // setVisible(false) makes view_select INVISIBLE rather than GONE, so its space stays
            // and the name does not shift when the selection moves.
            helper.setVisible(R.id.view_select,false);
        }
    }
}
