/*
 * Keeps one process-wide Room database named OracleChatBot. It is built on the first getInstance
 * call and reused afterwards.
 */
package oracle.cloud.bots.mobile.core.internals.Dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.ConversationDao;

import entity.OutgoingMessage;

@Database(entities = {OutgoingMessage.class}, version = 2, exportSchema = false)
public abstract class ConversationDatabase extends RoomDatabase {

    public static ConversationDatabase instance;

    public static synchronized ConversationDatabase getInstance(Context context) {
        if (instance == null) {
            // The synchronized method makes concurrent first calls build only one instance.
            // fallbackToDestructiveMigration drops and recreates tables when no migration path
            // exists, discarding stored rows.
            instance = (ConversationDatabase) Room.databaseBuilder(context, ConversationDatabase.class, "OracleChatBot")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    public abstract ConversationDao conversationDao();
}
