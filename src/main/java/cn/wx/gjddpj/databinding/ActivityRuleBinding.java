/*
 * Holds typed references to the activity_rule layout: a RelativeLayout root, a LinearLayout
 * content area, a ContentLoadingProgressBar and a title bar binding. The inflate methods build the
 * tree and pass its root to bind, which resolves the three ids in order and throws on the first
 * one it cannot find.
 */
package cn.wx.gjddpj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wx.gjddpj.R;

public final class ActivityRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TitlebarLayoutBinding layBar;

  @NonNull
  public final ContentLoadingProgressBar progress;

  private ActivityRuleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentView,
      @NonNull TitlebarLayoutBinding layBar, @NonNull ContentLoadingProgressBar progress) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.layBar = layBar;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind needs; attaching,
    // when asked for, is done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // A break leaves the last assigned id for the error message after the block; a full run ends
    // in the return instead.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.lay_bar;
      View layBar = ViewBindings.findChildViewById(rootView, id);
      if (layBar == null) {
        break missingId;
      }
      // lay_bar is an included title bar, wrapped with TitlebarLayoutBinding, the same class
      // ActivityPkjlBinding uses.
      TitlebarLayoutBinding binding_layBar = TitlebarLayoutBinding.bind(layBar);

      id = R.id.progress;
      ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout root is of any
      // other type.
      return new ActivityRuleBinding((RelativeLayout) rootView, contentView, binding_layBar,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
