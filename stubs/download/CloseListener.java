// Stand-in for the file-download library the app calls as download.* (not served): close event.
package download;

public interface CloseListener {
    void onClose();
}
