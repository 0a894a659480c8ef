// Stand-in for the file-download library the app calls as download.* (not served): progress.
package download;

public class LoadEvent {
    public final long bytesRead;
    public final long totalBytes;

    public LoadEvent(long bytesRead, long totalBytes) {
        this.bytesRead = bytesRead;
        this.totalBytes = totalBytes;
    }
}
