/*
 * Room data access for chat messages in tb_chat_msg. Each blocking read binds its single argument
 * into a pooled RoomSQLiteQuery, looks up the eight column indexes once, copies every row field by
 * field into a new AiChatMsg, and then closes the cursor and releases the query in a finally
 * block. Writes run one of three statement adapters built in the constructor, each inside its own
 * transaction. The observing read wraps the same mapping in a Callable that Room re-runs whenever
 * the table changes. The column order in every SQL string must match the bind indexes used with
 * it.
 */
package app.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valtaza.bitai.lib.model.db.AiChatMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One instance serves every call on its database. The adapters are created once and reused, and
 * every method except the observing read runs synchronously on the calling thread.
 */
@SuppressWarnings("unchecked")
public final class AiChatMsgDaoImpl implements AiChatMsgDao {
    /**
     * Database that every query, cursor and transaction in this class goes through.
     */
    public final RoomDatabase __db;

    /**
     * Builds and binds the insert-or-replace statement used by insertMessage.
     */
    public final EntityInsertionAdapter<AiChatMsg> __insertionAdapterOfAiChatMsg;

    /**
     * Deletes by id alone; shared by deleteMessage and deleteMessages.
     */
    public final EntityDeletionOrUpdateAdapter<AiChatMsg> __deletionAdapterOfAiChatMsg;

    /**
     * Rewrites every column of the row whose id matches; used by updateMessage.
     */
    public final EntityDeletionOrUpdateAdapter<AiChatMsg> __updateAdapterOfAiChatMsg;

    /**
     * Only stores the database and creates the adapters; no SQL runs until a method is called.
     */
    public AiChatMsgDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAiChatMsg = new EntityInsertionAdapter<AiChatMsg>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an unset id of 0 into NULL so the table assigns the key, while any
                // other id is written as given. Because of OR REPLACE, an id of 12 that already
                // exists overwrites that row instead of failing.
                return "INSERT OR REPLACE INTO `tb_chat_msg` (`id`,`dialogId`,`isSend`,`content`,`sendContent`,`msgId`,`parentMsgId`,`dateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AiChatMsg value) {
                // Slot numbers follow the column list above: 1 id, 2 dialogId, 3 isSend, 4
                // content, 5 sendContent, 6 msgId, 7 parentMsgId, 8 dateTime. Nullable strings get
                // bindNull so they are stored as SQL NULL.
                stmt.bindLong(1, value.id);
                if (value.dialogId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.dialogId);
                }
                // The boolean is stored as 1 or 0; readers map any non-zero value back to true.
                final int _tmp = value.isSend ? 1 : 0;
                stmt.bindLong(3, _tmp);
                if (value.content == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.content);
                }
                if (value.sendContent == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.sendContent);
                }
                if (value.msgId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.msgId);
                }
                if (value.parentMsgId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.parentMsgId);
                }
                stmt.bindLong(8, value.dateTime);
            }
        };
        this.__deletionAdapterOfAiChatMsg = new EntityDeletionOrUpdateAdapter<AiChatMsg>(__db) {
            @Override
            public String createQuery() {
                // Only the id identifies the row, so a message whose other fields differ from the
                // stored copy is still deleted.
                return "DELETE FROM `tb_chat_msg` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AiChatMsg value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.__updateAdapterOfAiChatMsg = new EntityDeletionOrUpdateAdapter<AiChatMsg>(__db) {
            @Override
            public String createQuery() {
                // The id is both set and matched. Binding the same value twice keeps the key
                // unchanged and overwrites the other seven columns; if no row has that id, nothing
                // is written.
                return "UPDATE OR REPLACE `tb_chat_msg` SET `id` = ?,`dialogId` = ?,`isSend` = ?,`content` = ?,`sendContent` = ?,`msgId` = ?,`parentMsgId` = ?,`dateTime` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AiChatMsg value) {
                stmt.bindLong(1, value.id);
                if (value.dialogId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.dialogId);
                }
                final int _tmp = value.isSend ? 1 : 0;
                stmt.bindLong(3, _tmp);
                if (value.content == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.content);
                }
                if (value.sendContent == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.sendContent);
                }
                if (value.msgId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.msgId);
                }
                if (value.parentMsgId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.parentMsgId);
                }
                stmt.bindLong(8, value.dateTime);
                // Slot 9 is the WHERE id, so for an item with id 5 both slot 1 and slot 9 carry 5.
                stmt.bindLong(9, value.id);
            }
        };
    }

    /**
     * Returns all messages of one dialog in whatever order SQLite yields, since the query has no
     * ORDER BY. An unknown dialog gives an empty list, not null.
     */
    @Override
    public List<AiChatMsg> getMessagesByDialog(String dialogId) {
        final String _sql = "select * from tb_chat_msg where dialogId=?";
        // Takes a query object from Room's pool sized for one argument. It must be released
        // afterwards, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds SQL NULL, and dialogId = NULL is never true, so a null argument always
        // yields an empty list.
        if (dialogId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dialogId);
        }
        // Room guard that fails fast when this blocking call is made inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up once before the loop, so a missing column throws here rather
            // than on each row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogId");
            final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isSend");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfSendContent = CursorUtil.getColumnIndexOrThrow(_cursor, "sendContent");
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            final int _cursorIndexOfParentMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentMsgId");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            // getCount presizes the list so it does not grow while rows are added.
            final List<AiChatMsg> _result = new ArrayList<AiChatMsg>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AiChatMsg _item;
                _item = new AiChatMsg();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                // Nullable text columns are checked with isNull first so that SQL NULL becomes a
                // Java null explicitly.
                if (_cursor.isNull(_cursorIndexOfDialogId)) {
                    _item.dialogId = null;
                } else {
                    _item.dialogId = _cursor.getString(_cursorIndexOfDialogId);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSend);
                // Any non-zero stored value counts as sent.
                _item.isSend = _tmp != 0;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                if (_cursor.isNull(_cursorIndexOfSendContent)) {
                    _item.sendContent = null;
                } else {
                    _item.sendContent = _cursor.getString(_cursorIndexOfSendContent);
                }
                if (_cursor.isNull(_cursorIndexOfMsgId)) {
                    _item.msgId = null;
                } else {
                    _item.msgId = _cursor.getString(_cursorIndexOfMsgId);
                }
                if (_cursor.isNull(_cursorIndexOfParentMsgId)) {
                    _item.parentMsgId = null;
                } else {
                    _item.parentMsgId = _cursor.getString(_cursorIndexOfParentMsgId);
                }
                _item.dateTime = _cursor.getLong(_cursorIndexOfDateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor is closed and the pooled query returned
            // on every path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The LiveData value is the whole dialog list recomputed from the table, so observers get a
     * fresh list on each change rather than deltas.
     */
    @Override
    public LiveData<List<AiChatMsg>> observeMessagesByDialog(String dialogId) {
        final String _sql = "select * from tb_chat_msg where dialogId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (dialogId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dialogId);
        }
        // Room watches tb_chat_msg and re-runs the Callable while the LiveData is observed, so a
        // write to any dialog's messages triggers a requery. The false flag means the query is not
        // wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"tb_chat_msg"}, false, new Callable<List<AiChatMsg>>() {
            @Override
            public List<AiChatMsg> call() throws Exception {
                // The same bound statement is reused on every re-run, so it is not released here.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogId");
                    final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isSend");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfSendContent = CursorUtil.getColumnIndexOrThrow(_cursor, "sendContent");
                    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
                    final int _cursorIndexOfParentMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentMsgId");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final List<AiChatMsg> _result = new ArrayList<AiChatMsg>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AiChatMsg _item;
                        _item = new AiChatMsg();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfDialogId)) {
                            _item.dialogId = null;
                        } else {
                            _item.dialogId = _cursor.getString(_cursorIndexOfDialogId);
                        }
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSend);
                        _item.isSend = _tmp != 0;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _item.content = null;
                        } else {
                            _item.content = _cursor.getString(_cursorIndexOfContent);
                        }
                        if (_cursor.isNull(_cursorIndexOfSendContent)) {
                            _item.sendContent = null;
                        } else {
                            _item.sendContent = _cursor.getString(_cursorIndexOfSendContent);
                        }
                        if (_cursor.isNull(_cursorIndexOfMsgId)) {
                            _item.msgId = null;
                        } else {
                            _item.msgId = _cursor.getString(_cursorIndexOfMsgId);
                        }
                        if (_cursor.isNull(_cursorIndexOfParentMsgId)) {
                            _item.parentMsgId = null;
                        } else {
                            _item.parentMsgId = _cursor.getString(_cursorIndexOfParentMsgId);
                        }
                        _item.dateTime = _cursor.getLong(_cursorIndexOfDateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the statement must outlive it for later
                    // re-runs.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query once the garbage collector finalizes this Callable.
                _statement.release();
            }
        });
    }

    /**
     * Deletes a batch by id in one transaction, so either all matching rows go or, if any delete
     * throws, none do.
     */
    @Override
    public void deleteMessages(List<AiChatMsg> items) {
        __db.assertNotSuspendingTransaction();
        // beginTransaction must be paired with endTransaction, and the finally block ensures that
        // pairing even on failure.
        __db.beginTransaction();
        try {
            __deletionAdapterOfAiChatMsg.handleMultiple(items);
            // Skipped when handleMultiple throws, so endTransaction rolls the batch back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Looks up a message by its msgId. When several rows share it, only the first row the cursor
     * returns is used.
     */
    @Override
    public AiChatMsg getMessageByMsgId(String msgId) {
        final String _sql = "select * from tb_chat_msg where msgId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (msgId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, msgId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogId");
            final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isSend");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfSendContent = CursorUtil.getColumnIndexOrThrow(_cursor, "sendContent");
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            final int _cursorIndexOfParentMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentMsgId");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            final AiChatMsg _result;
            // moveToFirst is false on an empty result, which leads to the null return below.
            if (_cursor.moveToFirst()) {
                _result = new AiChatMsg();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfDialogId)) {
                    _result.dialogId = null;
                } else {
                    _result.dialogId = _cursor.getString(_cursorIndexOfDialogId);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSend);
                _result.isSend = _tmp != 0;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _result.content = null;
                } else {
                    _result.content = _cursor.getString(_cursorIndexOfContent);
                }
                if (_cursor.isNull(_cursorIndexOfSendContent)) {
                    _result.sendContent = null;
                } else {
                    _result.sendContent = _cursor.getString(_cursorIndexOfSendContent);
                }
                if (_cursor.isNull(_cursorIndexOfMsgId)) {
                    _result.msgId = null;
                } else {
                    _result.msgId = _cursor.getString(_cursorIndexOfMsgId);
                }
                if (_cursor.isNull(_cursorIndexOfParentMsgId)) {
                    _result.parentMsgId = null;
                } else {
                    _result.parentMsgId = _cursor.getString(_cursorIndexOfParentMsgId);
                }
                _result.dateTime = _cursor.getLong(_cursorIndexOfDateTime);
            } else {
                // No match, or a null msgId (msgId = NULL matches nothing), returns null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Updates one stored message in its own transaction, matching by id alone.
     */
    @Override
    public void updateMessage(AiChatMsg item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfAiChatMsg.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts or replaces one message and returns the row id SQLite reports for it; for an id of 0
     * this is the newly assigned key.
     */
    @Override
    public long insertMessage(AiChatMsg item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfAiChatMsg.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            // Returning inside try still runs finally, so endTransaction commits after
            // setTransactionSuccessful has been called.
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes a single row by id inside its own transaction; an unknown id changes nothing.
     */
    @Override
    public void deleteMessage(AiChatMsg item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfAiChatMsg.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the newest row of the dialog with isSend false and a non-empty msgId, or null when
     * there is none.
     */
    @Override
    public AiChatMsg getLatestReceived(String dialogId) {
        // length(msgId)>0 excludes both empty strings and NULL, and ordering by id desc picks the
        // highest id. For example, rows id 7 (isSend 0, msgId present), id 8 (isSend 0, msgId
        // empty) and id 9 (isSend 1) give row 7.
        final String _sql = "select * from tb_chat_msg where dialogId=? and isSend=0 and length(msgId)>0 order by id desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (dialogId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dialogId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogId");
            final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isSend");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfSendContent = CursorUtil.getColumnIndexOrThrow(_cursor, "sendContent");
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            final int _cursorIndexOfParentMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentMsgId");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            final AiChatMsg _result;
            // With limit 1 there is at most one row to read.
            if (_cursor.moveToFirst()) {
                _result = new AiChatMsg();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfDialogId)) {
                    _result.dialogId = null;
                } else {
                    _result.dialogId = _cursor.getString(_cursorIndexOfDialogId);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSend);
                _result.isSend = _tmp != 0;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _result.content = null;
                } else {
                    _result.content = _cursor.getString(_cursorIndexOfContent);
                }
                if (_cursor.isNull(_cursorIndexOfSendContent)) {
                    _result.sendContent = null;
                } else {
                    _result.sendContent = _cursor.getString(_cursorIndexOfSendContent);
                }
                if (_cursor.isNull(_cursorIndexOfMsgId)) {
                    _result.msgId = null;
                } else {
                    _result.msgId = _cursor.getString(_cursorIndexOfMsgId);
                }
                if (_cursor.isNull(_cursorIndexOfParentMsgId)) {
                    _result.parentMsgId = null;
                } else {
                    _result.parentMsgId = _cursor.getString(_cursorIndexOfParentMsgId);
                }
                _result.dateTime = _cursor.getLong(_cursorIndexOfDateTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
