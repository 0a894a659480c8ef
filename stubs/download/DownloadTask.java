// Stand-in for the file-download library the app calls as download.* (not served): a download task. start()
// fetches the URL on a new thread into dirPath/fileName (through a .part file) and then calls the
// callback; the listeners hear each chunk and the close of the connection.
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask {
    public final DownloadRequest request;
    public CloseListener closeListener;
    public PauseListener pauseListener;
    public LoadListener loadListener;

    public DownloadTask(DownloadRequest request) {
        this.request = request;
    }

    public void start(DownloadCallback callback) {
        new Thread(() -> run(callback)).start();
    }

    private void run(DownloadCallback callback) {
        File target = new File(request.dirPath, request.fileName);
        File part = new File(request.dirPath, request.fileName + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            try {
                if (connection.getResponseCode() / 100 != 2) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode() + " for " + request.url);
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        if (loadListener != null) {
                            loadListener.onLoadEvent(new LoadEvent());
                        }
                    }
                }
            } finally {
                connection.disconnect();
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
            if (!part.renameTo(target)) {
                throw new java.io.IOException("Cannot move " + part + " to " + target);
            }
        } catch (Exception e) {
            part.delete();
            callback.onDownloadError(new DownloadError(e));
            return;
        }
        callback.onDownloadComplete();
    }
}
