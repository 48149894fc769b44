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
 * The public fields are final; rebinding to a different tree means calling inflate or bind again.
 */
public final class ActivityZytkBinding implements ViewBinding {

    /**
     * Private and returned only by getRoot, whose return type is narrowed from View to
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
     * Stores the binding built for the lay_bar subtree, not the view itself, so that subtree's
     * views are reached through this object.
     */
    @NonNull
    public final TitlebarSearchBinding layBar;
    @NonNull
    public final LinearLayout llHistory;
    @NonNull
    public final LinearLayout llResult;
    @NonNull
    public final LinearLayout llStatus;
    @NonNull
    public final LinearLayout llXueyuan;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvXueyuan;

    /**
     * Only stores its arguments; all checking happens in bind before this is called.
     */
    private ActivityZytkBinding(@NonNull LinearLayout rootView, @NonNull XFlowLayout cflHistory,
            @NonNull ImageView ivJiantou, @NonNull ImageView ivJiantou2,
            @NonNull TitlebarSearchBinding layBar, @NonNull LinearLayout llHistory,
            @NonNull LinearLayout llResult, @NonNull LinearLayout llStatus,
            @NonNull LinearLayout llXueyuan, @NonNull RecyclerView recycler,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvClear,
            @NonNull TextView tvEmpty, @NonNull TextView tvStatus, @NonNull TextView tvXueyuan) {
        this.rootView = rootView;
        this.cflHistory = cflHistory;
        this.ivJiantou = ivJiantou;
        this.ivJiantou2 = ivJiantou2;
        this.layBar = layBar;
        this.llHistory = llHistory;
        this.llResult = llResult;
        this.llStatus = llStatus;
        this.llXueyuan = llXueyuan;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.tvClear = tvClear;
        this.tvEmpty = tvEmpty;
        this.tvStatus = tvStatus;
        this.tvXueyuan = tvXueyuan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the new tree stays detached and its root's layout parameters are not
     * resolved against a container.
     */
    @NonNull
    public static ActivityZytkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZytkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches inside inflate; the parent only supplies layout parameters, and
        // attaching, when asked, happens through addView before bind.
        View root = inflater.inflate(R.layout.activity_zytk, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityZytkBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so a break out of the block leaves it at the first missing
        // view; later views are skipped.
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

            id = R.id.lay_bar;
            // Fetched as a plain View because only the nested binding made from it is kept; the
            // null check must precede that bind call.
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

            id = R.id.ll_status;
            LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
            if (llStatus == null) {
                break missingId;
            }

            id = R.id.ll_xueyuan;
            LinearLayout llXueyuan = ViewBindings.findChildViewById(rootView, id);
            if (llXueyuan == null) {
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

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_xueyuan;
            TextView tvXueyuan = ViewBindings.findChildViewById(rootView, id);
            if (tvXueyuan == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new ActivityZytkBinding((LinearLayout) rootView, cflHistory, ivJiantou,
                    ivJiantou2, binding_layBar, llHistory, llResult, llStatus, llXueyuan, recycler,
                    refreshLayout, tvClear, tvEmpty, tvStatus, tvXueyuan);
        }
        // Reached only by a break; the message carries the resource name of the missing id, such
        // as its package:type/entry form, not the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
