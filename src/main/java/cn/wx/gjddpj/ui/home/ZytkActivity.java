/*
 * A paged course list screen that reloads page 1 through refreshData whenever the search term,
 * either filter (xueyuan or status), or a plan membership changes, and on pull-to-refresh or
 * return to the activity. getZytkList sends pageNum, pageSize, queryName and the two selected ids,
 * then either replaces the rows (page 1) or appends them, driving the adapter's load-more footer
 * from the returned page count. Focusing the search box swaps the result panel for a history
 * panel. That history is a JSON string list stored through SPUtil under a per-user key, read by
 * showSearchHistory and written by updateHistory and the clear button. Row taps open
 * ClassDetailsActivity, and row buttons call joinPlan or exitPlan, each reloading the list on
 * success.
 */
package cn.wx.gjddpj.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.WXApp;
import cn.wx.gjddpj.bean.CommonBean;
import cn.wx.gjddpj.bean.ResultBean;
import cn.wx.gjddpj.bean.XueYuanListResp;
import cn.wx.gjddpj.bean.ZytkListResp;
import cn.wx.gjddpj.databinding.ActivityZytkBinding;
import cn.wx.gjddpj.net.NetConfig;
import cn.wx.gjddpj.net.WXClient;
import cn.wx.gjddpj.ui.BaseActivity;
import cn.wx.gjddpj.ui.home.adapter.ZytkListAdapter;
import cn.wx.gjddpj.utils.Constant;
import cn.wx.gjddpj.utils.DataHandleUtil;
import cn.wx.gjddpj.utils.EmptyUtil;
import cn.wx.gjddpj.utils.LogUtils;
import cn.wx.gjddpj.utils.PackageUtil;
import cn.wx.gjddpj.utils.SPUtil;
import cn.wx.gjddpj.utils.ToastUtils;
import cn.wx.gjddpj.view.pop.RoomCommonSelectPop;
import cn.wx.gjddpj.view.xflow.XFlowAdapter;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ZytkActivity extends BaseActivity<ActivityZytkBinding> {

    /**
     * Inflated once in initData and given to the adapter as its empty view whenever a load returns
     * no rows or fails.
     */
    private View noDataView;
    private ZytkListAdapter zytkListAdapter;
    /**
     * Next page to request, counted from 1: refreshData sets it to 1, the load-more listener adds
     * 1, and every failed load subtracts 1 so the same page can be asked for again.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per request; the server's page count in pages is based on this size.
     */
    private int pageSize = 10;
    /**
     * Total page count from the last non-empty successful response; it stays 0 until one arrives,
     * and the load-more listener stops once pageNum reaches it.
     */
    private int pages;
    /**
     * Search term sent with every list request; only updateHistory sets it to a term, and clearing
     * the box or leaving search mode resets it to the empty string.
     */
    private String queryName = "";
    /**
     * Default xueyuan choice with id "0"; its id is sent with every list request and it is handed
     * to the popup as the current selection.
     */
    private CommonBean selectXueyuan = new CommonBean("0", "全部", true);
    /**
     * Options for the xueyuan popup, filled only when getXueYuanList succeeds; until then the
     * popup receives null.
     */
    private List<CommonBean> xueyuanList;
    /**
     * Starts as the first entry of the status list; its id is sent with every list request.
     */
    private CommonBean selectStatus = DataHandleUtil.getClassStatusListPkjh().get(0);
    /**
     * Mirrors the search box focus so both back paths know whether search mode is open.
     */
    private boolean isFocus = false;
    /**
     * Rebuilt from storage by showSearchHistory, then changed in place and written back by
     * updateHistory and the clear button; the most recent term sits at index 0.
     */
    private List<String> mHistoryList;
    /**
     * Built in initData from WXApp.instance.userId, e.g. user id 42 gives
     * "search_history_zytk_42", so each user keeps a separate history.
     */
    private String searchHistoryKey;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered enabled, so this callback receives every system back press while the activity
        // is started, instead of the default finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The first back leaves search mode: it drops the query, hides the keyboard and
                // reloads the unfiltered list. Only a back press outside search mode finishes the
                // activity. The bar back button in setListener repeats this logic, so keep the two in
                // step.
                if (isFocus || EmptyUtil.isNotEmpty(queryName)) {
                    // Clearing focus fires the focus listener, which hides the history panel and
                    // sets isFocus to false. Setting the empty text fires afterTextChanged, which
                    // hides the clear icon.
                    queryName = "";
                    viewBinding.layBar.editText.clearFocus();
                    PackageUtil.closeKeybord(viewBinding.layBar.editText, ZytkActivity.this);
                    viewBinding.layBar.editText.setText(queryName);
                    refreshData();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Builds the history key, shows the default filter labels and creates the adapter before the
     * first load. It also starts the one-time fetch of the xueyuan options.
     */
    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        // Must be set before the search box can gain focus, because showSearchHistory reads
        // history under this key.
        searchHistoryKey = "search_history_zytk_" + WXApp.instance.userId;

        viewBinding.tvXueyuan.setText(getString(R.string.quanbu));
        viewBinding.tvStatus.setText(selectStatus.getName());
        noDataView = View.inflate(mContext, R.layout.layout_class_nodata, null);
        // getZytkList uses zytkListAdapter in every branch, so the adapter has to exist before
        // refreshData runs.
        initZytkAdapter();
        refreshData();
        //查询学院
        getXueYuanList();
    }

    @Override
    public void setListener() {
        // Toolbar back arrow with the same two-step behaviour as the system back callback.
        viewBinding.layBar.ivBarBack.setOnClickListener(v -> {
            if (isFocus || EmptyUtil.isNotEmpty(queryName)) {
                queryName = "";
                viewBinding.layBar.editText.clearFocus();
                PackageUtil.closeKeybord(viewBinding.layBar.editText, ZytkActivity.this);
                viewBinding.layBar.editText.setText(queryName);
                refreshData();
            } else {
                finish();
            }
        });

        viewBinding.layBar.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus decides which panel is visible: gaining it shows the history panel with
                // fresh data from storage, losing it shows the results.
                isFocus = hasFocus;
                if (hasFocus) {
                    viewBinding.llHistory.setVisibility(View.VISIBLE);
                    viewBinding.llResult.setVisibility(View.GONE);
                    showSearchHistory();
                } else {
                    viewBinding.llHistory.setVisibility(View.GONE);
                    viewBinding.llResult.setVisibility(View.VISIBLE);
                }
            }
        });

        // Clear icon: empties the box and returns to the history panel. The panels are set
        // directly because requestFocus does not fire the focus listener when the box already has
        // focus.
        viewBinding.layBar.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //恢复默认值
                viewBinding.layBar.editText.requestFocus();
                // refreshData is not called here, so the rows on screen stay those of the previous
                // query until a new search or a back press.
                queryName = "";
                viewBinding.layBar.editText.setText(queryName);
                viewBinding.layBar.ivClear.setVisibility(View.GONE);
                viewBinding.llHistory.setVisibility(View.VISIBLE);
                viewBinding.llResult.setVisibility(View.GONE);
                showSearchHistory();
            }
        });

        // Only the keyboard's search action is handled. A non-empty term becomes the new query
        // through updateHistory, and an empty box only shows a toast.
        viewBinding.layBar.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String queryString = v.getText().toString();
                    if (EmptyUtil.isNotEmpty(queryString)) {
                        //调用搜索方法 刷新数据
                        updateHistory(queryString,true);
                    } else {
                        ToastUtils.showToast(mContext, getString(R.string.shurukuangbunengweikong));
                    }
                    // Returning true consumes the search action; any other action returns false
                    // and keeps its default handling.
                    return true;
                }
                return false;
            }
        });

        // Confirmation dialog before wiping history. The emptied list is persisted and the history
        // panel switches to its empty state without calling showSearchHistory again.
        viewBinding.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCommonPop(mContext, true, getString(R.string.quedingyaoqingkonglishijiluma), getString(R.string.qingkong), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Works on the list loaded by the last showSearchHistory call, which ran
                        // when the box gained focus.
                        mHistoryList.clear();
                        SPUtil.put(mContext, searchHistoryKey, JSON.toJSON(mHistoryList));
                        viewBinding.tvClear.setVisibility(View.GONE);
                        viewBinding.cflHistory.setVisibility(View.GONE);
                        viewBinding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                });

            }
        });

        // Only the empty case changes queryName. Typing a term does not set it; that waits for the
        // search action.
        viewBinding.layBar.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Erasing the box by hand also drops the query, so a later pull-to-refresh or
                // filter change loads the unfiltered list even though no search was run.
                if (editable.length() == 0) {
                    queryName = "";
                    viewBinding.layBar.ivClear.setVisibility(View.GONE);
                } else
                    viewBinding.layBar.ivClear.setVisibility(View.VISIBLE);
            }
        });

        // Both filter rows open a popup anchored under themselves; picking an entry reloads from
        // page 1.
        viewBinding.llXueyuan.setOnClickListener(v -> showXueyuanSelectPop(v));

        viewBinding.llStatus.setOnClickListener(v -> showStatusSelectPop(v));
    }

    /**
     * Wires pull-to-refresh, paging and row clicks onto the list. Every reload goes through
     * refreshData, so paging always restarts at page 1.
     */
    private void initZytkAdapter() {
        viewBinding.refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        // Pull-to-refresh reloads page 1 with the current query and filters; the spinner is
        // stopped in each outcome branch of getZytkList.
        viewBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewBinding.refreshLayout.setRefreshing(true);
                refreshData();
            }
        });

        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        zytkListAdapter = new ZytkListAdapter(R.layout.list_item_class_zytk);
        zytkListAdapter.isFirstOnly(false);
        viewBinding.recycler.setAdapter(zytkListAdapter);
        // Example with pages 3: after page 1, pageNum 1 is not 3, so the footer completes.
        // Scrolling fetches page 2, then page 3, whose response calls loadMoreEnd. Later triggers
        // hit the guard and fetch nothing.
        zytkListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // If a first load failed, pageNum is 0. Once a page count is known, a footer retry
                // moves it back to 1 and fetches page 1 again. While pages is still 0, the guard
                // matches and only another refresh fetches.
                if (pageNum == pages) {
                    return;
                }
                pageNum++;
                getZytkList();
            }
        }, viewBinding.recycler);

        // Row tap opens ClassDetailsActivity with the row's course status, curriculum id and room
        // id.
        zytkListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ZytkListResp.DataBean.ListBean bean = (ZytkListResp.DataBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(mContext, ClassDetailsActivity.class);
                intent.putExtra("liveType", bean.getCourseStatus());
                intent.putExtra("curriculumId", bean.getCurriculumId());
                intent.putExtra("roomId", bean.getRoomId());
                startActivity(intent);
            }
        });

        // Row buttons are told apart by view id; each branch reads the row's bean from the adapter
        // data at the clicked position.
        zytkListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ZytkListResp.DataBean.ListBean data = (ZytkListResp.DataBean.ListBean) adapter.getData().get(position);

                // Same extras as a row tap, plus isPingke set to true.
                if (view.getId() == R.id.ll_pk) {
                    Intent intent = new Intent(mContext, ClassDetailsActivity.class);
                    intent.putExtra("liveType", data.getCourseStatus());
                    intent.putExtra("curriculumId", data.getCurriculumId());
                    intent.putExtra("roomId", data.getRoomId());
                    intent.putExtra("isPingke", true);
                    startActivity(intent);
                } else if (view.getId() == R.id.iv_del) {
                    showCommonPop(mContext, true, getString(R.string.quedingyichujihua), getString(R.string.yichu), new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            exitPlan(data.getPlanId());
                        }
                    });
                } else if (view.getId() == R.id.ll_jrjh) {
                    // Joining passes the curriculum id, whereas removal passes the plan id, even
                    // though both methods call their parameter classId.
                    joinPlan(data.getCurriculumId());
                }
            }
        });
    }

    /**
     * Drop-down for the xueyuan filter, anchored 1 pixel below the tapped row and capped at the
     * dp_311 height. While it is open, the arrow points up and the label uses the theme colour.
     */
    private void showXueyuanSelectPop(View v) {
        new XPopup.Builder(mContext)
                .atView(v)
                .offsetY(1)
                .autoOpenSoftInput(false)
                .maxHeight((int) getResources().getDimension(R.dimen.dp_311))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        viewBinding.ivJiantou.setImageResource(R.drawable.drop_up);
                        viewBinding.tvXueyuan.setTextColor(getResources().getColor(R.color.theme));
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        viewBinding.ivJiantou.setImageResource(R.drawable.drop_down);
                        viewBinding.tvXueyuan.setTextColor(getResources().getColor(R.color.black3));
                    }
                })
                .asCustom(new RoomCommonSelectPop(mContext, true, new RoomCommonSelectPop.CallBack() {
                    @Override
                    public void selectResult(CommonBean bean) {
                        // The chosen bean replaces the current one, and its label is run through
                        // DataHandleUtil.spiltString with 5 before display.
                        selectXueyuan = bean;
                        viewBinding.tvXueyuan.setText(DataHandleUtil.spiltString(5, bean.getName()));
                        refreshData();


                    }
                }, selectXueyuan, xueyuanList)).show();
    }

    /**
     * Same drop-down for the status filter. Its options come from a fresh call to
     * DataHandleUtil.getClassStatusListPkjh each time it opens, and the label shows the full name.
     */
    private void showStatusSelectPop(View v) {
        new XPopup.Builder(mContext)
                .atView(v)
                .offsetY(1)
                .autoOpenSoftInput(false)
                .maxHeight((int) getResources().getDimension(R.dimen.dp_311))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        viewBinding.ivJiantou2.setImageResource(R.drawable.drop_up);
                        viewBinding.tvStatus.setTextColor(getResources().getColor(R.color.theme));
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        viewBinding.ivJiantou2.setImageResource(R.drawable.drop_down);
                        viewBinding.tvStatus.setTextColor(getResources().getColor(R.color.black3));
                    }
                })
                .asCustom(new RoomCommonSelectPop(mContext, new RoomCommonSelectPop.CallBack() {
                    @Override
                    public void selectResult(CommonBean bean) {
                        selectStatus = bean;
                        viewBinding.tvStatus.setText(bean.getName());
                        refreshData();
                    }
                }, selectStatus, DataHandleUtil.getClassStatusListPkjh())).show();
    }

    /**
     * Shared reload entry point: init, pull-to-refresh, filter picks, search, both back paths,
     * plan changes and onRestart all come here. The rows are not cleared here; the response
     * handler replaces them when page 1 arrives.
     */
    private void refreshData() {
        pageNum = 1;
        getZytkList();
    }

    //获取课程列表
    private void getZytkList() {
        // Offline, the list is emptied rather than left stale, and loadMoreFail lets the footer
        // offer a retry. Every failure steps pageNum back, so that retry asks for the failed page
        // again.
        if (!PackageUtil.isNetWork(this)) {
            zytkListAdapter.getData().clear();
            zytkListAdapter.notifyDataSetChanged();
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            viewBinding.refreshLayout.setRefreshing(false);
            zytkListAdapter.loadMoreFail();
            pageNum--;
            return;
        }
        WXClient.getZytkList(pageNum, pageSize, queryName, selectXueyuan.getId(), selectStatus.getId()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    viewBinding.refreshLayout.setRefreshing(false);
                    closeLoadingDialog(this);
                    LogUtils.e("hwksss", "getZytkList 接口返回：" + response);
                    // The reply is parsed twice: first as a ResultBean to read the code, then,
                    // only on code 1, as a ZytkListResp for the rows.
                    ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
                    // Code 1 is success. NetConfig.HTTP_CODE_TOKEN_LOSE hands over to tokenLose.
                    // Any other code empties the list and shows the server message.
                    if (resultBean.getCode() == 1) {
                        ZytkListResp zytkListResp = JSON.parseObject(response, ZytkListResp.class);
                        List<ZytkListResp.DataBean.ListBean> zytkList = zytkListResp.getData().getList();
                        // No rows: the list is emptied, the footer is ended so paging stops, and
                        // noDataView is shown.
                        if (zytkList == null || zytkList.isEmpty() || zytkList.size() == 0) {
                            zytkListAdapter.getData().clear();
                            zytkListAdapter.notifyDataSetChanged();
                            zytkListAdapter.loadMoreEnd();
                            zytkListAdapter.setEmptyView(noDataView);
                        } else {
                            // pageNum is read when the reply arrives; page 1 replaces the old
                            // rows, while later pages are appended below them.
                            if (pageNum == 1) {
                                zytkListAdapter.getData().clear();
                                zytkListAdapter.notifyDataSetChanged();
                            }
                            // Example: pages 1 means the first reply already has pageNum equal to
                            // pages, so loadMoreEnd is called at once and no further page is
                            // requested.
                            pages = zytkListResp.getData().getPages();
                            zytkListAdapter.addData(zytkList);
                            if (pageNum != pages) {
                                zytkListAdapter.loadMoreComplete();
                            } else {
                                zytkListAdapter.loadMoreEnd();
                            }
                        }
                    } else if (resultBean.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
                        // No list update, footer change or pageNum rollback happens here;
                        // tokenLose handles this case.
                        tokenLose();
                    } else {
                        zytkListAdapter.getData().clear();
                        zytkListAdapter.notifyDataSetChanged();
                        ToastUtils.showToast(mContext, resultBean.getMsg());
                        zytkListAdapter.setEmptyView(noDataView);
                        zytkListAdapter.loadMoreFail();
                        // Rolling back pageNum lets the load-more retry ask for the same page, as
                        // in the offline branch.
                        pageNum--;
                    }
                }, throwable -> {
                    // A thrown error is handled like a failing code: rows cleared, spinner
                    // stopped, footer failed and pageNum rolled back, followed by a toast with the
                    // error message.
                    zytkListAdapter.getData().clear();
                    zytkListAdapter.notifyDataSetChanged();
                    viewBinding.refreshLayout.setRefreshing(false);
                    zytkListAdapter.loadMoreFail();
                    pageNum--;
                    closeLoadingDialog(this);
                    zytkListAdapter.setEmptyView(noDataView);
                    ToastUtils.showToast(mContext, throwable.getMessage());
                });
    }

    //加入计划
    private void joinPlan(String classId) {
        // Adds a course to the plan. A modal loading dialog covers the request, and a success
        // toast is followed by a reload from page 1 so the row reflects the change.
        if (!PackageUtil.isNetWork(this)) {
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            return;
        }
        showLoadingDialog(this, "");
        WXClient.joinPlan(classId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    closeLoadingDialog(this);
                    LogUtils.e("hwksss", "joinPlan 接口返回：" + response);
                    ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
                    if (resultBean.getCode() == 1) {
                        ToastUtils.showToast(mContext, getString(R.string.jiaruchengong));
                        refreshData();
                    } else if (resultBean.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
                        tokenLose();
                    } else {
                        ToastUtils.showToast(mContext, resultBean.getMsg());
                    }
                }, throwable -> {
                    closeLoadingDialog(this);
                    ToastUtils.showToast(mContext, throwable.getMessage());
                });
    }

    //退出计划
    private void exitPlan(String classId) {
        // Removes a plan entry by the plan id and reloads from page 1 on success, without a toast.
        // A failing code or error only shows a toast.
        if (!PackageUtil.isNetWork(this)) {
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            return;
        }
        showLoadingDialog(this, "");
        WXClient.exitPlan(classId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    closeLoadingDialog(this);
                    LogUtils.e("hwksss", "exitPlan 接口返回：" + response);
                    ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
                    if (resultBean.getCode() == 1) {
                        refreshData();
                    } else if (resultBean.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
                        tokenLose();
                    } else {
                        ToastUtils.showToast(mContext, resultBean.getMsg());
                    }
                }, throwable -> {
                    closeLoadingDialog(this);
                    ToastUtils.showToast(mContext, throwable.getMessage());
                });
    }

    /**
     * Returning to this activity after it was stopped, for example back from ClassDetailsActivity,
     * reloads page 1 so plan changes made there show up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        refreshData();
    }

    //获取学院选择数据
    private void getXueYuanList() {
        // Runs once from initData. Offline or on failure, xueyuanList stays as it was, and nothing
        // in this class asks again.
        if (!PackageUtil.isNetWork(this)) {
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            return;
        }
        WXClient.getXueYuanList().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    closeLoadingDialog(this);
                    LogUtils.e("hwksss", "getXueYuanList 接口返回：" + response);
                    ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
                    if (resultBean.getCode() == 1) {
                        XueYuanListResp xueYuanListResp = JSON.parseObject(response, XueYuanListResp.class);
                        // The parsed response is turned into the popup's option list by
                        // DataHandleUtil.getXueyuanList.
                        xueyuanList = DataHandleUtil.getXueyuanList(xueYuanListResp);
                    } else if (resultBean.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
                        tokenLose();
                    } else {
                        ToastUtils.showToast(mContext, resultBean.getMsg());
                    }

                }, throwable -> {
                    closeLoadingDialog(this);
                    ToastUtils.showToast(mContext, throwable.getMessage());
                });
    }


    /**
     * Makes queryString the active search, records it at the front of the history, leaves search
     * mode and reloads from page 1. isSearchBtn is true for the keyboard search action and false
     * for a tap on a history chip.
     */
    private void updateHistory(String queryString, boolean isSearchBtn) {
        this.queryName = queryString;
        // setText fires afterTextChanged, which shows the clear icon because the text is not
        // empty.
        viewBinding.layBar.editText.setText(queryName);
        if (isSearchBtn) {
            // A typed search (isSearchBtn true) removes an equal entry already in the list, then trims
            // the list when it holds exactly 30 entries, dropping the last and oldest one. A tap
            // from history (isSearchBtn false) removes the equal entry first, so the term moves to the
            // front and the size does not change.
            mHistoryList.remove(this.queryName);
            if(mHistoryList.size()==Constant.SEARCH_MAX_ITEM){
                // This call removes by index, unlike the remove(String) calls above, which remove
                // the first element equal to the term.
                mHistoryList.remove(mHistoryList.size()-1);
            }
        }else {
            mHistoryList.remove(this.queryName);
        }
        // Example: [a, b, c] searched for b becomes [a, c], then [b, a, c] after the insert at
        // index 0.
        mHistoryList.add(0,this.queryName);
        // History is persisted before the reload, so a later showSearchHistory sees the new order.
        SPUtil.put(mContext, searchHistoryKey, JSON.toJSON(mHistoryList));

        // Clearing focus fires the focus listener too; the panel switches below also cover the
        // case where focus was already gone.
        viewBinding.layBar.editText.clearFocus();
        PackageUtil.closeKeybord(viewBinding.layBar.editText, ZytkActivity.this);
        viewBinding.llHistory.setVisibility(View.GONE);
        viewBinding.llResult.setVisibility(View.VISIBLE);
        refreshData();
    }

    /**
     * Loads the stored history and shows either the chip list with its clear button or the empty
     * text.
     */
    private void showSearchHistory() {
        // The list is rebuilt from SPUtil each time history is shown. updateHistory and the clear
        // button work on the list from the last time this ran.
        mHistoryList = new ArrayList<>();
        // The stored value is cast to String, and the default "" means no history has been saved
        // under this key.
        String history = (String) SPUtil.get(mContext, searchHistoryKey, "");
        if (EmptyUtil.isNotEmpty(history))
            mHistoryList = JSON.parseArray(history, String.class);
        if (mHistoryList.isEmpty()) {
            viewBinding.tvClear.setVisibility(View.GONE);
            viewBinding.cflHistory.setVisibility(View.GONE);
            viewBinding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            viewBinding.tvClear.setVisibility(View.VISIBLE);
            viewBinding.cflHistory.setVisibility(View.VISIBLE);
            viewBinding.tvEmpty.setVisibility(View.GONE);
            // A new adapter is built on every call. Tapping a chip reruns that term through
            // updateHistory with isSearchBtn false.
            XFlowAdapter adapter = new XFlowAdapter(mHistoryList, mContext);
            adapter.setOnSearchFromHistory(key -> updateHistory(key, false));
            viewBinding.cflHistory.setAdapter(adapter);
        }
    }

    /**
     * The keyboard is hidden as the activity goes away, so it does not stay open over the next
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PackageUtil.hintKeyboard(this);
    }
}
