package org.chromium.net;

/**
 * Abstract, so only subclasses are created. The message and cause pass straight to the superclass.
 */
public abstract class j_2 extends CronetException {
    public j_2(String message, Throwable cause) {
        super(message, cause);
    }
}
