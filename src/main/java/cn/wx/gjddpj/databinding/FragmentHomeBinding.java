/*
 * Wraps the home fragment layout, whose RelativeLayout root holds an image, three LinearLayouts,
 * five RelativeLayouts and five TextViews. inflate builds the tree without attaching it,
 * optionally adds it to the given parent, then passes the root to bind. bind resolves all fourteen
 * children and throws on the first one that is absent, so a binding is never built with a gap.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wx.gjddpj.R;

/**
 * Binding for R.layout.fragment_home with a RelativeLayout root; every view is required.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llClass;

  @NonNull
  public final RelativeLayout rlPkjh;

  @NonNull
  public final RelativeLayout rlSkz;

  @NonNull
  public final RelativeLayout rlSsxk;

  @NonNull
  public final RelativeLayout rlZaixian;

  @NonNull
  public final RelativeLayout rlZytk;

  @NonNull
  public final TextView tvLzNum;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSkzNum;

  @NonNull
  public final TextView tvYpjNum;

  @NonNull
  public final TextView tvZxjsNum;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout llClass,
      @NonNull RelativeLayout rlPkjh, @NonNull RelativeLayout rlSkz, @NonNull RelativeLayout rlSsxk,
      @NonNull RelativeLayout rlZaixian, @NonNull RelativeLayout rlZytk, @NonNull TextView tvLzNum,
      @NonNull TextView tvMore, @NonNull TextView tvSkzNum, @NonNull TextView tvYpjNum,
      @NonNull TextView tvZxjsNum) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llClass = llClass;
    this.rlPkjh = rlPkjh;
    this.rlSkz = rlSkz;
    this.rlSsxk = rlSsxk;
    this.rlZaixian = rlZaixian;
    this.rlZytk = rlZytk;
    this.tvLzNum = tvLzNum;
    this.tvMore = tvMore;
    this.tvSkzNum = tvSkzNum;
    this.tvYpjNum = tvYpjNum;
    this.tvZxjsNum = tvZxjsNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the view currently being searched, and each null breaks out of
    // this block with it. For example, if ll_class is missing, the message names ll_class even
    // though rl_pkjh and every later id were never tried.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_class;
      LinearLayout llClass = ViewBindings.findChildViewById(rootView, id);
      if (llClass == null) {
        break missingId;
      }

      // From here the five RelativeLayouts are checked, followed by the five TextViews. Only the
      // order of these checks decides which id a broken layout reports.
      id = R.id.rl_pkjh;
      RelativeLayout rlPkjh = ViewBindings.findChildViewById(rootView, id);
      if (rlPkjh == null) {
        break missingId;
      }

      id = R.id.rl_skz;
      RelativeLayout rlSkz = ViewBindings.findChildViewById(rootView, id);
      if (rlSkz == null) {
        break missingId;
      }

      id = R.id.rl_ssxk;
      RelativeLayout rlSsxk = ViewBindings.findChildViewById(rootView, id);
      if (rlSsxk == null) {
        break missingId;
      }

      id = R.id.rl_zaixian;
      RelativeLayout rlZaixian = ViewBindings.findChildViewById(rootView, id);
      if (rlZaixian == null) {
        break missingId;
      }

      id = R.id.rl_zytk;
      RelativeLayout rlZytk = ViewBindings.findChildViewById(rootView, id);
      if (rlZytk == null) {
        break missingId;
      }

      id = R.id.tv_lz_num;
      TextView tvLzNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLzNum == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_skz_num;
      TextView tvSkzNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSkzNum == null) {
        break missingId;
      }

      id = R.id.tv_ypj_num;
      TextView tvYpjNum = ViewBindings.findChildViewById(rootView, id);
      if (tvYpjNum == null) {
        break missingId;
      }

      id = R.id.tv_zxjs_num;
      TextView tvZxjsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZxjsNum == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, and the root is cast to RelativeLayout, so a
      // different root type fails with a ClassCastException instead of the missing-view error.
      return new FragmentHomeBinding((RelativeLayout) rootView, imageView, ll1, ll2, llClass,
          rlPkjh, rlSkz, rlSsxk, rlZaixian, rlZytk, tvLzNum, tvMore, tvSkzNum, tvYpjNum, tvZxjsNum);
    }
    // Only reached through a break. The resource name, package and type included, makes the
    // message point at the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
