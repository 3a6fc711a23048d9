package com.valtaza.bitai.lib.model.db;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored chat message; a received message keeps the question it answers in sendContent.
 */
@Keep
@Entity(tableName = "tb_chat_msg")
public class AiChatMsg {
    /**
     * With autoGenerate, Room assigns id on insert when it is 0, so new rows leave it unset.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String dialogId;
    public boolean isSend;
    public String content;
    public String sendContent;
    public String msgId;
    public String parentMsgId;
    public long dateTime;
}
