/*
 * Generates an article through an AI chat dialog and shows it with a copy button. Callers set the
 * static word count and keywords before starting the activity. initView puts them into the header,
 * and initData subscribes to the dialog's message list and sends one prompt built from them. Each
 * list update shows the newest message's content. The two reply callbacks toggle hasReceiveResult,
 * so copying is refused between the first reply and the finish callback, and onDestroy deletes the
 * dialog's messages.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.bitai.lib.model.AiChatDialog;
import com.valtaza.bitai.lib.model.api.base.AiReply;
import com.valtaza.bitai.lib.model.api.base.AiReqRet;
import com.valtaza.bitai.lib.model.db.AiChatMsg;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityArticleBinding;

import hfmc.mylt.kenu.R;

import app.callback.AiReplyCallback;

public class ArticleActivity extends BaseAc<ActivityArticleBinding> implements AiReplyCallback {
    /**
     * Starts true, becomes false on onGetReply and true again on onFinish. Before any reply
     * arrives, copy is allowed and copies whatever text the view holds.
     */
    private boolean hasReceiveResult;
    private AiChatDialog mChatDialog;

    /**
     * Both statics are read in initView and initData, so they must be assigned before this
     * activity starts.
     */
    public static String articleKeyWords;
    public static int articleNumber;

    @Override
    public void initView() {
        mChatDialog = new AiChatDialog();
        hasReceiveResult = true;
        mDataBinding.tvArticleNumber.setText(getString(R.string.number_name, articleNumber));
        mDataBinding.tvArticleKeyWords.setText(getString(R.string.key_words_name, articleKeyWords));
        mDataBinding.ivArticleBack.setOnClickListener(this);
        mDataBinding.ivArticleCopy.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Only the last message of the list is displayed, so each update replaces the text with
        // the newest entry. A null or empty list leaves the text as it was.
        mChatDialog.getMessages().observe(this, aiChatMsgList -> {
            if (aiChatMsgList != null && aiChatMsgList.size() != 0) {
                AiChatMsg aiChatMsg = aiChatMsgList.get(aiChatMsgList.size() - 1);
                mDataBinding.tvArticleContent.setText(aiChatMsg.content);
            }
        });
        // The prompt is the send_content string filled with the number first and the keywords
        // second.
        String content = getString(R.string.send_content, articleNumber, articleKeyWords);
        mChatDialog.sendMsg(content, this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_article;
    }

    @Override
    public void onDestroy() {
        // Deletes the dialog's stored messages before the base class tears down.
        mChatDialog.delAllMessages();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivArticleBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Copy runs here rather than in onClick, which only handles back and forwards every other
        // view to super.onClick.
        if (view.getId() == R.id.ivArticleCopy) {
            // While a reply is in progress a loading toast is shown instead of copying a partial
            // article.
            if (!hasReceiveResult) {
                ToastUtils.showShort(R.string.article_loading);
                return;
            }
            ClipboardUtils.copyText(mDataBinding.tvArticleContent.getText().toString());
            ToastUtils.showShort(R.string.copy_success);
        }
    }

    @Override
    public void onGetReply(@NonNull AiReply aiReply) {
        hasReceiveResult = false;
    }

    @Override
    public void onFinish(AiReqRet aiReqRet) {
        hasReceiveResult = true;
    }
}
