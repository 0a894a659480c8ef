/*
 * Abstract subclass of o_2 that adds no members.
 */
package org.chromium.net;

public abstract class h_2 extends o_2 {

}
