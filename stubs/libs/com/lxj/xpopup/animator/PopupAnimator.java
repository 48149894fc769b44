// Stand-in for XPopup (com.lxj.xpopup), written from this app's calls; not the library's code.
package com.lxj.xpopup.animator;

/**
 * Show/dismiss animation of a popup. The stand-in shows popups without animation.
 */
public abstract class PopupAnimator {
}
