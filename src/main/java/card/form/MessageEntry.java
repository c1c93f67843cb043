package card.form;

import java.util.Date;

public class MessageEntry {

    /**
     * Final; the two-argument constructor sets it to null, so getId may return null.
     */
    public final String id;
    public Message message;
    public String text;
    /**
     * Stays 0 unless it is set by the position constructor or by setPosition.
     */
    public int position;
    public Date timestamp;
    /**
     * Always starts false; only setRead changes it.
     */
    public boolean read;

    /**
     * Instantiates a new message entry.
     *
     * @param id
     *            the id
     * @param message
     *            the message
     * @param text
     *            the text
     * @param timestamp
     *            the timestamp
     */
    public MessageEntry(String id, Message message, String text, Date timestamp) {
        super();
        this.id = id;
        this.message = message;
        this.text = text;
        this.timestamp = timestamp;
    }

    /**
     * Instantiates a new message entry.
     *
     * @param message
     *            the message
     * @param text
     *            the text
     * @param timestamp
     *            the timestamp
     */
    public MessageEntry(Message message, String text, Date timestamp) {
        super();
        this.id = null;
        this.message = message;
        this.text = text;
        this.timestamp = timestamp;
    }

    /**
     * Instantiates a new message entry.
     *
     * @param param_position
     *            the position
     * @param id
     *            the id
     * @param message
     *            the message
     * @param text
     *            the text
     * @param timestamp
     *            the timestamp
     */
    public MessageEntry(int param_position, String id, Message message, String text, Date timestamp) {
        super();
        this.position = param_position;
        this.id = id;
        this.message = message;
        this.text = text;
        this.timestamp = timestamp;
    }

    /**
     * Gets the timestamp.
     *
     * @return the timestamp
     */
    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * Gets the text.
     *
     * @return the text
     */
    public String getText() {
        return text;
    }

    /**
     * Gets the position.
     *
     * @return the position
     */
    public int getPosition() {
        return position;
    }

    /**
     * Gets the id.
     *
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * Gets the message.
     *
     * @return the message
     */
    public Message getMessage() {
        return message;
    }

    /**
     * checks if is read.
     *
     * @return the read
     */
    public boolean isRead() {
        return read;
    }

    /**
     * Sets the position.
     *
     * @param position
     *            the new position
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Sets the message.
     *
     * @param message
     *            the new message
     */
    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * Sets the read.
     *
     * @param read
     *            the new read
     */
    public void setRead(boolean read) {
        this.read = read;
    }
}
