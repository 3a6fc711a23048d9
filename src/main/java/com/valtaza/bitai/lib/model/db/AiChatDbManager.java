package com.valtaza.bitai.lib.model.db;

import androidx.annotation.Keep;
import androidx.room.Room;

import com.blankj.utilcode.util.k_2;

import dao.ChatMsgDao;

/**
 * 聊天消息数据库管理器
 */
@Keep
public class AiChatDbManager {

    /**
     * Only assign through getInstance; a direct write would bypass the synchronized creation.
     */
    public static AiChatDbManager sInstance;
    private AiChatDatabase mDatabase;

    private AiChatDbManager() {
        // Main-thread queries are allowed, so DAO calls may block the UI thread; a version change
        // drops all tables instead of migrating.
        mDatabase = Room.databaseBuilder(k_2.a(), AiChatDatabase.class, "aiChat.db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build();
    }

    /**
     * Synchronized so concurrent first calls build only one Room database.
     */
    public synchronized static AiChatDbManager getInstance() {
        if (sInstance == null) {
            sInstance = new AiChatDbManager();
        }
        return sInstance;
    }

    public ChatMsgDao aiChatMsgDao() {
        return mDatabase.chatMsgDao();
    }
}
