// Stand-in for the HMS analytics SDK's store task: keeps a batch that cannot be sent yet in the
// preferences file "stored_event", one entry per batch.
package app.analytics.config;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

public class StoreEventsTask extends ReportTask {
    private final List<Event> events;
    private final String tag;
    private final String requestId;
    private final String type;

    public StoreEventsTask(List events, String tag, String requestId, String type) {
        this.events = events;
        this.tag = tag;
        this.requestId = requestId;
        this.type = type;
    }

    @Override
    public void run() {
        JSONArray array = new JSONArray();
        try {
            for (Event event : events) {
                array.put(event.toJson());
            }
        } catch (JSONException e) {
            SdkLog.error("hmsSdk", "store events: " + e.getMessage());
            return;
        }
        SpUtil.put(android.support.v4.media.SdkGlobals.getContext(), "stored_event", BackupKeys.buildKey(tag, type, requestId), array.toString());
    }
}
