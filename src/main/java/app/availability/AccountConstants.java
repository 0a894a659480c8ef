/*
 * Declares one int constant, NONE, equal to zero, on AccountBase.
 */
package app.availability;

import accounts.AccountBase;

public class AccountConstants extends AccountBase {
    public static final int NONE = 0;
}
