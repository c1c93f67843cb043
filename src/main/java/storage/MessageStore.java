/*
 * Binds ConversationDao to whoever is the chat user at call time: every per-user method reads the
 * id again from BotsSdk's configuration. Reads hop to a fresh thread and block the caller until
 * the query ends. Writes run on the calling thread, so callers wrap them in tasks.
 */
package storage;

import android.content.Context;
import android.util.Log;

import bots.BotsConfiguration;
import bots.BotsSdk;

import dao.ConversationDao;

import entity.OutgoingMessage;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import oracle.cloud.bots.mobile.core.internals.Dao.ConversationDatabase;

/**
 * The chat's stored messages: the Conversation table, read and written for the chat user of the
 * running configuration (null or false without one). Room refuses the main thread, so the writes
 * run in the persistence tasks and getAllMessages waits for a worker thread.
 */
public final class MessageStore {

    /**
     * Taken from the DAO of ConversationDatabase.getInstance when the store is built.
     */
    public final ConversationDao dao;

    public MessageStore(Context context) {
        dao = ConversationDatabase.getInstance(context).conversationDao();
    }

    /**
     * The chat user id; SessionConfig.userId holds it.
     */
    public static String getUserId() {
        BotsConfiguration config = BotsSdk.getConfig();
        // userId may itself be null in the chat config; callers treat that the same as having no
        // configuration.
        return config != null ? config.getChatConfig().userId : null;
    }

    public List<OutgoingMessage> getAllMessages() {
        final String userId = getUserId();
        if (userId == null) {
            return null;
        }
        // A new thread is made per call, and get() then blocks this thread until it finishes. The
        // call is synchronous for its caller while the database work happens elsewhere.
        FutureTask<List<OutgoingMessage>> query = new FutureTask<>(new Callable<List<OutgoingMessage>>() {
            @Override
            public List<OutgoingMessage> call() {
                return dao.getMessages(userId);
            }
        });
        new Thread(query).start();
        try {
            // Any failure is logged and becomes null, the same result as having no user. This
            // covers interruption of the waiting thread and a DAO exception, which arrives wrapped
            // in ExecutionException.
            return query.get();
        } catch (Exception e) {
            // Logging happens only when tag "c" is enabled at ERROR.
            if (Log.isLoggable("c", Log.ERROR)) {
                Log.e("c", "Unable to read the stored messages", e);
            }
            return null;
        }
    }

    /**
     * @return the row id of the stored message
     */
    public long insert(OutgoingMessage message) {
        // Unlike the other writes, insert never looks at the current user id.
        return dao.insert(message);
    }

    public boolean clear() {
        String userId = getUserId();
        if (userId == null) {
            // false means nothing ran because no user is set; true only means the delete was
            // issued, not that any rows existed.
            return false;
        }
        dao.deleteMessages(userId);
        return true;
    }

    public void markRead() {
        String userId = getUserId();
        if (userId != null) {
            dao.markRead(userId);
        }
    }

    public void update(int id, String payload) {
        // Matches by row id alone, with no user check.
        dao.updatePayload(id, payload);
    }

    /**
     * Replaces the payload of the user's latest stored message.
     */
    public void updateLast(String payload) {
        String userId = getUserId();
        if (userId != null) {
            dao.updateLastPayload(userId, payload);
        }
    }
}
