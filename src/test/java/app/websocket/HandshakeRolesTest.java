/*
 * Drives one class, WebSocketHandshake, through five separate roles, each reached by its own
 * constructor or factory: shared holder of constraint trackers, client opening handshake, script
 * variable scope, throwable snapshot and dependency graph. Every test reads the generic fields
 * primary, secondary, tertiary and quaternary, whose contents depend on the role the object was
 * built for. Each cast or assertion on them records what that role keeps in each slot.
 */
package app.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.collection.SimpleArrayMap;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import constraints.controllers.BatteryChargingController;
import constraints.controllers.BatteryNotLowController;
import constraints.controllers.NetworkConnectedController;
import constraints.controllers.NetworkMeteredController;
import constraints.controllers.NetworkNotRoamingController;
import constraints.controllers.NetworkUnmeteredController;
import constraints.controllers.StorageNotLowController;
import crash.StackTraceFilter;
import exceptions.HandshakeException;
import script.ControlValue;
import script.ScriptArray;
import script.ScriptEvaluator;
import script.ScriptValue;

@RunWith(RobolectricTestRunner.class)
public class HandshakeRolesTest {

    @Test
    public void constraintControllersShareTrackersAndGateWork() {
        // Wrapping Runnable::run makes background tasks run on the calling thread, so trackers are
        // ready without waiting.
        WorkManagerTaskExecutor executor = new WorkManagerTaskExecutor(Runnable::run);
        BatteryChargingController charging = new BatteryChargingController(RuntimeEnvironment.getApplication(), executor);
        BatteryNotLowController battery = new BatteryNotLowController(RuntimeEnvironment.getApplication(), executor);
        StorageNotLowController storage = new StorageNotLowController(RuntimeEnvironment.getApplication(), executor);
        NetworkConnectedController connected = new NetworkConnectedController(RuntimeEnvironment.getApplication(), executor);
        NetworkUnmeteredController unmetered = new NetworkUnmeteredController(RuntimeEnvironment.getApplication(), executor);
        NetworkMeteredController metered = new NetworkMeteredController(RuntimeEnvironment.getApplication(), executor);
        NetworkNotRoamingController notRoaming = new NetworkNotRoamingController(RuntimeEnvironment.getApplication(), executor);
        // The same-instance checks below show that the controllers take their trackers from this
        // shared object: secondary serves charging, primary battery-not-low, quaternary storage,
        // and the two network controllers share one tracker.
        WebSocketHandshake trackers = WebSocketHandshake.getInstance(RuntimeEnvironment.getApplication(), executor);
        assertSame(trackers.secondary, charging.tracker);
        assertSame(trackers.primary, battery.tracker);
        assertSame(trackers.quaternary, storage.tracker);
        assertSame(connected.tracker, unmetered.tracker);

        // The spec asks for charging and a TEMPORARILY_UNMETERED network, so only the controllers
        // for those two constraints claim it; the connected controller does not take that network
        // type as its own.
        WorkSpec spec = new WorkSpec("id", "Worker");
        spec.constraints = new Constraints.Builder().setRequiresCharging(true)
                .setRequiredNetworkType(NetworkType.TEMPORARILY_UNMETERED).build();
        assertTrue(charging.hasConstraint(spec));
        assertFalse(battery.hasConstraint(spec));
        assertTrue(unmetered.hasConstraint(spec));
        assertFalse(connected.hasConstraint(spec));
        // isConstrained takes the tracked value and answers whether work must wait: not charging
        // blocks, storage not low lets work run.
        assertTrue(charging.isConstrained(false));
        assertFalse(storage.isConstrained(true));

        // NetworkState's arguments are connected, validated, metered and not-roaming, so this
        // network is connected, unvalidated, metered and not roaming. The connected controller
        // still holds work back here, the unmetered one does too because the network is metered,
        // while the metered controller is satisfied.
        NetworkState meteredUnvalidated = new NetworkState(true, false, true, true);
        assertTrue(connected.isConstrained(meteredUnvalidated));
        assertTrue(unmetered.isConstrained(meteredUnvalidated));
        assertFalse(metered.isConstrained(meteredUnvalidated));
        // Connected, validated and unmetered but roaming, which blocks work that needs a
        // non-roaming network.
        assertTrue(notRoaming.isConstrained(new NetworkState(true, true, false, false)));
    }

    @Test
    public void clientHandshakeRequestAndReplyChecks() {
        // Insertion order is kept so the custom header's place at the end of the request can be
        // asserted.
        Map<String, String> extra = new LinkedHashMap<>();
        extra.put("Host", "other");
        extra.put("X-Client", "meme");
        // The caller's own Host entry is passed in to show that the Host built from the URI, port
        // included, replaces it.
        WebSocketHandshake handshake = new WebSocketHandshake(URI.create("ws://example.test:8080/chat?a=1"), "json", extra);
        String request = new String(handshake.buildHandshakeRequest(), Charset.defaultCharset());
        assertTrue(request.startsWith("GET /chat?a=1 HTTP/1.1\r\nHost: example.test:8080\r\nUpgrade: websocket\r\n"));
        // tertiary holds the Sec-WebSocket-Key the request was built with.
        assertTrue(request.contains("Sec-WebSocket-Key: " + handshake.tertiary + "\r\n"));
        assertTrue(request.endsWith("Sec-WebSocket-Protocol: json\r\nX-Client: meme\r\n\r\n"));
        assertFalse(request.contains("other"));
        // Twenty-four is the Base64 length of 16 bytes: they form six 3-byte groups, the last one
        // partial, and each group becomes 4 characters with padding.
        assertEquals(24, ((String) handshake.tertiary).length());
        // Percent escapes in path and query are copied as written, not decoded, and an empty path
        // becomes a single slash.
        String escaped = new String(new WebSocketHandshake(URI.create("ws://h/a%20b?q=%26"), null, null).buildHandshakeRequest(), Charset.defaultCharset());
        assertTrue(escaped.startsWith("GET /a%20b?q=%26 HTTP/1.1\r\n"));
        String bare = new String(new WebSocketHandshake(URI.create("ws://h"), null, null).buildHandshakeRequest(), Charset.defaultCharset());
        assertTrue(bare.startsWith("GET / HTTP/1.1\r\n"));

        // Only status 101 passes; a 404 and a 200 are both rejected with HandshakeException.
        handshake.verifyStatusLine("HTTP/1.1 101 Switching Protocols");
        assertThrows(HandshakeException.class, () -> handshake.verifyStatusLine("HTTP/1.1 404 Not Found"));
        assertThrows(HandshakeException.class, () -> handshake.verifyStatusLine("HTTP/1.1 200 OK"));
        // Reply header names are given in lower case. The Connection value is compared exactly, so
        // a capitalised Upgrade fails and upgrade passes.
        HashMap<String, String> reply = new HashMap<>();
        reply.put("upgrade", "websocket");
        reply.put("connection", "Upgrade");
        assertThrows(HandshakeException.class, () -> handshake.verifyHandshakeHeaders(reply));
        reply.put("connection", "upgrade");
        handshake.verifyHandshakeHeaders(reply);
    }

    @Test
    public void scriptScopeDefinesAssignsLooksUpAndEvaluates() {
        // A null parent makes this the root scope; createChild gives a scope whose lookups fall
        // back to it.
        WebSocketHandshake root = new WebSocketHandshake(null, new ScriptEvaluator());
        WebSocketHandshake child = root.createChild();
        ScriptValue one = new ScriptValue(1);
        ScriptValue two = new ScriptValue(2);
        root.define("x", one);
        assertSame(one, child.lookup("x"));
        // Assigning through the child updates the binding where the name lives, here in root,
        // instead of shadowing it.
        child.assign("x", two);
        assertSame(two, root.lookup("x"));
        // Assigning a name no scope defines does not create it in the root.
        child.assign("y", one);
        assertFalse(root.isDefined("y"));
        ((Map) root.quaternary).put("fixed", one);
        root.define("fixed", two);
        assertFalse(root.isDefined("fixed"));
        // Looking up a name bound to null throws IllegalArgumentException rather than returning
        // null.
        child.define("y", null);
        assertThrows(IllegalArgumentException.class, () -> child.lookup("y"));

        // evaluateAll returns the first ControlValue it meets and skips later items; otherwise it
        // returns the last value, and ScriptValue.EMPTY for an empty array.
        ControlValue stop = new ControlValue("return");
        assertSame(stop, root.evaluateAll(new ScriptArray(Arrays.asList(one, stop, two))));
        assertSame(two, root.evaluateAll(new ScriptArray(Arrays.asList(one, two))));
        assertSame(ScriptValue.EMPTY, root.evaluateAll(new ScriptArray(new ArrayList<>())));
    }

    @Test
    public void throwableSnapshotKeepsTrimmedFramesAndCauseChain() {
        // The filter keeps two frames of the outer stack; the cause becomes a nested snapshot in
        // quaternary, and the chain ends with null.
        WebSocketHandshake snapshot = new WebSocketHandshake(
                new IllegalStateException("outer", new IOException("inner")), new StackTraceFilter(2));
        // primary holds the message, secondary the class name and tertiary the kept frames.
        assertEquals("outer", snapshot.primary);
        assertEquals(IllegalStateException.class.getName(), snapshot.secondary);
        assertEquals(2, ((StackTraceElement[]) snapshot.tertiary).length);
        WebSocketHandshake cause = (WebSocketHandshake) snapshot.quaternary;
        assertEquals("inner", cause.primary);
        assertNull(cause.quaternary);
    }

    @Test
    public void dependencyGraphVisitsInOrderAndRejectsCycles() {
        WebSocketHandshake graph = new WebSocketHandshake(2);
        graph.addNode("a");
        graph.addNode("b");
        graph.addNode("c");
        // secondary maps each node to its list of dependencies, filled here directly.
        SimpleArrayMap edges = (SimpleArrayMap) graph.secondary;
        edges.put("a", new ArrayList<>(Arrays.asList("b", "c")));
        edges.put("b", new ArrayList<>(Arrays.asList("c")));
        // Adding an existing node again keeps its edges, since the visit below still follows a's
        // list.
        graph.addNode("a");
        // The depth-first visit records a node after its dependencies: from a it reaches b, then
        // c, adds c, then b, skips c on the second path thanks to the visited set, and adds a
        // last.
        ArrayList order = graph.acquireList();
        graph.visit("a", order, new HashSet());
        assertEquals(Arrays.asList("c", "b", "a"), order);
        // A released list is cleared and handed back by the next acquireList, so the same object
        // is reused.
        graph.releaseList(order);
        assertSame(order, graph.acquireList());
        assertTrue(order.isEmpty());

        // The edge from c back to a closes a cycle, which visit reports by throwing.
        edges.put("c", new ArrayList<>(Arrays.asList("a")));
        assertThrows(RuntimeException.class, () -> graph.visit("a", new ArrayList(), new HashSet()));
    }
}
