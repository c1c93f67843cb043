/*
 * Adapter from OkHttp websocket callbacks to ChatEventRouter.SocketEvent objects. It keeps no
 * state of its own. Each callback becomes exactly one route call, except onClosing, which only
 * answers the server.
 */
package socket;

import bots.sdk.ConnectionState;

import oracle.cloud.bots.mobile.core.internals.ChatEventRouter;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Hands the chat websocket's events to the router: text frames as messages; open, closed and
 * failure as ConnectionState events (CONNECTED, DISCONNECTED, FAILED).
 */
public final class SocketListener extends WebSocketListener {

    public final ChatEventRouter router;

    public SocketListener(ChatEventRouter router) {
        this.router = router;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        router.route(new ChatEventRouter.SocketEvent(ConnectionState.CONNECTED));
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        router.route(new ChatEventRouter.SocketEvent(text));
    }

    /**
     * The server is closing: answer with a close so that onClosed follows.
     */
    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // 1000 is the WebSocket normal-closure code; no reason text is sent back.
        webSocket.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        // The server's close code and reason travel with the DISCONNECTED event.
        router.route(new ChatEventRouter.SocketEvent(ConnectionState.DISCONNECTED, code, reason));
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // Without an HTTP response, for example after a network error, the code is 0; the text
        // comes from the throwable and may be null.
        router.route(new ChatEventRouter.SocketEvent(ConnectionState.FAILED, response != null ? response.code() : 0, t.getMessage()));
    }
}
