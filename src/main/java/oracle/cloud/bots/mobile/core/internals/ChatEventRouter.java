package oracle.cloud.bots.mobile.core.internals;

import bots.sdk.ConnectionState;

/**
 * Event router class
 * Used to receive events from the socket connection and to dispatch them to
 * right handlers
 */
public final class ChatEventRouter {

    public ChatTarget chatTarget;
    public EventListener listener;

    /**
     * ConnectionState payloads go to the connection; any other payload is cast to String and goes
     * to the session as a message.
     */
    public final void route(SocketEvent event) {
        Object payload = event.payload;
        if (payload instanceof ConnectionState) {
            if (listener != null) {
                ((ChatConnection) listener).onSocketEvent(event);
            }
        } else if (chatTarget != null) {
            ((ChatSession) chatTarget).onMessageReceived((String) payload, false);
        }
    }

    /**
     * Marker interfaces with no methods; route casts to the concrete classes, so other
     * implementations would fail the cast.
     */
    public interface EventListener {
    }

    public static final class SocketEvent {
        public Object payload;
        public int code;
        public String reason;

        public SocketEvent(Object payload) {
            this.payload = payload;
        }

        public SocketEvent(Object payload, int code, String reason) {
            this.payload = payload;
            this.code = code;
            this.reason = reason;
        }
    }

    public interface ChatTarget {
    }
}
