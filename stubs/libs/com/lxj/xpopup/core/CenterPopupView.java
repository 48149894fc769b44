// Stand-in for XPopup (com.lxj.xpopup), written from this app's calls; not the library's code.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/** Popup with its content centred over the screen. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(ViewGroup root, LayoutParams self, LayoutParams content) {
        content.gravity = Gravity.CENTER;
    }
}
