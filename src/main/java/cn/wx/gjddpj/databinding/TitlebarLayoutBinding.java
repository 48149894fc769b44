/*
 * Exposes the titlebar_layout views as fields: a back ImageView, a title TextView, a divider View
 * named vline, and the RelativeLayout root, which is also exposed as rlBar. bind looks up the
 * three children in order and throws naming the first absent one. rlBar needs no lookup because it
 * is the root itself.
 */
package cn.wx.gjddpj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wx.gjddpj.R;

public final class TitlebarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBarBack;

  @NonNull
  public final RelativeLayout rlBar;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final View vline;

  private TitlebarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBarBack,
      @NonNull RelativeLayout rlBar, @NonNull TextView tvBarTitle, @NonNull View vline) {
    this.rootView = rootView;
    this.ivBarBack = ivBarBack;
    this.rlBar = rlBar;
    this.tvBarTitle = tvBarTitle;
    this.vline = vline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; attachment is a separate step so the root
    // returned is this layout's own.
    View root = inflater.inflate(R.layout.titlebar_layout, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_bar_back;
      ImageView ivBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBarBack == null) {
        break missingId;
      }

      // rlBar is the root view, not a child, so no missing-view check applies and rlBar and
      // rootView end up as the same object.
      RelativeLayout rlBar = (RelativeLayout) rootView;

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = R.id.vline;
      // vline is bound as a plain View, so any widget type with that id is accepted.
      View vline = ViewBindings.findChildViewById(rootView, id);
      if (vline == null) {
        break missingId;
      }

      return new TitlebarLayoutBinding((RelativeLayout) rootView, ivBarBack, rlBar, tvBarTitle,
          vline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
