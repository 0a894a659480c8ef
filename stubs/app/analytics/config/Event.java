// Stand-in for the HMS analytics SDK's event: its type, name and time (epoch ms as text).
package app.analytics.config;

import org.json.JSONException;
import org.json.JSONObject;

public class Event {
    public final String type;
    public final String name;
    public final String time;

    public Event(String type, String name, String time) {
        this.type = type;
        this.name = name;
        this.time = time;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("type", type).put("event", name).put("time", time);
    }
}
