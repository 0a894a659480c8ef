// Stand-in for Chromium Cronet's public API base class that h_2 extends (cronet-api is not served).
package org.chromium.net;

public abstract class o_2 {
}
