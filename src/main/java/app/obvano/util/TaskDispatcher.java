/*
 * Wraps one target object together with an integer type code. Each constructor fixes both,
 * depending on the argument's class. Each interface method casts the target to the class it
 * expects and switches on the type code. A dispatcher therefore only works when the caller uses
 * the interface method that matches its constructor; for example, a Map-built instance only works
 * through apply, a CountDownLatch-built one only through then. Methods that can fail with checked
 * exceptions rethrow them unchecked through sneakyThrow, so callers see the original exception
 * object. Beyond the two final fields there is no state, and nothing depends on the order of
 * calls.
 */
package app.obvano.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.d0_2;

import com.example.memegenerator.colorpicker_seebar.AlphaSeekBar;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import da.IndexBackfiller;
import da.SQLiteDocumentOverlayCache;
import da.SQLiteMutationQueue;

import ea.Document;

import f9.e_2;

import ha.s_2;
import ha.u_2;

import ia.i_2;
import ia.Supplier;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.network.NetworkRequestHandler;

import r4.b0_2;
import r4.SQLiteEventStore;


import v8.CrashlyticsReportWithSessionId;
import v8.SessionReportingCoordinator;

import app.util.ConnectionUtils;
import app.util.Logger;
import concurrency.DebugLog;

public final class TaskDispatcher implements Function<Object, Object, Throwable>, SynchronizationGuard.CriticalSection<Object>, SQLiteEventStore.Producer, SQLiteEventStore.Function, Deferred.DeferredHandler, Continuation, Supplier, i_2, s_2.a_2, OnCompleteListener, AlphaSeekBar.OnAlphaChangeListener {
    /**
     * Chosen by the constructor and never changed. When a method's switch has no case for this
     * value, its default branch casts target to another class, and that cast fails with a
     * ClassCastException.
     */
    public final int type;
    /**
     * The type code alone says which class this is, so each method casts it without checking.
     */
    public final Object target;

    public TaskDispatcher(SQLiteDatabase database) {
        type = 7;
        target = database;
    }

    public TaskDispatcher(d0_2 widget) {
        type = 21;
        target = widget;
    }

    public TaskDispatcher(IndexBackfiller backfiller) {
        type = 14;
        target = backfiller;
    }

    public TaskDispatcher(SQLiteDocumentOverlayCache decoder) {
        type = 15;
        target = decoder;
    }

    public TaskDispatcher(SQLiteMutationQueue store) {
        type = 16;
        target = store;
    }

    public TaskDispatcher(f9.d_2 component) {
        type = 12;
        target = component;
    }

    public TaskDispatcher(e_2 component) {
        type = 13;
        target = component;
    }

    public TaskDispatcher(h4.CctTransportBackend backend) {
        type = 1;
        target = backend;
    }

    public TaskDispatcher(u_2.c_2 callback) {
        type = 17;
        target = callback;
    }

    /**
     * Filled in place by apply(Cursor). Keys are Long values from the cursor's first column, and
     * values are Sets of Metadata.
     */
    public TaskDispatcher(Map map) {
        type = 8;
        target = map;
    }

    /**
     * Counted down once by then(Task), whatever the task's outcome.
     */
    public TaskDispatcher(CountDownLatch latch) {
        type = 11;
        target = latch;
    }

    /**
     * Cancelled by onComplete when the observed task finishes.
     */
    public TaskDispatcher(ScheduledFuture future) {
        type = 20;
        target = future;
    }

    public TaskDispatcher(NetworkRequestHandler uploader) {
        type = 3;
        target = uploader;
    }

    public TaskDispatcher(q4.WorkInitializer initializer) {
        type = 5;
        target = initializer;
    }

    public TaskDispatcher(b0_2 store) {
        type = 6;
        target = store;
    }

    public TaskDispatcher(ClientHealthMetricsStore store) {
        type = 4;
        target = store;
    }

    public TaskDispatcher(EventStore store) {
        type = 2;
        target = store;
    }

    public TaskDispatcher(ra.WithinAppServiceConnection.BindRequest request) {
        type = 19;
        target = request;
    }

    public TaskDispatcher(ra.GmsRpc rpc) {
        type = 18;
        target = rpc;
    }

    public TaskDispatcher(s8.CrashlyticsNativeComponentDeferredProxy proxy) {
        type = 9;
        target = proxy;
    }

    public TaskDispatcher(SessionReportingCoordinator reporter) {
        type = 10;
        target = reporter;
    }

    /**
     * Used only by updateAlphaPreview, which casts the target without checking the type.
     */
    public TaskDispatcher(ColorPickerDialog dialog) {
        type = 0;
        target = dialog;
    }

    /**
     * Types 1, 8 and 15 have their own cases; every other type falls to the default, which decodes
     * a mutation batch. Any throwable, checked or not, leaves through sneakyThrow.
     */
    @Override
    public Object apply(Object input) {
        try {
            switch (this.type) {
                case 1: {
                    h4.CctTransportBackend backend = (h4.CctTransportBackend) this.target;
                    h4.CctTransportBackend.HttpRequest request = (h4.CctTransportBackend.HttpRequest) input;
                    Objects.requireNonNull(backend);
                    Logging.i("CctTransportBackend", "Making request to: %s", request.url);
                    // openConnection does not connect yet. The actual connection happens at
                    // getOutputStream below, which is why the connect errors are caught around
                    // that block.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here, so a 301, 302 or 307 comes back to the
                    // caller together with its Location URL.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.1.6"}));
                    // The request body is written through a GZIPOutputStream, so this header must
                    // match it. Accept-Encoding lets the server compress the reply too.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries one.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The status reported when encoding or writing the body fails.
                    int i = HttpURLConnection.HTTP_BAD_REQUEST;
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                // The encoder writes the request body as text, through the writer
                                // into the gzip stream. The catch blocks below close the gzip
                                // stream and the raw stream by hand. A failure while closing is
                                // added as suppressed, so the first error is the one rethrown.
                                backend.dataEncoder.encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                            } catch (Throwable th) {
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                                throw th;
                            }
                            gZIPOutputStream.close();
                        } catch (Throwable th) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                            }
                            throw th;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new h4.CctTransportBackend.HttpResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new h4.CctTransportBackend.HttpResponse(i, null, 0L);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    Logging.i("CctTransportBackend", "Status Code: %d", responseCode);
                    Logging.d("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    Logging.d("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // 302, 301 and 307 all return the Location header as a URL. If the header is
                    // missing, new URL(null) throws MalformedURLException, and that leaves through
                    // sneakyThrow.
                    if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == 307) {
                        return new h4.CctTransportBackend.HttpResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    }
                    // Every status other than 200 returns without reading the body, with a wait
                    // time of 0.
                    if (responseCode != HttpURLConnection.HTTP_OK) {
                        return new h4.CctTransportBackend.HttpResponse(responseCode, null, 0L);
                    }
                    h4.CctTransportBackend.HttpResponse response;
                    try (InputStream inputStream = httpURLConnection.getInputStream()) {
                        InputStream responseStream;
                        // The reply is decompressed only when the server declares gzip. Otherwise
                        // the raw stream is read.
                        if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                            responseStream = new GZIPInputStream(inputStream);
                        } else {
                            responseStream = inputStream;
                        }
                        try {
                            // Parses the JSON body and keeps only the next-request wait in
                            // milliseconds, with no redirect URL.
                            response = new h4.CctTransportBackend.HttpResponse(responseCode, null, LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).getNextRequestWaitMillis());
                        } catch (Throwable th) {
                            if (responseStream != null) {
                                try {
                                    responseStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                            }
                            throw th;
                        }
                        if (responseStream != null) {
                            responseStream.close();
                        }
                    }
                    return response;
                }
                // Groups cursor rows by the long in column 0. Columns 1 and 2 become a Metadata
                // entry in that key's set. For example, rows (5,"a","b") and (5,"c","d") leave map
                // {5: {Metadata(a,b), Metadata(c,d)}}. It returns null because the result lives in
                // the map.
                case 8: {
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) input;
                    while (cursor.moveToNext()) {
                        long key = cursor.getLong(0);
                        Set set = (Set) map.get(Long.valueOf(key));
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(key), set);
                        }
                        set.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
                case 15: {
                    SQLiteDocumentOverlayCache decoder = (SQLiteDocumentOverlayCache) this.target;
                    Cursor cursor = (Cursor) input;
                    Objects.requireNonNull(decoder);
                    // Column 0 is the encoded overlay blob and column 1 an int, both passed on to
                    // decodeOverlay.
                    return decoder.decodeOverlay(cursor.getBlob(0), cursor.getInt(1));
                }
                default: {
                    SQLiteMutationQueue store = (SQLiteMutationQueue) this.target;
                    Cursor cursor = (Cursor) input;
                    Objects.requireNonNull(store);
                    // Here column 0 is the int and column 1 the blob, the reverse of the overlay
                    // case above.
                    return store.decodeInlineMutationBatch(cursor.getInt(0), cursor.getBlob(1));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Backfills index entries one collection group at a time, until the document budget is spent
     * or no new group comes back. Returns the number of documents processed, boxed as an Integer.
     */
    @Override
    public Object get() {
        IndexBackfiller backfiller = (IndexBackfiller) this.target;
        Objects.requireNonNull(backfiller);
        // Stops the loop when the index manager hands back a group already handled in this run.
        HashSet processed = new HashSet<>();
        // Processes at most 50 documents per run.
        int remaining = IndexBackfiller.MAX_DOCUMENTS_TO_PROCESS;
        while (remaining > 0) {
            String collection = backfiller.indexManager.getNextCollectionGroupToUpdate();
            // A null group means nothing is waiting to be updated.
            if (collection == null || processed.contains(collection)) {
                break;
            }
            DebugLog.log(1, "IndexBackfiller", "Processing collection: %s", collection);
            ea.FieldIndex.IndexOffset offset = backfiller.indexManager.getMinOffset(collection);
            da.LocalDocumentsView localDocuments = backfiller.localDocumentsView;
            // Reads at most 'remaining' documents of this group that come after the stored offset.
            Map<ea.DocumentKey, ea.MutableDocument> documents = localDocuments.remoteDocumentCache.getAll(collection, offset, remaining);
            Map<ea.DocumentKey, fa.Overlay> pending;
            // Overlays use only the budget left after the documents. For example, with 50
            // remaining and 30 documents read, at most 20 overlays are fetched; if 50 documents
            // were read, none are. This keeps results.size() at or below remaining, so remaining
            // never goes negative.
            if (remaining - documents.size() > 0) {
                pending = localDocuments.documentOverlayCache.getOverlays(collection, offset.getLargestBatchId(), remaining - documents.size());
            } else {
                pending = Collections.emptyMap();
            }
            int maxId = -1;
            for (fa.Overlay overlay : pending.values()) {
                // An overlay whose document was not read above adds its base document, so its view
                // can still be computed. maxId keeps the largest overlay batch ID and stays -1
                // when there are none.
                if (!documents.containsKey(overlay.getKey())) {
                    documents.put(overlay.getKey(), localDocuments.getBaseDocument(overlay.getKey(), overlay));
                }
                maxId = Math.max(maxId, overlay.getLargestBatchId());
            }
            localDocuments.populateOverlays(pending, documents.keySet());
            g9.ImmutableSortedMap<ea.DocumentKey, Document> results = localDocuments.computeViews(documents, pending, Collections.emptySet());
            backfiller.indexManager.updateIndexEntries(results);
            Iterator<Map.Entry<ea.DocumentKey, Document>> iterator = results.iterator();
            ea.FieldIndex.IndexOffset latestOffset = offset;
            // Begins from the old offset and replaces it only with a strictly larger document
            // offset, so the stored offset never moves backwards.
            while (iterator.hasNext()) {
                ea.FieldIndex.IndexOffset candidate = ea.FieldIndex.IndexOffset.fromDocument(iterator.next().getValue());
                if (candidate.compareTo(latestOffset) > 0) {
                    latestOffset = candidate;
                }
            }
            ea.SnapshotVersion readTime = latestOffset.getReadTime();
            ea.DocumentKey documentKey = latestOffset.getDocumentKey();
            // The batch ID likewise takes the larger of the overlays' maximum and the old
            // offset's.
            int max = Math.max(maxId, offset.getLargestBatchId());
            ea.AutoValue_FieldIndex_IndexOffset updatedOffset = new ea.AutoValue_FieldIndex_IndexOffset(readTime, documentKey, max);
            DebugLog.log(1, "IndexBackfiller", "Updating offset: %s", updatedOffset);
            backfiller.indexManager.updateCollectionGroup(collection, updatedOffset);
            // For example, with a budget of 50, a first group of 30 results leaves 20. A second
            // group of 20 brings it to 0 and ends the loop, and 50 is returned.
            remaining -= results.size();
            processed.add(collection);
        }
        return IndexBackfiller.MAX_DOCUMENTS_TO_PROCESS - remaining;
    }

    /**
     * Type 2 cleans up the event store, type 3 resets the client metrics, type 4 loads them, and
     * any other type schedules the active contexts.
     */
    @Override
    public Object execute() {
        switch (this.type) {
            case 2:
                return ((EventStore) this.target).cleanUp();
            case 3:
                ((NetworkRequestHandler) this.target).clientHealthMetricsStore.resetClientMetrics();
                return null;
            case 4:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            default: {
                // For type 5, passes 1 with each element returned by loadActiveContexts().
                q4.WorkInitializer initializer = (q4.WorkInitializer) this.target;
                for (TransportContext context : initializer.store.loadActiveContexts()) {
                    initializer.scheduler.schedule(context, 1);
                }
                return null;
            }
        }
    }

    /**
     * Stores the newly available component from the provider. Type 9 stores it in the proxy, type
     * 12 in the f9.d_2 target, and any other type in the e_2 target.
     */
    @Override
    public void handle(Provider provider) {
        switch (this.type) {
            case 9: {
                s8.CrashlyticsNativeComponentDeferredProxy proxy = (s8.CrashlyticsNativeComponentDeferredProxy) this.target;
                Objects.requireNonNull(proxy);
                // This line appears only when debug logging is enabled for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                proxy.availableNativeComponent.set((s8.CrashlyticsNativeComponent) provider.get());
                return;
            }
            case 12:
                f9.d_2 component = (f9.d_2) this.target;
                component.availableComponent.set((n8.b_2) provider.get());
                return;
            default:
                e_2 component2 = (e_2) this.target;
                component2.availableComponent.set((p8.b_2) provider.get());
                return;
        }
    }

    /**
     * Called as the alpha seek bar moves. It shows the scaled progress and repaints the preview
     * card with the new alpha.
     */
    public void updateAlphaPreview(int progress, int alpha) {
        ColorPickerDialog dialog = (ColorPickerDialog) this.target;
        Objects.requireNonNull(dialog);
        Logger.debug("AlphaSeekBarFragment===progress:" + progress + "-alpha:" + alpha);
        dialog.binding.tvProgress.setText(String.valueOf(ConnectionUtils.scaleProgress(progress, 255)));
        int endColor = dialog.binding.alphaSeekBar.getEndColor();
        // Keeps the seek bar's end color and replaces only its alpha. For example, end color
        // 0xFF336699 with alpha 128 gives 0x80336699.
        int argb = Color.argb(alpha, Color.red(endColor), Color.green(endColor), Color.blue(endColor));
        dialog.binding.viewSelectedColor.setCardBackgroundColor(argb);
    }

    /**
     * Type 10 handles an enqueued crash report, type 11 releases a latch, and any other type reads
     * a messaging RPC reply bundle. Checked IOExceptions leave through sneakyThrow.
     */
    @Override
    public Object then(Task task) {
        try {
            switch (this.type) {
                case 10: {
                    SessionReportingCoordinator reporter = (SessionReportingCoordinator) this.target;
                    Objects.requireNonNull(reporter);
                    if (task.isSuccessful()) {
                        CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
                        s8.Logger logger = s8.Logger.DEFAULT_LOGGER;
                        logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
                        File reportFile = report.getReportFile();
                        // The result is TRUE whenever the task succeeded, even if the report file
                        // could not be deleted. A failed delete is only logged as a warning.
                        if (reportFile.delete()) {
                            logger.d("Deleted report file: " + reportFile.getPath());
                        } else {
                            logger.w("Crashlytics could not delete report file: " + reportFile.getPath());
                        }
                        return Boolean.TRUE;
                    }
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    return Boolean.FALSE;
                }
                case 11: {
                    CountDownLatch countDownLatch = (CountDownLatch) this.target;
                    // Releases whoever waits on the latch, whether the task succeeded or failed.
                    countDownLatch.countDown();
                    return null;
                }
                default: {
                    ra.GmsRpc rpc = (ra.GmsRpc) this.target;
                    Objects.requireNonNull(rpc);
                    // getResult(IOException.class) rethrows the task's failure when it is an
                    // IOException. A null bundle is treated as the service being unavailable.
                    Bundle bundle = (Bundle) task.getResult(IOException.class);
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    // Keys are checked in order. registration_id wins over unregistered, and error
                    // is read only when both are absent.
                    String string = bundle.getString("registration_id");
                    if (string != null) {
                        return string;
                    }
                    String string2 = bundle.getString("unregistered");
                    if (string2 != null) {
                        return string2;
                    }
                    String string3 = bundle.getString("error");
                    // The error value "RST" becomes INSTANCE_ID_RESET. Any other error text is
                    // thrown as it is, and a bundle with none of the keys is logged and reported
                    // as SERVICE_NOT_AVAILABLE.
                    if ("RST".equals(string3)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (string3 != null) {
                        throw new IOException(string3);
                    } else {
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onComplete(Task task) {
        // Type 19 finishes the bind request. Any other type cancels the scheduled future, passing
        // false so a running task is not interrupted.
        switch (this.type) {
            case 19:
                ((ra.WithinAppServiceConnection.BindRequest) this.target).finish();
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast does no check and rethrows the original throwable
        // unchanged. Callers write "throw sneakyThrow(e)" so the compiler treats the statement as
        // ending the method; no value is ever returned.
        throw (T) thrown;
    }
}
