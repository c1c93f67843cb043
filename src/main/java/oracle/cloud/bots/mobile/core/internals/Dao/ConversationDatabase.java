package oracle.cloud.bots.mobile.core.internals.Dao;

import android.content.Context;

import dao.ConversationDao;

import u1.s_2;
import u1.t_2;

public abstract class ConversationDatabase extends t_2 {

    public static ConversationDatabase instance;

    /**
     * synchronized so concurrent first calls build only one database for the process.
     */
    public static synchronized ConversationDatabase getInstance(Context context) {
        if (instance == null) {
            // The file name "OracleChatBot" is fixed; every caller shares the same database
            // whatever context is passed.
            instance = (ConversationDatabase) s_2.a(context, ConversationDatabase.class, "OracleChatBot")
                    .b()
                    .a();
        }
        return instance;
    }

    public abstract ConversationDao conversationDao();
}
