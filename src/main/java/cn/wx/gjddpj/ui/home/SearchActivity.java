/*
 * Runs a keyword search screen. It prefills the box from the launching intent, shows saved history
 * for the search type and current user, and each exit path shown hands a keyword back to the
 * caller under Constant.CODE_RESULT_SEARCH. initData picks the storage key and loads the history
 * through showSearchHistory, which must run before updateHistory or the clear action, since both
 * use mHistoryList. Submitting from the keyboard or tapping a history entry goes through
 * updateHistory, which reorders the list, saves it as JSON in shared storage and finishes. Back
 * and the toolbar back button return the current queryName instead.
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

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.WXApp;
import cn.wx.gjddpj.databinding.ActivitySearchBinding;
import cn.wx.gjddpj.ui.BaseActivity;
import cn.wx.gjddpj.utils.Constant;
import cn.wx.gjddpj.utils.EmptyUtil;
import cn.wx.gjddpj.utils.PackageUtil;
import cn.wx.gjddpj.utils.SPUtil;
import cn.wx.gjddpj.utils.ToastUtils;
import cn.wx.gjddpj.view.xflow.XFlowAdapter;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {
    /**
     * Keyword returned as the "search" extra on exit. It is reset to empty when the box is cleared
     * or emptied, so backing out after clearing returns an empty string.
     */
    private String queryName = "";
    private List<String> mHistoryList;
    /**
     * Storage key joining the search type with the current user id, so each type and user keeps a
     * separate history.
     */
    private String searchHistoryKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back returns queryName, not the box's raw text, so text typed without submitting is not
        // returned and queryName keeps its earlier value.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent intent = new Intent();
                intent.putExtra("search", queryName);
                setResult(Constant.CODE_RESULT_SEARCH, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();

        PackageUtil.showKeyboardNew(viewBinding.layBar.editText, this);
        // A missing extra falls back to SEARCH_TYPE_SSXK. A type that matches none of the three
        // constants leaves searchHistoryKey unset.
        int type = getIntent().getIntExtra("search_type", Constant.SEARCH_TYPE_SSXK);
        if (type == Constant.SEARCH_TYPE_SSXK) {
            searchHistoryKey = "search_history_ssxk_" + WXApp.instance.userId;
        }
        if (type == Constant.SEARCH_TYPE_PKJH) {
            searchHistoryKey = "search_history_pkjh_" + WXApp.instance.userId;
        }
        if (type == Constant.SEARCH_TYPE_ZYTK) {
            searchHistoryKey = "search_history_zytk_" + WXApp.instance.userId;
        }
        String search = getIntent().getStringExtra("search");
        if (EmptyUtil.isNotEmpty(search)) {
            queryName = search;
            viewBinding.layBar.editText.setText(queryName);
            viewBinding.layBar.ivClear.setVisibility(View.VISIBLE);
            // Places the cursor after the prefilled text. For example, a 4-character keyword puts
            // it at index 4.
            viewBinding.layBar.editText.setSelection(search.length());
        }
        showSearchHistory();
    }

    @Override
    public void setListener() {
        viewBinding.layBar.ivBarBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("search", queryName);
            setResult(Constant.CODE_RESULT_SEARCH, intent);
            finish();
        });
        viewBinding.layBar.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryName = "";
                viewBinding.layBar.editText.setText(queryName);
                viewBinding.layBar.ivClear.setVisibility(View.GONE);
            }
        });
        viewBinding.layBar.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning true consumes it, while false
                // leaves other actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keywords = v.getText().toString();
                    if (EmptyUtil.isNotEmpty(keywords)) {
                        updateHistory(keywords, true);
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
                // The list is cleared only after the user confirms. The empty list is then written
                // back, so the next load also finds no history.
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
            public void afterTextChanged(Editable s) {
                // Emptying the box resets queryName, but non-empty edits do not update it. The
                // keyword is read from the box only on submit.
                if (s.length() == 0) {
                    queryName = "";
                    viewBinding.layBar.ivClear.setVisibility(View.GONE);
                } else {
                    viewBinding.layBar.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Puts the keyword at the front of the stored history, saves it, and ends the screen with it
     * as the result. A typed keyword already listed, like a keyword picked from history, is moved
     * to the front, so the list does not grow.
     */
    private void updateHistory(String keywords, boolean isCommit) {
        queryName = keywords;
        if (isCommit) {
            // Removing any existing copy first means the size check sees the list without it, so a
            // repeated keyword never pushes another entry out. For a new keyword on a full list,
            // the last entry is dropped, the keyword is inserted at index 0, and the size stays
            // the same.
            mHistoryList.remove(keywords);
            // keep at most 30 entries
            if (mHistoryList.size() == Constant.SEARCH_MAX_ITEM) {
                mHistoryList.remove(mHistoryList.size() - 1);
            }
        } else {
            // A tapped history entry is already in the list, so it is only moved to the front.
            if (mHistoryList.contains(keywords)) {
                mHistoryList.remove(keywords);
            }
        }
        mHistoryList.add(0, queryName);
        SPUtil.put(mContext, searchHistoryKey, JSON.toJSON(mHistoryList));
        Intent intent = new Intent();
        intent.putExtra("search", queryName);
        setResult(Constant.CODE_RESULT_SEARCH, intent);
        finish();
    }

    private void showSearchHistory() {
        mHistoryList = new ArrayList<>();
        String history = (String) SPUtil.get(mContext, searchHistoryKey, "");
        if (EmptyUtil.isNotEmpty(history)) {
            // The stored JSON array of strings replaces the empty list. A missing or empty stored
            // value keeps the fresh empty list, which leads to the empty-state views below.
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

            XFlowAdapter xFlowAdapter = new XFlowAdapter(mHistoryList, mContext);
            // Tapping an entry submits it as the keyword without typing, taking the non-commit
            // path.
            xFlowAdapter.setOnSearchFromHistory(search -> {
                updateHistory(search, false);
            });
            viewBinding.cflHistory.setAdapter(xFlowAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard that initData opened.
        PackageUtil.hintKeyboard(this);
    }
}
