/*
 * Shows a records screen with two tabs: a paged comment list whose entries can be deleted, and a
 * paged pingKeBiao list with a sort choice and, for administrators, a score distribution chart.
 * initData wires the views and adapters and then calls isAdmin. Only a successful isAdmin answer
 * calls setViewType, which calls refreshData, so no list loads until the admin check succeeds.
 * refreshData loads the tab counts through tourData, then either commentList or both pingKeDeFen
 * and pingKeBiao, depending on isDianPingType. Both lists share pageNum and pages, and every
 * response is parsed first as ResultBean to branch on its code before the typed parse.
 */
package cn.wx.gjddpj.ui.me.pkjl;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.bean.CommonListResp;
import cn.wx.gjddpj.bean.IsAdmin;
import cn.wx.gjddpj.bean.PingKeBiaoResp;
import cn.wx.gjddpj.bean.PingKeDeFenResp;
import cn.wx.gjddpj.bean.ResultBean;
import cn.wx.gjddpj.bean.TourDataResp;
import cn.wx.gjddpj.databinding.ActivityPkjlBinding;
import cn.wx.gjddpj.net.NetConfig;
import cn.wx.gjddpj.net.WXClient;
import cn.wx.gjddpj.ui.BaseActivity;
import cn.wx.gjddpj.ui.home.ClassDetailsActivity;
import cn.wx.gjddpj.ui.me.pkjl.adapter.DianPingListAdapter;
import cn.wx.gjddpj.ui.me.pkjl.adapter.PingKeBiaoListAdapter;
import cn.wx.gjddpj.utils.EmptyUtil;
import cn.wx.gjddpj.utils.LogUtils;
import cn.wx.gjddpj.utils.PackageUtil;
import cn.wx.gjddpj.utils.ToastUtils;
import cn.wx.gjddpj.view.pop.PingKeBiaoSortPop;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * viewBinding, mContext, closeLoadingDialog, tokenLose and showCommonPop are not declared here, so
 * they come from BaseActivity or its supertypes; initData and setListener are the overrides it
 * calls.
 */
public class PkjlActivity extends BaseActivity<ActivityPkjlBinding> {

    //分数布局集合
    private List<LinearLayout> fenViewList = new ArrayList<>();

    //分数类型布局集合
    private List<TextView> fenTypeTextList = new ArrayList<>();

    //分数TextView布局集合
    private List<TextView> fenViewTextList = new ArrayList<>();

    /**
     * Adapter for the comment tab. It is built once in initAdapterDianPing, and commentList fills
     * it.
     */
    private DianPingListAdapter dianPingListAdapter;
    /**
     * Adapter for the pingKeBiao tab. It is built once in initAdapterPingKeBiao, and pingKeBiao
     * fills it.
     */
    private PingKeBiaoListAdapter pingKeBiaoListAdapter;

    /**
     * Page number of the next request. Both tabs share it, and setViewType, refreshData and a sort
     * change reset it to 1.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last list response. The load-more listeners stop asking once
     * pageNum equals it. It is shared by both tabs, so setViewType resets it to 1 to drop the
     * other tab's total.
     */
    private int pages;
    /**
     * Rows requested per page. It is passed as-is to both list calls.
     */
    private int pageSize = 10;
    private boolean isDianPingType = true;//当前选中的是点评类型还是评课表类型,默认点评
    private boolean isAdmin = false;//当前用户是否是管理员

    /**
     * pingKeBiao turns this into the sort and sortRule request arguments. Any value other than 1,
     * 2 or 3 is treated like 1.
     */
    private int sortType = 1;//排序规则 1为最高到最低, 2为最低到最高, 3为时间排序

    // The loading requests are disposed at onDestroy, so no answer reaches a closed screen. A
    // confirmed deletion is left to finish.
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The three score-row lists are filled in the same order, so index i in each refers to the
     * same row. pingKeDeFen depends on that to fill and hide rows by index. The ImmersionBar setup
     * and title run before the network check in isAdmin.
     */
    @Override
    public void initData() {
        //状态栏相关
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        //初始化标题
        viewBinding.layBar.tvBarTitle.setText(getString(R.string.pingkejilu));

        //分数布局集合
        fenViewList.add(viewBinding.llFen1);
        fenViewList.add(viewBinding.llFen2);
        fenViewList.add(viewBinding.llFen3);
        fenViewList.add(viewBinding.llFen4);
        fenViewList.add(viewBinding.llFen5);

        //分数类型布局集合
        fenTypeTextList.add(viewBinding.tvFen1Type);
        fenTypeTextList.add(viewBinding.tvFen2Type);
        fenTypeTextList.add(viewBinding.tvFen3Type);
        fenTypeTextList.add(viewBinding.tvFen4Type);
        fenTypeTextList.add(viewBinding.tvFen5Type);

        //分数TextView布局集合
        fenViewTextList.add(viewBinding.tvFen1);
        fenViewTextList.add(viewBinding.tvFen2);
        fenViewTextList.add(viewBinding.tvFen3);
        fenViewTextList.add(viewBinding.tvFen4);
        fenViewTextList.add(viewBinding.tvFen5);

        //初始化点评适配器
        initAdapterDianPing();
        //初始化评课表适配器
        initAdapterPingKeBiao();

        //判断是否是管理员
        isAdmin();
    }

    /**
     * Attaches the back, tab, sort and search click handlers. Loading itself is started by
     * isAdmin, not here.
     */
    @Override
    public void setListener() {
        viewBinding.layBar.ivBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Selecting a tab only flips isDianPingType. setViewType then restyles the tabs, resets
        // paging and reloads.
        viewBinding.rlDp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDianPingType = true;
                setViewType();
            }
        });

        // Switching to this tab reloads the counts, the score distribution and page 1 of the
        // pingKeBiao list through setViewType.
        viewBinding.rlPkb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDianPingType = false;
                setViewType();
            }
        });

        viewBinding.tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortPop();
            }
        });

        // The search screen is told which tab is active through the isDianPingType extra. This
        // button is only made visible for administrators, in isAdmin.
        viewBinding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchPkjlActivity.class);
                intent.putExtra("isDianPingType", isDianPingType);
                startActivity(intent);
            }
        });
    }

    /**
     * 显示底部弹框(xpopup)
     */
    private void showSortPop() {
        // The popup closes on back press, outside touch or drag. Choosing a sort calls back into
        // sortType below.
        new XPopup.Builder(mContext).dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .hasStatusBar(true)
                .enableDrag(true)
                .asCustom(new PingKeBiaoSortPop(mContext, new PingKeBiaoSortPop.SortListener() {
                    @Override
                    public void sortType(int type) {
                        // Stored first so that the pingKeBiao call below builds its sort arguments
                        // from the new value.
                        sortType = type;
                        if (type == 1) {
                            viewBinding.tvSort.setText(getString(R.string.fenshuconggaodaodi));
                        } else if (type == 2) {
                            viewBinding.tvSort.setText(getString(R.string.fenshucongdidaogao));
                        } else if (type == 3) {
                            viewBinding.tvSort.setText(getString(R.string.shijianpaixu));
                        }
                        // A sort change restarts at page 1, so pingKeBiao's page-1 branch clears
                        // the old rows before adding the re-sorted ones. The counts and the score
                        // distribution are not fetched again.
                        pageNum = 1;
                        pingKeBiao();
                    }
                }))
                .show();
    }

    /**
     * 设置显示类型
     */
    private void setViewType() {
        // Setting pages to 1 together with pageNum 1 keeps the load-more listener idle until a new
        // response sets the real total. This matters because the previous tab's total is still
        // stored.
        pages = 1;
        pageNum = 1;
        if (isDianPingType) {
            viewBinding.ivDp.setImageResource(R.drawable.pkjl_dp2);
            viewBinding.tvDp.setTextColor(getColor(R.color.theme));
            viewBinding.viewDp.setVisibility(View.VISIBLE);

            viewBinding.ivPkb.setImageResource(R.drawable.pkjl_pkb2_un);
            viewBinding.tvPkb.setTextColor(getColor(R.color.color_66000000));
            viewBinding.recycler.setVisibility(View.VISIBLE);
            viewBinding.viewPkb.setVisibility(View.GONE);

            viewBinding.llPkbTitle.setVisibility(View.GONE);
            viewBinding.rlPkbChar.setVisibility(View.GONE);

            viewBinding.llPkdf.setVisibility(View.GONE);
            viewBinding.recyclerPkb.setVisibility(View.GONE);
        } else {
            viewBinding.ivDp.setImageResource(R.drawable.pkjl_dp2_un);
            viewBinding.tvDp.setTextColor(getColor(R.color.color_66000000));
            viewBinding.viewDp.setVisibility(View.GONE);
            viewBinding.recycler.setVisibility(View.GONE);

            viewBinding.ivPkb.setImageResource(R.drawable.pkjl_pkb2);
            viewBinding.tvPkb.setTextColor(getColor(R.color.theme));
            viewBinding.viewPkb.setVisibility(View.VISIBLE);

            // The score distribution is shown to administrators only, as in isAdmin.
            viewBinding.llPkbTitle.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
            viewBinding.rlPkbChar.setVisibility(isAdmin ? View.VISIBLE : View.GONE);

            viewBinding.llPkdf.setVisibility(View.VISIBLE);
            viewBinding.recyclerPkb.setVisibility(View.VISIBLE);
        }
        // The no-data view is hidden on every switch. A load that comes back empty or fails shows
        // it again.
        viewBinding.rlNodata.rlNodata.setVisibility(View.GONE);
        // Reloads the data for the tab just selected.
        refreshData();
    }

    /**
     * 初始化点评列表适配器
     */
    private void initAdapterDianPing() {
        //设置刷新颜色
        viewBinding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        //刷新监听
        viewBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Pull to refresh reloads the counts and page 1 of whichever tab is selected.
            @Override
            public void onRefresh() {
                viewBinding.refreshLayout.setRefreshing(true);
                refreshData();
            }
        });

        //设置列表管理器
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The animation setting lets the item animation replay on every bind.
        dianPingListAdapter = new DianPingListAdapter(R.layout.list_item_dianping);
        dianPingListAdapter.isFirstOnly(false);//动画不只显示一次
        viewBinding.recycler.setAdapter(dianPingListAdapter);
        // Load more runs only while pageNum differs from pages. For example, with pages 3 it
        // requests page 2, then page 3, and then stops. The pages value of 1 set by setViewType
        // keeps it from firing before the first response.
        dianPingListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (pageNum != pages) {
                    pageNum++;
                    commentList();
                }
            }
        }, viewBinding.recycler);

        dianPingListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is taken from the adapter's data at the clicked position. Only the
                // delete icon is handled.
                CommonListResp.ListBean data = (CommonListResp.ListBean) adapter.getData().get(position);
                if (view.getId() == R.id.iv_delete) {
                    // Deletion runs only after the user confirms in the dialog. The comment id is
                    // read from the row captured above.
                    showCommonPop(mContext, true, getString(R.string.quedingshanchugaidianpingma), getString(R.string.queding), new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            commentDelete(data.getCommentId());
                        }
                    });
                }
            }
        });
    }

    /**
     * 初始化评课表列表适配器
     */
    private void initAdapterPingKeBiao() {
        //设置刷新颜色
        viewBinding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        //刷新监听
        viewBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // This listener replaces the one set in initAdapterDianPing on the same refresh
            // layout. Both call refreshData, which branches on the selected tab.
            @Override
            public void onRefresh() {
                viewBinding.refreshLayout.setRefreshing(true);
                refreshData();
            }
        });

        //设置列表管理器
        viewBinding.recyclerPkb.setLayoutManager(new LinearLayoutManager(mContext));
        pingKeBiaoListAdapter = new PingKeBiaoListAdapter(R.layout.list_item_pingkebiao);
        pingKeBiaoListAdapter.isFirstOnly(false);//动画不只显示一次
        viewBinding.recyclerPkb.setAdapter(pingKeBiaoListAdapter);
        pingKeBiaoListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // This uses the same pageNum and pages as the comment list. It is correct only
                // because setViewType resets both when the tab changes.
                if (pageNum != pages) {
                    pageNum++;
                    pingKeBiao();
                }
            }
        }, viewBinding.recyclerPkb);

        // A whole-row tap opens the course details only when roomId and courseName are both
        // non-empty. Otherwise it shows a course data error toast.
        pingKeBiaoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PingKeBiaoResp.ListBean data = (PingKeBiaoResp.ListBean) adapter.getData().get(position);
                // The same three extras are sent by the class-name child click below, but that
                // path does not check them for emptiness.
                if (!EmptyUtil.isEmpty(data.getRoomId()) && !EmptyUtil.isEmpty(data.getCourseName())) {
                    Intent intent = new Intent(mContext, ClassDetailsActivity.class);
                    intent.putExtra("liveType", data.getCourseStatus());
                    intent.putExtra("curriculumId", data.getCurriculumId());
                    intent.putExtra("roomId", data.getRoomId());
                    startActivity(intent);
                } else {
                    //课程数据错误
                    ToastUtils.showToast(mContext, getString(R.string.kechengshujucuowu));
                }
            }
        });

        pingKeBiaoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PingKeBiaoResp.ListBean bean = (PingKeBiaoResp.ListBean) adapter.getData().get(position);
                // The class name opens the course details, and the score text opens
                // PingKeDataActivity with the score id, template name, score and time of the row.
                if (view.getId() == R.id.tv_class_name) {//跳转课程
                    Intent intent = new Intent(mContext, ClassDetailsActivity.class);
                    intent.putExtra("liveType", bean.getCourseStatus());
                    intent.putExtra("curriculumId", bean.getCurriculumId());
                    intent.putExtra("roomId", bean.getRoomId());
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_fen) {
                    //跳转评课数据
                    Intent intent = new Intent(mContext, PingKeDataActivity.class);
                    intent.putExtra("scoreId", bean.getScoreId());
                    intent.putExtra("templateName", bean.getTemplateName());
                    intent.putExtra("score", bean.getScore());
                    intent.putExtra("time", bean.getTime());
                    startActivity(intent);
                }
            }
        });
    }

    //刷新数据
    private void refreshData() {
        // Resets to page 1 so that the list call replaces the shown rows instead of appending to
        // them. tourData runs on every refresh, whichever tab is selected.
        pageNum = 1;
        tourData();
        if (isDianPingType) {
            commentList();
        } else {
            pingKeDeFen();
            pingKeBiao();
        }
    }

    /**
     * 判断当前用户是否是管理员
     */
    private void isAdmin() {
        // Without a network only a toast is shown. The flags stay at their defaults and no list
        // loads until the user taps a tab or pulls to refresh.
        if (!PackageUtil.isNetWork(mContext)) {
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            return;
        }
        // The request runs on the io scheduler and is delivered on the main thread. It is added to
        // disposables, so onDestroy stops its callback.
        disposables.add(WXClient.isAdmin().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            LogUtils.e("hwksss", "isAdmin 接口返回：" + s);
            // The first parse reads only the result code. The body is parsed again as IsAdmin only
            // on code 1, and a data value of 1 marks an administrator.
            ResultBean resultBean = JSON.parseObject(s, ResultBean.class);
            if (resultBean.getCode() == 1) {//表示成功
                IsAdmin isAdmin = JSON.parseObject(s, IsAdmin.class);
                if (isAdmin.getData() == 1) {//1表示管理员
                    this.isAdmin = true;
                } else {
                    this.isAdmin = false;
                }

                //显示查询按钮以及分数布局
                viewBinding.tvSearch.setVisibility(this.isAdmin ? View.VISIBLE : View.GONE);
                viewBinding.llPkbTitle.setVisibility(this.isAdmin ? View.VISIBLE : View.GONE);
                viewBinding.rlPkbChar.setVisibility(this.isAdmin ? View.VISIBLE : View.GONE);

                //设置view的显示类型,并且请求相关接口数据
                setViewType();
            } else if (resultBean.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
                // A token-loss code goes to tokenLose, and any other code shows the server
                // message. In both cases setViewType is not called, so nothing loads.
                closeLoadingDialog(this);
                tokenLose();
            } else {
                closeLoadingDialog(this);
                //提示请求异常信息
                ToastUtils.showToast(mContext, resultBean.getMsg());
            }

        }, e -> {
            closeLoadingDialog(this);
            ToastUtils.showToast(mContext, e.getMessage());
        }));
    }

    /**
     * 课程统计数量
     */
    private void tourData() {
        // The tab counts are skipped silently apart from the toast when offline. The list calls
        // still run their own network check.
        if (!PackageUtil.isNetWork(mContext)) {
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            return;
        }
        disposables.add(WXClient.tourData().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            closeLoadingDialog(this);
            LogUtils.e("hwksss", "tourData 接口返回：" + s);
            ResultBean resultBean = JSON.parseObject(s, ResultBean.class);
            if (resultBean.getCode() == 1) {//表示成功
                TourDataResp tourDataResp = JSON.parseObject(s, TourDataResp.class);
                // Each count is joined to a unit string resource. The plan line shows done over
                // total, for example 3 and 8 give "3/8".
                viewBinding.tvDpNum.setText(tourDataResp.getData().getCommentNum() + getString(R.string.tiao));
                viewBinding.tvPkbNum.setText(tourDataResp.getData().getTemplateNum() + getString(R.string.ci));
                viewBinding.tvPkjh.setText(tourDataResp.getData().getEvaluationPlanNum() + "/" + tourDataResp.getData().getEvaluationPlanSum());
            } else if (resultBean.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
                closeLoadingDialog(this);
                tokenLose();
            } else {
                closeLoadingDialog(this);
                //提示请求异常信息
                ToastUtils.showToast(mContext, resultBean.getMsg());
            }

        }, e -> {
            closeLoadingDialog(this);
            ToastUtils.showToast(mContext, e.getMessage());
        }));
    }

    /**
     * 评课得分分布
     */
    private void pingKeDeFen() {
        // When offline, the distribution title and chart are hidden, because they cannot be
        // filled.
        if (!PackageUtil.isNetWork(mContext)) {
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            viewBinding.llPkbTitle.setVisibility(View.GONE);
            viewBinding.rlPkbChar.setVisibility(View.GONE);
            return;
        }
        disposables.add(WXClient.pingKeDeFen().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            closeLoadingDialog(this);
            LogUtils.e("hwksss", "pingKeDeFen 接口返回：" + s);
            ResultBean resultBean = JSON.parseObject(s, ResultBean.class);
            if (resultBean.getCode() == 1) {//表示成功
                PingKeDeFenResp pingKeDeFenResp = JSON.parseObject(s, PingKeDeFenResp.class);
                List<PingKeDeFenResp.DataBean> dataBeans = pingKeDeFenResp.getData();
                // There are five score rows, so a response with no buckets or more than five
                // buckets hides the title and chart instead of filling them. Exactly five buckets
                // fills every row.
                if (dataBeans == null || dataBeans.size() == 0 || dataBeans.size() > 5) {
                    viewBinding.llPkbTitle.setVisibility(View.GONE);
                    viewBinding.rlPkbChar.setVisibility(View.GONE);
                    return;
                }

                // Only the bucket counts are copied into an int array, which is what the annular
                // chart takes.
                int[] data = new int[dataBeans.size()];
                for (int i = 0; i < data.length; i++) {
                    data[i] = dataBeans.get(i).getNum();
                }
                viewBinding.annularChartView.setData(data);

                // Each of the five rows is visited. A row with a bucket gets its count and name
                // and is shown, and the rest are hidden. For example, counts 4, 2 and 1 show three
                // rows, hide two, and give a sum of 7.
                int sum = 0;
                for (int i = 0; i < 5; i++) {
                    if (i <= dataBeans.size() - 1) {
                        sum += data[i];
                        fenViewList.get(i).setVisibility(View.VISIBLE);
                        fenViewTextList.get(i).setText(data[i] + getString(R.string.jie));
                        fenTypeTextList.get(i).setText(dataBeans.get(i).getName());
                    } else {
                        fenViewList.get(i).setVisibility(View.GONE);
                    }
                }
                // The total of all bucket counts is shown in parentheses between two string
                // resources.
                viewBinding.tvPkbNum2.setText("(" + getString(R.string.gong) + sum + getString(R.string.jie) + ")");
            } else if (resultBean.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
                closeLoadingDialog(this);
                tokenLose();
            } else {
                closeLoadingDialog(this);
                //提示请求异常信息
                ToastUtils.showToast(mContext, resultBean.getMsg());
            }

        }, e -> {
            // A failed request also hides the distribution, so an outdated chart from an earlier
            // load is not left on screen.
            closeLoadingDialog(this);
            ToastUtils.showToast(mContext, e.getMessage());
            viewBinding.llPkbTitle.setVisibility(View.GONE);
            viewBinding.rlPkbChar.setVisibility(View.GONE);
        }));
    }

    /**
     * 老师点评的列表数据
     */
    private void commentList() {
        // When offline, the list is emptied, any refresh spinner is stopped, load more is marked
        // failed and the no-data view is shown.
        if (!PackageUtil.isNetWork(this)) {
            dianPingListAdapter.getData().clear();
            dianPingListAdapter.notifyDataSetChanged();
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            viewBinding.refreshLayout.setRefreshing(false);
            dianPingListAdapter.loadMoreFail();
            viewBinding.rlNodata.rlNodata.setVisibility(View.VISIBLE);
            return;
        }

        // The empty string goes in the third argument of commentList. The spinner and loading
        // dialog are closed before the code is checked, so every branch ends them.
        disposables.add(WXClient.commentList(pageNum, pageSize, "").subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            viewBinding.refreshLayout.setRefreshing(false);
            closeLoadingDialog(this);
            LogUtils.e("hwksss", "commentList 接口返回：" + s);
            ResultBean resultBean = JSON.parseObject(s, ResultBean.class);
            if (resultBean.getCode() == 1) {//表示成功
                CommonListResp commentListResp = JSON.parseObject(s, CommonListResp.class);
                List<CommonListResp.ListBean> list = commentListResp.getData().getList();
                // A missing or empty list clears the rows, ends load more and shows the no-data
                // view.
                if (list == null || list.isEmpty() || list.size() == 0) {//表示没有数据了
                    dianPingListAdapter.getData().clear();
                    dianPingListAdapter.notifyDataSetChanged();
                    dianPingListAdapter.loadMoreEnd();
                    viewBinding.rlNodata.rlNodata.setVisibility(View.VISIBLE);
                    return;
                }

                // Only page 1 replaces the rows. Later pages are appended by addData.
                if (pageNum == 1) {
                    dianPingListAdapter.getData().clear();
                    dianPingListAdapter.notifyDataSetChanged();
                }

                // pages is updated from each response before the end check. For example, with
                // pageNum 2 and pages 2, load more is ended instead of completed.
                pages = commentListResp.getData().getPages();
                dianPingListAdapter.addData(list);

                if (pageNum != pages) {
                    dianPingListAdapter.loadMoreComplete();
                } else {
                    dianPingListAdapter.loadMoreEnd();
                }

            } else if (resultBean.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
                // On token loss the current rows are kept, and tokenLose handles the rest.
                tokenLose();
            } else {
                dianPingListAdapter.getData().clear();
                dianPingListAdapter.notifyDataSetChanged();
                //提示请求异常信息
                ToastUtils.showToast(mContext, resultBean.getMsg());
                viewBinding.rlNodata.rlNodata.setVisibility(View.VISIBLE);
                dianPingListAdapter.loadMoreFail();
            }

        }, e -> {
            // A request error leaves the list empty with the no-data view, the same as the offline
            // path.
            dianPingListAdapter.getData().clear();
            dianPingListAdapter.notifyDataSetChanged();
            viewBinding.refreshLayout.setRefreshing(false);
            dianPingListAdapter.loadMoreFail();

            closeLoadingDialog(this);
            viewBinding.rlNodata.rlNodata.setVisibility(View.VISIBLE);

            ToastUtils.showToast(mContext, e.getMessage());
        }));
    }

    /**
     * 课程评课表
     */
    private void pingKeBiao() {
        // The offline path also hides llPkdf, which setViewType makes visible for this tab.
        if (!PackageUtil.isNetWork(this)) {
            pingKeBiaoListAdapter.getData().clear();
            pingKeBiaoListAdapter.notifyDataSetChanged();
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            viewBinding.refreshLayout.setRefreshing(false);
            pingKeBiaoListAdapter.loadMoreFail();
            viewBinding.rlNodata.rlNodata.setVisibility(View.VISIBLE);
            viewBinding.llPkdf.setVisibility(View.GONE);
            return;
        }

        // The mapping follows sortType: 1 gives score with rule 1, 2 gives score with rule 0, and
        // 3 gives time with rule 1.
        int sort;//排序字段，（0：分数，1：时间）
        int sortRule;//排序规则
        if (sortType == 1) {
            sort = 0;
            sortRule = 1;
        } else if (sortType == 2) {
            sort = 0;
            sortRule = 0;
        } else if (sortType == 3) {
            sort = 1;
            sortRule = 1;
        } else {
            sort = 0;
            sortRule = 1;
        }

        // The empty string is passed in the third argument, and sort and sortRule are passed as
        // computed above. The response is handled in the same way as commentList.
        disposables.add(WXClient.pingKeBiao(pageNum, pageSize, "", sort, sortRule).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            viewBinding.refreshLayout.setRefreshing(false);
            closeLoadingDialog(this);
            LogUtils.e("hwksss", "pingKeBiao 接口返回：" + s);
            ResultBean resultBean = JSON.parseObject(s, ResultBean.class);
            if (resultBean.getCode() == 1) {//表示成功
                PingKeBiaoResp pingKeBiaoResp = JSON.parseObject(s, PingKeBiaoResp.class);
                List<PingKeBiaoResp.ListBean> list = pingKeBiaoResp.getData().getList();
                // An empty list also hides llPkdf, together with showing the no-data view.
                if (list == null || list.isEmpty() || list.size() == 0) {//表示没有数据了
                    pingKeBiaoListAdapter.getData().clear();
                    pingKeBiaoListAdapter.notifyDataSetChanged();
                    pingKeBiaoListAdapter.loadMoreEnd();
                    viewBinding.rlNodata.rlNodata.setVisibility(View.VISIBLE);
                    viewBinding.llPkdf.setVisibility(View.GONE);
                    return;
                }

                if (pageNum == 1) {
                    pingKeBiaoListAdapter.getData().clear();
                    pingKeBiaoListAdapter.notifyDataSetChanged();
                }

                // The shared pages value is updated here, and the load-more listener of this tab
                // compares pageNum against it.
                pages = pingKeBiaoResp.getData().getPages();
                pingKeBiaoListAdapter.addData(list);

                if (pageNum != pages) {
                    pingKeBiaoListAdapter.loadMoreComplete();
                } else {
                    pingKeBiaoListAdapter.loadMoreEnd();
                }

            } else if (resultBean.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
                tokenLose();
            } else {
                pingKeBiaoListAdapter.getData().clear();
                pingKeBiaoListAdapter.notifyDataSetChanged();
                //提示请求异常信息
                ToastUtils.showToast(mContext, resultBean.getMsg());
                pingKeBiaoListAdapter.loadMoreFail();
                viewBinding.rlNodata.rlNodata.setVisibility(View.VISIBLE);
                viewBinding.llPkdf.setVisibility(View.GONE);
            }

        }, e -> {
            // A request error empties the list, stops the spinner, fails load more and hides
            // llPkdf.
            pingKeBiaoListAdapter.getData().clear();
            pingKeBiaoListAdapter.notifyDataSetChanged();
            viewBinding.refreshLayout.setRefreshing(false);
            pingKeBiaoListAdapter.loadMoreFail();

            closeLoadingDialog(this);
            viewBinding.rlNodata.rlNodata.setVisibility(View.VISIBLE);
            viewBinding.llPkdf.setVisibility(View.GONE);

            ToastUtils.showToast(mContext, e.getMessage());
        }));
    }

    /**
     * 删除老师的点评
     *
     * @param commentId 点评ID
     */
    private void commentDelete(String commentId) {
        // The delete call uses the same network check and result-code branching as the loaders.
        if (!PackageUtil.isNetWork(mContext)) {
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            return;
        }
        // Unlike the loaders, this subscription is not added to disposables.
        WXClient.commentDelete(commentId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            closeLoadingDialog(this);
            LogUtils.e("hwksss", "commentDelete 接口返回：" + s);
            ResultBean resultBean = JSON.parseObject(s, ResultBean.class);
            if (resultBean.getCode() == 1) {//表示成功
                // A successful delete reloads page 1 of the current tab and the counts through
                // refreshData, so the removed comment and the comment count both update.
                refreshData();
            } else if (resultBean.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
                closeLoadingDialog(this);
                tokenLose();
            } else {
                closeLoadingDialog(this);
                //提示请求异常信息
                ToastUtils.showToast(mContext, resultBean.getMsg());
            }

        }, e -> {
            closeLoadingDialog(this);
            ToastUtils.showToast(mContext, e.getMessage());
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops the pending loader callbacks from touching
        // viewBinding after the screen is gone.
        disposables.dispose();
        super.onDestroy();
    }

}
