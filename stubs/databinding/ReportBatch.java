// Stand-in for the HMS analytics SDK's report batch: tag, type, extra info, events and request id.
package databinding;

import java.util.List;

public class ReportBatch {
    public final String tag;
    public final String type;
    public final String extraInfo;
    public final List events;
    public final String requestId;

    public ReportBatch(String tag, String type, String extraInfo, List events, String requestId) {
        this.tag = tag;
        this.type = type;
        this.extraInfo = extraInfo;
        this.events = events;
        this.requestId = requestId;
    }
}
