/*
 * Home tab. It sizes the header image and card rows from the screen width, opens the matching
 * activity when an entry tile is tapped, and shows four counts fetched from the server. initData
 * loads the counts once with a loading dialog. onResume, and onHiddenChanged when the fragment is
 * shown again, reload them without the dialog. Each request is added to disposables, which is
 * cleared when the view is destroyed so a late answer cannot touch the binding.
 */
package cn.wx.gjddpj.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.bean.GetHomeDataResp;
import cn.wx.gjddpj.bean.ResultBean;
import cn.wx.gjddpj.databinding.FragmentHomeBinding;
import cn.wx.gjddpj.net.NetConfig;
import cn.wx.gjddpj.net.WXClient;
import cn.wx.gjddpj.ui.BaseFragment;
import cn.wx.gjddpj.ui.data.DudaoDataActivity;
import cn.wx.gjddpj.utils.LogUtils;
import cn.wx.gjddpj.utils.ToastUtils;
import cn.wx.gjddpj.utils.UIUtil;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {
    // Requests still in flight when the view is destroyed are disposed, so no answer reaches a
    // destroyed view.
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void setListener() {
        viewBinding.rlSsxk.setOnClickListener(v -> startActivity(new Intent(mContext, SsxkActivity.class)));
        viewBinding.rlPkjh.setOnClickListener(v ->  startActivity(new Intent(mContext, PkjhActivity.class)));
        viewBinding.rlZytk.setOnClickListener(v ->  startActivity(new Intent(mContext, ZytkActivity.class)));
        // Both tiles open SsxkActivity. The boolean extra isSelectZaiXian is true for this tile
        // and false for the next.
        viewBinding.rlZaixian.setOnClickListener(v ->  {
            startActivity(new Intent(mContext, SsxkActivity.class).putExtra("isSelectZaiXian", true));
        });
        viewBinding.rlSkz.setOnClickListener(v ->  {
            startActivity(new Intent(mContext, SsxkActivity.class).putExtra("isSelectZaiXian", false));
        });
        viewBinding.tvMore.setOnClickListener(v -> startActivity(new Intent(mContext,  DudaoDataActivity.class)));
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        int width = UIUtil.getScreenWidth(mContext);
        // The image keeps a 390:400 ratio, e.g. width 1080 gives 432000 / 390 = 1107 after integer
        // division.
        int height = width * 400 / 390;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        viewBinding.imageView.setLayoutParams(params);

        RelativeLayout.LayoutParams classParams = (RelativeLayout.LayoutParams) viewBinding.llClass.getLayoutParams();
        // Three tiles share the width minus 32dp. For example, 1080 - 96 at density 3 gives 984 *
        // 0.88 / 3 = 288.64, cut to 288 by the cast.
        classParams.height = (int) ((width - UIUtil.dp2px(32)) * 0.88 / 3);
        viewBinding.llClass.setLayoutParams(classParams);

        LinearLayout.LayoutParams ll1Params = (LinearLayout.LayoutParams) viewBinding.ll1.getLayoutParams();
        // Two tiles share the width minus 64dp: 1080 - 192 = 888, and 888 * 0.6 / 2 = 266.4
        // becomes 266. ll2 uses the same formula.
        ll1Params.height = (int) ((width - UIUtil.dp2px(64)) * 0.6 / 2);
        viewBinding.ll1.setLayoutParams(ll1Params);
        
        LinearLayout.LayoutParams ll2Params = (LinearLayout.LayoutParams) viewBinding.ll2.getLayoutParams();
        ll2Params.height = (int) ((width - UIUtil.dp2px(64)) * 0.6 / 2);
        viewBinding.ll2.setLayoutParams(ll2Params);

        getHomeData(true);
    }


    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void getHomeData(boolean isShowDialog) {
        if (isShowDialog){
            showLoadingDialog(mContext,getString(R.string.qingqiuzhong));
        }
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the views may be changed.
        disposables.add(WXClient.getHomeData()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    closeLoadingDialog();
                    LogUtils.e("hwksss", "getHomeData 接口返回：" + res);
                    // The response is parsed twice: first as ResultBean to read the code, then,
                    // only when the code is 1, as GetHomeDataResp for the counts. The token-lost
                    // code calls tokenLose(), and any other code shows the server's message.
                    ResultBean resultBean = JSON.parseObject(res,ResultBean.class);
                    if (resultBean.getCode() == 1){
                        GetHomeDataResp homeDataResp = JSON.parseObject(res, GetHomeDataResp.class);
                        viewBinding.tvZxjsNum.setText(String.valueOf(homeDataResp.getData().getOnLineClassNum()));
                        viewBinding.tvSkzNum.setText(String.valueOf(homeDataResp.getData().getInClassNum()));
                        viewBinding.tvLzNum.setText(String.valueOf(homeDataResp.getData().getRecordingNum()));
                        viewBinding.tvYpjNum.setText(String.valueOf(homeDataResp.getData().getEvaluateNum()));
                    }else if (resultBean.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE){
                        tokenLose();
                    }else {
                        ToastUtils.showToast(mContext, resultBean.getMsg());
                    }
                }, throwable -> {
                    // On failure the dialog is still closed and the error's message is shown as a
                    // toast.
                    closeLoadingDialog();
                    ToastUtils.showToast(mContext, throwable.getMessage());
                }));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            // Becoming visible again after a hide reloads the counts without the dialog.
            getHomeData(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getHomeData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes current requests but leaves the container usable, so requests added
        // after the view is recreated still work.
        disposables.clear();
    }
}
