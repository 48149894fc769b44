/*
 * Binds the no-data layout, whose only named view is its RelativeLayout root. bind finds no
 * children; it casts the root once and stores it in both the root field and rlNodata, so both
 * refer to the same object.
 */
package cn.wx.gjddpj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.wx.gjddpj.R;

/**
 * Binding for R.layout.layout_pkjl_nodata. Its root carries the id rl_nodata and is exposed as
 * rlNodata.
 */
public final class LayoutPkjlNodataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlNodata;

  private LayoutPkjlNodataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNodata) {
    this.rootView = rootView;
    this.rlNodata = rlNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkjlNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkjlNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pkjl_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkjlNodataBinding bind(@NonNull View rootView) {
    // Throws at once on a null root with the message "rootView", since no id lookup would
    // otherwise catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout makes this cast throw a ClassCastException.
    RelativeLayout rlNodata = (RelativeLayout) rootView;
    return new LayoutPkjlNodataBinding((RelativeLayout) rootView, rlNodata);
  }
}
