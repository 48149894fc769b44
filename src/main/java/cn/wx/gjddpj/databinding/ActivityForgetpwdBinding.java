/*
 * Gives typed access to the forgotten-password layout: phone and code fields with a get-code
 * button, two password fields, a confirm button, two step containers and a nested title bar. Both
 * inflate methods build the view tree and hand its root to bind, which looks up every child by id
 * in a fixed order and only then calls the private constructor. Because of that, every public
 * field of a returned binding is non-null.
 */
package cn.wx.gjddpj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.view.SeniorEditText;

/**
 * Binding for R.layout.activity_forgetpwd. Step 1 checks the phone and code, step 2 sets the new
 * password.
 */
public final class ActivityForgetpwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnConfirm;

  @NonNull
  public final SeniorEditText etCode;

  @NonNull
  public final SeniorEditText etPhone;

  @NonNull
  public final SeniorEditText etPwd;

  @NonNull
  public final SeniorEditText etPwdAgin;

  /**
   * Holds the title bar's own binding rather than a plain view; bind creates it by passing the
   * found view to TitlebarLayoutLoginBinding.bind.
   */
  @NonNull
  public final TitlebarLayoutLoginBinding layBar;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final RadioButton tvGetCode;

  private ActivityForgetpwdBinding(@NonNull LinearLayout rootView, @NonNull RadioButton btnConfirm,
      @NonNull SeniorEditText etCode, @NonNull SeniorEditText etPhone,
      @NonNull SeniorEditText etPwd, @NonNull SeniorEditText etPwdAgin,
      @NonNull TitlebarLayoutLoginBinding layBar, @NonNull LinearLayout llStep1,
      @NonNull LinearLayout llStep2, @NonNull RadioButton tvGetCode) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwdAgin = etPwdAgin;
    this.layBar = layBar;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies layout params and attaching
    // is left to the addView below. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_forgetpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetpwdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching and breaks out of this labeled block at the first
    // null. The code after the block therefore reports the first missing view in listed order: if
    // et_phone is absent, btn_confirm and et_code are found and the message names et_phone.
    missingId: {
      id = R.id.btn_confirm;
      RadioButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.et_pwd_agin;
      SeniorEditText etPwdAgin = ViewBindings.findChildViewById(rootView, id);
      if (etPwdAgin == null) {
        break missingId;
      }

      id = R.id.lay_bar;
      View layBar = ViewBindings.findChildViewById(rootView, id);
      if (layBar == null) {
        break missingId;
      }
      // Runs the title bar's own required-view checks on the included layout's children, so a gap
      // there fails from that call.
      TitlebarLayoutLoginBinding binding_layBar = TitlebarLayoutLoginBinding.bind(layBar);

      id = R.id.ll_step1;
      LinearLayout llStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.ll_step2;
      LinearLayout llStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      RadioButton tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type fails here with
      // a ClassCastException.
      return new ActivityForgetpwdBinding((LinearLayout) rootView, btnConfirm, etCode, etPhone,
          etPwd, etPwdAgin, binding_layBar, llStep1, llStep2, tvGetCode);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
