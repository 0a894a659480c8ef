// Stand-in for an unidentified SDK base class of account constants; the code uses no member of it.
package accounts;

public class AccountBase {
}
