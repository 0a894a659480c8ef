/*
 * Abstract CronetException that only passes a message and a cause to its parent.
 */
package org.chromium.net;

public abstract class CallbackException extends CronetException {
    public CallbackException(String message, Throwable cause) {
        super(message, cause);
    }
}
