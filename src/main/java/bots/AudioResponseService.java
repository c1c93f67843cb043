package bots;

/**
 * package : bots
 * Session that reads bot replies aloud (bot audio response); BotsSdk drives it with start, cancel,
 * play, isPlaying and speak.
 */
public interface AudioResponseService extends ChatSession {
    /**
     * Plays the last bot response again.
     */
    void play();

    /**
     * @return true while a response is being spoken
     */
    boolean isPlaying();

    /**
     * Speaks the text, replacing whatever is being spoken.
     *
     * @param text text to be spoken
     */
    void speak(final String text);
}
