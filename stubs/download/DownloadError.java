// Stand-in for the file-download library the app calls as download.* (not served): a failed download.
package download;

public class DownloadError {
    public final Exception cause;

    public DownloadError(Exception cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "DownloadError: " + cause;
    }
}
