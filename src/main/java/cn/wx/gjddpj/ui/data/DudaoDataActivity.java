/*
 * Builds a data screen from two chained requests: a trend request draws a chart, and only when it
 * succeeds does a ranking request fill two lists of up to three entries each. One loading dialog
 * covers both requests. It is opened before the trend request and closed by whichever branch ends
 * the chain. Until a ranking response succeeds, both list sections stay in their no-data state.
 * The successful ranking response is also kept in a field so the two "more" links can pass it
 * whole to BangdanListActivity, which then needs no request of its own.
 */
package cn.wx.gjddpj.ui.data;

import android.content.Intent;
import android.view.View;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.bean.RankingResp;
import cn.wx.gjddpj.bean.ResultBean;
import cn.wx.gjddpj.bean.TrendResp;
import cn.wx.gjddpj.databinding.ActivityDudaoDataBinding;
import cn.wx.gjddpj.net.NetConfig;
import cn.wx.gjddpj.net.WXClient;
import cn.wx.gjddpj.ui.BaseActivity;
import cn.wx.gjddpj.utils.LogUtils;
import cn.wx.gjddpj.utils.PackageUtil;
import cn.wx.gjddpj.utils.ToastUtils;
import cn.wx.gjddpj.utils.VideoUtils;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DudaoDataActivity extends BaseActivity<ActivityDudaoDataBinding> {
    /**
     * Null until homePageRanking succeeds; the "more" handlers put this field into the intent
     * exactly as it stands when tapped.
     */
    private RankingResp rankingResp;
    // Both requests are disposed at onDestroy, so no answer reaches a closed screen.
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        viewBinding.layBar.tvBarTitle.setText(R.string.dudaoshuju);
        // The no-data state is set first, so the list sections stay hidden if the chain stops
        // early, for example when homePageTrend finds no network and sends nothing.
        setBangdanDataError();
        // Starts the chain; homePageRanking is only called from inside this method's success
        // branch.
        homePageTrend();
    }

    @Override
    public void setListener() {
        viewBinding.layBar.ivBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewBinding.tvMoreGaofen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BangdanListActivity.class);
                // true makes BangdanListActivity style itself from isHigh and show the getHigh()
                // list.
                intent.putExtra("isHigh", true);
                intent.putExtra("rankingResp",rankingResp);
                startActivity(intent);
            }
        });

        viewBinding.tvMoreDifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BangdanListActivity.class);
                // false selects the getLow() list and its styling in BangdanListActivity.
                intent.putExtra("isHigh", false);
                intent.putExtra("rankingResp",rankingResp);
                startActivity(intent);
            }
        });
    }

    /**
     * 查询课程趋势接口
     */
    private void homePageTrend() {
        // Returns before the dialog is shown, so a failed check leaves nothing to close.
        if (!PackageUtil.isNetWork(mContext)) {
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            return;
        }
        // Stays open on success, because homePageRanking continues the chain and closes it there;
        // the other branches below close it themselves.
        showLoadingDialog(this, "");

        disposables.add(WXClient.homePageTrend()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    LogUtils.e("hwksss", "homePageTrend 接口返回：" + s);
                    // The body is parsed twice: first as ResultBean only to read the code, then as
                    // the full response type once the code says success.
                    ResultBean resultBean = JSON.parseObject(s, ResultBean.class);
                    // A code of 1 means success; the two other branches stop the chain, so the
                    // ranking request never runs.
                    if (resultBean.getCode() == 1L) {
                        //请求数据成功
                        TrendResp trendResp = JSON.parseObject(s, TrendResp.class);
                        transTrendData(trendResp);
                        // The ranking request starts only after the chart is filled, with the
                        // loading dialog still open.
                        homePageRanking();
                    } else if (resultBean.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
                        //token失效
                        closeLoadingDialog(this);
                        tokenLose();
                    } else {
                        closeLoadingDialog(this);
                        ToastUtils.showToast(mContext, resultBean.getMsg());
                    }

                }, throwable -> {
                    // A failed request closes the dialog and shows the exception message; the list
                    // sections keep their no-data state from initData.
                    closeLoadingDialog(this);
                    ToastUtils.showToast(mContext, throwable.getMessage());
                }));
    }

    private void transTrendData(TrendResp trendResp){
        // A null response or an empty data list returns early and leaves the chart as it was.
        if (trendResp==null||trendResp.getData().isEmpty()){
            return;
        }
        List<String> xValues = new ArrayList<>();
        List<Integer> yValues = new ArrayList<>();
        // k caps the chart at 30 points, taken from the start of the response in its own order, so
        // a list of 45 entries draws entries 0 to 29.
        int k = 0;
        for (TrendResp.DataBean bean : trendResp.getData()){
            if (k==30){
                break;
            }
            // The first five characters of each name are dropped; a name such as "ABCDEfg" becomes
            // "fg" on the x axis.
            xValues.add(bean.getName().substring(5));
            yValues.add(bean.getNum());
            k++;
        }

        viewBinding.chartview.setXYValues(xValues,yValues);
        // Called after setXYValues so the scroll applies to the new series.
        viewBinding.chartview.scrollToEnd();
    }

    /**
     * 获取课程数据接口
     */
    private void homePageRanking() {
        // The network is checked again because this runs after the trend answer. The dialog is
        // already open at this point, so it is closed here and the sections are reset.
        if (!PackageUtil.isNetWork(mContext)) {
            closeLoadingDialog(this);
            setBangdanDataError();
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            return;
        }
        disposables.add(WXClient.homePageRanking()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Closed first, so every result of this request, success or failure, ends the
                    // dialog opened in homePageTrend.
                    closeLoadingDialog(this);
                    LogUtils.e("hwksss", "homePageRanking 接口返回：" + s);
                    ResultBean resultBean = JSON.parseObject(s, ResultBean.class);
                    if (resultBean.getCode() == 1L) {
                        //请求数据成功
                        RankingResp rankingResp = JSON.parseObject(s, RankingResp.class);
                        // Stored before the lists are filled, so the "more" links forward the same
                        // data that is shown.
                        this.rankingResp = rankingResp;
                        setBangdanData(rankingResp);
                    } else if (resultBean.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
                        //token失效
                        setBangdanDataError();
                        tokenLose();
                    } else {
                        setBangdanDataError();
                        ToastUtils.showToast(mContext, resultBean.getMsg());
                    }

                }, throwable -> {
                    // The error path resets the sections as well, so a failed ranking request
                    // never leaves older entries on screen.
                    setBangdanDataError();
                    closeLoadingDialog(this);
                    ToastUtils.showToast(mContext, throwable.getMessage());
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so neither request can deliver a result into a view
        // binding that is being torn down.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Hides both list containers and shows both no-data labels, for the high list and the low list
     * alike.
     */
    private void setBangdanDataError() {
        viewBinding.llGaofen.setVisibility(View.GONE);
        viewBinding.tvNodataGaofen.setVisibility(View.VISIBLE);

        viewBinding.llDifen.setVisibility(View.GONE);
        viewBinding.tvNodataDifen.setVisibility(View.VISIBLE);
    }

    private void setBangdanData(RankingResp rankingResp) {
        // A response with no data object shows no-data for both lists.
        if (rankingResp.getData() == null) {
            setBangdanDataError();
            return;
        }
        List<RankingResp.KeBean> highRank = rankingResp.getData().getHigh();
        // The high list and the low list are checked one apart from the other, so an empty high
        // list with a filled low list shows only the low section.
        if (highRank == null || highRank.size() == 0) {
            viewBinding.llGaofen.setVisibility(View.GONE);
            viewBinding.tvNodataGaofen.setVisibility(View.VISIBLE);
        } else {
            viewBinding.llGaofen.setVisibility(View.VISIBLE);
            viewBinding.tvNodataGaofen.setVisibility(View.GONE);
            // The branches cover sizes 1, 2 and 3 or more, and each fills slots in order and hides
            // the rest. With 2 entries, slot 3 is hidden; with 5 entries, slots 1 to 3 show
            // entries 0 to 2 and the others are not shown.
            if (highRank.size() == 1) {
                //只有一个数据
                viewBinding.llGaofen1.setVisibility(View.VISIBLE);
                VideoUtils.setImageUrl(viewBinding.ivGaofen1, highRank.get(0).getCover(), mContext);
                viewBinding.tvGaofenName1.setText(highRank.get(0).getName());
                // The getAvg() value is shown with a percent sign appended, so an average of 85
                // reads "85%".
                viewBinding.tvGaofenZanbi1.setText(highRank.get(0).getAvg() + "%");

                viewBinding.llGaofen2.setVisibility(View.GONE);
                viewBinding.llGaofen3.setVisibility(View.GONE);
            } else if (highRank.size() == 2) {
                //只有两个数据
                viewBinding.llGaofen1.setVisibility(View.VISIBLE);
                VideoUtils.setImageUrl(viewBinding.ivGaofen1, highRank.get(0).getCover(), mContext);
                viewBinding.tvGaofenName1.setText(highRank.get(0).getName());
                viewBinding.tvGaofenZanbi1.setText(highRank.get(0).getAvg() + "%");

                viewBinding.llGaofen2.setVisibility(View.VISIBLE);
                VideoUtils.setImageUrl(viewBinding.ivGaofen2, highRank.get(1).getCover(), mContext);
                viewBinding.tvGaofenName2.setText(highRank.get(1).getName());
                viewBinding.tvGaofenZanbi2.setText(highRank.get(1).getAvg() + "%");
                viewBinding.llGaofen3.setVisibility(View.GONE);
            } else {
                viewBinding.llGaofen1.setVisibility(View.VISIBLE);
                VideoUtils.setImageUrl(viewBinding.ivGaofen1, highRank.get(0).getCover(), mContext);
                viewBinding.tvGaofenName1.setText(highRank.get(0).getName());
                viewBinding.tvGaofenZanbi1.setText(highRank.get(0).getAvg() + "%");

                viewBinding.llGaofen2.setVisibility(View.VISIBLE);
                VideoUtils.setImageUrl(viewBinding.ivGaofen2, highRank.get(1).getCover(), mContext);
                viewBinding.tvGaofenName2.setText(highRank.get(1).getName());
                viewBinding.tvGaofenZanbi2.setText(highRank.get(1).getAvg() + "%");

                viewBinding.llGaofen3.setVisibility(View.VISIBLE);
                VideoUtils.setImageUrl(viewBinding.ivGaofen3, highRank.get(2).getCover(), mContext);
                viewBinding.tvGaofenName3.setText(highRank.get(2).getName());
                viewBinding.tvGaofenZanbi3.setText(highRank.get(2).getAvg() + "%");
            }
        }

        List<RankingResp.KeBean> lowRank = rankingResp.getData().getLow();
        // Same rules as the high list: null or empty gives the no-data label, and otherwise the
        // size picks how many of the three slots are shown.
        if (lowRank == null || lowRank.size() == 0) {
            viewBinding.llDifen.setVisibility(View.GONE);
            viewBinding.tvNodataDifen.setVisibility(View.VISIBLE);
        } else {
            viewBinding.llDifen.setVisibility(View.VISIBLE);
            viewBinding.tvNodataDifen.setVisibility(View.GONE);
            // One entry shows slot 1 and hides slots 2 and 3, so the slots stay consistent
            // whatever the list held before.
            if (lowRank.size() == 1) {
                viewBinding.llDifen1.setVisibility(View.VISIBLE);
                VideoUtils.setImageUrl(viewBinding.ivDifen1, lowRank.get(0).getCover(), mContext);
                viewBinding.tvDifenName1.setText(lowRank.get(0).getName());
                viewBinding.tvDifenZanbi1.setText(lowRank.get(0).getAvg() + "%");

                viewBinding.llDifen2.setVisibility(View.GONE);
                viewBinding.llDifen3.setVisibility(View.GONE);
            } else if (lowRank.size() == 2) {
                viewBinding.llDifen1.setVisibility(View.VISIBLE);
                VideoUtils.setImageUrl(viewBinding.ivDifen1, lowRank.get(0).getCover(), mContext);
                viewBinding.tvDifenName1.setText(lowRank.get(0).getName());
                viewBinding.tvDifenZanbi1.setText(lowRank.get(0).getAvg() + "%");

                viewBinding.llDifen2.setVisibility(View.VISIBLE);
                VideoUtils.setImageUrl(viewBinding.ivDifen2, lowRank.get(1).getCover(), mContext);
                viewBinding.tvDifenName2.setText(lowRank.get(1).getName());
                viewBinding.tvDifenZanbi2.setText(lowRank.get(1).getAvg() + "%");

                viewBinding.llDifen3.setVisibility(View.GONE);
            } else {
                viewBinding.llDifen1.setVisibility(View.VISIBLE);
                VideoUtils.setImageUrl(viewBinding.ivDifen1, lowRank.get(0).getCover(), mContext);
                viewBinding.tvDifenName1.setText(lowRank.get(0).getName());
                viewBinding.tvDifenZanbi1.setText(lowRank.get(0).getAvg() + "%");

                viewBinding.llDifen2.setVisibility(View.VISIBLE);
                VideoUtils.setImageUrl(viewBinding.ivDifen2, lowRank.get(1).getCover(), mContext);
                viewBinding.tvDifenName2.setText(lowRank.get(1).getName());
                viewBinding.tvDifenZanbi2.setText(lowRank.get(1).getAvg() + "%");

                viewBinding.llDifen3.setVisibility(View.VISIBLE);
                VideoUtils.setImageUrl(viewBinding.ivDifen3, lowRank.get(2).getCover(), mContext);
                viewBinding.tvDifenName3.setText(lowRank.get(2).getName());
                viewBinding.tvDifenZanbi3.setText(lowRank.get(2).getAvg() + "%");
            }
        }
    }

}
