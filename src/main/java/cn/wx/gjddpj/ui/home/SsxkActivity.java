/*
 * Shows a paged list of entries, each with a room id and an online status. The list is narrowed by
 * a search keyword, a three-level location choice and a status choice, and tapping an online entry
 * opens a detail screen. A filter change, a search, a back press that clears the search, or a
 * return to the screen all go through refreshData, which resets to page 1 and calls getSsxkList.
 * Scrolling to the end asks for the next page until pageNum reaches pages. queryName and the
 * filterField strings are shared state that every request reads, with "0" meaning no filter on
 * that field. The location tree is loaded by getLouList, and search history is kept per user as a
 * JSON array in SPUtil under searchHistoryKey.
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
import androidx.activity.OnBackPressedDispatcher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.WXApp;
import cn.wx.gjddpj.bean.CommonBean;
import cn.wx.gjddpj.bean.ResultBean;
import cn.wx.gjddpj.bean.RoomTreeResp;
import cn.wx.gjddpj.bean.SsxkListResp;
import cn.wx.gjddpj.databinding.ActivitySsxkBinding;
import cn.wx.gjddpj.net.NetConfig;
import cn.wx.gjddpj.net.WXClient;
import cn.wx.gjddpj.ui.BaseActivity;
import cn.wx.gjddpj.ui.home.adapter.SsxkListAdapter;
import cn.wx.gjddpj.utils.Constant;
import cn.wx.gjddpj.utils.DataHandleUtil;
import cn.wx.gjddpj.utils.EmptyUtil;
import cn.wx.gjddpj.utils.LogUtils;
import cn.wx.gjddpj.utils.PackageUtil;
import cn.wx.gjddpj.utils.SPUtil;
import cn.wx.gjddpj.utils.ToastUtils;
import cn.wx.gjddpj.view.pop.RoomCommonSelectPop;
import cn.wx.gjddpj.view.pop.RoomSelectPop;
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

public class SsxkActivity extends BaseActivity<ActivitySsxkBinding> {

    /**
     * Created in initSsxkAdapter. getSsxkList uses it on every path, so initSsxkAdapter must run
     * before the first refreshData.
     */
    private SsxkListAdapter ssxkListAdapter;
    private View noDataView;
    /**
     * The page number to request next, counted from 1. Each failure path in getSsxkList steps it
     * back by one.
     */
    private int pageNum = 1;
    /**
     * Entries asked for per page, sent with every getSsxkList request.
     */
    private int pageSize = 10;
    /**
     * Total page count from the last successful response. The load-more listener stops asking once
     * pageNum equals it.
     */
    private int pages;
    /**
     * The keyword actually sent with the request. It changes only through updateHistory or when it
     * is cleared, not on every keystroke.
     */
    private String queryName = "";
    /**
     * Location and status filters, where "0" means unfiltered. The request takes them in the order
     * One, Four, Two, Three. One, Four and Two come from the three levels of callBack, and Three
     * from callBackStatus.
     */
    private String filterFieldOne = "0";
    private String filterFieldTwo = "0";
    private String filterFieldFour = "0";
    private String filterFieldThree = "0";
    /**
     * Starts empty, so a room popup opened before getLouList answers shows no tree.
     */
    private RoomTreeResp.DataBean treeBean = new RoomTreeResp.DataBean();
    /**
     * Index 0 of the status list is the default unless the launching intent carries
     * isSelectZaiXian.
     */
    private CommonBean selectStatus = DataHandleUtil.getClassStatusListSsxk().get(0);
    /**
     * Mirrors the search box's focus. With the query, it decides whether back clears the search or
     * closes the screen.
     */
    private boolean isFocus = false;
    private RoomSelectPop roomSelectPop;
    private RoomCommonSelectPop roomCommonSelectPop;
    // 搜索历史列表
    private List<String> mHistoryList;
    // 搜索历史key
    private String searchHistoryKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        // Registered with this activity as lifecycle owner. It runs the same logic as the toolbar
        // back icon: while the box is focused or a keyword is active, back clears the keyword,
        // hides the keyboard and reloads page 1 unfiltered by text; otherwise it finishes.
        dispatcher.addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                //返回键
                if (isFocus || EmptyUtil.isNotEmpty(queryName)) {
                    queryName = "";
                    viewBinding.layBar.editText.clearFocus();
                    PackageUtil.closeKeybord(viewBinding.layBar.editText, SsxkActivity.this);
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
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        // The history key includes the user id, so each user sees only their own searches.
        searchHistoryKey = "search_history_ssxk_" + WXApp.instance.userId;
        viewBinding.tvRoomname.setText(DataHandleUtil.spiltString(15, WXApp.instance.schoolName));
        noDataView = View.inflate(mContext, R.layout.layout_class_nodata, null);
        // The status is preset only when the extra is present. true picks status index 1 and false
        // picks index 2, and the default true of getBooleanExtra is never used because hasExtra is
        // checked first. The label and filterFieldThree are set together so the first request
        // already uses the preset.
        if (getIntent().hasExtra("isSelectZaiXian")) {
            if (getIntent().getBooleanExtra("isSelectZaiXian", true)) {
                selectStatus = DataHandleUtil.getClassStatusListSsxk().get(1);
            } else {
                selectStatus = DataHandleUtil.getClassStatusListSsxk().get(2);
            }
            viewBinding.tvStatus.setText(selectStatus.getName());
            filterFieldThree = selectStatus.getId();
        }
        // The tree request runs on its own, so the list can load before the location tree is
        // ready.
        getLouList();
        // Must come before refreshData, because getSsxkList touches ssxkListAdapter even when
        // offline.
        initSsxkAdapter();
        refreshData();
    }

    @Override
    public void setListener() {
        viewBinding.layBar.ivBarBack.setOnClickListener(view -> {
            // Same branch as the back callback in onCreate.
            if (isFocus || EmptyUtil.isNotEmpty(queryName)) {
                queryName = "";
                viewBinding.layBar.editText.clearFocus();
                PackageUtil.closeKeybord(viewBinding.layBar.editText, SsxkActivity.this);
                viewBinding.layBar.editText.setText(queryName);
                refreshData();
            } else {
                finish();
            }
        });
        viewBinding.layBar.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus switches the two panels: a focused box shows the history panel (rebuilt
                // from storage each time), and a box without focus shows the results.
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
            public void onClick(View view) {
                // Requesting focus here also fires the focus listener. The lines below then force
                // the history panel on whatever the previous focus state was.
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
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the IME search action is handled, and it is consumed even when the box is
                // empty. A non-empty key goes through updateHistory, which sets queryName and
                // reloads. An empty key only shows a toast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = textView.getText().toString();
                    if (EmptyUtil.isNotEmpty(key)) {
                        updateHistory(key, true);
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
            public void onClick(View view) {
                showCommonPop(mContext, true, getString(R.string.quedingyaoqingkonglishijiluma), getString(R.string.qingkong), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Empties the same list instance that showSearchHistory loaded and writes
                        // an empty JSON array under the user's key.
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
            public void afterTextChanged(Editable s) {
                // Emptying the box resets queryName but does not reload. The list keeps the old
                // results until the next refresh.
                if (s.length() == 0) {
                    queryName = "";
                    viewBinding.layBar.ivClear.setVisibility(View.GONE);
                } else {
                    viewBinding.layBar.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        viewBinding.llRoom.setOnClickListener(view -> {
            showRoomSelectPop(view);
        });
        viewBinding.llStatus.setOnClickListener(view -> {
            showStatusSelectPop(view);
        });
    }

    private void initSsxkAdapter() {
        viewBinding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        viewBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // refreshData sets pageNum to 1 again, so this assignment has no extra effect.
                pageNum = 1;
                refreshData();
            }
        });
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        ssxkListAdapter = new SsxkListAdapter(R.layout.list_item_class_ssxk);
        // Passes false to the adapter's isFirstOnly.
        ssxkListAdapter.isFirstOnly(false);
        viewBinding.recycler.setAdapter(ssxkListAdapter);
        ssxkListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with pages 3 and pageNum 2, pageNum becomes 3 and page 3 is fetched.
                // That response then calls loadMoreEnd.
                if (pageNum != pages) {
                    pageNum++;
                    getSsxkList();
                }
            }
        }, viewBinding.recycler);
        ssxkListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SsxkListResp.DataBean.ListBean listBean = (SsxkListResp.DataBean.ListBean) adapter.getData().get(position);
                // Only entries with onlineStatus 1 open details. The detail screen gets the SSXK
                // live type, an empty curriculumId and the entry's roomId. Other entries only show
                // a toast.
                if (listBean.getOnlineStatus() == 1) {
                    Intent detailIntent = new Intent(mContext, ClassDetailsActivity.class);
                    detailIntent.putExtra("liveType", Constant.STATUS_SSXK);
                    detailIntent.putExtra("curriculumId", "");
                    detailIntent.putExtra("roomId", listBean.getRoomId());
                    startActivity(detailIntent);
                } else {
                    ToastUtils.showToast(mContext, getString(R.string.lixianzhuangtaizanwushuju));
                }
            }
        });
    }

    private void showRoomSelectPop(View v) {
        // The popup is built on first open and then reused. It keeps the treeBean it was built
        // with, so the loaded tree drops it (getLouList) and the next open builds it anew.
        if (roomSelectPop == null) {
            roomSelectPop = (RoomSelectPop) new XPopup.Builder(mContext)
                    .atView(v)
                    .offsetY(1)
                    .autoOpenSoftInput(false)
                    .maxHeight((int) getResources().getDimension(R.dimen.dp_311))
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            viewBinding.ivJiantou.setImageResource(R.drawable.drop_up);
                            viewBinding.tvRoomname.setTextColor(getResources().getColor(R.color.theme));
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            viewBinding.ivJiantou.setImageResource(R.drawable.drop_down);
                            viewBinding.tvRoomname.setTextColor(getResources().getColor(R.color.black3));
                        }
                    })
                    .asCustom(new RoomSelectPop(this, treeBean, callBack));
        }
        roomSelectPop.show();
    }

    private void showStatusSelectPop(View v) {
        if (roomCommonSelectPop == null) {
            // Built once with the selectStatus current at that moment. Later choices arrive
            // through callBackStatus, and the popup is not rebuilt.
            roomCommonSelectPop = (RoomCommonSelectPop) new XPopup.Builder(mContext)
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
                    .asCustom(new RoomCommonSelectPop(mContext, callBackStatus, selectStatus, DataHandleUtil.getClassStatusListSsxk()));
        }
        roomCommonSelectPop.show();
    }

    private void getSsxkList() {
        // With no network, the spinner is stopped and load-more is marked failed, so a later swipe
        // or scroll can try again. Every failure steps pageNum back, so that retry asks for the
        // failed page again.
        if (!PackageUtil.isNetWork(this)) {
            ssxkListAdapter.notifyDataSetChanged();
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            viewBinding.refreshLayout.setRefreshing(false);
            ssxkListAdapter.loadMoreFail();
            pageNum--;
            return;
        }
        WXClient.getSsxkList(pageNum, pageSize, queryName, filterFieldOne, filterFieldFour, filterFieldTwo, filterFieldThree)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    viewBinding.refreshLayout.setRefreshing(false);
                    closeLoadingDialog(SsxkActivity.this);
                    LogUtils.e("hwksss", "getSsxkList 接口返回：" + s);
                    ResultBean resultBean = JSON.parseObject(s, ResultBean.class);
                    // Code 1 is success. Token loss goes to tokenLose with no other UI change. Any
                    // other code clears the list, shows the server message and steps pageNum back.
                    if (resultBean.getCode() == 1L) {
                        SsxkListResp listResp = JSON.parseObject(s, SsxkListResp.class);
                        List<SsxkListResp.DataBean.ListBean> listBeans = listResp.getData().getList();
                        // A null or empty page, on any pageNum, clears the whole list, ends
                        // load-more and shows noDataView.
                        if (null == listBeans || listBeans.isEmpty() || listBeans.size() == 0) {
                            ssxkListAdapter.getData().clear();
                            ssxkListAdapter.notifyDataSetChanged();
                            ssxkListAdapter.loadMoreEnd();
                            ssxkListAdapter.setEmptyView(noDataView);
                        } else {
                            // Page 1 replaces the list. Later pages are appended after the
                            // existing entries.
                            if (pageNum == 1) {
                                ssxkListAdapter.getData().clear();
                                ssxkListAdapter.notifyDataSetChanged();
                            }
                            // pages comes from the latest response. Until one succeeds it is 0.
                            pages = listResp.getData().getPages();
                            ssxkListAdapter.addData(listBeans);
                            // Example: pages 1 and pageNum 1 ends load-more at once, while pages 4
                            // and pageNum 1 leaves it open for page 2.
                            if (pageNum != pages) {
                                ssxkListAdapter.loadMoreComplete();
                            } else {
                                ssxkListAdapter.loadMoreEnd();
                            }
                        }
                    } else if (resultBean.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
                        tokenLose();
                    } else {
                        ssxkListAdapter.getData().clear();
                        ssxkListAdapter.notifyDataSetChanged();
                        ToastUtils.showToast(mContext, resultBean.getMsg());
                        ssxkListAdapter.setEmptyView(noDataView);
                        ssxkListAdapter.loadMoreFail();
                        pageNum--;
                    }
                }, throwable -> {
                    // A thrown error, for example a network or parse failure, clears the list,
                    // marks load-more failed, steps pageNum back and shows the error message.
                    ssxkListAdapter.getData().clear();
                    ssxkListAdapter.notifyDataSetChanged();
                    viewBinding.refreshLayout.setRefreshing(false);
                    ssxkListAdapter.loadMoreFail();
                    pageNum--;
                    closeLoadingDialog(SsxkActivity.this);
                    ssxkListAdapter.setEmptyView(noDataView);
                    ToastUtils.showToast(mContext, throwable.getMessage());
                });
    }

    private void refreshData() {
        // Every full reload goes through here, so each one restarts at page 1 and replaces the
        // list.
        pageNum = 1;
        getSsxkList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 whenever the screen comes back to the front, for example after the detail
        // screen closes.
        refreshData();
    }

    private void getLouList() {
        // Offline, only a toast is shown and treeBean keeps its current value. Nothing retries the
        // request later.
        if (!PackageUtil.isNetWork(this)) {
            ToastUtils.showToast(mContext, getString(R.string.nonet));
            return;
        }
        WXClient.getRoomTree()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    closeLoadingDialog(SsxkActivity.this);
                    LogUtils.e("hwksss", "getRoomTree 接口返回：" + s);
                    ResultBean resultBean = JSON.parseObject(s, ResultBean.class);
                    if (resultBean.getCode() == 1L) {
                        RoomTreeResp roomTreeResp = JSON.parseObject(s, RoomTreeResp.class);
                        // Only the entry whose id equals the app's schoolId is kept. If none
                        // matches, treeBean stays the empty default. A popup built before this
                        // answer holds the empty tree, so it is dropped and built again on open.
                        for (RoomTreeResp.DataBean b : roomTreeResp.getData()) {
                            if (b.getId().equals(WXApp.instance.schoolId)) {
                                treeBean = b;
                                roomSelectPop = null;
                            }
                        }
                    } else if (resultBean.getCode() == NetConfig.HTTP_CODE_TOKEN_LOSE) {
                        tokenLose();
                    } else {
                        ToastUtils.showToast(mContext, resultBean.getMsg());
                    }
                }, throwable -> {
                    closeLoadingDialog(SsxkActivity.this);
                    ToastUtils.showToast(mContext, throwable.getMessage());
                });
    }

    /**
     * Each level's id "0" means "all", and the deeper filters are reset to "0" with it. Example: a
     * chosen first level with second level "0" sets One to the first level's id, sets Four and Two
     * to "0", and labels the bar with the first level's name. With all three chosen, the label is
     * "first-second-third". Every label is passed through spiltString with 15.
     */
    private RoomSelectPop.CallBack callBack = (lou, louceng, room) -> {
        if (lou.getId().equals("0")) {
            filterFieldOne = "0";
            filterFieldFour = "0";
            filterFieldTwo = "0";
            viewBinding.tvRoomname.setText(DataHandleUtil.spiltString(15, WXApp.instance.schoolName));
        } else {
            filterFieldOne = lou.getId();
            if (louceng.getId().equals("0")) {
                filterFieldFour = "0";
                filterFieldTwo = "0";
                viewBinding.tvRoomname.setText(DataHandleUtil.spiltString(15, lou.getName()));
            } else {
                filterFieldFour = louceng.getId();
                if (room.getId().equals("0")) {
                    filterFieldTwo = "0";
                    viewBinding.tvRoomname.setText(DataHandleUtil.spiltString(15, lou.getName() + "-" + louceng.getName()));
                } else {
                    filterFieldTwo = room.getId();
                    viewBinding.tvRoomname.setText(DataHandleUtil.spiltString(15, lou.getName() + "-" + louceng.getName() + "-" + room.getName()));
                }
            }
        }
        refreshData();
    };

    /**
     * Sets the label and filterFieldThree from the chosen entry and reloads from page 1.
     */
    private RoomCommonSelectPop.CallBack callBackStatus = commonBean -> {
        viewBinding.tvStatus.setText(commonBean.getName());
        filterFieldThree = commonBean.getId();
        refreshData();
    };

    /**
     * Moves key to the front of the saved history and runs the search with it. A new search
     * (shouldAdd true) removes an existing copy first, then drops the last entry when the list
     * holds exactly 30, so the list stays at 30. A pick from history (shouldAdd false) removes
     * the existing copy first, so the entry moves to the top and the size is unchanged.
     */
    private void updateHistory(String key, boolean shouldAdd) {
        // Writing the key into the box keeps it in step with queryName when the pick comes from
        // the history list.
        queryName = key;
        viewBinding.layBar.editText.setText(queryName);
        if (shouldAdd) {
            mHistoryList.remove(queryName);
            // This check only drops an entry when the size equals the limit, so a list already
            // above the limit is not trimmed.
            if (mHistoryList.size() == Constant.SEARCH_MAX_ITEM) {
                mHistoryList.remove(mHistoryList.size() - 1);
            }
        } else {
            mHistoryList.remove(queryName);
        }
        mHistoryList.add(0, queryName);
        // 更新搜索历史数据
        SPUtil.put(mContext, searchHistoryKey, JSON.toJSON(mHistoryList));
        // Clearing focus makes the focus listener show the results panel. The two explicit
        // visibility calls below cover the case where the box had no focus.
        viewBinding.layBar.editText.clearFocus();
        PackageUtil.closeKeybord(viewBinding.layBar.editText, SsxkActivity.this);
        viewBinding.llHistory.setVisibility(View.GONE);
        viewBinding.llResult.setVisibility(View.VISIBLE);
        // The search runs from page 1 with the current location and status filters kept.
        refreshData();

    }

    private void showSearchHistory() {
        // The list is rebuilt from the per-user JSON array on every call. updateHistory and the
        // clear action change this same instance.
        mHistoryList = new ArrayList<String>();
        String history = (String) SPUtil.get(mContext, searchHistoryKey, "");
        if (EmptyUtil.isNotEmpty(history)) {
            // A stored value that is present is parsed as a JSON array of strings and replaces the
            // new empty list.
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
            // A new adapter is built on each call, and tapping a chip re-runs that search through
            // updateHistory with shouldAdd false.
            XFlowAdapter xFlowAdapter = new XFlowAdapter(mHistoryList, mContext);
            xFlowAdapter.setOnSearchFromHistory(key -> updateHistory(key, false));
            viewBinding.cflHistory.setAdapter(xFlowAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard once the activity is destroyed.
        PackageUtil.hintKeyboard(this);
    }
}
