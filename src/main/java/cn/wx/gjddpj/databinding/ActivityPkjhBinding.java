/*
 * Holds typed references to the views of the activity_pkjh layout, which include an XFlowLayout, a
 * RecyclerView, a SwipeRefreshLayout and several LinearLayout and TextView rows. Either inflate
 * overload creates the view tree and hands its root to bind. bind checks seventeen children in a
 * fixed order and builds a nested TitlebarSearchBinding from the lay_bar child. It returns a
 * binding only when every lookup succeeds, so an instance never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.view.xflow.XFlowLayout;

/**
 * Only bind can create an instance, and the fields are final, so a binding stays tied to the tree
 * it was built from.
 */
public final class ActivityPkjhBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's XFlowLayout, so the view under cfl_history must be that class or a
   * subclass, or the cast at the lookup throws.
   */
  @NonNull
  public final XFlowLayout cflHistory;

  @NonNull
  public final ImageView ivJiantou;

  @NonNull
  public final ImageView ivJiantou2;

  @NonNull
  public final ImageView ivJiantou3;

  /**
   * A nested binding created by TitlebarSearchBinding.bind from the lay_bar child, used to reach
   * the views inside that bar.
   */
  @NonNull
  public final TitlebarSearchBinding layBar;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llPingjia;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llXueyuan;

  /**
   * recycler and refreshLayout are looked up independently by id, so bind does not require either
   * to contain the other.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPingjia;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvXueyuan;

  private ActivityPkjhBinding(@NonNull LinearLayout rootView, @NonNull XFlowLayout cflHistory,
      @NonNull ImageView ivJiantou, @NonNull ImageView ivJiantou2, @NonNull ImageView ivJiantou3,
      @NonNull TitlebarSearchBinding layBar, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llPingjia, @NonNull LinearLayout llResult, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llXueyuan, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvClear, @NonNull TextView tvEmpty,
      @NonNull TextView tvPingjia, @NonNull TextView tvStatus, @NonNull TextView tvXueyuan) {
    this.rootView = rootView;
    this.cflHistory = cflHistory;
    this.ivJiantou = ivJiantou;
    this.ivJiantou2 = ivJiantou2;
    this.ivJiantou3 = ivJiantou3;
    this.layBar = layBar;
    this.llHistory = llHistory;
    this.llPingjia = llPingjia;
    this.llResult = llResult;
    this.llStatus = llStatus;
    this.llXueyuan = llXueyuan;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvClear = tvClear;
    this.tvEmpty = tvEmpty;
    this.tvPingjia = tvPingjia;
    this.tvStatus = tvStatus;
    this.tvXueyuan = tvXueyuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPkjhBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached view tree with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPkjhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root, which bind needs; attaching happens
    // below only when asked for.
    View root = inflater.inflate(R.layout.activity_pkjh, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPkjhBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that, after a break, it identifies the view that was
    // not found.
    int id;
    // Any null result breaks out of this labeled block and skips the return. For example, if
    // ll_status were absent, the first eight lookups would succeed, the ninth would break, and the
    // exception would name ll_status.
    missingId: {
      id = R.id.cfl_history;
      // findChildViewById looks among the views under rootView, not rootView itself, and returns
      // null when none has the id.
      XFlowLayout cflHistory = ViewBindings.findChildViewById(rootView, id);
      if (cflHistory == null) {
        break missingId;
      }

      id = R.id.iv_jiantou;
      ImageView ivJiantou = ViewBindings.findChildViewById(rootView, id);
      if (ivJiantou == null) {
        break missingId;
      }

      id = R.id.iv_jiantou2;
      ImageView ivJiantou2 = ViewBindings.findChildViewById(rootView, id);
      if (ivJiantou2 == null) {
        break missingId;
      }

      id = R.id.iv_jiantou3;
      ImageView ivJiantou3 = ViewBindings.findChildViewById(rootView, id);
      if (ivJiantou3 == null) {
        break missingId;
      }

      id = R.id.lay_bar;
      // Fetched as a plain View since only its presence is checked before
      // TitlebarSearchBinding.bind wraps it.
      View layBar = ViewBindings.findChildViewById(rootView, id);
      if (layBar == null) {
        break missingId;
      }
      TitlebarSearchBinding binding_layBar = TitlebarSearchBinding.bind(layBar);

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_pingjia;
      LinearLayout llPingjia = ViewBindings.findChildViewById(rootView, id);
      if (llPingjia == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_xueyuan;
      LinearLayout llXueyuan = ViewBindings.findChildViewById(rootView, id);
      if (llXueyuan == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_pingjia;
      TextView tvPingjia = ViewBindings.findChildViewById(rootView, id);
      if (tvPingjia == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_xueyuan;
      TextView tvXueyuan = ViewBindings.findChildViewById(rootView, id);
      if (tvXueyuan == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException
      // follows even though every child was found.
      return new ActivityPkjhBinding((LinearLayout) rootView, cflHistory, ivJiantou, ivJiantou2,
          ivJiantou3, binding_layBar, llHistory, llPingjia, llResult, llStatus, llXueyuan, recycler,
          refreshLayout, tvClear, tvEmpty, tvPingjia, tvStatus, tvXueyuan);
    }
    // Reached only through a break; the numeric id is turned into its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
