/*
 * A single class whose four untyped slots, primary to quaternary, take a different meaning for
 * each kind set by the constructor used; most methods cast the slots to the types their role
 * expects, so calling one on another kind can fail at the cast. Kind 8 builds a client WebSocket
 * upgrade request from a URI, an optional subprotocol and extra headers, and checks the server's
 * status line and headers. Kind 6 forms a chain of scopes for a script evaluator, resolving and
 * writing names through parent links. Kind 2 keeps a node-to-edges map for a cycle-checked
 * topological sort and a pool of reusable lists. Kind 5 resolves locales, and kind 7 snapshots an
 * exception chain. The other constructors only hold views, collections or constraint trackers.
 */
package app.websocket;

import android.content.Context;
import android.util.Base64;
import android.util.SparseArray;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.constraintlayout.solver.SolverVariable;
import androidx.core.util.Pools;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memegenerator.foldergallery.view.RoundedImageView;
import com.example.memegenerator.view.EmptyRecyclerView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import crash.StackTraceFilter;
import exceptions.HandshakeException;
import locale.LocalePreference;
import locale.LocaleSettings;
import locale.LocaleStore;
import locale.UnsupportedLocaleException;
import matching.DefaultLocaleMatcher;
import matching.LocaleMatch;
import matching.LocaleMatcher;
import script.ControlValue;
import script.ScriptEvaluator;
import script.ScriptArray;
import script.ScriptValue;

public class WebSocketHandshake {

    /**
     * Singleton of the tracker-holding kind 0, created lazily by getInstance.
     */
    public static WebSocketHandshake instance;
    /** Selects which role this instance plays; each constructor sets its own value. */
    public final int kind;
    /**
     * Its type depends on kind: the target URI for kind 8, the parent scope for kind 6, a list
     * pool for kind 2, and the supported locales for kind 5; the other three slots vary in the
     * same way.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    /**
     * Only kinds 2 and 3 get their own layout; any other value falls to the default branch, which
     * still stores that value as kind.
     */
    public WebSocketHandshake(int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 2 matches the graph methods: a pool of reusable lists, a node-to-edges map, and
            // a list and a set of the same types as visit's sorted and onPath arguments.
            case 2:
                // SimplePool(10) keeps at most ten released objects; it does not keep any release
                // beyond that.
                this.primary = new Pools.SimplePool(10);
                this.secondary = new SimpleArrayMap();
                this.tertiary = new ArrayList();
                this.quaternary = new HashSet();
                return;
            case 3:
                this.primary = new ArrayMap();
                this.secondary = new SparseArray();
                this.tertiary = new LongSparseArray();
                this.quaternary = new ArrayMap();
                return;
            default:
                // Three pools of up to 256 objects each, plus an array of 32 empty solver variable
                // slots.
                this.primary = new Pools.SimplePool(256);
                this.secondary = new Pools.SimplePool(256);
                this.tertiary = new Pools.SimplePool(256);
                this.quaternary = new SolverVariable[32];
                return;
        }
    }

    /**
     * Registers a node with no edge list; a node that is already present keeps its edges, so
     * repeated calls change nothing.
     */
    public void addNode(Object node) {
        if (!(((SimpleArrayMap) this.secondary).indexOfKey(node) >= 0)) {
            ((SimpleArrayMap) this.secondary).put(node, null);
        }
    }

    /**
     * Depth-first topological visit. sorted collects finished nodes, each after every node its
     * edges reach, and onPath holds the current path.
     */
    public void visit(Object node, ArrayList sorted, HashSet onPath) {
        // Finished nodes return at once, so a node reached by two branches is emitted only once.
        if (sorted.contains(node)) {
            return;
        }
        // A node that is still on the current path can be reached again only through an edge back
        // to an ancestor.
        if (onPath.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        onPath.add(node);
        // A node that is absent and one added by addNode both yield null, which means it has no
        // outgoing edges.
        ArrayList edges = (ArrayList) ((SimpleArrayMap) this.secondary).getOrDefault(node, null);
        if (edges != null) {
            Iterator it = edges.iterator();
            while (it.hasNext()) {
                visit(it.next(), sorted, onPath);
            }
        }
        // The node leaves the path before it is recorded, so another branch can reach it later
        // without a false cycle report. Example: with edges A to B and B to C, visit(A) finishes
        // C, then B, then A, so sorted becomes [C, B, A].
        onPath.remove(node);
        sorted.add(node);
    }

    /**
     * Throws for any locale outside the supported list in primary. Without a match, the requested
     * locale is returned unchanged.
     */
    public Locale resolveLocale(Locale locale) throws UnsupportedLocaleException {
        if (!((List) this.primary).contains(locale)) {
            throw new UnsupportedLocaleException("The Locale you are trying to load is not in the supported list provided on library initialization");
        }
        // Stays null unless the preference is PreferSystemLocale and the static matcher finds a
        // locale among the system locales.
        LocaleMatch match = null;
        if (((LocalePreference) this.quaternary).equals(LocalePreference.PreferSystemLocale)) {
            LocaleMatcher matcher = (LocaleMatcher) this.tertiary;
            List systemLocales = (List) this.secondary;
            // The matcher slot must hold a non-null DefaultLocaleMatcher for this cast and check
            // to pass, although the match itself runs through the static method.
            Objects.requireNonNull((DefaultLocaleMatcher) matcher);
            Locale matched = DefaultLocaleMatcher.match(locale, systemLocales);
            if (matched != null) {
                match = new LocaleMatch(locale, matched);
            }
        }
        if (match != null) {
            if (((LocalePreference) this.quaternary).equals(LocalePreference.PreferSupportedLocale)) {
                return match.requestedLocale;
            }
            return match.matchedLocale;
        }
        return locale;
    }

    /**
     * Kind 4 stores its three collaborators and leaves quaternary null.
     */
    public WebSocketHandshake(LocaleStore localeStore, WebSocketHandshake resolver, LocaleSettings localeSettings) {
        this.kind = 4;
        this.primary = localeStore;
        this.secondary = resolver;
        this.tertiary = localeSettings;
    }

    /**
     * Each tracker gets the application context rather than the passed one, and all four share the
     * same task executor.
     */
    public WebSocketHandshake(Context context, TaskExecutor taskExecutor) {
        this.kind = 0;
        Context applicationContext = context.getApplicationContext();
        this.primary = new BatteryNotLowTracker(applicationContext, taskExecutor);
        this.secondary = new BatteryChargingTracker(applicationContext, taskExecutor);
        this.tertiary = new NetworkStateTracker(applicationContext, taskExecutor);
        this.quaternary = new StorageNotLowTracker(applicationContext, taskExecutor);
    }

    /**
     * Kind 10 takes the same view types in another order; here the button is secondary and the
     * list is quaternary.
     */
    public WebSocketHandshake(FrameLayout frameLayout, Button button, LinearLayout linearLayout, RecyclerView recyclerView) {
        this.kind = 11;
        this.primary = frameLayout;
        this.secondary = button;
        this.tertiary = linearLayout;
        this.quaternary = recyclerView;
    }

    public WebSocketHandshake(FrameLayout frameLayout, LinearLayout linearLayout, EmptyRecyclerView emptyRecyclerView, Button button) {
        this.kind = 10;
        this.primary = frameLayout;
        this.secondary = linearLayout;
        this.tertiary = emptyRecyclerView;
        this.quaternary = button;
    }

    public WebSocketHandshake(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView) {
        this.kind = 9;
        this.primary = linearLayout;
        this.secondary = linearLayout2;
        this.tertiary = linearLayout3;
        this.quaternary = textView;
    }

    public WebSocketHandshake(LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, LinearLayout linearLayout2) {
        this.kind = 15;
        this.primary = linearLayout;
        this.secondary = recyclerView;
        this.tertiary = recyclerView2;
        this.quaternary = linearLayout2;
    }

    public WebSocketHandshake(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, HorizontalProgressWheelView horizontalProgressWheelView, TextView textView) {
        this.kind = 16;
        this.primary = relativeLayout;
        this.secondary = relativeLayout2;
        this.tertiary = horizontalProgressWheelView;
        this.quaternary = textView;
    }

    /**
     * Kind 14 fills its slots with the card root, then the select, delete and preview image views,
     * in that order.
     */
    public WebSocketHandshake(CardView root, ImageView selectView, ImageView deleteView, ImageView previewView) {
        this.kind = 14;
        this.primary = root;
        this.secondary = selectView;
        this.tertiary = deleteView;
        this.quaternary = previewView;
    }

    public WebSocketHandshake(CardView cardView, RoundedImageView roundedImageView, ImageView imageView, RelativeLayout relativeLayout) {
        this.kind = 12;
        this.primary = cardView;
        this.secondary = roundedImageView;
        this.tertiary = imageView;
        this.quaternary = relativeLayout;
    }

    /**
     * Kind 7 snapshot of a throwable. quaternary wraps the cause in the same way and is null at the
     * end of the chain.
     */
    public WebSocketHandshake(Throwable throwable, StackTraceFilter stackTraceFilter) {
        this.kind = 7;
        // The message is null when the throwable carries none.
        this.primary = throwable.getLocalizedMessage();
        this.secondary = throwable.getClass().getName();
        this.tertiary = stackTraceFilter.filter(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        // Makes one nested snapshot per cause, so a throwable with two causes below it gives three
        // levels.
        this.quaternary = cause != null ? new WebSocketHandshake(cause, stackTraceFilter) : null;
    }

    public WebSocketHandshake(URI uri, String protocol, Map extraHeaders) {
        this.kind = 8;
        this.primary = null;
        this.secondary = null;
        this.tertiary = null;
        this.quaternary = null;
        this.primary = uri;
        this.secondary = protocol;
        this.quaternary = extraHeaders;
        // The key is made once here, so every request built from this instance sends the same
        // Sec-WebSocket-Key.
        this.tertiary = generateKey();
    }

    /**
     * Kind 5 holds what resolveLocale reads: the supported list, the system list, the matcher and
     * the preference.
     */
    public WebSocketHandshake(List supportedLocales, List systemLocales, LocaleMatcher localeMatcher, LocalePreference localePreference) {
        this.kind = 5;
        this.primary = supportedLocales;
        this.secondary = systemLocales;
        this.tertiary = localeMatcher;
        this.quaternary = localePreference;
    }

    /**
     * Scope for kind 6. primary is the parent (null at the root), secondary is the shared evaluator,
     * tertiary maps names to values, and quaternary's keys are names that define and assign never write.
     */
    public WebSocketHandshake(WebSocketHandshake parent, ScriptEvaluator evaluator) {
        this.kind = 6;
        this.tertiary = new HashMap();
        this.quaternary = new HashMap();
        this.primary = parent;
        this.secondary = evaluator;
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; later calls ignore
     * their arguments and return that first instance.
     */
    public static synchronized WebSocketHandshake getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new WebSocketHandshake(context, taskExecutor);
        }
        return instance;
    }

    public String generateKey() {
        // Sixteen random bytes encode to 24 Base64 characters. NO_WRAP keeps a line break out of
        // the header value.
        byte[] keyBytes = new byte[16];
        for (int i = 0; i < 16; i++) {
            // The cast keeps 0 to 127 as they are and turns 128 to 254 into -128 to -2.
            keyBytes[i] = (byte) randomInt(0, 255);
        }
        return Base64.encodeToString(keyBytes, Base64.NO_WRAP);
    }

    /**
     * Writes each entry as name, colon, space, value and CRLF in the map's iteration order, e.g.
     * {Host=h, Upgrade=websocket} gives "Host: h\r\nUpgrade: websocket\r\n"; an empty map gives an
     * empty string, and a null value prints as null.
     */
    public String formatHeaders(LinkedHashMap<String, String> headers) {
        String lines = "";
        for (String name : headers.keySet()) {
            lines = lines + name + ": " + headers.get(name) + "\r\n";
        }
        return lines;
    }

    /**
     * Falls back to a new list when the pool in primary is empty; lists go back to the pool
     * through releaseList.
     */
    public ArrayList acquireList() {
        ArrayList list = (ArrayList) ((Pools.Pool) this.primary).acquire();
        return list == null ? new ArrayList() : list;
    }

    public byte[] buildHandshakeRequest() {
        // Example: path /chat with query a=1 gives resource "/chat?a=1". Without a query, no "?"
        // is added. Path and query keep their percent-escapes, and an empty path is sent as "/".
        String path = ((URI) this.primary).getRawPath();
        String query = ((URI) this.primary).getRawQuery();
        if (query == null) {
            query = "";
        } else {
            query = "?" + query;
        }
        String resource = (path.isEmpty() ? "/" : path) + query;
        String host = ((URI) this.primary).getHost();
        String hostHeader;
        if (((URI) this.primary).getPort() == -1) {
            hostHeader = host;
        } else {
            StringBuilder builder = new StringBuilder(host).append(":");
            builder.append(((URI) this.primary).getPort());
            hostHeader = builder.toString();
        }
        // Insertion order fixes the header order in the request: the five fixed headers, then the
        // optional protocol, then the extra headers.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("Host", hostHeader);
        linkedHashMap.put("Upgrade", "websocket");
        linkedHashMap.put("Connection", "Upgrade");
        linkedHashMap.put("Sec-WebSocket-Version", "13");
        linkedHashMap.put("Sec-WebSocket-Key", (String) this.tertiary);
        String protocol = (String) this.secondary;
        if (protocol != null) {
            linkedHashMap.put("Sec-WebSocket-Protocol", protocol);
        }
        Map extraHeaders = (Map) this.quaternary;
        if (extraHeaders != null) {
            // Extra headers never replace fixed ones, but keys compare exactly, so a name with
            // different case, such as host, is added as a second header.
            for (String key : (Set<String>) extraHeaders.keySet()) {
                if (!linkedHashMap.containsKey(key)) {
                    linkedHashMap.put(key, (String) extraHeaders.get(key));
                }
            }
        }
        // The final empty CRLF line ends the request head; the text is encoded with the platform
        // default charset.
        byte[] bytes = ("GET " + resource + " HTTP/1.1\r\n" + formatHeaders(linkedHashMap) + "\r\n").getBytes(Charset.defaultCharset());
        byte[] request = new byte[bytes.length];
        System.arraycopy(bytes, 0, request, 0, bytes.length);
        return request;
    }

    /**
     * Clearing first means acquireList never hands out old elements; a list released into a full
     * pool is not kept.
     */
    public void releaseList(ArrayList arrayList) {
        arrayList.clear();
        ((Pools.Pool) this.primary).release(arrayList);
    }

    /**
     * Math.random() is below 1, so the result runs from min to min + range - 1, e.g. (0, 255)
     * gives 0 to 254.
     */
    public int randomInt(int min, int range) {
        return (int) ((Math.random() * range) + min);
    }

    /**
     * Lookups use lower-case keys and exact values, so the map must already hold lower-case names
     * and the connection value must be exactly upgrade; a missing header reads as null and fails.
     */
    public void verifyHandshakeHeaders(HashMap<String, String> hashMap) {
        if (!"websocket".equals(hashMap.get("upgrade"))) {
            throw new HandshakeException("connection failed: missing header field in server handshake: Upgrade");
        }
        if (!"upgrade".equals(hashMap.get("connection"))) {
            throw new HandshakeException("connection failed: missing header field in server handshake: Connection");
        }
    }

    public void verifyStatusLine(String statusLine) {
        // Takes the three characters after "HTTP/1.1 ", e.g. "HTTP/1.1 101 Switching Protocols"
        // gives 101 and passes; a line shorter than twelve characters throws
        // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        int statusCode = Integer.parseInt(statusLine.substring(9, 12));
        if (statusCode == 407) {
            throw new HandshakeException("connection failed: proxy authentication not supported");
        }
        if (statusCode == 404) {
            throw new HandshakeException("connection failed: 404 not found");
        }
        if (statusCode != 101) {
            throw new HandshakeException("connection failed: unknown status code " + statusCode);
        }
    }

    /**
     * The child starts with empty maps and shares this scope's evaluator, so any name it lacks is
     * resolved through this scope.
     */
    public WebSocketHandshake createChild() {
        return new WebSocketHandshake(this, (ScriptEvaluator) this.secondary);
    }

    public ScriptValue evaluate(ScriptValue scriptValue) {
        return ((ScriptEvaluator) this.secondary).evaluate(this, scriptValue);
    }

    public ScriptValue evaluateAll(ScriptArray scriptArray) {
        // An empty array returns ScriptValue.EMPTY.
        ScriptValue result = ScriptValue.EMPTY;
        Iterator indices = scriptArray.indices();
        while (indices.hasNext()) {
            ScriptValue value = ((ScriptEvaluator) this.secondary).evaluate(this, scriptArray.get(((Integer) indices.next()).intValue()));
            // A ControlValue stops the loop at once and is returned; otherwise the result is the
            // value of the last element.
            if (value instanceof ControlValue) {
                return value;
            }
            result = value;
        }
        return result;
    }

    /**
     * Searches this scope, then each parent outward, so the nearest binding shadows outer ones; a
     * name found nowhere throws IllegalArgumentException at the root.
     */
    public ScriptValue lookup(String name) {
        if (((Map) this.tertiary).containsKey(name)) {
            return (ScriptValue) ((Map) this.tertiary).get(name);
        }
        WebSocketHandshake parent = (WebSocketHandshake) this.primary;
        if (parent != null) {
            return parent.lookup(name);
        }
        throw new IllegalArgumentException(String.format("%s is not defined", name));
    }

    /**
     * Writes only into this scope and shadows any parent binding; a null value removes the local
     * binding, so later lookups fall through to the parent.
     */
    public void define(String name, ScriptValue scriptValue) {
        // A write to a name listed in quaternary is dropped silently.
        if (((Map) this.quaternary).containsKey(name)) {
            return;
        }
        if (scriptValue == null) {
            ((Map) this.tertiary).remove(name);
        } else {
            ((Map) this.tertiary).put(name, scriptValue);
        }
    }

    /**
     * A name not bound here but bound in an ancestor is written in the nearest ancestor that has
     * it, e.g. if the root defines x, a child assigning x updates the root; otherwise a new local
     * binding is created.
     */
    public void assign(String name, ScriptValue scriptValue) {
        if (!((Map) this.tertiary).containsKey(name)) {
            WebSocketHandshake parent = (WebSocketHandshake) this.primary;
            if (parent != null && parent.isDefined(name)) {
                parent.assign(name, scriptValue);
                return;
            }
        }
        // This scope's blocked names are checked only after forwarding, so they do not stop a
        // write that goes to an ancestor.
        if (((Map) this.quaternary).containsKey(name)) {
            return;
        }
        if (scriptValue == null) {
            ((Map) this.tertiary).remove(name);
        } else {
            ((Map) this.tertiary).put(name, scriptValue);
        }
    }

    /**
     * Walks the same chain as lookup, but returns false at the root instead of throwing.
     */
    public boolean isDefined(String name) {
        if (((Map) this.tertiary).containsKey(name)) {
            return true;
        }
        WebSocketHandshake parent = (WebSocketHandshake) this.primary;
        if (parent != null) {
            return parent.isDefined(name);
        }
        return false;
    }
}
