/*
 * Holds typed references to the views of the activity_main layout. inflate builds the tree and
 * passes its root to bind, which looks up five required children in a fixed order. bind returns a
 * binding only when all five are found. The root must be a RelativeLayout, since bind casts it to
 * that type and getRoot returns it as one.
 */
package cn.wx.gjddpj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wx.gjddpj.R;

/**
 * Constructed only by bind, so each public field refers to a view that was confirmed present under
 * the root.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnMe;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RelativeLayout rlBottom;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHome,
      @NonNull Button btnMe, @NonNull FrameLayout fragment, @NonNull LinearLayout llTab,
      @NonNull RelativeLayout rlBottom) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnMe = btnMe;
    this.fragment = fragment;
    this.llTab = llTab;
    this.rlBottom = rlBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; when attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the missing view's id. For
    // example, if btn_home and btn_me exist but fragment does not, the third check breaks and the
    // error names fragment.
    missingId: {
      id = R.id.btn_home;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_me;
      Button btnMe = ViewBindings.findChildViewById(rootView, id);
      if (btnMe == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, btnHome, btnMe, fragment, llTab,
          rlBottom);
    }
    // getResourceName turns the saved id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
