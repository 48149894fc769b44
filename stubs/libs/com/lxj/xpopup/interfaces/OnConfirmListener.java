// Stand-in for XPopup (com.lxj.xpopup), written from this app's calls; not the library's code.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
