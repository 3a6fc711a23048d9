/*
 * Declares the Room database, schema version 1, holding the single chat-message table and exposing
 * its DAO.
 */
package com.valtaza.bitai.lib.model.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.db.AiChatMsgDao;

@Database(entities = {AiChatMsg.class}, version = 1, exportSchema = false)
public abstract class AiChatDatabase extends RoomDatabase {
    public abstract AiChatMsgDao chatMsgDao();
}
