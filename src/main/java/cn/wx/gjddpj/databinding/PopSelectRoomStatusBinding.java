/*
 * Binds the pop_select_room_status layout, a LinearLayout root with one RecyclerView,
 * recycle_status. Callers inflate it or pass an existing view to bind, which checks that the list
 * exists before returning a binding that holds both references.
 */
package cn.wx.gjddpj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wx.gjddpj.R;

public final class PopSelectRoomStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleStatus;

  private PopSelectRoomStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleStatus) {
    this.rootView = rootView;
    this.recycleStatus = recycleStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectRoomStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectRoomStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching; that step follows only when requested.
    View root = inflater.inflate(R.layout.pop_select_room_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectRoomStatusBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // With a single child, the only way out through the break is recycle_status being absent.
    missingId: {
      id = R.id.recycle_status;
      RecyclerView recycleStatus = ViewBindings.findChildViewById(rootView, id);
      if (recycleStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PopSelectRoomStatusBinding((LinearLayout) rootView, recycleStatus);
    }
    // getResourceName yields the qualified name of recycle_status for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
