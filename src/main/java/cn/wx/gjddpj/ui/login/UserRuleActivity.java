/*
 * Shows one of two web pages, chosen by the boolean extra "isRule" and loaded from paths under
 * NetConfig.URL_BASE, in a WebView created in code. initData picks the URL and title and calls
 * initWebView, which replaces the container's contents with a fresh WebView and hands it to
 * initAndSettingWebView for its settings, clients and the page load. onDestroy detaches and
 * destroys that WebView.
 */
package cn.wx.gjddpj.ui.login;

import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.databinding.ActivityRuleBinding;
import cn.wx.gjddpj.net.NetConfig;
import cn.wx.gjddpj.ui.BaseActivity;
import cn.wx.gjddpj.utils.ScreenUtils;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 用户协议，隐私政策
 */
public class UserRuleActivity extends BaseActivity<ActivityRuleBinding> {

    private WebView mWebView;
    private String mUrl;

    private boolean isRule = true;

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // A missing extra reads as false, which selects the second title and the privacy path
        // below.
        isRule = getIntent().getBooleanExtra("isRule",false);
        viewBinding.layBar.tvBarTitle.setText(getString(isRule?R.string.yonghuxieyi2:R.string.yinsizhengce2));

        if (isRule) {
            // 用户协议
            mUrl = NetConfig.URL_BASE + "/hmxk/protocol";
        } else {
            mUrl = NetConfig.URL_BASE + "/hmxk/privacy";
        }

        initWebView();
    }

    @Override
    public void setListener() {
        viewBinding.layBar.ivBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initWebView() {
        // Emptying the container before adding the new WebView keeps exactly one WebView inside
        // it.
        viewBinding.contentView.removeAllViews();
        mWebView = new WebView(mContext); //重新实例化一个WebView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWebView.getSettings().setSafeBrowsingEnabled(false);
        }
        viewBinding.contentView.addView(mWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewBinding.progress.onAttachedToWindow();
        initAndSettingWebView();

    }

    private void initAndSettingWebView() {
        //设置背景为白色
        mWebView.setBackgroundColor(Color.WHITE);
        // The cast only works after initWebView has added the WebView to contentView, because
        // layout params are assigned at that point; calling this method earlier would find no
        // LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
        ScreenUtils.dp2px(mContext, 2.0F);
        layoutParams.setMargins(0, 0, 0, 0);
        mWebView.setLayoutParams(layoutParams);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportZoom(false);// 不支持缩放
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        mWebView.setLayoutParams(layoutParams);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                // Resends POST data without asking whenever the page triggers a form resubmission.
                resend.sendToTarget();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Records the view's current URL at each navigation; returning the superclass
                // result lets the WebView load the link itself.
                mUrl = view.getUrl();
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WebBackForwardList forwardList = mWebView.copyBackForwardList();
                if (forwardList.getCurrentIndex() != -1) {
                    int position = forwardList.getCurrentIndex();
                    int size = forwardList.getSize();
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the bar at 100 and otherwise shows the current value, e.g. 40 leaves the
                // bar visible at 40.
                if (newProgress == 100) {
                    viewBinding.progress.hide();
                } else {
                    viewBinding.progress.setProgress(newProgress);
                    viewBinding.progress.show();
                }
            }

        });

        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //长按事件监听
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        //设置长按不弹出弹窗
        mWebView.setLongClickable(false);
        mWebView.setVerticalScrollBarEnabled(false);//取消滚动条
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference is cleared after destroy(), so this block runs at most once; the view is
        // detached from its parent before it is destroyed.
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        if (viewBinding.progress != null) {
            viewBinding.progress.onDetachedFromWindow();
        }
    }
}
