/*
 * Holds typed references to the views of the activity_login layout, so callers reach them as
 * fields instead of looking each one up by id. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up every required child under that root and turns the
 * titlebar child into its own nested binding. It constructs the object only once all lookups
 * succeed and throws otherwise, so every public field is non-null in any instance that exists.
 */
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

/**
 * Instances come only from bind because the constructor is private, and the fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot as a LinearLayout, the type
   * bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnConfirm;

  @NonNull
  public final CheckBox cbRule;

  @NonNull
  public final SeniorEditText etAccount;

  @NonNull
  public final SeniorEditText etCodeLogin;

  @NonNull
  public final SeniorEditText etPhone;

  @NonNull
  public final SeniorEditText etPwd;

  @NonNull
  public final LinearLayout llMima;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final LinearLayout llYzmLogin;

  /**
   * A nested binding rather than a view, built by TitlebarLayoutLoginBinding.bind from the child
   * with id titlebar; the bar's own views are reached through it.
   */
  @NonNull
  public final TitlebarLayoutLoginBinding titlebar;

  @NonNull
  public final TextView tvForgetpwd;

  @NonNull
  public final RadioButton tvGetCode;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSyh;

  @NonNull
  public final TextView tvYinsi;

  @NonNull
  public final TextView tvZhzc;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull RadioButton btnConfirm,
      @NonNull CheckBox cbRule, @NonNull SeniorEditText etAccount, @NonNull SeniorEditText etCodeLogin,
      @NonNull SeniorEditText etPhone, @NonNull SeniorEditText etPwd, @NonNull LinearLayout llMima,
      @NonNull LinearLayout llRule, @NonNull LinearLayout llYzmLogin,
      @NonNull TitlebarLayoutLoginBinding titlebar, @NonNull TextView tvForgetpwd,
      @NonNull RadioButton tvGetCode, @NonNull TextView tvLoginType, @NonNull TextView tvRule,
      @NonNull TextView tvSyh, @NonNull TextView tvYinsi, @NonNull TextView tvZhzc) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbRule = cbRule;
    this.etAccount = etAccount;
    this.etCodeLogin = etCodeLogin;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.llMima = llMima;
    this.llRule = llRule;
    this.llYzmLogin = llYzmLogin;
    this.titlebar = titlebar;
    this.tvForgetpwd = tvForgetpwd;
    this.tvGetCode = tvGetCode;
    this.tvLoginType = tvLoginType;
    this.tvRule = tvRule;
    this.tvSyh = tvSyh;
    this.tvYinsi = tvYinsi;
    this.tvZhzc = tvZhzc;
  }

  /**
   * Returns the view that bind received, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // while a non-null parent still supplies layout params; attaching is done separately below so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // Each null lookup breaks out of this labeled block and skips the return, and lookups stop at
    // the first miss. For example, if et_phone is absent, the first four views are found, the
    // fifth lookup returns null, and the exception names et_phone.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id; the result is cast to the declared type at the call, so a different widget class under
      // this id throws ClassCastException.
      RadioButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_rule;
      CheckBox cbRule = ViewBindings.findChildViewById(rootView, id);
      if (cbRule == null) {
        break missingId;
      }

      id = R.id.et_account;
      SeniorEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code_login;
      SeniorEditText etCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (etCodeLogin == null) {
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

      id = R.id.ll_mima;
      LinearLayout llMima = ViewBindings.findChildViewById(rootView, id);
      if (llMima == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      LinearLayout llRule = ViewBindings.findChildViewById(rootView, id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.ll_yzm_login;
      LinearLayout llYzmLogin = ViewBindings.findChildViewById(rootView, id);
      if (llYzmLogin == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // Fetched as a plain View because only its presence is checked here; the typed views inside
      // it come from the nested binding built next.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      TitlebarLayoutLoginBinding binding_titlebar = TitlebarLayoutLoginBinding.bind(titlebar);

      id = R.id.tv_forgetpwd;
      TextView tvForgetpwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetpwd == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      RadioButton tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_syh;
      TextView tvSyh = ViewBindings.findChildViewById(rootView, id);
      if (tvSyh == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      TextView tvYinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsi == null) {
        break missingId;
      }

      id = R.id.tv_zhzc;
      TextView tvZhzc = ViewBindings.findChildViewById(rootView, id);
      if (tvZhzc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ActivityLoginBinding((LinearLayout) rootView, btnConfirm, cbRule, etAccount,
          etCodeLogin, etPhone, etPwd, llMima, llRule, llYzmLogin, binding_titlebar, tvForgetpwd,
          tvGetCode, tvLoginType, tvRule, tvSyh, tvYinsi, tvZhzc);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
