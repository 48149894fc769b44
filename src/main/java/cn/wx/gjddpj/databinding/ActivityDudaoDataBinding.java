/*
 * Binds a LinearLayout root and thirty-two required child views to typed final fields. The inflate
 * overloads inflate the layout without attaching it, add the root to the parent when asked, and
 * then hand it to bind. bind looks up each child by id in a fixed order, stops at the first one it
 * cannot find, and throws a NullPointerException naming that id's resource, so a constructed
 * instance never holds a missing view. The title bar is wrapped in its own TitlebarLayoutBinding
 * rather than kept as a raw view.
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
import cn.wx.view.chart.LineChartView;

/**
 * Binding for R.layout.activity_dudao_data: title bar, trend chart and the top three high and low
 * courses.
 */
public final class ActivityDudaoDataBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChartView chartview;

  /**
   * The three difen slots each have an ImageView, a LinearLayout, a name TextView and a zanbi
   * TextView that share the suffix 1 to 3, so code filling slot n must use the views with that
   * same suffix.
   */
  @NonNull
  public final ImageView ivDifen1;

  @NonNull
  public final ImageView ivDifen2;

  @NonNull
  public final ImageView ivDifen3;

  /**
   * The gaofen slots mirror the difen ones, with the same four views per suffix 1 to 3.
   */
  @NonNull
  public final ImageView ivGaofen1;

  @NonNull
  public final ImageView ivGaofen2;

  @NonNull
  public final ImageView ivGaofen3;

  /**
   * Held as a TitlebarLayoutBinding built by its own bind call, so the title bar's children are
   * reached through layBar rather than looked up in this class.
   */
  @NonNull
  public final TitlebarLayoutBinding layBar;

  /**
   * An unnumbered container, separate from the numbered slot containers, that bind looks up by its
   * own id.
   */
  @NonNull
  public final LinearLayout llDifen;

  @NonNull
  public final LinearLayout llDifen1;

  @NonNull
  public final LinearLayout llDifen2;

  @NonNull
  public final LinearLayout llDifen3;

  @NonNull
  public final LinearLayout llGaofen;

  @NonNull
  public final LinearLayout llGaofen1;

  @NonNull
  public final LinearLayout llGaofen2;

  @NonNull
  public final LinearLayout llGaofen3;

  @NonNull
  public final TextView tvDifenName1;

  @NonNull
  public final TextView tvDifenName2;

  @NonNull
  public final TextView tvDifenName3;

  @NonNull
  public final TextView tvDifenZanbi1;

  @NonNull
  public final TextView tvDifenZanbi2;

  @NonNull
  public final TextView tvDifenZanbi3;

  @NonNull
  public final TextView tvGaofenName1;

  @NonNull
  public final TextView tvGaofenName2;

  @NonNull
  public final TextView tvGaofenName3;

  @NonNull
  public final TextView tvGaofenZanbi1;

  @NonNull
  public final TextView tvGaofenZanbi2;

  @NonNull
  public final TextView tvGaofenZanbi3;

  /**
   * tvMoreDifen, tvMoreGaofen and the two tvNodata views are single views, one per side, not one
   * per slot.
   */
  @NonNull
  public final TextView tvMoreDifen;

  @NonNull
  public final TextView tvMoreGaofen;

  @NonNull
  public final TextView tvNodataDifen;

  @NonNull
  public final TextView tvNodataGaofen;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check by the time it arrives.
   */
  private ActivityDudaoDataBinding(@NonNull LinearLayout rootView, @NonNull LineChartView chartview,
      @NonNull ImageView ivDifen1, @NonNull ImageView ivDifen2, @NonNull ImageView ivDifen3,
      @NonNull ImageView ivGaofen1, @NonNull ImageView ivGaofen2, @NonNull ImageView ivGaofen3,
      @NonNull TitlebarLayoutBinding layBar, @NonNull LinearLayout llDifen,
      @NonNull LinearLayout llDifen1, @NonNull LinearLayout llDifen2,
      @NonNull LinearLayout llDifen3, @NonNull LinearLayout llGaofen,
      @NonNull LinearLayout llGaofen1, @NonNull LinearLayout llGaofen2,
      @NonNull LinearLayout llGaofen3, @NonNull TextView tvDifenName1,
      @NonNull TextView tvDifenName2, @NonNull TextView tvDifenName3,
      @NonNull TextView tvDifenZanbi1, @NonNull TextView tvDifenZanbi2,
      @NonNull TextView tvDifenZanbi3, @NonNull TextView tvGaofenName1,
      @NonNull TextView tvGaofenName2, @NonNull TextView tvGaofenName3,
      @NonNull TextView tvGaofenZanbi1, @NonNull TextView tvGaofenZanbi2,
      @NonNull TextView tvGaofenZanbi3, @NonNull TextView tvMoreDifen,
      @NonNull TextView tvMoreGaofen, @NonNull TextView tvNodataDifen,
      @NonNull TextView tvNodataGaofen) {
    this.rootView = rootView;
    this.chartview = chartview;
    this.ivDifen1 = ivDifen1;
    this.ivDifen2 = ivDifen2;
    this.ivDifen3 = ivDifen3;
    this.ivGaofen1 = ivGaofen1;
    this.ivGaofen2 = ivGaofen2;
    this.ivGaofen3 = ivGaofen3;
    this.layBar = layBar;
    this.llDifen = llDifen;
    this.llDifen1 = llDifen1;
    this.llDifen2 = llDifen2;
    this.llDifen3 = llDifen3;
    this.llGaofen = llGaofen;
    this.llGaofen1 = llGaofen1;
    this.llGaofen2 = llGaofen2;
    this.llGaofen3 = llGaofen3;
    this.tvDifenName1 = tvDifenName1;
    this.tvDifenName2 = tvDifenName2;
    this.tvDifenName3 = tvDifenName3;
    this.tvDifenZanbi1 = tvDifenZanbi1;
    this.tvDifenZanbi2 = tvDifenZanbi2;
    this.tvDifenZanbi3 = tvDifenZanbi3;
    this.tvGaofenName1 = tvGaofenName1;
    this.tvGaofenName2 = tvGaofenName2;
    this.tvGaofenName3 = tvGaofenName3;
    this.tvGaofenZanbi1 = tvGaofenZanbi1;
    this.tvGaofenZanbi2 = tvGaofenZanbi2;
    this.tvGaofenZanbi3 = tvGaofenZanbi3;
    this.tvMoreDifen = tvMoreDifen;
    this.tvMoreGaofen = tvMoreGaofen;
    this.tvNodataDifen = tvNodataDifen;
    this.tvNodataGaofen = tvNodataGaofen;
  }

  /**
   * Declares LinearLayout rather than View as the return type, covariantly narrowing the
   * ViewBinding method.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters generated from a parent and is
   * left detached.
   */
  @NonNull
  public static ActivityDudaoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDudaoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a non-null parent supplies layout parameters
    // without the view being added yet; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_dudao_data, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDudaoDataBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a failed lookup the code past the block knows which
    // view was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the throw at the end and skips construction,
    // while the success path returns from inside the block.
    missingId: {
      id = R.id.chartview;
      // findChildViewById returns null when no view with this id is found. Its generic result is
      // cast at this assignment, so a view of the wrong type with this id fails here with a
      // ClassCastException rather than with the missing-id exception.
      LineChartView chartview = ViewBindings.findChildViewById(rootView, id);
      if (chartview == null) {
        break missingId;
      }

      // The difen ImageViews are looked up before the gaofen ones; when several ids are absent,
      // this order only decides which one gets reported.
      id = R.id.iv_difen1;
      ImageView ivDifen1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDifen1 == null) {
        break missingId;
      }

      id = R.id.iv_difen2;
      ImageView ivDifen2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDifen2 == null) {
        break missingId;
      }

      id = R.id.iv_difen3;
      ImageView ivDifen3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDifen3 == null) {
        break missingId;
      }

      id = R.id.iv_gaofen1;
      ImageView ivGaofen1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGaofen1 == null) {
        break missingId;
      }

      id = R.id.iv_gaofen2;
      ImageView ivGaofen2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGaofen2 == null) {
        break missingId;
      }

      id = R.id.iv_gaofen3;
      ImageView ivGaofen3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGaofen3 == null) {
        break missingId;
      }

      id = R.id.lay_bar;
      // Looked up as a plain View and passed to TitlebarLayoutBinding.bind, whose result takes the
      // raw view's place in the constructor call.
      View layBar = ViewBindings.findChildViewById(rootView, id);
      if (layBar == null) {
        break missingId;
      }
      TitlebarLayoutBinding binding_layBar = TitlebarLayoutBinding.bind(layBar);

      // By this point layBar has already been bound, so a failure from here on discards the
      // TitlebarLayoutBinding built just above.
      id = R.id.ll_difen;
      LinearLayout llDifen = ViewBindings.findChildViewById(rootView, id);
      if (llDifen == null) {
        break missingId;
      }

      id = R.id.ll_difen1;
      LinearLayout llDifen1 = ViewBindings.findChildViewById(rootView, id);
      if (llDifen1 == null) {
        break missingId;
      }

      id = R.id.ll_difen2;
      LinearLayout llDifen2 = ViewBindings.findChildViewById(rootView, id);
      if (llDifen2 == null) {
        break missingId;
      }

      id = R.id.ll_difen3;
      LinearLayout llDifen3 = ViewBindings.findChildViewById(rootView, id);
      if (llDifen3 == null) {
        break missingId;
      }

      id = R.id.ll_gaofen;
      LinearLayout llGaofen = ViewBindings.findChildViewById(rootView, id);
      if (llGaofen == null) {
        break missingId;
      }

      id = R.id.ll_gaofen1;
      LinearLayout llGaofen1 = ViewBindings.findChildViewById(rootView, id);
      if (llGaofen1 == null) {
        break missingId;
      }

      id = R.id.ll_gaofen2;
      LinearLayout llGaofen2 = ViewBindings.findChildViewById(rootView, id);
      if (llGaofen2 == null) {
        break missingId;
      }

      id = R.id.ll_gaofen3;
      LinearLayout llGaofen3 = ViewBindings.findChildViewById(rootView, id);
      if (llGaofen3 == null) {
        break missingId;
      }

      id = R.id.tv_difen_name1;
      TextView tvDifenName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDifenName1 == null) {
        break missingId;
      }

      id = R.id.tv_difen_name2;
      TextView tvDifenName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDifenName2 == null) {
        break missingId;
      }

      id = R.id.tv_difen_name3;
      TextView tvDifenName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDifenName3 == null) {
        break missingId;
      }

      id = R.id.tv_difen_zanbi1;
      TextView tvDifenZanbi1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDifenZanbi1 == null) {
        break missingId;
      }

      id = R.id.tv_difen_zanbi2;
      TextView tvDifenZanbi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDifenZanbi2 == null) {
        break missingId;
      }

      id = R.id.tv_difen_zanbi3;
      TextView tvDifenZanbi3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDifenZanbi3 == null) {
        break missingId;
      }

      id = R.id.tv_gaofen_name1;
      TextView tvGaofenName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGaofenName1 == null) {
        break missingId;
      }

      id = R.id.tv_gaofen_name2;
      TextView tvGaofenName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGaofenName2 == null) {
        break missingId;
      }

      id = R.id.tv_gaofen_name3;
      TextView tvGaofenName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGaofenName3 == null) {
        break missingId;
      }

      id = R.id.tv_gaofen_zanbi1;
      TextView tvGaofenZanbi1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGaofenZanbi1 == null) {
        break missingId;
      }

      id = R.id.tv_gaofen_zanbi2;
      TextView tvGaofenZanbi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGaofenZanbi2 == null) {
        break missingId;
      }

      id = R.id.tv_gaofen_zanbi3;
      TextView tvGaofenZanbi3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGaofenZanbi3 == null) {
        break missingId;
      }

      // The per-side more and no-data views are checked last, after all twelve slot TextViews.
      id = R.id.tv_more_difen;
      TextView tvMoreDifen = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDifen == null) {
        break missingId;
      }

      id = R.id.tv_more_gaofen;
      TextView tvMoreGaofen = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreGaofen == null) {
        break missingId;
      }

      id = R.id.tv_nodata_difen;
      TextView tvNodataDifen = ViewBindings.findChildViewById(rootView, id);
      if (tvNodataDifen == null) {
        break missingId;
      }

      id = R.id.tv_nodata_gaofen;
      TextView tvNodataGaofen = ViewBindings.findChildViewById(rootView, id);
      if (tvNodataGaofen == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast to LinearLayout only here, so a root of another
      // type fails with a ClassCastException after all children have been found.
      return new ActivityDudaoDataBinding((LinearLayout) rootView, chartview, ivDifen1, ivDifen2,
          ivDifen3, ivGaofen1, ivGaofen2, ivGaofen3, binding_layBar, llDifen, llDifen1, llDifen2,
          llDifen3, llGaofen, llGaofen1, llGaofen2, llGaofen3, tvDifenName1, tvDifenName2,
          tvDifenName3, tvDifenZanbi1, tvDifenZanbi2, tvDifenZanbi3, tvGaofenName1, tvGaofenName2,
          tvGaofenName3, tvGaofenZanbi1, tvGaofenZanbi2, tvGaofenZanbi3, tvMoreDifen, tvMoreGaofen,
          tvNodataDifen, tvNodataGaofen);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/name form and throws Resources.NotFoundException if the resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of constructing with a null, keeps every public field non-null, as
    // the @NonNull annotations state.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
