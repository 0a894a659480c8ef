// Stand-in for Chromium Cronet's CronetException, the base of its network errors (cronet-api is not served).
package org.chromium.net;

import java.io.IOException;

public abstract class CronetException extends IOException {
    public CronetException(String message, Throwable cause) {
        super(message, cause);
    }
}
