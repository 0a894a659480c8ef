// Stand-in for the file-download library the app calls as download.* (not served): initialisation,
// which this stand-in does not need (each DownloadTask opens its own connection).
package download;

import android.content.Context;

public class Downloader {
    public static void init(Context context) {
    }
}
