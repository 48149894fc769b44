/*
 * Holds typed references to the views of the activity_pkjl layout, so callers can reach them
 * without their own findViewById calls. Either inflate method builds the view tree and passes its
 * root to bind. bind looks up every required id in a fixed order and, only if all are found, calls
 * the private constructor once with the results. Two entries, lay_bar and rl_nodata, are included
 * layouts that are wrapped by their own binding classes' bind methods. The object keeps no state
 * beyond the final fields set at construction, so one instance belongs to one inflated tree.
 */
package cn.wx.gjddpj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wx.gjddpj.R;
import cn.wx.view.chart.AnnularChartView;

/**
 * Every public field is final and non-null once constructed, because bind throws instead of
 * returning a partly filled binding.
 */
public final class ActivityPkjlBinding implements ViewBinding {
  /**
   * The layout's top view is exposed only through getRoot and never as a public field; bind casts
   * it to LinearLayout, so the layout root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field type is a class from cn.wx.view.chart rather than a platform widget, so bind fails
   * with a ClassCastException if the layout declares another class under this id.
   */
  @NonNull
  public final AnnularChartView annularChartView;

  @NonNull
  public final ImageView ivDp;

  @NonNull
  public final ImageView ivPkb;

  /**
   * This is not a view but the binding of an included layout, built in bind from the view found
   * under lay_bar; reach the title bar's children through that binding's own fields.
   */
  @NonNull
  public final TitlebarLayoutBinding layBar;

  @NonNull
  public final LinearLayout llFen1;

  @NonNull
  public final LinearLayout llFen2;

  @NonNull
  public final LinearLayout llFen3;

  @NonNull
  public final LinearLayout llFen4;

  @NonNull
  public final LinearLayout llFen5;

  @NonNull
  public final LinearLayout llPkbTitle;

  @NonNull
  public final LinearLayout llPkdf;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerPkb;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlDp;

  /**
   * Like layBar, this is a nested binding that wraps the view found under rl_nodata rather than
   * the view itself.
   */
  @NonNull
  public final LayoutPkjlNodataBinding rlNodata;

  @NonNull
  public final RelativeLayout rlPkb;

  @NonNull
  public final RelativeLayout rlPkbChar;

  @NonNull
  public final TextView tvDp;

  @NonNull
  public final TextView tvDpNum;

  /**
   * tvFen1 through tvFen5 each pair with a tvFenNType field and an llFenN container; bind requires
   * all fifteen, and any one of them missing stops the whole binding.
   */
  @NonNull
  public final TextView tvFen1;

  @NonNull
  public final TextView tvFen1Type;

  @NonNull
  public final TextView tvFen2;

  @NonNull
  public final TextView tvFen2Type;

  @NonNull
  public final TextView tvFen3;

  @NonNull
  public final TextView tvFen3Type;

  @NonNull
  public final TextView tvFen4;

  @NonNull
  public final TextView tvFen4Type;

  @NonNull
  public final TextView tvFen5;

  @NonNull
  public final TextView tvFen5Type;

  @NonNull
  public final TextView tvPkb;

  @NonNull
  public final TextView tvPkbNum;

  @NonNull
  public final TextView tvPkbNum2;

  @NonNull
  public final TextView tvPkjh;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSort;

  /**
   * These are typed as plain View, so bind accepts any view class under view_dp and view_pkb
   * without a cast failure.
   */
  @NonNull
  public final View viewDp;

  @NonNull
  public final View viewPkb;

  /**
   * Private, so instances come only from bind; it stores each argument in its matching field and
   * does no lookups or checks of its own.
   */
  private ActivityPkjlBinding(@NonNull LinearLayout rootView,
      @NonNull AnnularChartView annularChartView, @NonNull ImageView ivDp, @NonNull ImageView ivPkb,
      @NonNull TitlebarLayoutBinding layBar, @NonNull LinearLayout llFen1,
      @NonNull LinearLayout llFen2, @NonNull LinearLayout llFen3, @NonNull LinearLayout llFen4,
      @NonNull LinearLayout llFen5, @NonNull LinearLayout llPkbTitle,
      @NonNull LinearLayout llPkdf, @NonNull LinearLayout llTab, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerPkb, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlDp, @NonNull LayoutPkjlNodataBinding rlNodata,
      @NonNull RelativeLayout rlPkb, @NonNull RelativeLayout rlPkbChar, @NonNull TextView tvDp,
      @NonNull TextView tvDpNum, @NonNull TextView tvFen1, @NonNull TextView tvFen1Type,
      @NonNull TextView tvFen2, @NonNull TextView tvFen2Type, @NonNull TextView tvFen3,
      @NonNull TextView tvFen3Type, @NonNull TextView tvFen4, @NonNull TextView tvFen4Type,
      @NonNull TextView tvFen5, @NonNull TextView tvFen5Type, @NonNull TextView tvPkb,
      @NonNull TextView tvPkbNum, @NonNull TextView tvPkbNum2, @NonNull TextView tvPkjh,
      @NonNull TextView tvSearch, @NonNull TextView tvSort, @NonNull View viewDp,
      @NonNull View viewPkb) {
    this.rootView = rootView;
    this.annularChartView = annularChartView;
    this.ivDp = ivDp;
    this.ivPkb = ivPkb;
    this.layBar = layBar;
    this.llFen1 = llFen1;
    this.llFen2 = llFen2;
    this.llFen3 = llFen3;
    this.llFen4 = llFen4;
    this.llFen5 = llFen5;
    this.llPkbTitle = llPkbTitle;
    this.llPkdf = llPkdf;
    this.llTab = llTab;
    this.recycler = recycler;
    this.recyclerPkb = recyclerPkb;
    this.refreshLayout = refreshLayout;
    this.rlDp = rlDp;
    this.rlNodata = rlNodata;
    this.rlPkb = rlPkb;
    this.rlPkbChar = rlPkbChar;
    this.tvDp = tvDp;
    this.tvDpNum = tvDpNum;
    this.tvFen1 = tvFen1;
    this.tvFen1Type = tvFen1Type;
    this.tvFen2 = tvFen2;
    this.tvFen2Type = tvFen2Type;
    this.tvFen3 = tvFen3;
    this.tvFen3Type = tvFen3Type;
    this.tvFen4 = tvFen4;
    this.tvFen4Type = tvFen4Type;
    this.tvFen5 = tvFen5;
    this.tvFen5Type = tvFen5Type;
    this.tvPkb = tvPkb;
    this.tvPkbNum = tvPkbNum;
    this.tvPkbNum2 = tvPkbNum2;
    this.tvPkjh = tvPkjh;
    this.tvSearch = tvSearch;
    this.tvSort = tvSort;
    this.viewDp = viewDp;
    this.viewPkb = viewPkb;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout so callers get the concrete layout
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; without a parent the inflater has
   * nothing to build LayoutParams from, so the root element's layout_ attributes go unused until
   * the view is added somewhere.
   */
  @NonNull
  public static ActivityPkjlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_pkjl and binds it; parent may be null only when attachToParent is false,
   * since the attach branch calls addView on it.
   */
  @NonNull
  public static ActivityPkjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // the parent without adding it, and makes it return the layout root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_pkjl, parent, false);
    if (attachToParent) {
      // The view is added after inflation, carrying the LayoutParams made above; the root, not the
      // parent, is then passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree; rootView must be the LinearLayout root of activity_pkjl, and
   * every listed id must be found below it or a NullPointerException is thrown.
   */
  @NonNull
  public static ActivityPkjlBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the error code;
    // the block's last statement returns, so control never falls out of its end.
    missingId: {
      // Lookups run in field order, and id is set before each search so that a break leaves the
      // failing id behind: if only tv_sort is absent, every earlier lookup succeeds and id holds
      // R.id.tv_sort at the throw.
      id = R.id.annularChartView;
      AnnularChartView annularChartView = ViewBindings.findChildViewById(rootView, id);
      if (annularChartView == null) {
        break missingId;
      }

      id = R.id.iv_dp;
      ImageView ivDp = ViewBindings.findChildViewById(rootView, id);
      if (ivDp == null) {
        break missingId;
      }

      id = R.id.iv_pkb;
      ImageView ivPkb = ViewBindings.findChildViewById(rootView, id);
      if (ivPkb == null) {
        break missingId;
      }

      id = R.id.lay_bar;
      View layBar = ViewBindings.findChildViewById(rootView, id);
      if (layBar == null) {
        break missingId;
      }
      // The included title bar is handed to its own binding's bind, which takes over the lookup of
      // its children; only the resulting binding is kept.
      TitlebarLayoutBinding binding_layBar = TitlebarLayoutBinding.bind(layBar);

      id = R.id.ll_fen1;
      LinearLayout llFen1 = ViewBindings.findChildViewById(rootView, id);
      if (llFen1 == null) {
        break missingId;
      }

      id = R.id.ll_fen2;
      LinearLayout llFen2 = ViewBindings.findChildViewById(rootView, id);
      if (llFen2 == null) {
        break missingId;
      }

      id = R.id.ll_fen3;
      LinearLayout llFen3 = ViewBindings.findChildViewById(rootView, id);
      if (llFen3 == null) {
        break missingId;
      }

      id = R.id.ll_fen4;
      LinearLayout llFen4 = ViewBindings.findChildViewById(rootView, id);
      if (llFen4 == null) {
        break missingId;
      }

      id = R.id.ll_fen5;
      LinearLayout llFen5 = ViewBindings.findChildViewById(rootView, id);
      if (llFen5 == null) {
        break missingId;
      }

      id = R.id.ll_pkb_title;
      LinearLayout llPkbTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPkbTitle == null) {
        break missingId;
      }

      id = R.id.ll_pkdf;
      LinearLayout llPkdf = ViewBindings.findChildViewById(rootView, id);
      if (llPkdf == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_pkb;
      RecyclerView recyclerPkb = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPkb == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_dp;
      RelativeLayout rlDp = ViewBindings.findChildViewById(rootView, id);
      if (rlDp == null) {
        break missingId;
      }

      id = R.id.rl_nodata;
      View rlNodata = ViewBindings.findChildViewById(rootView, id);
      if (rlNodata == null) {
        break missingId;
      }
      // rl_nodata is also an included layout and goes through LayoutPkjlNodataBinding.bind the
      // same way lay_bar does.
      LayoutPkjlNodataBinding binding_rlNodata = LayoutPkjlNodataBinding.bind(rlNodata);

      id = R.id.rl_pkb;
      RelativeLayout rlPkb = ViewBindings.findChildViewById(rootView, id);
      if (rlPkb == null) {
        break missingId;
      }

      id = R.id.rl_pkb_char;
      RelativeLayout rlPkbChar = ViewBindings.findChildViewById(rootView, id);
      if (rlPkbChar == null) {
        break missingId;
      }

      id = R.id.tv_dp;
      TextView tvDp = ViewBindings.findChildViewById(rootView, id);
      if (tvDp == null) {
        break missingId;
      }

      id = R.id.tv_dp_num;
      TextView tvDpNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDpNum == null) {
        break missingId;
      }

      id = R.id.tv_fen1;
      TextView tvFen1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFen1 == null) {
        break missingId;
      }

      id = R.id.tv_fen1_type;
      TextView tvFen1Type = ViewBindings.findChildViewById(rootView, id);
      if (tvFen1Type == null) {
        break missingId;
      }

      id = R.id.tv_fen2;
      TextView tvFen2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFen2 == null) {
        break missingId;
      }

      id = R.id.tv_fen2_type;
      TextView tvFen2Type = ViewBindings.findChildViewById(rootView, id);
      if (tvFen2Type == null) {
        break missingId;
      }

      id = R.id.tv_fen3;
      TextView tvFen3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFen3 == null) {
        break missingId;
      }

      id = R.id.tv_fen3_type;
      TextView tvFen3Type = ViewBindings.findChildViewById(rootView, id);
      if (tvFen3Type == null) {
        break missingId;
      }

      id = R.id.tv_fen4;
      TextView tvFen4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFen4 == null) {
        break missingId;
      }

      id = R.id.tv_fen4_type;
      TextView tvFen4Type = ViewBindings.findChildViewById(rootView, id);
      if (tvFen4Type == null) {
        break missingId;
      }

      id = R.id.tv_fen5;
      TextView tvFen5 = ViewBindings.findChildViewById(rootView, id);
      if (tvFen5 == null) {
        break missingId;
      }

      id = R.id.tv_fen5_type;
      TextView tvFen5Type = ViewBindings.findChildViewById(rootView, id);
      if (tvFen5Type == null) {
        break missingId;
      }

      id = R.id.tv_pkb;
      TextView tvPkb = ViewBindings.findChildViewById(rootView, id);
      if (tvPkb == null) {
        break missingId;
      }

      id = R.id.tv_pkb_num;
      TextView tvPkbNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPkbNum == null) {
        break missingId;
      }

      id = R.id.tv_pkb_num2;
      TextView tvPkbNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPkbNum2 == null) {
        break missingId;
      }

      id = R.id.tv_pkjh;
      TextView tvPkjh = ViewBindings.findChildViewById(rootView, id);
      if (tvPkjh == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.view_dp;
      View viewDp = ViewBindings.findChildViewById(rootView, id);
      if (viewDp == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every listed id was found.
      id = R.id.view_pkb;
      View viewPkb = ViewBindings.findChildViewById(rootView, id);
      if (viewPkb == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type throws
      // ClassCastException here even after every child was found.
      return new ActivityPkjlBinding((LinearLayout) rootView, annularChartView, ivDp, ivPkb,
          binding_layBar, llFen1, llFen2, llFen3, llFen4, llFen5, llPkbTitle, llPkdf, llTab,
          recycler, recyclerPkb, refreshLayout, rlDp, binding_rlNodata, rlPkb, rlPkbChar, tvDp,
          tvDpNum, tvFen1, tvFen1Type, tvFen2, tvFen2Type, tvFen3, tvFen3Type, tvFen4, tvFen4Type,
          tvFen5, tvFen5Type, tvPkb, tvPkbNum, tvPkbNum2, tvPkjh, tvSearch, tvSort, viewDp,
          viewPkb);
    }
    // Reached only through a break; getResourceName turns the stored id into its full
    // package:id/name form, which ends in id/tv_sort for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; no ActivityPkjlBinding is returned
    // when it is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
