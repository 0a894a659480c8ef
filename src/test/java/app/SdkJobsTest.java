/*
 * Robolectric tests that give each constructor of TaskDispatcher, TaskRunnable,
 * CategoryFontTaskRunnable and NetworkTaskRunnable a different collaborator, then check which
 * collaborator method ran and what came back. Most tests read the shared calls log, which the
 * proxies from fake fill in call order, so the expected lists double as call-order assertions.
 * uploader wires a NetworkRequestHandler whose guard, executor and clocks all run inline on the
 * test thread, so upload work finishes before run() returns. The transport test talks to a real
 * local HttpServer, the decoder test to MatrixCursors, and the last test to the Glide loaders.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.*;
import android.os.Bundle;
import app.loader.*;
import app.meme.creation.*;
import app.network.*;
import app.obvano.util.TaskDispatcher;
import auth.User;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.*;
import com.google.android.datatransport.runtime.scheduling.persistence.*;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.*;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.events.*;
import com.google.firebase.inject.Provider;
import com.sun.net.httpserver.HttpServer;
import concurrency.*;
import core.*;
import deferred.DeferredProvider;
import encoding.TokenBytes;
import java.io.*;
import java.lang.reflect.Proxy;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.*;
import local.LocalStore;
import mutation.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import remote.*;
import rpc.Status;
import runtime.MessageSource;

/** SDK roles of TaskDispatcher, TaskRunnable, CategoryFontTaskRunnable, the network task and the Glide loaders. */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
    /**
     * Log of collaborator calls and side effects. JUnit 4 builds a new test instance for each test
     * method, so each test starts with an empty list.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * Context for the "cct" backend. Its toString shows up inside the expected log entries, as in
     * "schedule[" + ctx + ", 1]".
     */
    final TransportContext ctx = TransportContext.builder().setBackendName("cct").build();

    /** An interface that records each call and answers from name/value pairs, else 0/false/null. */
    <T> T fake(Class<T> type, Object... answers) {
        // The proxy answers every method of the interface, so one call to fake stands in for a
        // whole collaborator without writing a class.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) -> {
            // Entries read "name[arg1, arg2]", or just the name when the method has no parameters,
            // because the proxy then passes null for the argument array.
            calls.add(m.getName() + (a == null ? "" : Arrays.toString(a)));
            // answers is read as name/value pairs, and the first pair whose name matches wins. For
            // example, fake(EventStore.class, "cleanUp", 3) makes cleanUp return 3.
            for (int i = 0; i < answers.length; i += 2) if (answers[i].equals(m.getName())) return answers[i + 1];
            Class<?> r = m.getReturnType();
            // Boxed defaults keep primitive-returning methods from getting null from the handler,
            // which the proxy would fail to unbox.
            return r == boolean.class ? (Object) false : r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : null;
        });
    }

    NetworkRequestHandler uploader() {
        // Runs each critical section directly with no locking, so the store calls inside it land
        // in calls right away.
        SynchronizationGuard guard = new SynchronizationGuard() {
            public <T> T runCriticalSection(CriticalSection<T> section) { return section.execute(); }
        };
        // Runnable::run as the executor and two clocks fixed at 1 make uploads synchronous and
        // repeatable; 1 is the time seen later in "recordNextCallTime[ctx, 1]".
        return new NetworkRequestHandler(RuntimeEnvironment.getApplication(), fake(BackendRegistry.class), fake(EventStore.class), fake(WorkScheduler.class), Runnable::run, guard, () -> 1L, () -> 1L, fake(ClientHealthMetricsStore.class));
    }

    @Test
    public void transportPostMapsStatusRedirectAndWaitTime() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back when base is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Records the gunzipped request body joined to the API key header. A missing header
            // concatenates as "null", hence "bodynull".
            calls.add(new String(new GZIPInputStream(ex.getRequestBody()).readAllBytes()) + ex.getRequestHeaders().getFirst("X-Goog-Api-Key"));
            // The request path picks the status, so a post to base + 302 gets a 302 reply.
            int status = Integer.parseInt(ex.getRequestURI().getPath().substring(1));
            // Every reply carries a Location header, but the assertions show that only the 302
            // result exposes it as redirectUrl.
            ex.getResponseHeaders().add("Location", "http://127.0.0.1/there");
            ex.getResponseHeaders().add("Content-Encoding", "gzip");
            ex.sendResponseHeaders(status, 0);
            // The wait time is sent as the JSON string "42" inside a gzip body; the 200 result
            // must still read it as 42L.
            try (OutputStream out = new GZIPOutputStream(ex.getResponseBody())) { out.write("{\"nextRequestWaitMillis\":\"42\"}".getBytes()); }
        });
        server.start();
        TaskDispatcher send = new TaskDispatcher(new h4.CctTransportBackend(new DataEncoder() {
            // Writes the request object's string form, which is why the server sees the text
            // "body".
            public void encode(Object o, Writer w) throws IOException { w.write("" + o); w.flush(); }
            public String encode(Object o) { return null; }
        }, 5000));
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        h4.CctTransportBackend.HttpResponse ok = post(send, base + 200, "key"), moved = post(send, base + 302, null), missing = post(send, base + 404, null);
        server.stop(0);
        // With the server stopped, the connection fails; the assertions expect this to come back
        // as code 500 with no handler call, so calls holds only three entries.
        h4.CctTransportBackend.HttpResponse refused = post(send, base + 200, null);
        assertEquals(List.of(200, 302, 404, 500), List.of(ok.code, moved.code, missing.code, refused.code));
        assertEquals(42L, ok.nextRequestMillis);
        assertEquals(Arrays.asList(null, new URL("http://127.0.0.1/there"), null), Arrays.asList(ok.redirectUrl, moved.redirectUrl, missing.redirectUrl));
        assertEquals(List.of("bodykey", "bodynull", "bodynull"), calls);
    }

    h4.CctTransportBackend.HttpResponse post(TaskDispatcher send, String url, String key) throws IOException {
        // The dispatcher's apply returns an untyped result, so the helper casts it to the
        // backend's response type.
        return (h4.CctTransportBackend.HttpResponse) send.apply(new h4.CctTransportBackend.HttpRequest(new URL(url), "body", key));
    }

    @Test
    public void cursorDecodersGroupAndDecodeRows() {
        MatrixCursor rows = new MatrixCursor(new String[]{"id", "k", "v"});
        rows.addRow(new Object[]{1L, "a", "x"});
        rows.addRow(new Object[]{2L, "b", "y"});
        rows.addRow(new Object[]{1L, "c", "z"});
        Map<Long, Set<?>> byId = new HashMap<>();
        new TaskDispatcher(byId).apply(rows);
        // Rows are grouped by the id column: id 1 has rows "a" and "c", so its set has 2 entries,
        // and id 2 has 1.
        assertEquals(List.of(2, 1), List.of(byId.get(1L).size(), byId.get(2L).size()));
        MatrixCursor blob = new MatrixCursor(new String[]{"a", "b"});
        blob.addRow(new Object[]{new byte[]{7}, 3});
        blob.moveToFirst();
        // For the overlay decoder, column 0 is the blob and column 1 the id, so byte 7 and id 3
        // give "7/3".
        assertEquals("7/3", new TaskDispatcher((da.SQLiteDocumentOverlayCache) (b, id) -> b[0] + "/" + id).apply(blob));
        MatrixCursor batch = new MatrixCursor(new String[]{"a", "b"});
        batch.addRow(new Object[]{5, new byte[]{9}});
        batch.moveToFirst();
        // The mutation-queue decoder reads the columns the other way round, id first, so 5 and
        // byte 9 give "5/9".
        assertEquals("5/9", new TaskDispatcher((da.SQLiteMutationQueue) (id, b) -> id + "/" + b[0]).apply(batch));
    }

    @Test
    public void backfillHandlesEachCollectionOnceWithinBudget() {
        Map<String, ea.FieldIndex.IndexOffset> saved = new HashMap<>();
        // The group source yields "users", "posts", "users" and then null. The assertions expect 2
        // groups processed, so the repeated "users" does not count again.
        Iterator<String> groups = List.of("users", "posts", "users").iterator();
        ea.DocumentKey k1 = new ea.DocumentKey("users/1"), k2 = new ea.DocumentKey("users/2");
        da.LocalDocumentsView view = new da.LocalDocumentsView() {
            // Builds each overlay key's base document at version 1.
            public ea.MutableDocument getBaseDocument(ea.DocumentKey key, fa.Overlay overlay) { return new ea.MutableDocument(key, new ea.SnapshotVersion(1)); }
            public void populateOverlays(Map overlays, Set keys) { }
            public g9.ImmutableSortedMap computeViews(Map docs, Map overlays, Set changed) { return new g9.ImmutableSortedMap<>(docs); }
        };
        // Only "users" has a remote change: k1 read at version 9.
        view.remoteDocumentCache = (g, offset, limit) -> new HashMap<>(g.equals("users") ? Map.of(k1, new ea.MutableDocument(k1, new ea.SnapshotVersion(9))) : Map.of());
        // Only "users" has an overlay: k2 from batch 7. With k1 this makes the "index 2" entry;
        // "posts" has neither, which gives "index 0".
        view.documentOverlayCache = (g, since, count) -> g.equals("users") ? Map.of(k2, new fa.Overlay(k2, 7)) : Map.of();
        assertEquals(2, new TaskDispatcher(new da.IndexBackfiller(new da.IndexBackfiller.IndexManager() {
            public String getNextCollectionGroupToUpdate() { return groups.hasNext() ? groups.next() : null; }
            // Each group's starting offset has read time 5, key g/0 and batch 4. "posts" keeps
            // batch 4 because no document moved it.
            public ea.FieldIndex.IndexOffset getMinOffset(String g) { return new ea.FieldIndex.IndexOffset(new ea.SnapshotVersion(5), new ea.DocumentKey(g + "/0"), 4); }
            public void updateIndexEntries(g9.ImmutableSortedMap docs) { calls.add("index " + docs.size()); }
            public void updateCollectionGroup(String g, ea.FieldIndex.IndexOffset offset) { saved.put(g, offset); }
        }, view)).get());
        assertEquals(List.of("index 2", "index 0"), calls);
        // The saved "users" offset takes read time 9 and key k1 from the remote document and batch
        // id 7 from the overlay.
        assertEquals(List.of(9L, k1, 7, 4), List.of(saved.get("users").getReadTime().micros, saved.get("users").getDocumentKey(), saved.get("users").getLargestBatchId(), saved.get("posts").getLargestBatchId()));
    }

    @Test
    public void criticalSectionsProvidersContinuationsAndFinish() throws Exception {
        // execute returns the value of the store's cleanUp, here the 3 set on the fake.
        assertEquals(3, new TaskDispatcher(fake(EventStore.class, "cleanUp", 3)).execute());
        // Runs through the uploader's inline guard and produces the "resetClientMetrics" entry.
        new TaskDispatcher(uploader()).execute();
        new TaskDispatcher(fake(ClientHealthMetricsStore.class)).execute();
        // The initializer loads the active contexts and schedules each of them with attempt 1.
        new TaskDispatcher(new q4.WorkInitializer(fake(EventStore.class, "loadActiveContexts", List.of(ctx)), fake(WorkScheduler.class))).execute();
        // The bind request's finish callback runs once the task completes, and adds "finished".
        new TaskDispatcher((ra.WithinAppServiceConnection.BindRequest) () -> calls.add("finished")).onComplete(Tasks.forResult(1));
        assertEquals(List.of("cleanUp", "resetClientMetrics", "loadClientMetrics", "loadActiveContexts", "schedule[" + ctx + ", 1]", "finished"), calls);
        s8.CrashlyticsNativeComponentDeferredProxy crash = new s8.CrashlyticsNativeComponentDeferredProxy();
        f9.d_2 first = new f9.d_2();
        f9.e_2 second = new f9.e_2();
        s8.CrashlyticsNativeComponent a = new s8.CrashlyticsNativeComponent() { };
        n8.b_2 b = new n8.b_2() { };
        p8.b_2 c = new p8.b_2() { };
        new TaskDispatcher(crash).handle(() -> a);
        new TaskDispatcher(first).handle(() -> b);
        new TaskDispatcher(second).handle(() -> c);
        // Each dispatcher's handle stores the value of the provider it is given in the component
        // holder of the proxy it wraps.
        assertEquals(List.of(a, b, c), List.of(crash.availableNativeComponent.get(), first.availableComponent.get(), second.availableComponent.get()));
        File report = File.createTempFile("report", ".json");
        assertEquals(Boolean.TRUE, new TaskDispatcher(new v8.SessionReportingCoordinator()).then(Tasks.forResult(new v8.CrashlyticsReportWithSessionId() {
            public String getSessionId() { return "s1"; }
            public File getReportFile() { return report; }
        })));
        // A successful report task makes the coordinator return TRUE and delete the report file.
        assertFalse(report.exists());
        assertEquals(Boolean.FALSE, new TaskDispatcher(new v8.SessionReportingCoordinator()).then(Tasks.forException(new Exception())));
        CountDownLatch latch = new CountDownLatch(1);
        // The latch is counted down even when the task failed.
        new TaskDispatcher(latch).then(Tasks.forException(new Exception()));
        assertEquals(0, latch.getCount());
        Bundle reply = new Bundle();
        reply.putString("unregistered", "pkg");
        reply.putString("error", "RST");
        // When the reply has "unregistered", its value is returned ahead of any "error" entry.
        assertEquals("pkg", new TaskDispatcher(new ra.GmsRpc()).then(Tasks.forResult(reply)));
        reply.remove("unregistered");
        // Without "unregistered", the "RST" error is raised as an IOException with message
        // INSTANCE_ID_RESET.
        Exception reset = assertThrows(IOException.class, () -> ((Continuation) new TaskDispatcher(new ra.GmsRpc())).then(Tasks.forResult(reply)));
        assertEquals("INSTANCE_ID_RESET", reset.getMessage());
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> later = timer.schedule(() -> { }, 1, TimeUnit.HOURS);
        // Completing the task cancels the pending scheduled future, which is still an hour from
        // firing.
        new TaskDispatcher(later).onComplete(Tasks.forResult(1));
        timer.shutdown();
        assertTrue(later.isCancelled());
    }

    /**
     * Read by the test stream's isStarted; set to false near the end of the Firestore test to
     * reach the not-started branch.
     */
    boolean started = true;

    AbstractStream stream() {
        return new AbstractStream() {
            public void onNext(Object m) { calls.add("next " + m); }
            public boolean isStarted() { return started; }
            // Logs the close state and whether the status is OK, for example "close Error true".
            public void close(StreamState state, Status status) { calls.add("close " + state + " " + status.isOk()); }
        };
    }

    @Test
    public void taskRunnableFirestoreRoles() {
        LocalStore store = new LocalStore();
        store.mutationQueue.batches.add(new MutationBatch(List.of(new Mutation("a"), new Mutation("b"))));
        TaskCompletionSource<Void> waiting = new TaskCompletionSource<>();
        RemoteStore remote = new RemoteStore() { public void restartNetwork() { calls.add("restart"); } };
        remote.networkEnabled = true;
        FirestoreClient client = new FirestoreClient();
        client.syncEngine = new SyncEngine() { public void onDocumentsChanged(Object docs, Object event) { calls.add("" + ((Map) docs).keySet()); } };
        client.syncEngine.currentUser = new User("u1");
        // Write task 1 is waiting when the user changes, so the change must fail it.
        client.syncEngine.pendingWriteTasks.put(1, List.of(waiting));
        client.syncEngine.localStore = store;
        client.syncEngine.remoteStore = remote;
        // Switching from u1 to u2 cancels the pending write with CANCELLED and clears the map. It
        // also points the local store at u2, reports the batch's mutation keys "[a, b]" to the
        // sync engine, and restarts the network because it is enabled.
        new TaskRunnable(client, new User("u2")).run();
        assertEquals("CANCELLED", ((com.google.firebase.firestore.FirebaseFirestoreException) waiting.getTask().getException()).code.name());
        assertEquals(List.of(new User("u2"), 0), List.of(store.user, client.syncEngine.pendingWriteTasks.size()));
        TokenBytes token = new TokenBytes(new byte[0]);
        // The stream token is stored on the mutation queue as the same instance.
        new TaskRunnable(store, token).run();
        assertSame(token, store.mutationQueue.streamToken);
        AbstractStream stream = stream();
        new TaskRunnable(new AbstractStream.StreamCallback(stream), (Object) "m").run();
        // Status 0 counts as OK, yet the stream is closed in the Error state.
        new TaskRunnable(new AbstractStream.StreamCallback(stream), new Status(0)).run();
        remote.onlineStateTracker.state = OnlineState.ONLINE;
        // With the tracker ONLINE, the REACHABLE and UNREACHABLE runs together add only one
        // "restart" to the log.
        new TaskRunnable(remote, ConnectivityMonitor.NetworkStatus.REACHABLE).run();
        new TaskRunnable(remote, ConnectivityMonitor.NetworkStatus.UNREACHABLE).run();
        assertEquals(List.of("[a, b]", "restart", "next m", "close Error true", "restart"), calls);
        started = false;
        // Once the stream reports not started, delivering a status throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(new AbstractStream.StreamCallback(stream), new Status(1)).run());
    }

    @Test
    public void taskRunnableGlueRoles() {
        DeferredProvider deferred = new DeferredProvider();
        deferred.pendingCallback = provider -> calls.add("handled " + provider.get());
        Provider<Object> value = () -> "v";
        // Hands the provider to the pending callback. A second delivery to the same
        // DeferredProvider throws.
        new TaskRunnable(deferred, value).run();
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(deferred, value).run());
        EventHandler<String> handler = e -> calls.add("event " + e.getPayload());
        // The entry's key is the handler, and it receives the event; the 0 value is not checked.
        new TaskRunnable(new AbstractMap.SimpleEntry<>(handler, 0), new Event<>(String.class, "p")).run();
        new TaskRunnable((MessageSource.Listener) m -> calls.add("message " + m), "hi").run();
        SemaphoreExecutor semaphore = new SemaphoreExecutor(0);
        GatedExecutor gated = new GatedExecutor(0);
        new TaskRunnable(semaphore, () -> calls.add("ran")).run();
        new TaskRunnable(gated, () -> calls.add("ran")).run();
        // Both executors start with 0 permits, and each successful task adds one back, giving 1 +
        // 1 = 2.
        assertEquals(2, semaphore.permits.availablePermits() + gated.permits.availablePermits());
        Runnable failing = () -> { throw new IllegalStateException("task"); };
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(semaphore, failing).run());
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(gated, failing).run());
        // Failing tasks still give back a permit before the exception escapes, so the total rises
        // to 4.
        assertEquals(4, semaphore.permits.availablePermits() + gated.permits.availablePermits());
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        TaskCompletionSource<Bitmap> loaded = new TaskCompletionSource<>(), failed = new TaskCompletionSource<>();
        new TaskRunnable(() -> bitmap, loaded).run();
        // A throwing loader fails the completion source with its exception instead of letting it
        // escape run().
        new TaskRunnable(() -> { throw new IOException("gone"); }, failed).run();
        assertSame(bitmap, loaded.getTask().getResult());
        assertEquals("gone", failed.getTask().getException().getMessage());
        assertEquals(List.of("handled v", "event p", "message hi", "ran", "ran"), calls);
    }

    @Test
    public void categoryFontTaskRunnableRoles() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        new CategoryFontTaskRunnable(service, null).run();
        // Running with the service marks its job as finished.
        assertTrue(shadowOf(service).getIsJobFinished());
        q8.LazySet lazy = new q8.LazySet(new HashSet<>());
        Provider<Object> supplier = () -> "made";
        // The set's actualSet has not been replaced yet, so the supplier itself is recorded in
        // providers.
        new CategoryFontTaskRunnable(lazy, supplier).run();
        lazy.actualSet = new HashSet<>();
        // With actualSet in place, the supplier's value "made" goes into it instead.
        new CategoryFontTaskRunnable(lazy, supplier).run();
        assertEquals(List.of(Set.of(supplier), Set.of("made")), List.of(lazy.providers, lazy.actualSet));
        new CategoryFontTaskRunnable((h9.ErrorSource.Listener) error -> calls.add("error " + error), "bad").run();
        new CategoryFontTaskRunnable((ra.IntentProcessor) intent -> calls.add(intent.getAction()), new Intent("go")).run();
        da.LocalStore local = new da.LocalStore(() -> key -> calls.add("unreferenced " + key));
        local.queryDataByTarget.put(1, new da.TargetData(new ea.SnapshotVersion(8), null));
        g9.ImmutableSortedSet<ea.DocumentKey> none = new g9.ImmutableSortedSet<>(List.of());
        // For target 1, added key "a" becomes the reference "a@1" and removed key "r" is reported
        // as unreferenced. The target's lastLimboFreeSnapshotVersion then takes its snapshot
        // version, 8.
        new CategoryFontTaskRunnable(local, List.of(new da.LocalViewChanges(1, false, new g9.ImmutableSortedSet<>(List.of(new ea.DocumentKey("a"))), new g9.ImmutableSortedSet<>(List.of(new ea.DocumentKey("r")))))).run();
        assertEquals(List.of(Set.of("a@1"), 8L), List.of(local.localViewReferences.references, local.queryDataByTarget.get(1).lastLimboFreeSnapshotVersion.micros));
        // Target 2 has no query data, so applying its changes throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new CategoryFontTaskRunnable(local, List.of(new da.LocalViewChanges(2, false, none, none))).run());
        sd.Metadata headers = new sd.Metadata();
        headers.put("Date", "today");
        headers.put("X-Other", "no");
        new CategoryFontTaskRunnable(new AbstractStream.StreamCallback(stream()), headers).run();
        // Only the Date header shows up in the logged headers; X-Other is filtered out.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.endsWith("received headers: {Date=today}")));
        u6.TaskCallHolder call = new u6.TaskCallHolder();
        new CategoryFontTaskRunnable(call, () -> "r").run();
        assertEquals("r", call.completionSource.getTask().getResult());
        ia.ExponentialBackoff backoff = new ia.ExponentialBackoff();
        new CategoryFontTaskRunnable(backoff, () -> calls.add("command")).run();
        // Running a command through the backoff stamps lastAttemptTime with a positive time.
        assertTrue(backoff.lastAttemptTime > 0);
        assertEquals(List.of("error bad", "go", "unreferenced r", "command"), calls);
    }

    @Test
    public void uploadPassReschedulesWhenOfflineAndDecodesIntoMap() {
        NetworkRequestHandler uploader = uploader();
        // Online pass: after cleanUp it looks up backend "cct"; since the fake reports no pending
        // events, it records the next call time 1 and runs the callback.
        new NetworkTaskRunnable(uploader, ctx, 2, () -> calls.add("done")).run();
        // Removing the active network makes the second pass take the offline branch.
        shadowOf((ConnectivityManager) uploader.context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Offline pass: after cleanUp it reschedules the context with attempt 2 + 1 = 3 and still
        // runs the callback.
        new NetworkTaskRunnable(uploader, ctx, 2, () -> calls.add("done")).run();
        assertEquals(List.of("cleanUp", "get[cct]", "hasPendingEventsFor[" + ctx + "]", "recordNextCallTime[" + ctx + ", 1]", "done", "cleanUp", "schedule[" + ctx + ", 3]", "done"), calls);
        Map<Object, Object> shared = new HashMap<>();
        // The decoder's result for id 4 and a 2-byte array is stored in shared under the key
        // "4:2".
        new NetworkTaskRunnable((bytes, id) -> () -> id + ":" + bytes.length, new byte[2], 4, shared).run();
        assertEquals(Set.of("4:2"), shared.keySet());
    }

    @Test
    public void glideLoadersHandleTheirModelsAndRefuseOthers() {
        Context context = RuntimeEnvironment.getApplication();
        HttpUrlLoader http = (HttpUrlLoader) new HttpUrlLoader.HttpUrlLoaderFactory().build(null);
        GlideUrl first = new GlideUrl("http://127.0.0.1/a.png");
        http.buildLoadData(first, 10, 10, new Options());
        // The loader reuses the first GlideUrl it saw for an equal URL, so the second load's
        // sourceKey is the first object.
        assertSame(first, http.buildLoadData(new GlideUrl("http://127.0.0.1/a.png"), 10, 10, new Options()).sourceKey);
        Uri image = Uri.parse("content://media/external/images/media/1"), video = Uri.parse("content://media/external/video/media/1");
        ImageUriLoader images = new ImageUriLoader(context);
        VideoUriLoader videos = new VideoUriLoader(context);
        assertEquals(List.of(true, false, false, true, false), List.of(images.handles(image), images.handles(video), images.handles(Uri.parse("file:///a")), videos.handles(video), videos.handles(image)));
        Options otherFrame = new Options().set(VideoDecoder.TARGET_FRAME, 5L);
        // An image load is built at 99x99 but not at 999x999. A video load is refused once the
        // options carry a TARGET_FRAME of 5.
        assertEquals(List.of(true, false, true, false), List.of(images.buildLoadData(image, 99, 99, new Options()) != null, images.buildLoadData(image, 999, 999, new Options()) != null,
                videos.buildLoadData(video, 99, 99, new Options()) != null, videos.buildLoadData(video, 99, 99, otherFrame) != null));
    }
}
