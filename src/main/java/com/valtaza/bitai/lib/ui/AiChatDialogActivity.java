/*
 * Hosts the chat screen: it makes the status bar transparent with dark text and places a chat
 * fragment in flContainer. The back icon goes to the activity, and the clear icon goes to that
 * fragment.
 */
package com.valtaza.bitai.lib.ui;

import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.valtaza.bitai.lib.databinding.ActivityAiChatDialogBinding;

import hfmc.mylt.kenu.R;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.StatusBarUtils;

public class AiChatDialogActivity extends BaseNoModelActivity<ActivityAiChatDialogBinding> {

    private AiChatDialogFragment mFragment;

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusTransparent(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_ai_chat_dialog;
    }

    @Override
    public void initView() {

        mDataBinding.backIcon.setOnClickListener(this::goBack);
        mDataBinding.clearText.setOnClickListener(this::clearChat);

        // mFragment must exist before clearChat can run, since clearing hands off to the
        // fragment's confirmation dialog.
        mFragment = new AiChatDialogFragment();
        FragmentUtils.add(getSupportFragmentManager(), mFragment, R.id.flContainer);
    }

    private void goBack(View view) {
        onBackPressed();
    }

    private void clearChat(View view) {
        // Only opens the confirmation dialog; nothing is deleted until the user confirms.
        mFragment.clearData();
    }

    @Override
    public void initData() {

    }
}
