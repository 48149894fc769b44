/*
 * Lets the signed-in user search their own records in one of two modes, chosen by the
 * "isDianPingType" intent extra: comment records, which can be deleted, or score-sheet records,
 * which open PingKeDataActivity. initData picks the mode, the history storage key and the list
 * adapter, and setListener wires the search bar. A search from the keyboard or from a history chip
 * goes through updateHistory, which saves the keyword at the front of the stored history, switches
 * from the history panel to the results list and calls refreshData. refreshData restarts at page
 * one and calls commentList or pingKeBiao, which fetch pages via WXClient on an IO thread and
 * update the adapter on the main thread, with pageNum and pages driving load-more.
 */
package cn.wx.gjddpj.ui.me.pkjl;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.WXApp;
import cn.wx.gjddpj.bean.CommonListResp;
import cn.wx.gjddpj.bean.PingKeBiaoResp;
import cn.wx.gjddpj.bean.ResultBean;
import cn.wx.gjddpj.databinding.ActivitySearchPkjlBinding;
import cn.wx.gjddpj.net.NetConfig;
import cn.wx.gjddpj.net.WXClient;
import cn.wx.gjddpj.ui.BaseActivity;
import cn.wx.gjddpj.ui.me.pkjl.adapter.DianPingListAdapter;
import cn.wx.gjddpj.ui.me.pkjl.adapter.PingKeBiaoListAdapter;
import cn.wx.gjddpj.utils.Constant;
import cn.wx.gjddpj.utils.EmptyUtil;
import cn.wx.gjddpj.utils.LogUtils;
import cn.wx.gjddpj.utils.PackageUtil;
import cn.wx.gjddpj.utils.SPUtil;
import cn.wx.gjddpj.utils.ToastUtils;
import cn.wx.gjddpj.view.RecycleViewDivider;
import cn.wx.gjddpj.view.xflow.XFlowAdapter;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchPkjlActivity extends BaseActivity<ActivitySearchPkjlBinding> {

    /**
     * Fixed once in initData; it selects the history key, which adapter is built and which
     * endpoint refreshData and load-more call, so only one of the two adapter fields is ever set
     * in an instance.
     */
    private boolean isDianPingType;
    /**
     * Newest keyword first. showSearchHistory rebuilds it from storage each time the history panel
     * is shown; updateHistory and the clear-history confirm change it in place and write it back.
     */
    private List<String> mHistoryList;
    /**
     * Sent as the search term on every list request; reset to an empty string when the field is
     * emptied.
     */
    private String queryName = "";
    /**
     * Page to request, starting at 1; refreshData resets it to 1 and the load-more listeners raise
     * it by one.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Total page count from the last non-empty response; stays 0 until one arrives and is shared
     * by whichever mode is active.
     */
    private int pages;
    private DianPingListAdapter dianPingListAdapter;
    private PingKeBiaoListAdapter pingKeBiaoListAdapter;
    /**
     * Inflated once and reused as the empty view for every no-data or failure case.
     */
    private View noDataView;
    /**
     * Built from a mode prefix plus the user id, so each user and each mode keeps a separate
     * history.
     */
    private String searchHistoryKey;//搜索历史Key

    @Override
    public void initData() {

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        viewBinding.layBar.editText.setHint(getString(R.string.jiaoshixingming));

        noDataView = View.inflate(mContext, R.layout.layout_pkjl_nodata, null);

        // Opens the keyboard so the user can type right away.
        PackageUtil.showKeyboardNew(viewBinding.layBar.editText, this);

        // When the extra is missing the screen defaults to comment records.
        isDianPingType = getIntent().getBooleanExtra("isDianPingType", true);

        if (isDianPingType) {
            searchHistoryKey = "search_history_dp_" + WXApp.instance.userId;
            initAdapterDianPing();
        } else {
            searchHistoryKey = "search_history_pkb_" + WXApp.instance.userId;
            initAdapterPingKeBiao();
        }

        // The screen starts on the history panel; no request is sent until a keyword is searched.
        setDataOrHistoryView(false);
    }

    @Override
    public void setListener() {

        viewBinding.layBar.ivBarBack.setOnClickListener(view -> finish());


        viewBinding.layBar.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing also hides the results panel, but the adapter keeps its rows until the
                // next search replaces them.
                queryName = "";
                viewBinding.layBar.editText.setText(queryName);
                viewBinding.layBar.ivClear.setVisibility(View.GONE);
                setDataOrHistoryView(false);
            }
        });


        //编辑框回车监听
        viewBinding.layBar.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true consumes it, and
                // any other action returns false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String content = v.getText().toString();

                    // Only a non-empty keyword starts a search; an empty field shows a toast and
                    // sends nothing.
                    if (EmptyUtil.isNotEmpty(content)) {

                        updateHistory(content, true);

                    } else {
                        ToastUtils.showToast(mContext, getString(R.string.shurukuangbunengweikong));
                    }
                    return true;
                }
                return false;
            }
        });

        viewBinding.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommonPop(mContext, true, getString(R.string.quedingyaoqingkonglishijiluma), getString(R.string.qingkong), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Empties the list in place and stores the empty list, then hides the
                        // chips and clear button directly instead of reloading through
                        // showSearchHistory.
                        mHistoryList.clear();
                        SPUtil.put(mContext, searchHistoryKey, JSON.toJSON(mHistoryList));
                        viewBinding.tvClear.setVisibility(View.GONE);
                        viewBinding.cflHistory.setVisibility(View.GONE);
                        viewBinding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                });
            }
        });


        //搜索框输入文字改变监听
        viewBinding.layBar.editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only toggles the clear icon; the search runs on the keyboard action, not
                // on each change.
                if (s.length() == 0) {
                    queryName = "";
                    viewBinding.layBar.ivClear.setVisibility(View.GONE);
                } else {
                    viewBinding.layBar.ivClear.setVisibility(View.VISIBLE);
                }

            }
        });


        //搜索框焦点改变监听
        viewBinding.layBar.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the field always switches back to history. updateHistory clears focus so
                // the next tap raises this again.
                if (hasFocus) {
                    setDataOrHistoryView(false);
                }
            }
        });

    }

    //切换数据展示模式
    private void setDataOrHistoryView(boolean isShowData) {
        // true shows the results list; false shows the history panel and reloads the history from
        // storage each time.
        if (isShowData) {
            viewBinding.llHistory.setVisibility(View.GONE);
            viewBinding.refreshLayout.setVisibility(View.VISIBLE);
        } else {
            viewBinding.llHistory.setVisibility(View.VISIBLE);
            viewBinding.refreshLayout.setVisibility(View.GONE);
            showSearchHistory();
        }
    }

    //更新搜索历史
    private void updateHistory(String keyword, boolean isEnterSearch) {
        // queryName is set before refreshData so the request uses the new keyword.
        queryName = keyword;

        //移除或添加历史数据
        if (isEnterSearch) {
            mHistoryList.remove(keyword);
            if (mHistoryList.size() == Constant.SEARCH_MAX_ITEM) {
                mHistoryList.remove(mHistoryList.size() - 1);
            }
        } else {
            // A chip tap only moves an existing keyword to the front, so the size cannot grow and
            // no trimming is needed.
            mHistoryList.remove(keyword);
        }
        mHistoryList.add(0, queryName);

        // Stored as a JSON array so showSearchHistory can read it back with JSON.parseArray.
        SPUtil.put(mContext, searchHistoryKey, JSON.toJSON(mHistoryList));

        // Focus is cleared and the keyboard closed before switching to results, then refreshData
        // loads page 1.
        viewBinding.layBar.editText.clearFocus();

        PackageUtil.closeKeybord(viewBinding.layBar.editText, mContext);

        setDataOrHistoryView(true);

        refreshData();
    }

    //显示搜索历史
    private void showSearchHistory() {

        // Starts from a fresh empty list so the panel shows the empty state when nothing has been
        // stored.
        mHistoryList = new ArrayList<>();

        String searchHistory = (String) SPUtil.get(mContext, searchHistoryKey, "");

        if (EmptyUtil.isNotEmpty(searchHistory)) {
            mHistoryList = JSON.parseArray(searchHistory, String.class);
        }


        if (mHistoryList.isEmpty()) {
            viewBinding.tvClear.setVisibility(View.GONE);
            viewBinding.cflHistory.setVisibility(View.GONE);
            viewBinding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            viewBinding.tvClear.setVisibility(View.VISIBLE);
            viewBinding.cflHistory.setVisibility(View.VISIBLE);
            viewBinding.tvEmpty.setVisibility(View.GONE);

            // A new chip adapter is built on every call, so the chips always match the list just
            // read.
            XFlowAdapter adapter = new XFlowAdapter(mHistoryList, mContext);
            // A chip fills the field, puts the cursor at the end and searches with isEnterSearch
            // false, which moves that keyword to the front without trimming.
            adapter.setOnSearchFromHistory(content -> {
                viewBinding.layBar.editText.setText(content);
                viewBinding.layBar.ivClear.setVisibility(View.VISIBLE);
                viewBinding.layBar.editText.setSelection(content.length());
                updateHistory(content, false);
            });

            viewBinding.cflHistory.setAdapter(adapter);

        }
    }

    // 刷新数据
    private void refreshData() {
        // Resetting to 1 makes the response handler replace the list instead of appending to it.
        pageNum = 1;
        if (isDianPingType) {
            commentList();
        } else {
            pingKeBiao();
        }
    }

    //点评记录
    private void initAdapterDianPing() {
        viewBinding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Pull-to-refresh repeats the current search from page 1 with the current queryName.
        viewBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewBinding.refreshLayout.setRefreshing(true);
                refreshData();
            }
        });

        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Separator of one dp in the line colour between rows.
        viewBinding.recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, (int) getResources().getDimension(R.dimen.dp_1), getResources().getColor(R.color.line)));
        dianPingListAdapter = new DianPingListAdapter(R.layout.list_item_dianping);
        dianPingListAdapter.isFirstOnly(false);
        viewBinding.recycler.setAdapter(dianPingListAdapter);

        dianPingListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the next page only while the current page is not the last; for example
                // with pages 3 and pageNum 3 nothing is sent.
                if (pageNum != pages) {
                    pageNum++;
                    commentList();
                }
            }
        }, viewBinding.recycler);


        dianPingListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the adapter's current data, which is the list built up across
                // loaded pages.
                CommonListResp.ListBean data = (CommonListResp.ListBean) adapter.getData().get(position);

                // Only the delete icon is handled; the record is removed only after the user
                // confirms the dialog.
                if (view.getId() == R.id.iv_delete) {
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


    //评课表记录
    private void initAdapterPingKeBiao() {
        viewBinding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        viewBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewBinding.refreshLayout.setRefreshing(true);
                refreshData();
            }
        });

        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, (int) getResources().getDimension(R.dimen.dp_1), getResources().getColor(R.color.line)));
        pingKeBiaoListAdapter = new PingKeBiaoListAdapter(R.layout.list_item_pingkebiao);
        pingKeBiaoListAdapter.isFirstOnly(false);
        viewBinding.recycler.setAdapter(pingKeBiaoListAdapter);

        // Same paging rule as the comment list, calling pingKeBiao for the next page.
        pingKeBiaoListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (pageNum != pages) {
                    pageNum++;
                    pingKeBiao();
                }
            }
        }, viewBinding.recycler);


        pingKeBiaoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's score id, template name, score and time to the detail
                // screen.
                PingKeBiaoResp.ListBean data = (PingKeBiaoResp.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(mContext, PingKeDataActivity.class);
                intent.putExtra("scoreId", data.getScoreId());
                intent.putExtra("templateName", data.getTemplateName());
                intent.putExtra("score", data.getScore());
                intent.putExtra("time", data.getTime());
                startActivity(intent);
            }
        });

    }

    // 点评列表
    private void commentList() {

        // Without a network the rows are cleared, the spinner stops and load-more is marked
        // failed, but no empty view is set here.
        if (!PackageUtil.isNetWork(this)) {
            dianPingListAdapter.getData().clear();
            dianPingListAdapter.notifyDataSetChanged();
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            viewBinding.refreshLayout.setRefreshing(false);
            dianPingListAdapter.loadMoreFail();
            return;
        }

        // The request runs on an IO thread and the result is delivered on the main thread, where
        // the views and adapter are updated.
        WXClient.commentList(pageNum, pageSize, queryName)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    viewBinding.refreshLayout.setRefreshing(false);
                    closeLoadingDialog(this);
                    LogUtils.e("hwksss", "commentList 接口返回：" + response);

                    // Parsed first as a generic ResultBean to read the code; the full typed
                    // response is parsed only when the code is 1.
                    ResultBean result = JSON.parseObject(response, ResultBean.class);
                    if (result.getCode() == 1) {

                        CommonListResp baseResp = JSON.parseObject(response, CommonListResp.class);

                        List<CommonListResp.ListBean> data = baseResp.getData().getList();
                        // Any empty page, whether page 1 or a later one, clears all rows, ends
                        // load-more and shows the no-data view.
                        if (data == null || data.isEmpty() || data.size() == 0) {
                            dianPingListAdapter.getData().clear();
                            dianPingListAdapter.notifyDataSetChanged();
                            dianPingListAdapter.loadMoreEnd();
                            dianPingListAdapter.setEmptyView(noDataView);
                        } else {
                            // Page 1 replaces the old rows; later pages are appended below them.
                            if (pageNum == 1) {
                                dianPingListAdapter.getData().clear();
                                dianPingListAdapter.notifyDataSetChanged();
                            }

                            // pages is updated from each non-empty response, so the load-more
                            // check uses the server's latest count.
                            pages = baseResp.getData().getPages();
                            dianPingListAdapter.addData(data);

                            // Example with pages 3: pages 1 and 2 call loadMoreComplete so more
                            // can load, and page 3 calls loadMoreEnd; with pages 1 the first page
                            // ends load-more at once.
                            if (pageNum != pages) {
                                dianPingListAdapter.loadMoreComplete();
                            } else {
                                dianPingListAdapter.loadMoreEnd();
                            }
                        }

                    } else if (result.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
                        tokenLose();
                    } else {
                        // Any other code clears the list, shows the server message and the no-data
                        // view, and marks load-more failed.
                        dianPingListAdapter.getData().clear();
                        dianPingListAdapter.notifyDataSetChanged();
                        ToastUtils.showToast(mContext, result.getMsg());
                        dianPingListAdapter.setEmptyView(noDataView);
                        dianPingListAdapter.loadMoreFail();
                    }

                }, (error) -> {
                    // A failed request resets the list, spinner, load-more state and loading
                    // dialog the same way and shows the error message.
                    dianPingListAdapter.getData().clear();
                    dianPingListAdapter.notifyDataSetChanged();
                    viewBinding.refreshLayout.setRefreshing(false);
                    dianPingListAdapter.loadMoreFail();
                    closeLoadingDialog(this);
                    dianPingListAdapter.setEmptyView(noDataView);
                    ToastUtils.showToast(mContext, error.getMessage());
                });
    }

    //评课表列表
    private void pingKeBiao() {

        // Same offline handling as commentList, applied to the score-sheet adapter.
        if (!PackageUtil.isNetWork(this)) {
            pingKeBiaoListAdapter.getData().clear();
            pingKeBiaoListAdapter.notifyDataSetChanged();
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            viewBinding.refreshLayout.setRefreshing(false);
            pingKeBiaoListAdapter.loadMoreFail();
            return;
        }

        // Same response handling as commentList, with PingKeBiaoResp rows and the score-sheet
        // adapter.
        WXClient.pingKeBiao(pageNum, pageSize, queryName, 0, 1)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {

                    viewBinding.refreshLayout.setRefreshing(false);
                    closeLoadingDialog(this);
                    LogUtils.e("hwksss", "pingKeBiao 接口返回：" + response);

                    ResultBean result = JSON.parseObject(response, ResultBean.class);
                    if (result.getCode() == 1) {

                        PingKeBiaoResp baseResp = JSON.parseObject(response, PingKeBiaoResp.class);

                        List<PingKeBiaoResp.ListBean> data = baseResp.getData().getList();
                        if (data == null || data.isEmpty() || data.size() == 0) {
                            pingKeBiaoListAdapter.getData().clear();
                            pingKeBiaoListAdapter.notifyDataSetChanged();
                            pingKeBiaoListAdapter.loadMoreEnd();
                            pingKeBiaoListAdapter.setEmptyView(noDataView);
                        } else {
                            if (pageNum == 1) {
                                pingKeBiaoListAdapter.getData().clear();
                                pingKeBiaoListAdapter.notifyDataSetChanged();
                            }

                            pages = baseResp.getData().getPages();
                            pingKeBiaoListAdapter.addData(data);

                            if (pageNum != pages) {
                                pingKeBiaoListAdapter.loadMoreComplete();
                            } else {
                                pingKeBiaoListAdapter.loadMoreEnd();
                            }
                        }

                    } else if (result.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
                        tokenLose();
                    } else {
                        pingKeBiaoListAdapter.getData().clear();
                        pingKeBiaoListAdapter.notifyDataSetChanged();
                        ToastUtils.showToast(mContext, result.getMsg());
                        pingKeBiaoListAdapter.setEmptyView(noDataView);
                        pingKeBiaoListAdapter.loadMoreFail();
                    }

                }, (error) -> {
                    pingKeBiaoListAdapter.getData().clear();
                    pingKeBiaoListAdapter.notifyDataSetChanged();
                    viewBinding.refreshLayout.setRefreshing(false);
                    pingKeBiaoListAdapter.loadMoreFail();
                    closeLoadingDialog(this);
                    pingKeBiaoListAdapter.setEmptyView(noDataView);
                    ToastUtils.showToast(mContext, error.getMessage());
                });

    }

    //删除评课点评记录
    private void commentDelete(String commentId) {

        // The network check runs before the loading dialog opens, so no dialog is shown when
        // offline.
        if (!PackageUtil.isNetWork(mContext)) {
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            return;
        }

        // Every branch below closes this dialog, whether the call succeeds, fails or reports token
        // loss.
        showLoadingDialog(this, "");

        WXClient.commentDelete(commentId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    closeLoadingDialog(this);
                    LogUtils.e("hwksss", "commentDelete 接口返回：" + response);

                    ResultBean result = JSON.parseObject(response, ResultBean.class);
                    if (result.getCode() == 1) {
                        // On success the list reloads from page 1, so the deleted row disappears
                        // and pages is recomputed.
                        refreshData();
                    } else if (result.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
                        closeLoadingDialog(this);
                        tokenLose();
                    } else {
                        closeLoadingDialog(this);
                        ToastUtils.showToast(mContext, result.getMsg());
                    }

                }, (error) -> {
                    closeLoadingDialog(this);
                    ToastUtils.showToast(mContext, error.getMessage());
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard opened in initData when the screen goes away.
        PackageUtil.hintKeyboard(this);
    }
}
