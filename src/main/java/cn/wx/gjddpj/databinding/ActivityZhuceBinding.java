package cn.wx.gjddpj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.view.SeniorEditText;

public final class ActivityZhuceBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RadioButton btnConfirm;
    @NonNull
    public final CheckBox cbRule;
    /**
     * SeniorEditText is imported from the app's own view package; the binding only stores the
     * found instance and adds no behaviour to it.
     */
    @NonNull
    public final SeniorEditText etCode;
    @NonNull
    public final SeniorEditText etPhone;
    @NonNull
    public final SeniorEditText etPwd;
    @NonNull
    public final SeniorEditText etXuexiao;
    @NonNull
    public final TitlebarLayoutLoginBinding layBar;
    @NonNull
    public final LinearLayout llRule;
    @NonNull
    public final LinearLayout llStep1;
    /**
     * Holds a RadioButton despite its tv prefix, because the type follows the view under
     * tv_get_code.
     */
    @NonNull
    public final RadioButton tvGetCode;
    @NonNull
    public final TextView tvRule;
    @NonNull
    public final TextView tvYinsi;

    /**
     * Private so that only bind creates instances, once all twelve views have been found and
     * checked for null.
     */
    private ActivityZhuceBinding(@NonNull LinearLayout rootView, @NonNull RadioButton btnConfirm,
            @NonNull CheckBox cbRule, @NonNull SeniorEditText etCode,
            @NonNull SeniorEditText etPhone, @NonNull SeniorEditText etPwd,
            @NonNull SeniorEditText etXuexiao, @NonNull TitlebarLayoutLoginBinding layBar,
            @NonNull LinearLayout llRule, @NonNull LinearLayout llStep1,
            @NonNull RadioButton tvGetCode, @NonNull TextView tvRule, @NonNull TextView tvYinsi) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.cbRule = cbRule;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.etXuexiao = etXuexiao;
        this.layBar = layBar;
        this.llRule = llRule;
        this.llStep1 = llStep1;
        this.tvGetCode = tvGetCode;
        this.tvRule = tvRule;
        this.tvYinsi = tvYinsi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityZhuceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and its layout parameters are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZhuceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that inflate never attaches; the parent, if any, still supplies
        // layout parameters, and addView below does the attach before bind runs.
        View root = inflater.inflate(R.layout.activity_zhuce, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityZhuceBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so after a break, id identifies the first view found
        // missing in the order below.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            RadioButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cb_rule;
            CheckBox cbRule = ViewBindings.findChildViewById(rootView, id);
            if (cbRule == null) {
                break missingId;
            }

            id = R.id.et_code;
            SeniorEditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            SeniorEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_pwd;
            SeniorEditText etPwd = ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.et_xuexiao;
            SeniorEditText etXuexiao = ViewBindings.findChildViewById(rootView, id);
            if (etXuexiao == null) {
                break missingId;
            }

            id = R.id.lay_bar;
            // Found as a plain View and then wrapped, so only the TitlebarLayoutLoginBinding is
            // stored, never the raw view.
            View layBar = ViewBindings.findChildViewById(rootView, id);
            if (layBar == null) {
                break missingId;
            }
            TitlebarLayoutLoginBinding binding_layBar = TitlebarLayoutLoginBinding
                    .bind(layBar);

            id = R.id.ll_rule;
            LinearLayout llRule = ViewBindings.findChildViewById(rootView, id);
            if (llRule == null) {
                break missingId;
            }

            id = R.id.ll_step1;
            LinearLayout llStep1 = ViewBindings.findChildViewById(rootView, id);
            if (llStep1 == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            RadioButton tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            TextView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }

            id = R.id.tv_yinsi;
            TextView tvYinsi = ViewBindings.findChildViewById(rootView, id);
            if (tvYinsi == null) {
                break missingId;
            }

            // Requires the layout's root to be a LinearLayout; any other type throws
            // ClassCastException here.
            return new ActivityZhuceBinding((LinearLayout) rootView, btnConfirm, cbRule, etCode,
                    etPhone, etPwd, etXuexiao, binding_layBar, llRule, llStep1, tvGetCode,
                    tvRule, tvYinsi);
        }
        // getResourceName converts the failing numeric id into its readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
