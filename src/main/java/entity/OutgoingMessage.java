/*
 * The Room entity for the Conversation table. Its field names differ from the column names, and
 * the DAO's SQL uses the column names.
 */
package entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored chat message (table Conversation): the raw payload with its source (BOT, AGENT or
 * USER), timestamp text and read flag, kept per chat user.
 */
@Entity(tableName = "Conversation")
public class OutgoingMessage {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "Id")
    public int id;

    @NonNull
    @ColumnInfo(name = "UserId")
    public String userId = "";

    /**
     * The column is named Type, but it holds the source.
     */
    @ColumnInfo(name = "Type")
    public String source;

    @ColumnInfo(name = "Payload")
    public String payload;

    @ColumnInfo(name = "TimeStamp")
    public String timestamp;

    /**
     * Room stores the boolean as 0 or 1, which the DAO's markRead query relies on.
     */
    @ColumnInfo(name = "Status")
    public boolean read;

    @ColumnInfo(name = "DeliveryStatus")
    public int deliveryStatus;
}
