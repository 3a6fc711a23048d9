/*
 * Provides one process-wide chat entry point that forwards sendMsg and stopReply to a single
 * BitAiChat created with the singleton. This way a stop request reaches the same backend instance
 * whose request is running.
 */
package com.valtaza.bitai.lib.model.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.valtaza.bitai.lib.model.api.base.IAiChat;
import com.valtaza.bitai.lib.model.api.bit.BitAiChat;

import app.callback.AiReplyCallback;

@Keep
public class AiChatter implements IAiChat
{
    private static AiChatter sInstance;

    private IAiChat aiChat;

    private AiChatter() {
        aiChat = new BitAiChat();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AiChatter getInstance() {
        if (sInstance == null) {
            sInstance = new AiChatter();
        }
        return sInstance;
    }

    @Override
    public void sendMsg(String content, String parentMsgId, @NonNull AiReplyCallback callback) {
        aiChat.sendMsg(content, parentMsgId, callback);
    }

    @Override
    public void stopReply() {
        aiChat.stopReply();
    }
}
