/*
 * Binds titlebar_layout_login: a RelativeLayout root, also exposed as rlBar, holding a back
 * TextView and a title TextView. Inflation leads into bind, which casts the root and then looks up
 * the two text views, throwing with the first absent id.
 */
package cn.wx.gjddpj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wx.gjddpj.R;

public final class TitlebarLayoutLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBar;

  @NonNull
  public final TextView tvBarBack;

  @NonNull
  public final TextView tvBarTitle;

  private TitlebarLayoutLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBar, @NonNull TextView tvBarBack, @NonNull TextView tvBarTitle) {
    this.rootView = rootView;
    this.rlBar = rlBar;
    this.tvBarBack = tvBarBack;
    this.tvBarTitle = tvBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarLayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarLayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; it is attached below when asked, and must then be
    // non-null.
    View root = inflater.inflate(R.layout.titlebar_layout_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarLayoutLoginBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The root doubles as rlBar; the cast runs before any lookup, so a root that is not a
      // RelativeLayout fails with ClassCastException before any missing-view check.
      RelativeLayout rlBar = (RelativeLayout) rootView;

      // Here the back control is a TextView, unlike the ImageView back in titlebar_layout.
      id = R.id.tv_bar_back;
      TextView tvBarBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBarBack == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      return new TitlebarLayoutLoginBinding((RelativeLayout) rootView, rlBar, tvBarBack, tvBarTitle);
    }
    // id is always set before any break, so it names tv_bar_back or tv_bar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
