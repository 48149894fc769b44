/*
 * Binds titlebar_search_false: a RelativeLayout root, also kept as rlBar, with a back ImageView, a
 * clear ImageView, and a TextView named tv_content where titlebar_search has an EditText. bind
 * checks the three children in the order back, clear, content, throwing with the first absent id.
 * The root is taken without a lookup.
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

public final class TitlebarSearchFalseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBarBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RelativeLayout rlBar;

  @NonNull
  public final TextView tvContent;

  private TitlebarSearchFalseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBarBack, @NonNull ImageView ivClear, @NonNull RelativeLayout rlBar,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivBarBack = ivBarBack;
    this.ivClear = ivClear;
    this.rlBar = rlBar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarSearchFalseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarSearchFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only sets layout params; it is not attached here.
    View root = inflater.inflate(R.layout.titlebar_search_false, parent, false);
    if (attachToParent) {
      // Adds the root only on request; a null parent with a true flag throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarSearchFalseBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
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

      // Taken between the two lookups, rlBar is the root cast, so a root of another type throws
      // ClassCastException before tv_content is checked.
      RelativeLayout rlBar = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // All four fields are non-null here, and rlBar and rootView are the same object.
      return new TitlebarSearchFalseBinding((RelativeLayout) rootView, ivBarBack, ivClear, rlBar,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
