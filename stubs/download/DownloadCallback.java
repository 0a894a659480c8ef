// Stand-in for the file-download library the app calls as download.* (not served): callbacks.
package download;

public interface DownloadCallback {
    void onDownloadComplete();

    void onDownloadError(DownloadError error);
}
