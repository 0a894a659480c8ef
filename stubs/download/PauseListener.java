// Stand-in for the file-download library the app calls as download.* (not served): pause event.
package download;

public interface PauseListener {
    void onPause();
}
