/*
 * Wraps the list_item_gaofenbang layout, whose LinearLayout root is the only view the object
 * exposes. Neither inflate overload nor bind looks up any child views, so the caller must find any
 * child it needs through getRoot.
 */
package cn.wx.gjddpj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.wx.gjddpj.R;

public final class ListItemGaofenbangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemGaofenbangBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGaofenbangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGaofenbangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row parent-based layout parameters while keeping the
    // row, not the parent, as the returned view.
    View root = inflater.inflate(R.layout.list_item_gaofenbang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGaofenbangBinding bind(@NonNull View rootView) {
    // This explicit check is the only validation bind performs. A null argument fails here with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ListItemGaofenbangBinding((LinearLayout) rootView);
  }
}
