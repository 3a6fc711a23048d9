/*
 * Shows one category of canned chat scripts, picked by the static speechArtTitle, which must be
 * set before the screen opens. initView chooses the adapter from the title: one title gets a
 * TalkAdapter and the tip view, the rest a SpeechArtAdapter. initData then loads the matching
 * dialogues from ChatScripts, and tapping any line inside a dialogue copies its text and shows a
 * toast.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.SpeechArtAdapter;
import flc.ast.adapter.SpeechArtChildAdapter;
import flc.ast.adapter.TalkAdapter;
import flc.ast.adapter.TalkChildAdapter;
import flc.ast.bean.ChatDialogue;
import flc.ast.bean.ChatItem;
import flc.ast.bean.ChatScripts;
import flc.ast.databinding.ActivitySpeechArtBinding;

import hfmc.mylt.kenu.R;

import java.util.ArrayList;
import java.util.List;

public class SpeechArtActivity extends BaseAc<ActivitySpeechArtBinding> {

    /**
     * Read by both initView and initData; it must be non-null by initData, since a switch on a
     * null String throws NullPointerException, and a title matching no case leaves the list empty.
     */
    public static String speechArtTitle;
    private SpeechArtAdapter mSpeechArtAdapter;
    private TalkAdapter mTalkAdapter;
    private List<ChatDialogue> mChatDialogueList;

    @Override
    public int onCreate() {
        return R.layout.activity_speech_art;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mChatDialogueList = new ArrayList<>();
        mDataBinding.tvSpeechArtTitle.setText(speechArtTitle);
        mDataBinding.ivSpeechArtBack.setOnClickListener(this);
        if ("找话题".equals(speechArtTitle)) {
            mDataBinding.speechArtTip.setVisibility(View.VISIBLE);
            mDataBinding.rvSpeechArt.setLayoutManager(new LinearLayoutManager(mContext));
            mTalkAdapter = new TalkAdapter();
            mDataBinding.rvSpeechArt.setAdapter(mTalkAdapter);
            mTalkAdapter.setOnItemClickListener(this);
        } else {
            mDataBinding.speechArtTip.setVisibility(View.GONE);
            mDataBinding.rvSpeechArt.setLayoutManager(new LinearLayoutManager(mContext));
            mSpeechArtAdapter = new SpeechArtAdapter();
            mDataBinding.rvSpeechArt.setAdapter(mSpeechArtAdapter);
            mSpeechArtAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void initData() {
        // Each case uses the adapter initView built for the same title: the first three go to
        // mSpeechArtAdapter and the last to mTalkAdapter, with category numbers 1, 3, 2 and 4.
        switch (speechArtTitle) {
            case "哄女生":
                mChatDialogueList = ChatScripts.getDialogues(1);
                mSpeechArtAdapter.setList(mChatDialogueList);
                break;
            case "聊前十句":
                mChatDialogueList = ChatScripts.getDialogues(3);
                mSpeechArtAdapter.setList(mChatDialogueList);
                break;
            case "幽默聊天":
                mChatDialogueList = ChatScripts.getDialogues(2);
                mSpeechArtAdapter.setList(mChatDialogueList);
                break;
            case "找话题":
                mChatDialogueList = ChatScripts.getDialogues(4);
                mTalkAdapter.setList(mChatDialogueList);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ChatItem item;
        // The outer adapters pass this listener down to their child adapters, so taps arrive here
        // from both levels; only the child adapters carry ChatItem rows, and a tap on an outer row
        // returns.
        if (adapter instanceof SpeechArtChildAdapter) {
            item = ((SpeechArtChildAdapter) adapter).getItem(position);
        } else if(adapter instanceof TalkChildAdapter){
            item = ((TalkChildAdapter) adapter).getItem(position);
        } else{
            return;
        }
        // copy the tapped line to the clipboard
        ClipboardUtils.copyText(item.content);
        ToastUtils.showShort(R.string.copy_success);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivSpeechArtBack) {
            finish();
        }
    }

}
