package speech;

/**
 * A speech recognition stream handed out by SocketFactory; SpeechSocket is the one kind.
 */
public interface SpeechStream {
}
