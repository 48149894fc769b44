/*
 * Turns the list_item_pingkebiao layout, rooted in a LinearLayout, into one object holding typed
 * references to six required TextViews. The inflate overloads load the layout and hand the root to
 * bind. bind finds each TextView by ID in a fixed order, throws an exception naming the first
 * missing ID, and otherwise builds the object. getRoot returns the row root.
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

public final class ListItemPingkebiaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvFen;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPingkebiaoName;

  @NonNull
  public final TextView tvTjTime;

  @NonNull
  public final TextView tvUserName;

  private ListItemPingkebiaoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClassName,
      @NonNull TextView tvFen, @NonNull TextView tvNumber, @NonNull TextView tvPingkebiaoName,
      @NonNull TextView tvTjTime, @NonNull TextView tvUserName) {
    // Only bind calls this constructor, after all six lookups succeed, so none of these fields is
    // null.
    this.rootView = rootView;
    this.tvClassName = tvClassName;
    this.tvFen = tvFen;
    this.tvNumber = tvNumber;
    this.tvPingkebiaoName = tvPingkebiaoName;
    this.tvTjTime = tvTjTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPingkebiaoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPingkebiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given the parent but told not to attach, so it returns the row root that bind
    // expects.
    View root = inflater.inflate(R.layout.list_item_pingkebiao, parent, false);
    if (attachToParent) {
      // Attaching here dereferences parent, so parent must be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPingkebiaoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id. A break therefore leaves id pointing at the missing
    // view, which the code after the block reports.
    missingId: {
      id = R.id.tv_class_name;
      // The lookup returns null if no descendant of rootView has this ID, and throws
      // ClassCastException if the view found there is not a TextView.
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_fen;
      TextView tvFen = ViewBindings.findChildViewById(rootView, id);
      if (tvFen == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_pingkebiao_name;
      TextView tvPingkebiaoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPingkebiaoName == null) {
        break missingId;
      }

      id = R.id.tv_tj_time;
      TextView tvTjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTjTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's LinearLayout root.
      return new ListItemPingkebiaoBinding((LinearLayout) rootView, tvClassName, tvFen, tvNumber,
          tvPingkebiaoName, tvTjTime, tvUserName);
    }
    // A missing tv_fen, for example, yields a message ending in ":id/tv_fen".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
