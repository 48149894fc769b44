/*
 * Holds typed references to the activity_search_pkjl layout, which pairs search-history views
 * (cfl_history, ll_history, tv_clear, tv_empty) with a RecyclerView and a SwipeRefreshLayout.
 * inflate builds the tree and hands its root to bind. bind looks up seven ids in order, wraps
 * lay_bar in a TitlebarSearchBinding, and constructs the binding only when all seven are found;
 * otherwise it throws a NullPointerException naming the first missing one.
 */
package cn.wx.gjddpj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.view.xflow.XFlowLayout;

public final class ActivitySearchPkjlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XFlowLayout cflHistory;

  @NonNull
  public final TitlebarSearchBinding layBar;

  /**
   * llHistory and cflHistory are two distinct views found under different ids, so each must be
   * present for bind to succeed.
   */
  @NonNull
  public final LinearLayout llHistory;

  /**
   * recycler and refreshLayout share their id names with ActivityPkjlBinding; each lookup searches
   * only the tree passed to bind, so the two screens' views never mix.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvEmpty;

  private ActivitySearchPkjlBinding(@NonNull LinearLayout rootView,
      @NonNull XFlowLayout cflHistory, @NonNull TitlebarSearchBinding layBar,
      @NonNull LinearLayout llHistory, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvClear,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.cflHistory = cflHistory;
    this.layBar = layBar;
    this.llHistory = llHistory;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvClear = tvClear;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPkjlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPkjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; a true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_search_pkjl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPkjlBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Each lookup sets id before searching, so after a break id names exactly the view that
    // failed; otherwise the block ends in the return.
    missingId: {
      id = R.id.cfl_history;
      XFlowLayout cflHistory = ViewBindings.findChildViewById(rootView, id);
      if (cflHistory == null) {
        break missingId;
      }

      id = R.id.lay_bar;
      View layBar = ViewBindings.findChildViewById(rootView, id);
      if (layBar == null) {
        break missingId;
      }
      // The included search bar is wrapped by TitlebarSearchBinding.bind, and only that binding,
      // not the raw view, is passed to the constructor.
      TitlebarSearchBinding binding_layBar = TitlebarSearchBinding.bind(layBar);

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise, even after all seven lookups succeeded.
      return new ActivitySearchPkjlBinding((LinearLayout) rootView, cflHistory, binding_layBar,
          llHistory, recycler, refreshLayout, tvClear, tvEmpty);
    }
    // getResourceName turns the stored id into its full resource name, so the exception text shows
    // which of the seven ids was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
