// Stand-in for the file-download library the app calls as download.* (not served): progress event.
package download;

public interface LoadListener {
    void onLoadEvent(LoadEvent event);
}
