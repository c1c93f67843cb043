package bots;

/**
 * package : bots Exception thrown in case of misconfig
 */
public class ConfigurationException extends Exception {
    /**
     * Kept in its own field because super() is called without a message, so getMessage must be
     * overridden to return it.
     */
    private String message;

    public ConfigurationException(String message) {
        super();
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
