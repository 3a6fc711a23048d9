/*
 * Keeps one process-wide Room database file, aiChat.db, built with the application context on the
 * first getInstance call, and hands out its chat DAO.
 */
package com.valtaza.bitai.lib.model.db;

import androidx.annotation.Keep;
import androidx.room.Room;

import com.blankj.utilcode.util.Utils;

import app.db.AiChatMsgDao;

/**
 * 聊天消息数据库管理器
 */
@Keep
public class AiChatDbManager {

    public static AiChatDbManager sInstance;
    private AiChatDatabase mDatabase;

    private AiChatDbManager() {
        // Queries may run on the main thread. On a version change with no migration, the tables
        // are dropped and recreated and stored chats are lost.
        mDatabase = Room.databaseBuilder(Utils.getApp(), AiChatDatabase.class, "aiChat.db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build();
    }

    /**
     * Synchronized so that concurrent first calls cannot build two databases.
     */
    public synchronized static AiChatDbManager getInstance() {
        if (sInstance == null) {
            sInstance = new AiChatDbManager();
        }
        return sInstance;
    }

    public AiChatMsgDao aiChatMsgDao() {
        return mDatabase.chatMsgDao();
    }
}
