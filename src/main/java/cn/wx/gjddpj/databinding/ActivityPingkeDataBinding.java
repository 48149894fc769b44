/*
 * Holds typed references to the views of the activity_pingke_data layout, including a WebView and
 * a ContentLoadingProgressBar. bind finds each child by id in a fixed order and wraps the lay_bar
 * child in a nested TitlebarLayoutBinding. It returns a binding only when all four lookups
 * succeed; otherwise it throws with the name of the first missing id.
 */
package cn.wx.gjddpj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wx.gjddpj.R;

public final class ActivityPingkeDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  /**
   * A nested binding, not a view; its own fields reach the views inside the lay_bar child.
   */
  @NonNull
  public final TitlebarLayoutBinding layBar;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final WebView webViewHide;

  private ActivityPingkeDataBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TitlebarLayoutBinding layBar,
      @NonNull ContentLoadingProgressBar progress, @NonNull WebView webViewHide) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.layBar = layBar;
    this.progress = progress;
    this.webViewHide = webViewHide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPingkeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPingkeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent, if given, still
    // provides layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pingke_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPingkeDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If progress were missing, content_view and lay_bar would
    // already be found, the third lookup would break, and id would hold R.id.progress.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.lay_bar;
      // Only presence is checked on this plain View; TitlebarLayoutBinding.bind then builds the
      // nested binding from it.
      View layBar = ViewBindings.findChildViewById(rootView, id);
      if (layBar == null) {
        break missingId;
      }
      TitlebarLayoutBinding binding_layBar = TitlebarLayoutBinding.bind(layBar);

      id = R.id.progress;
      ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webViewHide;
      WebView webViewHide = ViewBindings.findChildViewById(rootView, id);
      if (webViewHide == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching getRoot's return type,
      // or a ClassCastException is thrown.
      return new ActivityPingkeDataBinding((RelativeLayout) rootView, contentView, binding_layBar,
          progress, webViewHide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
