package cn.wx.gjddpj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wx.gjddpj.R;

public final class ActivitySyhBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed as RadioButton; if the view under btn_confirm were another widget type, the assignment
     * in bind would throw ClassCastException.
     */
    @NonNull
    public final RadioButton btnConfirm;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etPort;
    /**
     * Nested binding for the lay_bar subtree, of the login title bar type rather than the search
     * one used by other screens here.
     */
    @NonNull
    public final TitlebarLayoutLoginBinding layBar;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final LinearLayout llPort;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton rbGy;
    @NonNull
    public final RadioButton rbSy;

    private ActivitySyhBinding(@NonNull LinearLayout rootView, @NonNull RadioButton btnConfirm,
            @NonNull EditText etAddress, @NonNull EditText etPort,
            @NonNull TitlebarLayoutLoginBinding layBar, @NonNull LinearLayout llAddress,
            @NonNull LinearLayout llPort, @NonNull RadioGroup radioGroup,
            @NonNull RadioButton rbGy, @NonNull RadioButton rbSy) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etAddress = etAddress;
        this.etPort = etPort;
        this.layBar = layBar;
        this.llAddress = llAddress;
        this.llPort = llPort;
        this.radioGroup = radioGroup;
        this.rbGy = rbGy;
        this.rbSy = rbSy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySyhBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySyhBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout parameters; attaching is left to
        // addView so that it can be skipped.
        View root = inflater.inflate(R.layout.activity_syh, parent, false);
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySyhBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so a break leaves id at the first missing view,
        // and the views after it are never looked up.
        missingId: {
            id = R.id.btn_confirm;
            RadioButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.et_address;
            EditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_port;
            EditText etPort = ViewBindings.findChildViewById(rootView, id);
            if (etPort == null) {
                break missingId;
            }

            id = R.id.lay_bar;
            View layBar = ViewBindings.findChildViewById(rootView, id);
            if (layBar == null) {
                break missingId;
            }
            // The title bar's bind is called only after lay_bar is known to exist.
            TitlebarLayoutLoginBinding binding_layBar = TitlebarLayoutLoginBinding.bind(layBar);

            id = R.id.ll_address;
            LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.ll_port;
            LinearLayout llPort = ViewBindings.findChildViewById(rootView, id);
            if (llPort == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rb_gy;
            RadioButton rbGy = ViewBindings.findChildViewById(rootView, id);
            if (rbGy == null) {
                break missingId;
            }

            id = R.id.rb_sy;
            RadioButton rbSy = ViewBindings.findChildViewById(rootView, id);
            if (rbSy == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, or ClassCastException is
            // thrown.
            return new ActivitySyhBinding((LinearLayout) rootView, btnConfirm, etAddress, etPort,
                    binding_layBar, llAddress, llPort, radioGroup, rbGy, rbSy);
        }
        // Reached only through a break; the resource name of the failing id, not its integer
        // value, goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
