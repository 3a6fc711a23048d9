/*
 * Keeps one chat conversation in the local database and drives requests to the AI service for it.
 * Messages are scoped by dialogId, and getMessages returns a LiveData view, so observers see the
 * inserts and updates made while a request runs. sendMsg stores the user's text, takes the parent
 * id from the newest received message, and streams the replies into one received record.
 * updateReply resends a stored reply's prompt and rewrites that same record. The isHandlingChatReq
 * flag allows one request at a time until AiChatter reports onFinish.
 */
package com.valtaza.bitai.lib.model;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.valtaza.bitai.lib.model.api.AiChatter;
import com.valtaza.bitai.lib.model.api.base.AiReply;
import com.valtaza.bitai.lib.model.api.base.AiReqRet;
import com.valtaza.bitai.lib.model.db.AiChatDbManager;
import com.valtaza.bitai.lib.model.db.AiChatMsg;

import java.util.List;

import app.callback.AiReplyCallback;

import app.db.AiChatMsgDao;

import stark.common.basic.utils.MD5Utils;

@Keep
public class AiChatDialog
{
    private String dialogId;
    /**
     * Set when a send or regenerate starts and cleared only in onFinish. While it is set, further
     * sendMsg and updateReply calls return at once without touching the database or calling the
     * callback.
     */
    private boolean isHandlingChatReq = false;

    public AiChatDialog() {
        // Every instance built with this constructor gets the same fixed id, so they all read and
        // write the same messages.
        this(MD5Utils.strToMd5By16("AiChatDialog_defaultId"));
    }

    public AiChatDialog(@NonNull String dialogId) {
        this.dialogId = dialogId;
    }

    private AiChatMsgDao dao() {
        return AiChatDbManager.getInstance().aiChatMsgDao();
    }

    public LiveData<List<AiChatMsg>> getMessages() {
        return dao().observeMessagesByDialog(dialogId);
    }

    private int addMsg(AiChatMsg msg) {
        return (int) dao().insertMessage(msg);
    }

    private AiChatMsg createSendMsg(String content) {
        AiChatMsg record = new AiChatMsg();
        record.dialogId = dialogId;
        record.content = content;
        record.dateTime = System.currentTimeMillis();
        record.isSend = true;
        return record;
    }

    private AiChatMsg createReceiveMsg(String sendContent, AiReply aiReply) {
        AiChatMsg record = new AiChatMsg();
        record.dialogId = dialogId;
        record.isSend = false;
        record.content = aiReply.text;
        record.msgId = aiReply.id;
        record.parentMsgId = aiReply.parentMessageId;
        record.sendContent = sendContent;
        record.dateTime = System.currentTimeMillis();
        return record;
    }

    public void delAllMessages() {
        List<AiChatMsg> list = dao().getMessagesByDialog(dialogId);
        if (list != null && list.size() > 0) {
            dao().deleteMessages(list);
        }
    }

    public void delMessage(AiChatMsg msg) {
        if (msg == null) {
            return;
        }
        dao().deleteMessage(msg);
    }

    private void sendMsg(final String content, final String parentMsgId,
                         final AiReplyCallback callback)
    {
        if (isHandlingChatReq) {
            return;
        }
        isHandlingChatReq = true;

        // The user's message is stored before the request starts, so it stays in the list even if
        // the request fails.
        addMsg(createSendMsg(content));

        AiChatter.getInstance().sendMsg(content, parentMsgId, new AiReplyCallback() {
            @Override
            public void onGetReply(@NonNull AiReply aiReply) {
                AiChatMsg replyMsg = null;
                // Streamed chunks carry the same reply id. The first chunk creates the received
                // record and later ones overwrite its content; for example, three chunks with id X
                // give one insert and then two updates. A reply with an empty id always inserts a
                // new record, and this includes the error reply the backend posts on failure.
                if (!TextUtils.isEmpty(aiReply.id)) {
                    replyMsg = dao().getMessageByMsgId(aiReply.id);
                }

                if (replyMsg == null) {
                    replyMsg = createReceiveMsg(content, aiReply);
                    dao().insertMessage(replyMsg);
                } else {
                    replyMsg.content = aiReply.text;
                    replyMsg.dateTime = System.currentTimeMillis();
                    dao().updateMessage(replyMsg);
                }

                if (callback != null) {
                    callback.onGetReply(aiReply);
                }
            }

            @Override
            public void onFinish(AiReqRet aiReqRet) {
                isHandlingChatReq = false;
                if (callback != null) {
                    callback.onFinish(aiReqRet);
                }
            }
        });
    }

    public void sendMsg(String content, AiReplyCallback callback) {
        String parentMsgId = null;
        // The msgId of the newest received message that has one is sent as the parent to continue
        // the thread; with none the parent is null.
        AiChatMsg msg = dao().getLatestReceived(dialogId);
        if (msg != null) {
            parentMsgId = msg.msgId;
        }
        sendMsg(content, parentMsgId, callback);
    }

    /**
     * Regenerates the given received message by resending its stored prompt with its stored parent
     * id. Each reply rewrites the same row, so no new record is created.
     */
    public void updateReply(final AiChatMsg chatMsg, final AiReplyCallback callback) {
        if (isHandlingChatReq) {
            return;
        }
        isHandlingChatReq = true;

        AiChatter.getInstance().sendMsg(chatMsg.sendContent, chatMsg.parentMsgId,
                new AiReplyCallback() {
                    @Override
                    public void onGetReply(@NonNull AiReply aiReply) {
                        chatMsg.content = aiReply.text;
                        chatMsg.dateTime = System.currentTimeMillis();
                        // The ids are overwritten only when the reply carries them, so an error
                        // reply without ids keeps the old msgId and parentMsgId.
                        if (!TextUtils.isEmpty(aiReply.id)) {
                            chatMsg.msgId = aiReply.id;
                        }
                        if (!TextUtils.isEmpty(aiReply.parentMessageId)) {
                            chatMsg.parentMsgId = aiReply.parentMessageId;
                        }
                        dao().updateMessage(chatMsg);
                        if (callback != null) {
                            callback.onGetReply(aiReply);
                        }
                    }

                    @Override
                    public void onFinish(AiReqRet aiReqRet) {
                        isHandlingChatReq = false;
                        if (callback != null) {
                            callback.onFinish(aiReqRet);
                        }
                    }
                });
    }

    /**
     * Only tells the backend to stop reading. The busy flag is still cleared only by onFinish.
     */
    public void stopReply() {
        AiChatter.getInstance().stopReply();
    }
}
