package bots;

  /**
   * package : bots
   * Socket callbacks
   */
  public interface SocketListener
  {
    /**
     * Function called when connection established
     */
    void onOpen();

    /**
     * Function called when message received
     * @param bytes byte[] received
     */
    void onBinaryMessage(final byte[] bytes);

    /**
     * Function called when connection terminated
     * @param code close code
     * @param reason reason for closing connection
     */
    void onClosed(final int code, final String reason);

    /**
     * Function called when the transcription is available
     * @param recognitionResult Recognized Speech texts.
     */
    void onResult(final RecognitionResult recognitionResult);

    /**
     * Function called when a text message is received
     * @param text message received from server
     */
    void onTextMessage(final String text);

    /**
     * Callback to indicate any error message.
     * @param message error message
     */
     void onError(final String message);
  }
