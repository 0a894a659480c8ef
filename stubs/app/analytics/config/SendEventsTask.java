// Stand-in for the HMS analytics SDK's send task: POSTs the gzipped body to the collect URL and,
// once the server takes it, drops the batch's backup entry.
package app.analytics.config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class SendEventsTask extends ReportTask {
    public final byte[] body;
    public final String url;
    private final String tag;
    private final String type;
    private final String requestId;

    public SendEventsTask(byte[] body, String url, String tag, String type, String requestId, List events) {
        this.body = body;
        this.url = url;
        this.tag = tag;
        this.type = type;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Content-Encoding", "gzip");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code == 200) {
                android.support.v4.media.SdkGlobals.getContext().getSharedPreferences("backup_event", 0).edit()
                        .remove(BackupKeys.buildKey(tag, type, requestId)).apply();
            }
            SdkLog.info("hmsSdk", "send events: HTTP " + code);
        } catch (Exception e) {
            SdkLog.error("hmsSdk", "send events failed: " + e.getMessage());
        }
    }
}
