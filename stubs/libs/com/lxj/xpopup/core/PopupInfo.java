// Stand-in for XPopup (com.lxj.xpopup), written from this app's calls; not the library's code.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Options set by XPopup.Builder and read by the popup when it shows.
 */
public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public int offsetY;
    public View atView;
    public int maxHeight;
    public XPopupCallback xPopupCallback;
}
