/*
 * Turns the list_item_dianping layout, rooted in a LinearLayout, into one object holding typed
 * references to eight required child views: two ImageViews, a LinearLayout and five TextViews. The
 * inflate overloads load the layout and defer to bind. bind checks each ID in order, throws on the
 * first missing view, and otherwise constructs the object. getRoot gives back the row root for the
 * caller to display.
 */
package cn.wx.gjddpj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wx.gjddpj.R;

public final class ListItemDianpingBinding implements ViewBinding {
  /**
   * Root of the inflated row, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDpTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoTime;

  private ListItemDianpingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout llPhoto, @NonNull TextView tvContent,
      @NonNull TextView tvDpTime, @NonNull TextView tvName, @NonNull TextView tvUserName,
      @NonNull TextView tvVideoTime) {
    // bind calls this constructor only after finding all eight views, so every field is non-null.
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.llPhoto = llPhoto;
    this.tvContent = tvContent;
    this.tvDpTime = tvDpTime;
    this.tvName = tvName;
    this.tvUserName = tvUserName;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDianpingBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated with no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDianpingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately so that
    // inflate returns the row and not the parent.
    View root = inflater.inflate(R.layout.list_item_dianping, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDianpingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing. The
    // lookups run from iv_delete to tv_video_time, and only the first absent view is reported.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dp_time;
      TextView tvDpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDpTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's LinearLayout root.
      return new ListItemDianpingBinding((LinearLayout) rootView, ivDelete, ivPhoto, llPhoto,
          tvContent, tvDpTime, tvName, tvUserName, tvVideoTime);
    }
    // The message uses the resource name, such as one ending in ":id/tv_dp_time", rather than the
    // bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
