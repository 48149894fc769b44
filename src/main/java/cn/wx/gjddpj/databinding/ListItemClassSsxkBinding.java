/*
 * Turns the list_item_class_ssxk layout, whose root is a LinearLayout, into one object holding
 * typed references to its seventeen required child views, so a list row can be filled without
 * looking views up by ID. Both inflate overloads load the layout and pass the new root to bind.
 * bind finds each child by ID in a fixed order and throws, naming the first one it cannot find;
 * otherwise it passes all the views to the private constructor. The object only holds final
 * references, and getRoot returns the row's root view.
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

public final class ListItemClassSsxkBinding implements ViewBinding {
  /**
   * Root of the row. It is private and is only exposed through getRoot, which satisfies the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivSkz;

  @NonNull
  public final ImageView ivWsk;

  @NonNull
  public final LinearLayout llLuzhi;

  @NonNull
  public final LinearLayout llMeishuju;

  @NonNull
  public final LinearLayout llSanlv;

  @NonNull
  public final LinearLayout llYoushuju;

  /**
   * Declared as LinearLayout, so the view with ID rl_status must be a LinearLayout, or the typed
   * assignment in bind fails.
   */
  @NonNull
  public final LinearLayout rlStatus;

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

  private ListItemClassSsxkBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivSkz, @NonNull ImageView ivWsk, @NonNull LinearLayout llLuzhi,
      @NonNull LinearLayout llMeishuju, @NonNull LinearLayout llSanlv,
      @NonNull LinearLayout llYoushuju, @NonNull LinearLayout rlStatus,
      @NonNull TextView tvClassName, @NonNull TextView tvDkl, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvQpl, @NonNull TextView tvStatus,
      @NonNull TextView tvTeachName, @NonNull TextView tvTime, @NonNull TextView tvTtl) {
    // Only bind calls this constructor, and only after every lookup has returned non-null, so no
    // field is ever null.
    this.rootView = rootView;
    this.iv = iv;
    this.ivSkz = ivSkz;
    this.ivWsk = ivWsk;
    this.llLuzhi = llLuzhi;
    this.llMeishuju = llMeishuju;
    this.llSanlv = llSanlv;
    this.llYoushuju = llYoushuju;
    this.rlStatus = rlStatus;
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
  public static ListItemClassSsxkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout parameters are not resolved against any container, and the
    // row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemClassSsxkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build correct layout parameters. With false, inflate returns the
    // row root itself, which is what bind needs. With true, inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.list_item_class_ssxk, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemClassSsxkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup. A break therefore leaves id holding the ID of the
    // first view that could not be found, and that ID is used for the error message after the
    // block.
    missingId: {
      id = R.id.iv;
      // findChildViewById searches rootView's descendants and returns null when nothing has this
      // ID.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_skz;
      ImageView ivSkz = ViewBindings.findChildViewById(rootView, id);
      if (ivSkz == null) {
        break missingId;
      }

      id = R.id.iv_wsk;
      ImageView ivWsk = ViewBindings.findChildViewById(rootView, id);
      if (ivWsk == null) {
        break missingId;
      }

      id = R.id.ll_luzhi;
      LinearLayout llLuzhi = ViewBindings.findChildViewById(rootView, id);
      if (llLuzhi == null) {
        break missingId;
      }

      id = R.id.ll_meishuju;
      LinearLayout llMeishuju = ViewBindings.findChildViewById(rootView, id);
      if (llMeishuju == null) {
        break missingId;
      }

      id = R.id.ll_sanlv;
      LinearLayout llSanlv = ViewBindings.findChildViewById(rootView, id);
      if (llSanlv == null) {
        break missingId;
      }

      id = R.id.ll_youshuju;
      LinearLayout llYoushuju = ViewBindings.findChildViewById(rootView, id);
      if (llYoushuju == null) {
        break missingId;
      }

      id = R.id.rl_status;
      // The generic lookup is cast on assignment, so a view of the wrong class with this ID throws
      // ClassCastException here instead of returning null.
      LinearLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlStatus == null) {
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

      // This line is reached only when all seventeen lookups succeeded. The cast requires the view
      // passed to bind to be this layout's LinearLayout root.
      return new ListItemClassSsxkBinding((LinearLayout) rootView, iv, ivSkz, ivWsk, llLuzhi,
          llMeishuju, llSanlv, llYoushuju, rlStatus, tvClassName, tvDkl, tvLocation, tvName, tvQpl,
          tvStatus, tvTeachName, tvTime, tvTtl);
    }
    // getResourceName gives the "package:type/entry" form. For example, if tv_qpl is absent, the
    // message ends in ":id/tv_qpl".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
