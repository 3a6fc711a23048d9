/*
 * Exposes typed references to the chat panel's input field, stop-response layout, message list and
 * send button, each assigned once in the constructor from the matching view argument.
 */
package com.valtaza.bitai.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class FragmentAiChatDialogBinding extends ViewDataBinding {

  @NonNull
  public final StkEditText inputEdit;

  @NonNull
  public final StkLinearLayout stopRespLayout;

  @NonNull
  public final RecyclerView msgList;

  @NonNull
  public final StkTextView sendText;

  /**
   * The arguments arrive in the order etInput, llStopResp, rvMsg, tvSend, so a subclass must pass
   * its views in that order or the fields get the wrong views.
   */
  public FragmentAiChatDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEditText etInput, StkLinearLayout llStopResp, RecyclerView rvMsg, StkTextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = etInput;
    this.stopRespLayout = llStopResp;
    this.msgList = rvMsg;
    this.sendText = tvSend;
  }
}
