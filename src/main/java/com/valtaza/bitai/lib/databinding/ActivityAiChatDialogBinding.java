/*
 * Holds typed references to the chat-dialog screen's back icon and clear text view, taken from the
 * constructor's arguments; the container and title views are passed in but not kept.
 */
package com.valtaza.bitai.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAiChatDialogBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView clearText;

  /**
   * The views arrive in the order container, back icon, clear text, title.
   */
  public ActivityAiChatDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivBack, TextView tvClear, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = ivBack;
    this.clearText = tvClear;
  }
}
