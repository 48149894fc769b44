/*
 * Shows a paged list fetched through WXClient.getPkjhList. The list is filtered by a typed search
 * term and by three pop-up selectors (xueyuan, status, pinjia), and a search-history panel is
 * stored in SPUtil per user id. initData builds the adapter, loads page 1 and fetches the xueyuan
 * options. Every filter change, search, pull-to-refresh, clear-on-back, plan exit and onRestart
 * goes through refreshData, which resets pageNum to 1 before calling getPkjhList, while load-more
 * raises pageNum instead. pageNum, pages, queryName and the three selected CommonBeans are shared
 * by every request. mHistoryList is only assigned in showSearchHistory, so that method has to have
 * run before updateHistory or the clear-history handler use the list.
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
import cn.wx.gjddpj.bean.PkjhListResp;
import cn.wx.gjddpj.bean.ResultBean;
import cn.wx.gjddpj.bean.XueYuanListResp;
import cn.wx.gjddpj.databinding.ActivityPkjhBinding;
import cn.wx.gjddpj.net.NetConfig;
import cn.wx.gjddpj.net.WXClient;
import cn.wx.gjddpj.ui.BaseActivity;
import cn.wx.gjddpj.ui.home.adapter.PkjhListAdapter;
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

public class PkjhActivity extends BaseActivity<ActivityPkjhBinding> {
    /**
     * One-based page number of the latest request. refreshData sets it to 1, load-more adds one,
     * and each failed request subtracts one.
     */
    private int pageNum = 1;
    /**
     * Fixed page size sent with every list request.
     */
    private int pageSize = 10;
    /**
     * Search term sent with every list request; empty means no name filter. Back handling and the
     * clear icon reset it to empty.
     */
    private String queryName = "";
    private View noDataView;
    private PkjhListAdapter pkjhListAdapter;
    /**
     * Starts on a locally built entry with id "0". This object is also handed to the pop-up as the
     * current selection, and its id goes into each list request.
     */
    private CommonBean selectXueyuan = new CommonBean("0", "全部", true);
    /**
     * Both of these start on the first entry of the lists that DataHandleUtil also supplies to
     * their pop-ups.
     */
    private CommonBean selectStatus = DataHandleUtil.getClassStatusListPkjh().get(0);
    private CommonBean selectPinjia = DataHandleUtil.getClassPjzt().get(0);
    /**
     * Null until getXueYuanList succeeds, and passed to the xueyuan pop-up as it is.
     */
    private List<CommonBean> xueyuanList;
    /**
     * Total page count from the latest non-empty successful response; load-more stops asking once
     * pageNum reaches it.
     */
    private int pages;
    private List<String> mHistoryList;
    /**
     * Built in initData from the user id, so each user keeps a separate history.
     */
    private String searchHistoryKey;
    /**
     * Mirrors the search field's focus and, together with queryName, decides whether back leaves
     * the screen or only leaves search mode.
     */
    private boolean isFocus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system back press follows the same rule as the bar's back icon. While searching, it
        // clears the term and reloads the unfiltered page 1 instead of finishing.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isFocus || EmptyUtil.isNotEmpty(queryName)) {
                    queryName = "";
                    // clearFocus fires the focus listener, which hides the history panel and shows
                    // the results again.
                    viewBinding.layBar.editText.clearFocus();
                    PackageUtil.closeKeybord(viewBinding.layBar.editText, PkjhActivity.this);
                    // Setting empty text runs afterTextChanged, which hides the clear icon.
                    viewBinding.layBar.editText.setText(queryName);
                    refreshData();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Sets a white status bar with dark icons, and the per-user history key is fixed here
        // before any history is read or written.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        searchHistoryKey = "search_history_pkjh_" + WXApp.instance.userId;
        viewBinding.tvXueyuan.setText(getString(R.string.quanbu));
        viewBinding.tvStatus.setText(selectStatus.getName());
        viewBinding.tvPingjia.setText(getString(R.string.quanbu));
        // Inflated once and reused as the empty view for every empty or failed load.
        noDataView = View.inflate(mContext, R.layout.layout_class_nodata, null);
        // The adapter has to exist before refreshData, because getPkjhList writes into
        // pkjhListAdapter on every path.
        initPkjhAdapter();
        refreshData();
        // Runs alongside the list request; until it returns, the xueyuan pop-up receives a null
        // list.
        getXueYuanList();
    }

    @Override
    public void setListener() {
        // Same branch as the back callback in onCreate, so the back icon and the system back
        // behave alike.
        viewBinding.layBar.ivBarBack.setOnClickListener(v -> {
            if (isFocus || EmptyUtil.isNotEmpty(queryName)) {
                queryName = "";
                viewBinding.layBar.editText.clearFocus();
                PackageUtil.closeKeybord(viewBinding.layBar.editText, this);
                viewBinding.layBar.editText.setText(queryName);
                refreshData();
            } else {
                finish();
            }
        });
        viewBinding.layBar.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus swaps the results for the history panel and reloads the history
                // from storage; losing focus swaps them back.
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
        viewBinding.layBar.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the field already has focus, requestFocus fires no focus change, so the panel
                // swap and history reload are repeated explicitly below.
                viewBinding.layBar.editText.requestFocus();
                queryName = "";
                viewBinding.layBar.editText.setText(queryName);
                viewBinding.layBar.ivClear.setVisibility(View.GONE);
                viewBinding.llHistory.setVisibility(View.VISIBLE);
                viewBinding.llResult.setVisibility(View.GONE);
                showSearchHistory();
            }
        });
        viewBinding.layBar.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击搜索按钮
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only a non-empty term starts a search. The search action returns true either
                    // way so the keyboard action is consumed, and other actions fall through with
                    // false.
                    String queryString = v.getText().toString();
                    if (EmptyUtil.isNotEmpty(queryString)) {
                        updateHistory(queryString, true);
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
                // After confirmation, the in-memory history is emptied and written back as an
                // empty JSON array, and the panel switches to its empty state.
                showCommonPop(mContext, true, getString(R.string.quedingyaoqingkonglishijiluma), getString(R.string.qingkong), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mHistoryList.clear();
                        SPUtil.put(mContext, searchHistoryKey, JSON.toJSON(mHistoryList));
                        viewBinding.tvClear.setVisibility(View.GONE);
                        viewBinding.cflHistory.setVisibility(View.GONE);
                        viewBinding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        viewBinding.layBar.editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the text clears queryName but does not reload; the list changes only on
                // the next search, back press or other refresh.
                if (editable.length() == 0) {
                    queryName = "";
                    viewBinding.layBar.ivClear.setVisibility(View.GONE);
                } else {
                    viewBinding.layBar.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });

        // Each selector pop-up anchors under the row that was tapped.
        viewBinding.llXueyuan.setOnClickListener(v -> showXueyuanSelectPop(v));
        viewBinding.llStatus.setOnClickListener(v -> showStatusSelectPop(v));
        viewBinding.llPingjia.setOnClickListener(v -> showPingjiaSelectPop(v));
    }

    private void initPkjhAdapter() {
        viewBinding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        viewBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is set on explicitly and is turned off by every branch of
                // getPkjhList.
                viewBinding.refreshLayout.setRefreshing(true);
                refreshData();
            }
        });
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        pkjhListAdapter = new PkjhListAdapter(R.layout.list_item_class_pkjh);
        // Item animation is allowed to run again whenever rows are shown, not just on their first
        // appearance.
        pkjhListAdapter.isFirstOnly(false);
        viewBinding.recycler.setAdapter(pkjhListAdapter);
        pkjhListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the next page only while pageNum differs from the total. For example,
                // with pages = 3 and pageNum = 2, page 3 is fetched; once pageNum is 3, nothing is
                // requested.
                if (pageNum != pages) {
                    pageNum++;
                    getPkjhList();
                }
            }
        }, viewBinding.recycler);
        pkjhListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A plain row tap opens ClassDetailsActivity with the row's course status as
                // liveType plus its curriculum, room and object type, without the isPingke flag.
                PkjhListResp.DataBean.ListBean listBean = (PkjhListResp.DataBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(mContext, ClassDetailsActivity.class);
                intent.putExtra("liveType", listBean.getCourseStatus());
                intent.putExtra("curriculumId", listBean.getCurriculumId());
                intent.putExtra("roomId", listBean.getRoomId());
                intent.putExtra("objectType", listBean.getObjectType());
                startActivity(intent);
            }
        });
        pkjhListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PkjhListResp.DataBean.ListBean bean = (PkjhListResp.DataBean.ListBean) adapter.getData().get(position);
                // ll_zj and ll_pk both open ClassDetailsActivity with the same extras as a row
                // tap, plus isPingke set to true.
                if (view.getId() == R.id.ll_zj) {
                    Intent intent = new Intent(mContext, ClassDetailsActivity.class);
                    intent.putExtra("liveType", bean.getCourseStatus());
                    intent.putExtra("curriculumId", bean.getCurriculumId());
                    intent.putExtra("roomId", bean.getRoomId());
                    intent.putExtra("isPingke", true);
                    intent.putExtra("objectType", bean.getObjectType());
                    startActivity(intent);
                } else if (view.getId() == R.id.ll_pk) {
                    Intent intent = new Intent(mContext, ClassDetailsActivity.class);
                    intent.putExtra("liveType", bean.getCourseStatus());
                    intent.putExtra("curriculumId", bean.getCurriculumId());
                    intent.putExtra("roomId", bean.getRoomId());
                    intent.putExtra("isPingke", true);
                    intent.putExtra("objectType", bean.getObjectType());
                    startActivity(intent);
                } else if (view.getId() == R.id.ll_baogao) {
                    // The report button only shows an informational dialog with no confirm action.
                    showCommonPop(mContext, false, getString(R.string.qingdaodiannaoduanchakandudaobaogao), getString(R.string.zhidaole), null);
                } else if (view.getId() == R.id.ll_baogao) {
                    showCommonPop(mContext, false, getString(R.string.qingdaodiannaoduanchakandudaobaogao), getString(R.string.zhidaole), null);
                } else if (view.getId() == R.id.iv_del) {
                    showCommonPop(mContext, true, getString(R.string.quedingyichujihua), getString(R.string.yichu), new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            exitPlan(bean.getPlanId());
                        }
                    });
                }
            }
        });
    }

    private void showXueyuanSelectPop(View view) {
        // The pop-up is anchored one pixel under the tapped row, with its height capped by the
        // dp_311 dimension. While it is open, the row's arrow points up and its label turns the
        // theme colour, and both revert on dismiss.
        new XPopup.Builder(mContext).atView(view).offsetY(1).autoOpenSoftInput(false).maxHeight((int) getResources().getDimension(R.dimen.dp_311)).setPopupCallback(new SimpleCallback() {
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
        }).asCustom(new RoomCommonSelectPop(mContext, true, new RoomCommonSelectPop.CallBack() {
            @Override
            public void selectResult(CommonBean commonBean) {
                selectXueyuan = commonBean;
                // The label shown is the chosen name passed through DataHandleUtil.spiltString
                // with 5, while the full bean is kept for the request id.
                viewBinding.tvXueyuan.setText(DataHandleUtil.spiltString(5, commonBean.getName()));
                refreshData();
            }
        }, selectXueyuan, xueyuanList)).show();
    }

    private void showStatusSelectPop(View view) {
        new XPopup.Builder(mContext).atView(view).offsetY(1).autoOpenSoftInput(false).maxHeight((int) getResources().getDimension(R.dimen.dp_311)).setPopupCallback(new SimpleCallback() {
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
        }).asCustom(new RoomCommonSelectPop(mContext, new RoomCommonSelectPop.CallBack() {
            @Override
            public void selectResult(CommonBean commonBean) {
                selectStatus = commonBean;
                viewBinding.tvStatus.setText(commonBean.getName());
                refreshData();
            }
        }, selectStatus, DataHandleUtil.getClassStatusListPkjh())).show();
    }

    private void showPingjiaSelectPop(View view) {
        new XPopup.Builder(mContext).atView(view).offsetY(1).autoOpenSoftInput(false).maxHeight((int) getResources().getDimension(R.dimen.dp_311)).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                viewBinding.ivJiantou3.setImageResource(R.drawable.drop_up);
                viewBinding.tvPingjia.setTextColor(getResources().getColor(R.color.theme));
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                viewBinding.ivJiantou3.setImageResource(R.drawable.drop_down);
                viewBinding.tvPingjia.setTextColor(getResources().getColor(R.color.black3));
            }
        }).asCustom(new RoomCommonSelectPop(mContext, new RoomCommonSelectPop.CallBack() {
            @Override
            public void selectResult(CommonBean commonBean) {
                selectPinjia = commonBean;
                viewBinding.tvPingjia.setText(commonBean.getName());
                refreshData();
            }
        }, selectPinjia, DataHandleUtil.getClassPjzt())).show();
    }

    private void refreshData() {
        // Every refresh path restarts at page 1, so getPkjhList replaces the rows rather than
        // appending.
        pageNum = 1;
        getPkjhList();
    }

    private void getPkjhList() {
        // Offline, the list is emptied, the refresh spinner is stopped and load-more is marked
        // failed, so the list does not stay in a loading state. Every failure steps pageNum back,
        // so a retry asks for the failed page again.
        if (!PackageUtil.isNetWork(this)) {
            pkjhListAdapter.getData().clear();
            pkjhListAdapter.notifyDataSetChanged();
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            viewBinding.refreshLayout.setRefreshing(false);
            pkjhListAdapter.loadMoreFail();
            pageNum--;
            return;
        }
        // The search term and the three selected ids go into every request. The network work runs
        // on the io scheduler, and results are delivered on the main thread because they touch
        // views.
        WXClient.getPkjhList(pageNum, pageSize, queryName, selectXueyuan.getId(), selectStatus.getId(), selectPinjia.getId()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            viewBinding.refreshLayout.setRefreshing(false);
            closeLoadingDialog(this);
            LogUtils.e("hwksss", "getPkjhList 接口返回：" + response);
            // Only the code is read first; the full PkjhListResp is parsed only when the code is
            // 1.
            ResultBean rb = JSON.parseObject(response, ResultBean.class);
            if (rb.getCode() == 1L) {
                PkjhListResp pkjhListResp = JSON.parseObject(response, PkjhListResp.class);
                List<PkjhListResp.DataBean.ListBean> list = pkjhListResp.getData().getList();
                // An empty list on any page clears every row and shows the empty view. For
                // example, if page 2 comes back empty, the rows of page 1 are removed as well.
                if (list == null || list.isEmpty() || list.size() == 0) {
                    pkjhListAdapter.getData().clear();
                    pkjhListAdapter.notifyDataSetChanged();
                    pkjhListAdapter.loadMoreEnd();
                    pkjhListAdapter.setEmptyView(noDataView);
                } else {
                    // Page 1 replaces the current rows, and later pages append to them.
                    if (pageNum == 1) {
                        pkjhListAdapter.getData().clear();
                        pkjhListAdapter.notifyDataSetChanged();
                    }
                    pages = pkjhListResp.getData().getPages();
                    pkjhListAdapter.addData(list);
                    // For example, with pages = 3, pages 1 and 2 leave load-more open, and page 3
                    // ends it so no further request is made.
                    if (pageNum != pages) {
                        pkjhListAdapter.loadMoreComplete();
                    } else {
                        pkjhListAdapter.loadMoreEnd();
                    }
                }
            } else if (rb.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
                // On the token-lost code, the rows and pageNum are left unchanged and tokenLose
                // handles the session; the spinner was already stopped above.
                tokenLose();
            } else {
                // Any other server code empties the list, shows the server message and steps
                // pageNum back, just like a network error.
                pkjhListAdapter.getData().clear();
                pkjhListAdapter.notifyDataSetChanged();
                ToastUtils.showToast(mContext, rb.getMsg());
                pkjhListAdapter.setEmptyView(noDataView);
                pkjhListAdapter.loadMoreFail();
                pageNum--;
            }
        }, error -> {
            pkjhListAdapter.getData().clear();
            pkjhListAdapter.notifyDataSetChanged();
            viewBinding.refreshLayout.setRefreshing(false);
            pkjhListAdapter.loadMoreFail();
            pageNum--;
            closeLoadingDialog(this);
            pkjhListAdapter.setEmptyView(noDataView);
            ToastUtils.showToast(mContext, error.getMessage());
        });
    }

    /**
     * Offline, exitPlan only shows a toast. Otherwise it shows the loading dialog and, on success,
     * reloads page 1 so the removed plan disappears from the list.
     */
    private void exitPlan(String planId) {
        if (!PackageUtil.isNetWork(this)) {
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            return;
        }
        showLoadingDialog(this, "");
        WXClient.exitPlan(planId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            closeLoadingDialog(this);
            LogUtils.e("hwksss", "exitPlan 接口返回：" + response);
            ResultBean rb = JSON.parseObject(response, ResultBean.class);
            if (rb.getCode() == 1L) {
                refreshData();
            } else if (rb.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
                tokenLose();
            } else {
                ToastUtils.showToast(mContext, rb.getMsg());
            }
        }, error -> {
            closeLoadingDialog(this);
            ToastUtils.showToast(mContext, error.getMessage());
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example from ClassDetailsActivity, reloads page 1 with
        // the current filters.
        refreshData();
    }


    /**
     * Called once from initData and never retried; on failure, xueyuanList keeps its previous
     * value, which is null the first time.
     */
    private void getXueYuanList() {
        if (!PackageUtil.isNetWork(this)) {
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            return;
        }
        WXClient.getXueYuanList().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            closeLoadingDialog(this);
            LogUtils.e("hwksss", "getXueYuanList 接口返回：" + response);
            ResultBean rb = JSON.parseObject(response, ResultBean.class);
            if (rb.getCode() == 1L) {
                // DataHandleUtil turns the parsed response into the CommonBean list used by the
                // xueyuan pop-up.
                xueyuanList = DataHandleUtil.getXueyuanList(JSON.parseObject(response, XueYuanListResp.class));
            } else if (rb.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
                tokenLose();
            } else {
                ToastUtils.showToast(mContext, rb.getMsg());
            }
        }, error -> {
            closeLoadingDialog(this);
            ToastUtils.showToast(mContext, error.getMessage());
        });
    }

    /**
     * Makes the term the current query, moves it to the front of the stored history, leaves search
     * mode and reloads page 1. A history-chip tap passes false: that term is already in the list,
     * so removing it and adding it back keeps the size unchanged without the cap check.
     */
    private void updateHistory(String queryString, boolean isSearchBtn) {
        queryName = queryString;
        // Non-empty text runs afterTextChanged, which shows the clear icon.
        viewBinding.layBar.editText.setText(queryName);
        if (isSearchBtn) {
            // From the search key, an earlier copy of the term is removed first, and the last
            // (oldest) entry is dropped once the list holds 30, so after the insert below the list
            // still holds at most 30.
            mHistoryList.remove(queryName);
            if (mHistoryList.size() == Constant.SEARCH_MAX_ITEM) {
                mHistoryList.remove(mHistoryList.size() - 1);
            }
        } else {
            mHistoryList.remove(queryName);
        }
        mHistoryList.add(0, queryName);
        // Saved under the per-user key, so the next showSearchHistory parses it back in this
        // order, newest first.
        SPUtil.put(mContext, searchHistoryKey, JSON.toJSON(mHistoryList));

        // Dropping focus also fires the focus listener. The explicit panel swap below covers the
        // case where the field had no focus, so no listener fires.
        viewBinding.layBar.editText.clearFocus();
        PackageUtil.closeKeybord(viewBinding.layBar.editText, this);
        viewBinding.llHistory.setVisibility(View.GONE);
        viewBinding.llResult.setVisibility(View.VISIBLE);
        refreshData();
    }

    //设置历史记录
    private void showSearchHistory() {
        // mHistoryList is rebuilt from SPUtil each time the field gains focus or the clear icon is
        // tapped. updateHistory and the clear handler work on the list from the latest call.
        mHistoryList = new ArrayList<>();
        // A missing or empty stored value leaves an empty list, so the panel shows its empty
        // state.
        String history = (String) SPUtil.get(mContext, searchHistoryKey, "");
        if (EmptyUtil.isNotEmpty(history)) {
            mHistoryList = JSON.parseArray(history, String.class);
        }
        if (mHistoryList.isEmpty()) {
            viewBinding.tvClear.setVisibility(View.GONE);
            viewBinding.cflHistory.setVisibility(View.GONE);
            viewBinding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            viewBinding.tvClear.setVisibility(View.VISIBLE);
            viewBinding.cflHistory.setVisibility(View.VISIBLE);
            viewBinding.tvEmpty.setVisibility(View.GONE);
            XFlowAdapter flowHistoryAdapter = new XFlowAdapter(mHistoryList, mContext);
            // Tapping a history chip runs the same search path as the keyboard action.
            flowHistoryAdapter.setOnSearchFromHistory(content -> updateHistory(content, false));
            viewBinding.cflHistory.setAdapter(flowHistoryAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard when the screen is destroyed.
        PackageUtil.hintKeyboard(this);
    }
}
