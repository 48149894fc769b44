// Stand-in for XPopup (com.lxj.xpopup), written from this app's calls; not the library's code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Drop-down popup: covers the area below the atView anchor, content full width at its top, the
 * rest shaded. Everything above the anchor's bottom stays uncovered.
 */
public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(ViewGroup root, LayoutParams self, LayoutParams content) {
        View anchor = popupInfo.atView;
        int[] at = new int[2], in = new int[2];
        anchor.getLocationInWindow(at);
        root.getLocationInWindow(in);
        self.topMargin = at[1] - in[1] + anchor.getHeight();
        content.width = LayoutParams.MATCH_PARENT;
        content.gravity = Gravity.TOP;
    }
}
