/*
 * Binds each CommonBean to one list row, writing its name into tv_name and colouring that text by
 * the item's selection flag. Both branches set a colour, so a recycled row never keeps the colour
 * of the item it showed before.
 */
package cn.wx.gjddpj.ui.home.adapter;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.bean.CommonBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommonAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {


    public CommonAdapter(int layoutResId, List<CommonBean> data) {
        super(layoutResId,data);
    }

    public CommonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBean item) {
        helper.setText(R.id.tv_name,item.getName());
        if(item.isSelect()){
            helper.setTextColor(R.id.tv_name,mContext.getColor(R.color.theme));
        }else{
            helper.setTextColor(R.id.tv_name,mContext.getColor(R.color.color_99000000));
        }
    }
}
