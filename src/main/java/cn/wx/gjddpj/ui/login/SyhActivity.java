/*
 * Lets the user choose between the default public server and a private one given by an address and
 * an optional port. The choice is saved through SPUtil and applied to NetConfig and WXClient.
 * initData restores the saved choice into the radio group and fields, and the listeners keep field
 * visibility and the confirm button's enabled state in step with it. When confirming the private
 * option, setSyh first probes the address in the background; if that fails, it falls back to
 * sendRequest, which posts to a login endpoint. Success on either path saves the address and port,
 * swaps the base URL and closes the screen.
 */
package cn.wx.gjddpj.ui.login;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.databinding.ActivitySyhBinding;
import cn.wx.gjddpj.net.NetConfig;
import cn.wx.gjddpj.net.WXClient;
import cn.wx.gjddpj.ui.BaseActivity;
import cn.wx.gjddpj.utils.AesEcbUtils;
import cn.wx.gjddpj.utils.Constant;
import cn.wx.gjddpj.utils.EmptyUtil;
import cn.wx.gjddpj.utils.LogUtils;
import cn.wx.gjddpj.utils.PackageUtil;
import cn.wx.gjddpj.utils.SPUtil;
import cn.wx.gjddpj.utils.ToastUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 私有化部署
 */
public class SyhActivity extends BaseActivity<ActivitySyhBinding> {

    /**
     * Mirrors the selected radio button, true for the private option; setSyh reads it to pick its
     * branch, so every place that changes the selection also sets this flag.
     */
    private boolean isSyhTemp = false;

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        viewBinding.layBar.tvBarTitle.setText(getString(R.string.siyouhuabushu));
        // A non-empty saved address is what marks private mode; the saved port is only read in
        // that branch, so a port saved without an address is ignored.
        String address = (String) SPUtil.get(mContext, Constant.SYHADDRESS, "");
        if (EmptyUtil.isEmpty(address)) {
            // 公有
            isSyhTemp = false;
            viewBinding.rbGy.setChecked(true);
            viewBinding.llAddress.setVisibility(View.INVISIBLE);
            viewBinding.llPort.setVisibility(View.INVISIBLE);

        } else {
            // 私有
            isSyhTemp = true;
            viewBinding.rbSy.setChecked(true);
            viewBinding.llAddress.setVisibility(View.VISIBLE);
            viewBinding.llPort.setVisibility(View.VISIBLE);
            viewBinding.etAddress.setText(address);
            // Moves the cursor to the end of the restored text; the port field below gets the same
            // treatment.
            viewBinding.etAddress.setSelection(address.length());
            String port = (String) SPUtil.get(mContext, Constant.SYHPORT, "");
            if (EmptyUtil.isNotEmpty(port)) {
                viewBinding.etPort.setText(port);
                viewBinding.etPort.setSelection(port.length());
            }
        }
    }

    @Override
    public void setListener() {
        viewBinding.layBar.tvBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        viewBinding.btnConfirm.setOnClickListener(v -> setSyh());

        viewBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching to public enables confirm unconditionally because no address is
                // needed; switching to private enables it only if the address field already has
                // text, so an empty field leaves it disabled.
                if (checkedId == R.id.rb_gy) {
                    isSyhTemp = false;
                    viewBinding.llAddress.setVisibility(View.INVISIBLE);
                    viewBinding.llPort.setVisibility(View.INVISIBLE);
                    PackageUtil.closeKeybord(viewBinding.etAddress, mContext);
                    PackageUtil.closeKeybord(viewBinding.etPort, mContext);
                    viewBinding.btnConfirm.setEnabled(true);
                } else if (checkedId == R.id.rb_sy) {
                    isSyhTemp = true;
                    viewBinding.llAddress.setVisibility(View.VISIBLE);
                    viewBinding.llPort.setVisibility(View.VISIBLE);
                    viewBinding.btnConfirm.setEnabled(EmptyUtil.isNotEmpty(viewBinding.etAddress.getText().toString()));
                }
            }
        });
        viewBinding.etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the address field gates the confirm button; the port field has no watcher,
                // so an empty port is allowed and simply means no port is appended.
                viewBinding.btnConfirm.setEnabled(EmptyUtil.isNotEmpty(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Private mode validates the address, then tests reachability before saving anything; public
     * mode clears the saved values and restores NetConfig.DEFAULT at once.
     */
    private void setSyh() {
        if (isSyhTemp) {
            //切换为私有，配置私有基地址
            String urlAddress = viewBinding.etAddress.getText().toString();
            String port = viewBinding.etPort.getText().toString();
            // The empty check runs before the URL format check, so an empty field shows its own
            // message rather than the invalid-address one.
            if (EmptyUtil.isEmpty(urlAddress)){
                ToastUtils.showToast(mContext, getString(R.string.pingtaidizhiwukeweikong));
                return;
            }
            if (!PackageUtil.isUrl(urlAddress)) {
                ToastUtils.showToast(mContext, getString(R.string.pingtaidizhiwuxiao));
                return;
            }
            // 测试地址是否可用
            new AsyncTask<String, String, Boolean>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    showLoadingDialog(SyhActivity.this);
                }

                @Override
                protected Boolean doInBackground(String... params) {
                    // The target is address and port joined by a colon when a port was typed, e.g.
                    // address A with port 8080 becomes A:8080; otherwise it is the address alone.
                    return PackageUtil.isNetworkHasTraffic(EmptyUtil.isEmpty(port) ? urlAddress : urlAddress + ":" + port);
                }

                @Override
                protected void onPostExecute(Boolean result) {
                    super.onPostExecute(result);
                    if (result) {
                        closeLoadingDialog(SyhActivity.this);
                        if (EmptyUtil.isEmpty(port)) {
                            NetConfig.setUrlBase(urlAddress);
                        } else {
                            NetConfig.setUrlBase(urlAddress + ":" + port);
                        }
                        ToastUtils.showToast(mContext, getString(R.string.peizhichenggong));
                        // Address and port are stored separately rather than as the joined URL, so
                        // initData can refill both fields later.
                        SPUtil.put(mContext, Constant.SYHADDRESS, urlAddress);
                        SPUtil.put(mContext, Constant.SYHPORT, port);
                        // Runs after NetConfig.setUrlBase, so WXClient's reset happens with the
                        // new base already in place.
                        WXClient.getInstance().reSetBaseUrl();
                        finish();
                    }else{
                        // 用login接口校验地址
                        sendRequest(urlAddress, port);
                    }
                }
            }.execute();
        } else {
            // 切换为公共，配置默认基地址
            SPUtil.put(mContext, Constant.SYHADDRESS, "");
            SPUtil.put(mContext, Constant.SYHPORT, "");
            NetConfig.setUrlBase(NetConfig.DEFAULT);
            WXClient.getInstance().reSetBaseUrl();
            finish();
        }
    }

    /**
     * Builds the same address-plus-optional-port base as setSyh and treats any answer from its
     * login path as proof that the address works.
     */
    private void sendRequest(String urlAddress, String port) {
        String urlFinal = "";
        if (EmptyUtil.isEmpty(port)){
            urlFinal = urlAddress;
        }else{
            urlFinal = urlAddress + ":" + port;
        }
        String url = urlFinal;
        // Shows no dialog of its own and relies on the one that setSyh opened.
        new AsyncTask<String, String, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(String... params) {
                // 配置要发送执行的请求
                JSONObject json = new JSONObject();
                try {
                    // The body carries fixed values, with username and password passed through
                    // AesEcbUtils.encryptSaas; the result only depends on whether a response
                    // arrives, not on whether the login succeeds.
                    json.put("loginType", "1");
                    json.put("username", AesEcbUtils.encryptSaas("1"));
                    json.put("password", AesEcbUtils.encryptSaas("1"));
                    json.put("pfId", NetConfig.pfId);
                    json.put("tokenType", "app");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                MediaType JSON = MediaType.parse("application/json");
                RequestBody body = RequestBody.create(JSON, json.toString());
                Request request = new Request.Builder()
                        .url(url + "/gateway/base/login/v1/do")
                        .post(body)
                        .build();

                // 设置超时时间 5秒
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .writeTimeout(5, TimeUnit.SECONDS)
                        .readTimeout(5, TimeUnit.SECONDS)
                        .build();

                Response response = null;
                try {
                    // Any HTTP response, including an error status, returns true; only an
                    // IOException, whether from the call or from reading the body, returns false.
                    response = client.newCall(request).execute();
                    LogUtils.e("test", response.body().string());
                    return true;
                } catch (IOException e) {
                    LogUtils.e("test", "execute failed, message:" + e.getMessage());
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // Closes the dialog that setSyh opened, in both outcomes.
                closeLoadingDialog(SyhActivity.this);
                if (result) {
                    closeLoadingDialog(SyhActivity.this);
                    if (EmptyUtil.isEmpty(port)) {
                        NetConfig.setUrlBase(urlAddress);
                    } else {
                        NetConfig.setUrlBase(urlAddress + ":" + port);
                    }
                    ToastUtils.showToast(mContext, getString(R.string.peizhichenggong));
                    SPUtil.put(mContext, Constant.SYHADDRESS, urlAddress);
                    SPUtil.put(mContext, Constant.SYHPORT, port);
                    WXClient.getInstance().reSetBaseUrl();
                    finish();
                }else{
                    // On failure nothing is saved and the screen stays open, so the user can
                    // correct the address.
                    ToastUtils.showToast(mContext, getString(R.string.dizhijiaoyanshibai2));
                }
            }
        }.execute();
    }
}
