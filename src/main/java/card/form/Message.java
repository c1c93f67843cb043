package card.form;

import java.util.List;
import java.util.Map;

/**
 * Common interface for any type of message
 *
 *
 */
public interface Message {

    /**
     * Gets the id of this message.
     *
     * @return the id
     */
    String getId();

    /**
     * Gets the children of this message.
     *
     * @return the children
     */
    List getChildren();

    /**
     * Gets the content of this message
     *
     * @return the content
     */
    Object getContent();

    /**
     * Sets the content of this message
     *
     * @param content
     *            the content
     */
    void setContent(Object content);

    /**
     * Gets the title
     *
     * @return the title
     */
    String getTitle();

    /**
     * Gets the actions
     *
     * @return the actions
     */
    List getActions();

    /**
     * Gets the type
     *
     * @return the message type
     */
    MessageType getType();

    /**
     * Gets the metadata
     *
     * @return the metadata
     */
    Map getMetadata();

    /**
     * Message kinds with their wire strings; several are in camel case, so parse and serialise
     * through value, not name().
     */
    public enum MessageType {
        RAW("raw"),
        ATTACHMENT("attachment"),
        POSTBACK("postback"),
        TEXT("text"),
        TABLE("table"),
        CARD("card"),
        FORM("form"),
        EDITFORM("editForm"),
        TABLEFORM("tableForm"),
        LOCATION("location"),
        STATUS("status"),
        CLOSE_SESSION("closeSession"),
        SESSION_CLOSED("sessionClosed"),
        FORM_SUBMISSION("formSubmission"),
        ERROR("error");

        public String value;

        private MessageType(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }
}
