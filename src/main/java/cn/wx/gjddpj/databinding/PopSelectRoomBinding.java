/*
 * Gives typed access to the three RecyclerViews recycle_lou, recycle_louceng and recycle_room
 * under the LinearLayout root of the pop_select_room layout. inflate builds the view tree and
 * hands it to bind. bind resolves the three lists in order and throws if any is absent, so callers
 * can use each field without null checks.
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

public final class PopSelectRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleLou;

  @NonNull
  public final RecyclerView recycleLouceng;

  @NonNull
  public final RecyclerView recycleRoom;

  private PopSelectRoomBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleLou,
      @NonNull RecyclerView recycleLouceng, @NonNull RecyclerView recycleRoom) {
    this.rootView = rootView;
    this.recycleLou = recycleLou;
    this.recycleLouceng = recycleLouceng;
    this.recycleRoom = recycleRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, when given, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.pop_select_room, parent, false);
    // The root is added by hand so the return value stays this layout's root; parent must be
    // non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectRoomBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // On the first null lookup control leaves the block with id still set to that child, skipping
    // construction.
    missingId: {
      id = R.id.recycle_lou;
      RecyclerView recycleLou = ViewBindings.findChildViewById(rootView, id);
      if (recycleLou == null) {
        break missingId;
      }

      id = R.id.recycle_louceng;
      RecyclerView recycleLouceng = ViewBindings.findChildViewById(rootView, id);
      if (recycleLouceng == null) {
        break missingId;
      }

      id = R.id.recycle_room;
      RecyclerView recycleRoom = ViewBindings.findChildViewById(rootView, id);
      if (recycleRoom == null) {
        break missingId;
      }

      return new PopSelectRoomBinding((LinearLayout) rootView, recycleLou, recycleLouceng,
          recycleRoom);
    }
    // Reached only through a break; the id becomes its resource name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
