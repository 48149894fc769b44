/*
 * Turns the list_item_class_zytk layout, rooted in a LinearLayout, into one object holding typed
 * references to its fourteen required child views. Both inflate overloads load the layout and then
 * call bind. bind looks up each ID in a fixed order, stops at the first miss and throws an
 * exception naming that ID, and otherwise builds the object through the private constructor.
 * getRoot returns the inflated root, for use in a list adapter or anywhere else a row view is
 * needed.
 */
package cn.wx.gjddpj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wx.gjddpj.R;

public final class ListItemClassZytkBinding implements ViewBinding {
  /**
   * Row root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llJrjh;

  @NonNull
  public final LinearLayout llPk;

  @NonNull
  public final LinearLayout llSanlv;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvDkl;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQpl;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTeachName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTtl;

  private ListItemClassZytkBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivDel, @NonNull LinearLayout llJrjh, @NonNull LinearLayout llPk,
      @NonNull LinearLayout llSanlv, @NonNull TextView tvClassName, @NonNull TextView tvDkl,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvQpl,
      @NonNull TextView tvStatus, @NonNull TextView tvTeachName, @NonNull TextView tvTime,
      @NonNull TextView tvTtl) {
    // Every argument has already been checked non-null by bind, the only caller of this private
    // constructor.
    this.rootView = rootView;
    this.iv = iv;
    this.ivDel = ivDel;
    this.llJrjh = llJrjh;
    this.llPk = llPk;
    this.llSanlv = llSanlv;
    this.tvClassName = tvClassName;
    this.tvDkl = tvDkl;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvQpl = tvQpl;
    this.tvStatus = tvStatus;
    this.tvTeachName = tvTeachName;
    this.tvTime = tvTime;
    this.tvTtl = tvTtl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemClassZytkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no parent-based layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemClassZytkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row the parent's layout parameter type.
    // It also makes inflate return the row itself rather than the parent.
    View root = inflater.inflate(R.layout.list_item_class_zytk, parent, false);
    if (attachToParent) {
      // The row is attached here instead, so parent must not be null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemClassZytkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. Because id
    // is always assigned before its lookup, id identifies the missing view.
    missingId: {
      id = R.id.iv;
      // The result is null when no descendant of rootView carries this ID.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_jrjh;
      LinearLayout llJrjh = ViewBindings.findChildViewById(rootView, id);
      if (llJrjh == null) {
        break missingId;
      }

      id = R.id.ll_pk;
      LinearLayout llPk = ViewBindings.findChildViewById(rootView, id);
      if (llPk == null) {
        break missingId;
      }

      id = R.id.ll_sanlv;
      LinearLayout llSanlv = ViewBindings.findChildViewById(rootView, id);
      if (llSanlv == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_dkl;
      TextView tvDkl = ViewBindings.findChildViewById(rootView, id);
      if (tvDkl == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qpl;
      TextView tvQpl = ViewBindings.findChildViewById(rootView, id);
      if (tvQpl == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_teach_name;
      TextView tvTeachName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_ttl;
      TextView tvTtl = ViewBindings.findChildViewById(rootView, id);
      if (tvTtl == null) {
        break missingId;
      }

      // This line is reached only after all fourteen lookups succeed. The cast fails unless
      // rootView is the LinearLayout root of this layout.
      return new ListItemClassZytkBinding((LinearLayout) rootView, iv, ivDel, llJrjh, llPk, llSanlv,
          tvClassName, tvDkl, tvLocation, tvName, tvQpl, tvStatus, tvTeachName, tvTime, tvTtl);
    }
    // The numeric ID is turned into its readable resource name. For example, a missing iv_del
    // produces a message ending in ":id/iv_del".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
