// Stand-in for Chromium Cronet's obfuscated public API base class (cronet-api is not served).
package org.chromium.net;

public abstract class o_2 {
}
