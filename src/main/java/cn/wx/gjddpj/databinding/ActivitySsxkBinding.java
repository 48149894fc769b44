/*
 * Binds the views of the activity_ssxk layout to typed final fields so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree from that layout and passes its
 * root to bind. bind looks up fourteen views by id, keeping lay_bar as a TitlebarSearchBinding
 * built from the found view, and throws a NullPointerException naming the first id it cannot find.
 * Instances come only from bind, and each looked-up view is checked for null before it is stored.
 * getRoot returns the LinearLayout that was handed to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.view.xflow.XFlowLayout;

/**
 * The fields are final, so a binding cannot be pointed at other views; a new tree needs a new call
 * to inflate or bind.
 */
public final class ActivitySsxkBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final XFlowLayout cflHistory;
    @NonNull
    public final ImageView ivJiantou;
    @NonNull
    public final ImageView ivJiantou2;
    /**
     * Holds a binding object for the lay_bar subtree rather than the raw view, so that subtree's
     * views are reached through it.
     */
    @NonNull
    public final TitlebarSearchBinding layBar;
    @NonNull
    public final LinearLayout llHistory;
    @NonNull
    public final LinearLayout llResult;
    @NonNull
    public final LinearLayout llRoom;
    @NonNull
    public final LinearLayout llStatus;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvRoomname;
    @NonNull
    public final TextView tvStatus;

    /**
     * Private so that instances come only from bind, after every required view has been found; it
     * only stores its arguments.
     */
    private ActivitySsxkBinding(@NonNull LinearLayout rootView, @NonNull XFlowLayout cflHistory,
            @NonNull ImageView ivJiantou, @NonNull ImageView ivJiantou2,
            @NonNull TitlebarSearchBinding layBar, @NonNull LinearLayout llHistory,
            @NonNull LinearLayout llResult, @NonNull LinearLayout llRoom,
            @NonNull LinearLayout llStatus, @NonNull RecyclerView recycler,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvClear,
            @NonNull TextView tvEmpty, @NonNull TextView tvRoomname, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.cflHistory = cflHistory;
        this.ivJiantou = ivJiantou;
        this.ivJiantou2 = ivJiantou2;
        this.layBar = layBar;
        this.llHistory = llHistory;
        this.llResult = llResult;
        this.llRoom = llRoom;
        this.llStatus = llStatus;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.tvClear = tvClear;
        this.tvEmpty = tvEmpty;
        this.tvRoomname = tvRoomname;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the result is not attached and the root's layout parameters are
     * not resolved against any parent.
     */
    @NonNull
    public static ActivitySsxkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySsxkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching: the parent still shapes the root's layout parameters,
        // and the attach is done by addView below, so the order is inflate, then add, then bind.
        View root = inflater.inflate(R.layout.activity_ssxk, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySsxkBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break out of the block, id holds the first
        // missing view in the order listed below; later views are not looked up.
        int id;
        missingId: {
            id = R.id.cfl_history;
            XFlowLayout cflHistory = ViewBindings.findChildViewById(rootView, id);
            if (cflHistory == null) {
                break missingId;
            }

            id = R.id.iv_jiantou;
            ImageView ivJiantou = ViewBindings.findChildViewById(rootView, id);
            if (ivJiantou == null) {
                break missingId;
            }

            id = R.id.iv_jiantou2;
            ImageView ivJiantou2 = ViewBindings.findChildViewById(rootView, id);
            if (ivJiantou2 == null) {
                break missingId;
            }

            // Looked up as a plain View because only the TitlebarSearchBinding built from it is
            // kept; the null check has to come before that bind call.
            id = R.id.lay_bar;
            View layBar = ViewBindings.findChildViewById(rootView, id);
            if (layBar == null) {
                break missingId;
            }
            TitlebarSearchBinding binding_layBar = TitlebarSearchBinding.bind(layBar);

            id = R.id.ll_history;
            LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.ll_result;
            LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
            if (llResult == null) {
                break missingId;
            }

            id = R.id.ll_room;
            LinearLayout llRoom = ViewBindings.findChildViewById(rootView, id);
            if (llRoom == null) {
                break missingId;
            }

            id = R.id.ll_status;
            LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
            if (llStatus == null) {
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

            id = R.id.tv_roomname;
            TextView tvRoomname = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomname == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivitySsxkBinding((LinearLayout) rootView, cflHistory, ivJiantou,
                    ivJiantou2, binding_layBar, llHistory, llResult, llRoom, llStatus, recycler,
                    refreshLayout, tvClear, tvEmpty, tvRoomname, tvStatus);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name, so a missing tv_status is reported by that name rather than a
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
