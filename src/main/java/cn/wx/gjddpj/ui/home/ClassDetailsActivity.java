/*
 * Shows a class detail page in a WebView and lets the page control the screen through a JavaScript
 * bridge named "AndroidWebView". initData builds mUrl from intent extras and the app's session
 * values, then initWebView creates the WebView, configures it and loads that URL, so mUrl must be
 * set first. Through the bridge the page can close the screen, report an authorization failure, or
 * switch fullscreen, which changes the orientation and records state. While state is 1, a back
 * press leaves fullscreen by calling the page's EscFullScreen() instead of finishing. Orientation
 * changes toggle the status bar, and the lifecycle callbacks pause, resume and destroy the
 * WebView.
 */
package cn.wx.gjddpj.ui.home;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.WXApp;
import cn.wx.gjddpj.databinding.ActivityClassDetailsBinding;
import cn.wx.gjddpj.net.NetConfig;
import cn.wx.gjddpj.ui.BaseActivity;
import cn.wx.gjddpj.utils.ScreenUtils;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class ClassDetailsActivity extends BaseActivity<ActivityClassDetailsBinding> {
    /**
     * Each screen keeps its own value. It holds the last value passed to fullScreen(), and back
     * handling treats 1 as fullscreen.
     */
    public int state = 0;
    /**
     * Created in initWebView and set to null in onDestroy. The lifecycle methods check for null
     * before using it.
     */
    private WebView mWebView;
    /**
     * Built in initData and loaded once. shouldOverrideUrlLoading later overwrites it with the
     * WebView's current URL.
     */
    private String mUrl;
    @Override
    public void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is enabled and tied to this activity's lifecycle, so it receives every back
        // press while the activity is started.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (state == 1){
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    state = 0;
                    // Portrait is restored and state reset before the page is told, so a second
                    // back press finishes the activity.
                    mWebView.loadUrl("javascript:EscFullScreen()");
                }else {
                    finish();
                }
            }

        });
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        String roomid = getIntent().getStringExtra("roomId");
        String curriculumId = getIntent().getStringExtra("curriculumId");
        int liveType = getIntent().getIntExtra("liveType",0);
        boolean isPingke = getIntent().getBooleanExtra("isPingke",false);

        // For example, roomId "12" and liveType 2 give URL_BASE +
        // "/hmxk/detail?roomId=12&Authorization=<token>&tenantId=<school>&userId=<user>&liveType=2&curriculumId=<id>".
        // A missing string extra is appended as the text "null", and values are appended as they
        // are.
        mUrl = NetConfig.URL_BASE+"/hmxk/detail?roomId="+roomid+"&Authorization="+
        WXApp.instance.tokenValue+"&tenantId="+WXApp.instance.schoolId+
        "&userId="+WXApp.instance.userId+"&liveType="+liveType+"&curriculumId="+curriculumId;
        if(isPingke){
            mUrl = mUrl+"&tab=comment";
        }
        // objectType is appended only when the extra exists, so an absent extra adds no parameter
        // instead of sending 0.
        if (getIntent().hasExtra("objectType")){
            int objectType = getIntent().getIntExtra("objectType",0);
            mUrl = mUrl + "&objectType="+objectType;
        }
        initWebView();
    }

    /**
     * Existing views are cleared first so contentView holds exactly one WebView.
     */
    private void initWebView(){
        viewBinding.contentView.removeAllViews();
        mWebView = new WebView(mContext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWebView.getSettings().setSafeBrowsingEnabled(false);
        }
        // contentView produces the child's layout params, and the LinearLayout.LayoutParams cast
        // in initAndSettingWebView depends on them.
        viewBinding.contentView.addView(mWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewBinding.progress.onAttachedToWindow();
        initAndSettingWebView();
    }
    @SuppressLint({"SetJavaScriptEnabled"})
    private void initAndSettingWebView() {
        this.mWebView.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.mWebView.getLayoutParams();
        ScreenUtils.dp2px(this.mContext, 2.0f);
        layoutParams.setMargins(0, 0, 0, 0);
        this.mWebView.setLayoutParams(layoutParams);
        WebSettings webSettings = this.mWebView.getSettings();
        // LOAD_NO_CACHE is replaced before loading by the LOAD_DEFAULT set further down.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        this.mWebView.setLayoutParams(layoutParams);
        // Resubmitted form posts are always resent without asking the user.
        this.mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
                resend.sendToTarget();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // getUrl() here returns the page being left, not the target url. Returning the
                // default result lets the WebView load the target itself.
                mUrl = webView.getUrl();
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                WebBackForwardList backForwardList = mWebView.copyBackForwardList();
                int currentIndex = backForwardList.getCurrentIndex();
                // A current index of -1 means the history is empty, so there is nothing to
                // inspect.
                if (currentIndex == -1) {
                    return;
                }
                int size = backForwardList.getSize() - 1;
            }
        });
        this.mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // At 100 the bar is hidden. Any lower value updates the bar and shows it again.
                if (newProgress == 100) {
                    viewBinding.progress.hide();
                    return;
                }
                viewBinding.progress.setProgress(newProgress);
                viewBinding.progress.show();
            }
        });
        // Pages see this object as window.AndroidWebView, and only its @JavascriptInterface
        // methods can be called from script.
        this.mWebView.addJavascriptInterface(new JsInterface(), "AndroidWebView");
        // LOAD_DEFAULT overrides the earlier LOAD_NO_CACHE.
        this.mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Long presses are consumed, so the page offers no text selection or context menu.
        this.mWebView.setOnLongClickListener(new View.OnLongClickListener() { 
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        this.mWebView.setLongClickable(false);
        this.mWebView.setVerticalScrollBarEnabled(false);
        this.mWebView.loadUrl(mUrl);
    }
    /**
     * Bridge methods run on a WebView background thread, not the UI thread.
     */
    private class JsInterface {
        public JsInterface() {
        }  
        @JavascriptInterface
        public void closeActivity() {
            finish();
        }  
        @JavascriptInterface
        public void reloadData() {  
        }  
        @JavascriptInterface
        public void fullScreen(int newState) {  
            // state is stored before the rotation so the back callback can see fullscreen. Any
            // value other than 1 is treated as portrait.
            state = newState;
            if (newState == 1){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }  
        @JavascriptInterface
        public void authorizeFail() {
            // An authorization failure reported by the page is handed to the activity's
            // tokenLose().
            tokenLose();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape the content stops fitting system windows and the status bar is hidden.
        // Portrait restores both. Other orientation values change nothing.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                //设置内容区域为全屏
                ImmersionBar.with(this).fitsSystemWindows(false).
                        hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                ImmersionBar.with(this).fitsSystemWindows(true).hideBar(BarHide.FLAG_SHOW_BAR).init();
                break;
        }
    }

    @Override
    protected void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
            // pauseTimers pauses layout, parsing and JavaScript timers for all WebViews in the
            // process, not only this one. onResume resumes them.
            mWebView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.resumeTimers();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            // Clearing the field after destroy makes the null checks in later lifecycle calls skip
            // the destroyed view.
            mWebView = null;
        }
        super.onDestroy();
    }
}
