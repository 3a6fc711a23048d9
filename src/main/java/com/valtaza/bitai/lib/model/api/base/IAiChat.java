/*
 * The contract for a chat backend: sendMsg starts a request whose replies and final result go to
 * the callback, and stopReply ends the streaming.
 */
package com.valtaza.bitai.lib.model.api.base;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.callback.AiReplyCallback;

@Keep
public interface IAiChat
{
    public void sendMsg(String content, String parentMsgId, @NonNull AiReplyCallback callback);

    public void stopReply();
}
