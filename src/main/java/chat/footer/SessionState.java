package chat.footer;

import bots.BotsConfiguration;
import bots.BotsSdk;
import bots.ConnectionState;

/**
 * What the footer reads about the chat session: the SDK configuration it started with and the
 * current connection state.
 */
public class SessionState {
    public final BotsConfiguration configuration;

    public SessionState(BotsConfiguration configuration) {
        this.configuration = configuration;
    }

    public BotsConfiguration getConfiguration() {
        return configuration;
    }

    public ConnectionState getConnectionState() {
        return BotsSdk.getConnectionState();
    }
}
