/*
 * Room data access for the Conversation table. Every query except the one by row id is limited to
 * a single UserId.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import entity.OutgoingMessage;

import java.util.List;

/**
 * Queries on the Conversation table, always for one chat user.
 */
@Dao
public interface ConversationDao {

    @Query("SELECT * FROM Conversation WHERE UserId = :userId ORDER BY Id")
    List<OutgoingMessage> getMessages(String userId);

    /**
     * Returns the row id Room assigned to the new message.
     */
    @Insert
    long insert(OutgoingMessage message);

    @Query("DELETE FROM Conversation WHERE UserId = :userId")
    int deleteMessages(String userId);

    /**
     * Turns unread rows (0) into read rows (1) and returns how many changed, which is 0 when all
     * were already read.
     */
    @Query("UPDATE Conversation SET Status = 1 WHERE UserId = :userId AND Status = 0")
    int markRead(String userId);

    @Query("UPDATE Conversation SET Payload = :payload WHERE Id = :id")
    int updatePayload(int id, String payload);

    /**
     * Changes only the user's newest row, the one with the highest Id; when the user has no rows
     * nothing changes and it returns 0.
     */
    @Query("UPDATE Conversation SET Payload = :payload WHERE Id = (SELECT MAX(Id) FROM Conversation WHERE UserId = :userId)")
    int updateLastPayload(String userId, String payload);
}
