/*
 * Holds typed references to the activity_search layout: a history XFlowLayout, a search title bar
 * binding and two text views. inflate builds the tree, and bind resolves cfl_history, lay_bar,
 * tv_clear and tv_empty in that order, throwing a NullPointerException that names the first
 * missing id. Only a fully resolved set reaches the private constructor.
 */
package cn.wx.gjddpj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.view.xflow.XFlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XFlowLayout cflHistory;

  /**
   * Unlike the screens with a plain title bar, this field holds a TitlebarSearchBinding, bound in
   * bind from the included view under lay_bar.
   */
  @NonNull
  public final TitlebarSearchBinding layBar;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvEmpty;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull XFlowLayout cflHistory,
      @NonNull TitlebarSearchBinding layBar, @NonNull TextView tvClear,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.cflHistory = cflHistory;
    this.layBar = layBar;
    this.tvClear = tvClear;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper LayoutParams while
    // still returning it as the view that bind needs.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.cfl_history;
      XFlowLayout cflHistory = ViewBindings.findChildViewById(rootView, id);
      if (cflHistory == null) {
        break missingId;
      }

      id = R.id.lay_bar;
      View layBar = ViewBindings.findChildViewById(rootView, id);
      if (layBar == null) {
        break missingId;
      }
      // The included search bar is passed to TitlebarSearchBinding.bind, which resolves its
      // children; only that binding is stored.
      TitlebarSearchBinding binding_layBar = TitlebarSearchBinding.bind(layBar);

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

      // The root must be a LinearLayout; otherwise the cast throws, after all four lookups have
      // already passed.
      return new ActivitySearchBinding((LinearLayout) rootView, cflHistory, binding_layBar,
          tvClear, tvEmpty);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
