/*
 * Turns the pop_common layout, rooted in a RelativeLayout, into one object holding references to a
 * RadioButton and two TextViews. The inflate overloads load the layout and call bind. bind finds
 * confirm, tv_cancel and tv_content in that order and throws, naming the first one it cannot find.
 * getRoot returns the RelativeLayout so the caller can place the whole view.
 */
package cn.wx.gjddpj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wx.gjddpj.R;

public final class PopCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a RadioButton, so the view with ID confirm must be a RadioButton.
   */
  @NonNull
  public final RadioButton confirm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  private PopCommonBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton confirm,
      @NonNull TextView tvCancel, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as this layout's root.
    View root = inflater.inflate(R.layout.pop_common, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being searched for, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.confirm;
      RadioButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This line is reached only when all three views are found. The cast requires rootView to be
      // this layout's RelativeLayout root.
      return new PopCommonBinding((RelativeLayout) rootView, confirm, tvCancel, tvContent);
    }
    // For example, a missing tv_cancel produces a message ending in ":id/tv_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
