// Stand-in for gRPC's Status (not served with these members): only what the app's code calls.
package rpc;

public class Status {
    public final int code;

    public Status(int code) {
        this.code = code;
    }

    public boolean isOk() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "Status{code=" + code + "}";
    }
}
