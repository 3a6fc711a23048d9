// Stand-in for the XPopup library's listener type, written from this app's calls: see README.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
