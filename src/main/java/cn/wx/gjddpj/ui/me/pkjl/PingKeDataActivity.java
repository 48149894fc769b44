/*
 * Shows the score page for one review record in a WebView created at runtime. initData styles the
 * status bar and sets the title from the templateName extra. It then builds the page URL from the
 * scoreId extra and the app's session fields and calls initWebView, which creates, configures and
 * loads the WebView. A progress view tracks loading, and onDestroy detaches and destroys the
 * WebView.
 */
package cn.wx.gjddpj.ui.me.pkjl;

import android.graphics.Color;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.WXApp;
import cn.wx.gjddpj.databinding.ActivityPingkeDataBinding;
import cn.wx.gjddpj.net.NetConfig;
import cn.wx.gjddpj.ui.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 评课数据：一条评课记录的得分页面
 */
public class PingKeDataActivity extends BaseActivity<ActivityPingkeDataBinding> {

    private WebView mWebView;
    private String mUrl;

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        String scoreId = getIntent().getStringExtra("scoreId");
        viewBinding.layBar.tvBarTitle.setText(getIntent().getStringExtra("templateName"));

        // Query values are joined as they are without encoding; a missing scoreId extra becomes
        // the text "null" through string concatenation.
        mUrl = NetConfig.URL_BASE + "/hmxk/score?scoreId=" + scoreId + "&Authorization=" +
                WXApp.instance.tokenValue + "&tenantId=" + WXApp.instance.schoolId +
                "&userId=" + WXApp.instance.userId;
        initWebView();
    }

    @Override
    public void setListener() {
        viewBinding.layBar.ivBarBack.setOnClickListener(v -> finish());
    }

    private void initWebView() {
        // Clears the container first so that each call leaves exactly one WebView in it.
        viewBinding.contentView.removeAllViews();
        mWebView = new WebView(mContext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWebView.getSettings().setSafeBrowsingEnabled(false);
        }
        viewBinding.contentView.addView(mWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Called by hand, paired with onDetachedFromWindow in onDestroy.
        viewBinding.progress.onAttachedToWindow();

        mWebView.setBackgroundColor(Color.WHITE);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportZoom(false);// 不支持缩放
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                // Sends the form data again without asking whenever the page triggers a
                // resubmission.
                resend.sendToTarget();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The loader reports 100 when loading is done. Any lower value updates the bar and
                // makes sure it is visible, for example 40 shows a bar at 40.
                if (newProgress == 100) {
                    viewBinding.progress.hide();
                } else {
                    viewBinding.progress.setProgress(newProgress);
                    viewBinding.progress.show();
                }
            }
        });
        //设置长按不弹出弹窗
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView never acts on it.
                return true;
            }
        });
        mWebView.setLongClickable(false);
        mWebView.setVerticalScrollBarEnabled(false);//取消滚动条
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if initWebView never ran. The WebView is removed from its container before destroy
        // so that the container no longer holds it.
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        viewBinding.progress.onDetachedFromWindow();
    }
}
