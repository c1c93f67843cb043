/*
 * Error message that holds a text and a flag for whether it is recoverable; it reports ERROR and
 * passes nothing to the base constructor.
 */
package card.form;

public class ErrorPayload extends BaseMessage {
    public String errorMessage;
    public boolean recoverable;

    public ErrorPayload(String errorMessage2, boolean recoverable2) {
        this.errorMessage = errorMessage2;
        this.recoverable = recoverable2;
    }

    @Override
    public MessageType getType() {
        return MessageType.ERROR;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public boolean isRecoverable() {
        return this.recoverable;
    }
}
