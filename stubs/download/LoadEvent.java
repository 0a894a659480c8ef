// Stand-in for the file-download library the app calls as download.* (not served): one chunk read; the app's listeners read nothing from it.
package download;

public class LoadEvent {
}
