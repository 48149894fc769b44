package cn.wx.gjddpj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.wx.gjddpj.R;

public final class ClfHistoryItemBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView tvClfRecordName;

    private ClfHistoryItemBinding(@NonNull TextView rootView,
            @NonNull TextView tvClfRecordName) {
        this.rootView = rootView;
        this.tvClfRecordName = tvClfRecordName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ClfHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClfHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.clf_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClfHistoryItemBinding bind(@NonNull View rootView) {
        // Unlike the lookup-based binders in this package, the only check is for a null root,
        // reported with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The same object as the root; a root that is not a TextView throws ClassCastException
        // here.
        TextView tvClfRecordName = (TextView) rootView;

        return new ClfHistoryItemBinding((TextView) rootView, tvClfRecordName);
    }
}
