/*
 * Room DAO for chat messages in tb_chat_msg: blocking reads by dialog or msgId, one observable
 * dialog read, and single or batch writes.
 */
package app.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.valtaza.bitai.lib.model.db.AiChatMsg;

import java.util.List;

@Dao
public interface AiChatMsgDao {
    @Query("select * from tb_chat_msg where dialogId=:dialogId")
    List<AiChatMsg> getMessagesByDialog(String dialogId);

    @Query("select * from tb_chat_msg where dialogId=:dialogId")
    LiveData<List<AiChatMsg>> observeMessagesByDialog(String dialogId);

    @Delete
    void deleteMessages(List<AiChatMsg> items);

    @Query("select * from tb_chat_msg where msgId=:msgId")
    AiChatMsg getMessageByMsgId(String msgId);

    /**
     * REPLACE settles a unique-constraint clash during the update by dropping the conflicting row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateMessage(AiChatMsg item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertMessage(AiChatMsg item);

    @Delete
    void deleteMessage(AiChatMsg item);

    /**
     * Picks the highest-id row of the dialog with isSend 0 and a non-NULL, non-empty msgId, or
     * null when none exists.
     */
    @Query("select * from tb_chat_msg where dialogId=:dialogId and isSend=0 and length(msgId)>0 order by id desc limit 1")
    AiChatMsg getLatestReceived(String dialogId);
}
