/*
 * Holds the titlebar_search views: an EditText, a back ImageView, a clear ImageView, and the
 * RelativeLayout root, also exposed as rlBar. inflate hands the view to bind, which checks
 * editText, iv_bar_back and iv_clear in that order. Only then does it take the root as rlBar, so a
 * binding is never built with a null child.
 */
package cn.wx.gjddpj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wx.gjddpj.R;

public final class TitlebarSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivBarBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RelativeLayout rlBar;

  private TitlebarSearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
      @NonNull ImageView ivBarBack, @NonNull ImageView ivClear, @NonNull RelativeLayout rlBar) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivBarBack = ivBarBack;
    this.ivClear = ivClear;
    this.rlBar = rlBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is left to the next step.
    View root = inflater.inflate(R.layout.titlebar_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarSearchBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // If editText is absent the error names it even when the other children are missing too, since
    // lookups stop at the first failure.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_bar_back;
      ImageView ivBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // rlBar is the root, so it needs no missing-view check.
      RelativeLayout rlBar = (RelativeLayout) rootView;

      return new TitlebarSearchBinding((RelativeLayout) rootView, editText, ivBarBack, ivClear,
          rlBar);
    }
    // The id left by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
