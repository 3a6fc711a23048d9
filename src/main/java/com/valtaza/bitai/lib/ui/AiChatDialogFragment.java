/*
 * Drives the chat conversation view: the list mirrors whatever message list the AiChatDialog model
 * publishes, and user actions go back to that model. Sending, regenerating, stopping and deleting
 * one or all messages are handed to chatDialog. The fragment passes itself as the AiReplyCallback,
 * so reply callbacks show the stop button and completion hides it. One popup window is built on
 * first use and reused; mShowMoreFuncMsg records which message it was opened for, so copy and
 * delete act on that message. Every deletion waits for a confirmation dialog.
 */
package com.valtaza.bitai.lib.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.valtaza.bitai.lib.databinding.FragmentAiChatDialogBinding;
import com.valtaza.bitai.lib.model.AiChatDialog;
import com.valtaza.bitai.lib.model.api.base.AiReply;
import com.valtaza.bitai.lib.model.api.base.AiReqRet;
import com.valtaza.bitai.lib.model.db.AiChatMsg;

import hfmc.mylt.kenu.R;

import java.util.List;

import app.callback.AiReplyCallback;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.DialogUtil;

public class AiChatDialogFragment extends BaseNoModelFragment<FragmentAiChatDialogBinding>
    implements AiReplyCallback {

    private AiChatMsgAdapter mMsgAdapter;

    private PopupWindow mPopupWindow;
    /**
     * The message the popup was last opened for. It is set before the popup shows and read by its
     * copy and delete actions.
     */
    private AiChatMsg mShowMoreFuncMsg;
    /**
     * Created along with the fragment, so its message list already exists when initData
     * subscribes.
     */
    private AiChatDialog chatDialog = new AiChatDialog();

    @Override
    public int onCreate() {
        return R.layout.fragment_ai_chat_dialog;
    }

    @Override
    public void initView() {
        mDataBinding.sendText.setOnClickListener(this);
        mDataBinding.stopRespLayout.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.msgList.setLayoutManager(layoutManager);
        mMsgAdapter = new AiChatMsgAdapter();
        // Only taps on these two icons in each row are registered as child clicks.
        mMsgAdapter.addChildClickViewIds(R.id.ivUpdate, R.id.ivMoreFunc);
        mMsgAdapter.setOnItemChildClickListener(this);
        mDataBinding.msgList.setAdapter(mMsgAdapter);
    }

    @Override
    public void initData() {
        // Observing with the fragment as owner stops updates once it is destroyed.
        chatDialog.getMessages().observe(this, new Observer<List<AiChatMsg>>() {
            @Override
            public void onChanged(List<AiChatMsg> aiMessages) {
                // Replaces the whole list on each change rather than diffing. A null list skips
                // the scroll below.
                mMsgAdapter.setNewInstance(aiMessages);
                if (aiMessages != null) {
                    // Jumps to the last item so the newest message stays in view.
                    mDataBinding.msgList.scrollToPosition(aiMessages.size() - 1);
                }
            }
        });
    }

    private void clickSend() {
        String inputTxt = mDataBinding.inputEdit.getText().toString();
        // Empty input shows a tip and sends nothing. Text made only of spaces still passes this
        // check.
        if (TextUtils.isEmpty(inputTxt)) {
            ToastUtils.showShort(R.string.ai_empty_msg_tip);
            return;
        }
        chatDialog.sendMsg(inputTxt, this);
        // The input box is cleared only after the text has been handed to chatDialog.
        mDataBinding.inputEdit.setText("");
    }

    private void copyMsgContent(AiChatMsg msg) {
        ClipboardUtils.copyText(msg.content);
        ToastUtils.showShort(R.string.have_copy);
    }

    private void delMsg(AiChatMsg msg) {
        String title = getString(R.string.prompt);
        String content = getString(R.string.sure_del_this_record);
        String cancel = getString(R.string.cancel);
        String confirm = getString(R.string.confirm);
        DialogUtil.asConfirm(getContext(), title, content, cancel, confirm, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Runs only on confirm. No cancel listener is given, so cancelling leaves the
                // message in place.
                chatDialog.delMessage(msg);
            }
        }, null, false);
    }

    private void showMoreFunc(View view, AiChatMsg msg) {
        mShowMoreFuncMsg = msg;
        // Closes a popup that is already showing before reshowing it, so it moves to the newly
        // tapped row instead of staying at the old one.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        // Built only once. Later calls reuse the same view and listeners, which read
        // mShowMoreFuncMsg instead of a captured message.
        if (mPopupWindow == null) {
            View popupView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_ai_more_func, null);
            popupView.findViewById(R.id.tvCopy).setOnClickListener(this::copyAndDismiss);
            popupView.findViewById(R.id.tvDel).setOnClickListener(this::deleteAndDismiss);
            PopupWindow popupWindow =
                new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touches outside the popup close it and are consumed. Any other touch returns
                    // false and reaches the popup's own views.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            mPopupWindow = popupWindow;
        }
        mPopupWindow.showAsDropDown(view);
    }

    @Override
    public void onClickCallback(View view) {
        // Only the send and stop buttons are handled; any other view does nothing.
        if (view == mDataBinding.sendText) {
            clickSend();
        } else if (view == mDataBinding.stopRespLayout) {
            // The stop button is hidden only in onFinish, not here.
            chatDialog.stopReply();
        }
    }


    @Override
    public void onFinish(AiReqRet ret) {
        // Hidden whenever a request ends, whatever ret reports.
        mDataBinding.stopRespLayout.setVisibility(View.GONE);
    }

    @Override
    public void onGetReply(@NonNull AiReply aiReply) {
        // Runs on every reply callback; visibility changes only when the button is not already
        // shown.
        if (mDataBinding.stopRespLayout.getVisibility() != View.VISIBLE) {
            mDataBinding.stopRespLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivUpdate) {
            // The item is looked up by adapter position at tap time, so it is whatever row is
            // bound there now.
            AiChatMsg item = mMsgAdapter.getItem(position);
            // Passing this fragment as the callback makes the stop button appear and hide just as
            // for a new send.
            chatDialog.updateReply(item, this);
        } else if (view.getId() == R.id.ivMoreFunc) {
            showMoreFunc(view, mMsgAdapter.getItem(position));
        }
    }

    private void copyAndDismiss(View view) {
        // Relies on showMoreFunc having set mShowMoreFuncMsg before the popup could be tapped.
        copyMsgContent(mShowMoreFuncMsg);
        mPopupWindow.dismiss();
    }

    private void deleteAndDismiss(View view) {
        delMsg(mShowMoreFuncMsg);
        // The popup closes at once, while the confirmation dialog stays open until answered.
        mPopupWindow.dismiss();
    }

    /**
     * Called from the host activity's clear button. The whole chat is wiped only after the user
     * confirms.
     */
    public void clearData() {
        String title = getString(R.string.prompt);
        String content = getString(R.string.sure_del_all_data);
        String cancel = getString(R.string.cancel);
        String confirm = getString(R.string.confirm);
        DialogUtil.asConfirm(getContext(), title, content, cancel, confirm,
            new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    chatDialog.delAllMessages();
                }
            }, null, false);
    }
}
