// Stand-in for the WebSocket client's handshake failure (the Realtime Database tubesock library).
package exceptions;

public class HandshakeException extends RuntimeException {
    public HandshakeException(String message) {
        super(message);
    }
}
