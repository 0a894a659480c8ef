/*
 * Wraps many unrelated tasks in one Runnable: each constructor stores a type code, a target and an
 * argument, and run switches on the type, casts both back and performs that task. The tasks cover
 * font downloads for three adapters, handing a value to a deferred provider, delivering events and
 * stream messages, reacting to credential and network changes in the Firestore sync layer, running
 * a task and then returning an executor permit, and completing a task source with a loaded bitmap.
 * The fields are final, so an instance runs the same branch on every call, and target and argument
 * must be the types that branch casts to.
 */
package app.meme.creation;

import android.graphics.Bitmap;

import assertions.Assertions;

import auth.User;

import collections.KeySet;

import com.example.memegenerator.MyApplication;
import com.google.android.gms.tasks.TaskCompletionSource;

import concurrency.DebugLog;
import concurrency.GatedExecutor;
import concurrency.SemaphoreExecutor;

import core.FirestoreClient;
import core.OnlineState;
import core.SyncEngine;

import deferred.DeferredProvider;
import deferred.EmptyProviders;

import documents.DocumentKeys;

import download.DownloadRequest;
import download.DownloadTask;

import encoding.TokenBytes;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.firestore.FirebaseFirestoreException;

import app.util.Logger;

import imaging.BitmapLoader;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import local.LocalStore;
import local.StartupTask;

import mutation.Mutation;
import mutation.MutationBatch;

import remote.AbstractStream;
import remote.ConnectivityMonitor;
import remote.RemoteStore;
import remote.StreamState;

import rpc.Status;

import runtime.MessageSource;

public final class TaskRunnable implements Runnable {
    /**
     * Branch selector set by the constructor; 13 reaches the default branch.
     */
    public final int type;
    /**
     * The object the task acts on, such as an adapter, store, stream callback or executor.
     */
    public final Object target;
    /**
     * The value handed to the target, such as a file name, user, message, status or runnable.
     */
    public final Object argument;

    @Override // java.lang.Runnable
    public final void run() {
        // The constructor used decides which task runs
        switch (type) {
            case 0:
                {
                    CatalogMemeAdapter adapter = (CatalogMemeAdapter) this.target;
                    String fileNmWithExt = (String) this.argument;
                    // Creates the app files directory if needed; the result of mkdir is ignored,
                    // so a directory that already exists is fine.
                    MyApplication.appFilesDir.mkdir();
                    String urlPath = adapter.fontUrl;
                    String destinationPath = MyApplication.appFilesDir.getAbsolutePath();
                    Logger.log("downloadFontFromUrl:urls----:" + urlPath);
                    Logger.log("downloadFontFromUrl:dirPath-----" + destinationPath);
                    Logger.log("downloadFontFromUrl:FileNm-------" + fileNmWithExt);
                    // The request carries the source URL, the destination directory and the file
                    // name to write there.
                    DownloadRequest downloadRequest = new DownloadRequest(urlPath, destinationPath, fileNmWithExt);

                    // All three listeners are attached before start, so they are in place for any
                    // event the task reports.
                    DownloadTask task1 = new DownloadTask(downloadRequest);
                    task1.closeListener = new EmptyCloseListener(adapter);
                    task1.pauseListener = new PauseNoOpListener(adapter);
                    task1.loadListener = new EmptyLoadListener(adapter);

                    // The callback is given the same directory and file name, so it can find the
                    // downloaded file.
                    task1.start(new FontDownloadCallback(adapter, destinationPath, fileNmWithExt));
                    return;
                }
            case 1:
                {
                    // Same download flow as case 0, but the URL and listeners belong to a
                    // FontDownloader.
                    FontDownloader fontDownloader = (FontDownloader) this.target;
                    String fileNmWithExt = (String) this.argument;
                    MyApplication.appFilesDir.mkdir();
                    String urlPath = fontDownloader.fontUrl;
                    String destinationPath = MyApplication.appFilesDir.getAbsolutePath();
                    Logger.log("downloadFontFromUrl:urls----:" + urlPath);
                    Logger.log("downloadFontFromUrl:dirPath-----" + destinationPath);
                    Logger.log("downloadFontFromUrl:FileNm-------" + fileNmWithExt);
                    DownloadRequest downloadRequest = new DownloadRequest(urlPath, destinationPath, fileNmWithExt);

                    DownloadTask task1 = new DownloadTask(downloadRequest);
                    task1.closeListener = new DownloaderCloseListener(fontDownloader);
                    task1.pauseListener = new DownloaderPauseListener(fontDownloader);
                    task1.loadListener = new DownloaderLoadListener(fontDownloader);

                    task1.start(new DownloaderFileCallback(fontDownloader, destinationPath, fileNmWithExt));
                    return;
                }
            case 9:
                {
                    // Same flow as case 0, for a MemeAdapter and its own listener classes.
                    MemeAdapter memeAdapter = (MemeAdapter) this.target;
                    String fileNmWithExt = (String) this.argument;
                    MyApplication.appFilesDir.mkdir();
                    String destinationPath = MyApplication.appFilesDir.getAbsolutePath();
                    Logger.log("downloadFontFromUrl:urls----:" + memeAdapter.fontUrl);
                    DownloadTask task1 = new DownloadTask(new DownloadRequest(memeAdapter.fontUrl, destinationPath, fileNmWithExt));
                    task1.closeListener = new MemeNoopCloseListener(memeAdapter);
                    task1.pauseListener = new MemeNoopPauseListener(memeAdapter);
                    task1.loadListener = new MemeNoopLoadListener(memeAdapter);
                    task1.start(new MemeDownloadCallback(memeAdapter, destinationPath, fileNmWithExt));
                    return;
                }
            case 2:
                {
                    DeferredProvider provider = (DeferredProvider) this.target;
                    Provider value = (Provider) this.argument;
                    // provide may succeed only once: any delegate other than EMPTY means a value
                    // was already set, and a second call throws.
                    if (provider.delegate != EmptyProviders.EMPTY) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    Deferred.DeferredHandler callback;
                    // Reading and clearing the pending callback and setting the delegate happen
                    // together under the provider's lock, so a thread that takes the same lock
                    // sees both changes or neither.
                    synchronized (provider) {
                        callback = provider.pendingCallback;
                        provider.pendingCallback = null;
                        provider.delegate = value;
                    }
                    // The saved callback is run after the lock is released, with the newly
                    // provided value.
                    callback.handle(value);
                    return;
                }
            case 3:
                {
                    // The entry's key is the handler to notify; its value is not read here.
                    Map.Entry entry = (Map.Entry) this.target;
                    Event event = (Event) this.argument;
                    ((EventHandler) entry.getKey()).handle(event);
                    return;
                }
            case 4:
                ((MessageSource.Listener) this.target).onMessage((String) this.argument);
                return;
            case 5:
                {
                    FirestoreClient client = (FirestoreClient) this.target;
                    User user = (User) this.argument;
                    // Precondition: the client must already have a sync engine.
                    Assertions.check(client.syncEngine != null, "SyncEngine not yet initialized");
                    DebugLog.log(1, "FirestoreClient", "Credential changed. Current user: %s", user.id);
                    SyncEngine syncEngine = client.syncEngine;
                    // Compared before the overwrite, because the user is stored even when
                    // unchanged.
                    boolean userChanged = !syncEngine.currentUser.equals(user);
                    syncEngine.currentUser = user;
                    if (userChanged) {
                        // Every waiter in every list is failed with CANCELLED before the map is
                        // cleared, so none is left pending.
                        Iterator<Map.Entry<Integer, List<TaskCompletionSource<Void>>>> iterator = syncEngine.pendingWriteTasks.entrySet().iterator();
                        while (iterator.hasNext()) {
                            for (TaskCompletionSource taskSource : iterator.next().getValue()) {
                                FirebaseFirestoreException exception = new FirebaseFirestoreException("'waitForPendingWrites' task is cancelled due to User change.",
                                        FirebaseFirestoreException.Code.CANCELLED);
                                taskSource.setException(exception);
                            }
                        }
                        syncEngine.pendingWriteTasks.clear();
                        LocalStore localStore = syncEngine.localStore;
                        // Batches are read before switchUser and again after the startup
                        // transactions, so the key set covers batches from both sides of the
                        // switch.
                        List<MutationBatch> oldBatches = localStore.mutationQueue.getAllBatches();
                        localStore.switchUser(user);
                        // Each startup step runs in its own transaction, index manager first, then
                        // mutation queue.
                        localStore.persistence.runTransaction("Start IndexManager", new StartupTask(localStore, 1));
                        localStore.persistence.runTransaction("Start MutationQueue", new StartupTask(localStore, 0));
                        List<MutationBatch> newBatches = localStore.mutationQueue.getAllBatches();
                        // Collect every key touched by the batches of both the old and the new user
                        KeySet changedKeys = DocumentKeys.EMPTY_SET;
                        for (Iterator batchLists = Arrays.asList(new List[]{oldBatches, newBatches}).iterator(); batchLists.hasNext();) {
                            List batches = (List) batchLists.next();
                            Iterator batchIterator = batches.iterator();
                            while (batchIterator.hasNext()) {
                                for (Mutation mutation : ((MutationBatch) batchIterator.next()).mutations) {
                                    // insert returns a set, which is reassigned on each step; for
                                    // example, old batches touching a and b and new ones touching
                                    // b and c give a set of a, b and c.
                                    changedKeys = changedKeys.insert(mutation.key);
                                }
                            }
                        }
                        // The documents under those keys are read from local storage and reported
                        // as changed.
                        syncEngine.onDocumentsChanged(localStore.localDocuments.getDocuments(changedKeys), null);
                    }
                    // This restart runs on every credential event while the network is enabled,
                    // even when the user did not change.
                    RemoteStore remoteStore = syncEngine.remoteStore;
                    if (remoteStore.networkEnabled) {
                        DebugLog.log(1, "RemoteStore", "Restarting streams for new credential.");
                        remoteStore.restartNetwork();
                    }
                    return;
                }
            case 6:
                {
                    LocalStore localStore = (LocalStore) this.target;
                    TokenBytes token = (TokenBytes) this.argument;
                    // Stores the stream token in the mutation queue.
                    localStore.mutationQueue.setStreamToken(token);
                    return;
                }
            case 7:
                {
                    AbstractStream.StreamCallback callback = (AbstractStream.StreamCallback) this.target;
                    Object message = this.argument;
                    // The identity hash in hex tells stream instances apart in the log.
                    DebugLog.log(1, callback.this$0.getClass().getSimpleName(), "(%x) Stream received: %s",
                            System.identityHashCode(callback.this$0), message);
                    callback.this$0.onNext(message);
                    return;
                }
            case 8:
                {
                    AbstractStream.StreamCallback callback = (AbstractStream.StreamCallback) this.target;
                    Status status = (Status) this.argument;
                    // A normal close is logged at level 1, any other status at level 2.
                    if (status.isOk()) {
                        DebugLog.log(1, callback.this$0.getClass().getSimpleName(), "(%x) Stream closed.",
                                System.identityHashCode(callback.this$0));
                    } else {
                        DebugLog.log(2, callback.this$0.getClass().getSimpleName(), "(%x) Stream closed with status: %s.",
                                System.identityHashCode(callback.this$0), status);
                    }
                    AbstractStream stream = callback.this$0;
                    // Precondition: the stream must have been started before a server close is
                    // handled.
                    Assertions.check(stream.isStarted(), "Can't handle server close on non-started stream!");
                    // The stream is closed in the Error state even when the status is OK, with the
                    // status passed along.
                    stream.close(StreamState.Error, status);
                    return;
                }
            case 10:
                {
                    RemoteStore remoteStore = (RemoteStore) this.target;
                    ConnectivityMonitor.NetworkStatus networkStatus = (ConnectivityMonitor.NetworkStatus) this.argument;
                    // Restarts only when the network is enabled and the reported reachability does
                    // not already match the online state: REACHABLE while OFFLINE restarts,
                    // REACHABLE while ONLINE does not, and UNREACHABLE while OFFLINE does not.
                    if ((!networkStatus.equals(ConnectivityMonitor.NetworkStatus.REACHABLE) || !remoteStore.onlineStateTracker.state.equals(OnlineState.ONLINE))
                            && (!networkStatus.equals(ConnectivityMonitor.NetworkStatus.UNREACHABLE) || !remoteStore.onlineStateTracker.state.equals(OnlineState.OFFLINE)) && remoteStore.networkEnabled) {
                        DebugLog.log(1, "RemoteStore", "Restarting streams for network reachability change.");
                        remoteStore.restartNetwork();
                    }
                    return;
                }
            case 11:
                {
                    SemaphoreExecutor executor = (SemaphoreExecutor) this.target;
                    Runnable runnable = (Runnable) this.argument;
                    // One permit is returned per task, after the task has run, even when it
                    // throws.
                    try {
                        runnable.run();
                    } finally {
                        executor.permits.release();
                    }
                    return;
                }
            case 12:
                {
                    GatedExecutor executor = (GatedExecutor) this.target;
                    Runnable runnable = (Runnable) this.argument;
                    // Same as case 11 for a GatedExecutor: the permit is released in finally,
                    // after the task ran or threw.
                    try {
                        runnable.run();
                    } finally {
                        executor.permits.release();
                    }
                    return;
                }
            default:
                {
                    // Only the BitmapLoader constructor sets type 13, which reaches this branch.
                    BitmapLoader loader = (BitmapLoader) this.target;
                    TaskCompletionSource taskSource = (TaskCompletionSource) this.argument;
                    // Any Exception from load is passed to the task source instead of escaping
                    // run, so the task completes either way.
                    try {
                        Bitmap bitmap = loader.load();
                        taskSource.setResult(bitmap);
                    } catch (Exception e) {
                        taskSource.setException(e);
                    }
                    return;
                }
        }
    }

    /**
     * Font download for a catalog adapter (type 0).
     */
    public TaskRunnable(CatalogMemeAdapter adapter, String fileName) {
        this.type = 0;
        this.target = adapter;
        this.argument = fileName;
    }

    /**
     * Font download for a MemeAdapter (type 9).
     */
    public TaskRunnable(MemeAdapter memeAdapter, String fileName) {
        this.type = 9;
        this.target = memeAdapter;
        this.argument = fileName;
    }

    /**
     * Credential change for the Firestore client (type 5).
     */
    public TaskRunnable(FirestoreClient client, User user) {
        this.type = 5;
        this.target = client;
        this.argument = user;
    }

    /**
     * Stores a stream token in the local store (type 6).
     */
    public TaskRunnable(LocalStore localStore, TokenBytes token) {
        this.type = 6;
        this.target = localStore;
        this.argument = token;
    }

    /**
     * Delivers a string message to a listener (type 4).
     */
    public TaskRunnable(MessageSource.Listener listener, String message) {
        this.type = 4;
        this.target = listener;
        this.argument = message;
    }

    /**
     * Stream message (type 7); overload resolution picks this constructor over the Status one
     * whenever the argument's static type is not Status.
     */
    public TaskRunnable(AbstractStream.StreamCallback callback, Object message) {
        this.type = 7;
        this.target = callback;
        this.argument = message;
    }

    /**
     * Stream close with a status (type 8).
     */
    public TaskRunnable(AbstractStream.StreamCallback callback, Status status) {
        this.type = 8;
        this.target = callback;
        this.argument = status;
    }

    /**
     * Network reachability change for the remote store (type 10).
     */
    public TaskRunnable(RemoteStore remoteStore, ConnectivityMonitor.NetworkStatus networkStatus) {
        this.type = 10;
        this.target = remoteStore;
        this.argument = networkStatus;
    }

    /**
     * Runs a task and then releases one permit (type 11).
     */
    public TaskRunnable(SemaphoreExecutor executor, Runnable runnable) {
        this.type = 11;
        this.target = executor;
        this.argument = runnable;
    }

    /**
     * Runs a task and then releases one permit (type 12).
     */
    public TaskRunnable(GatedExecutor executor, Runnable runnable) {
        this.type = 12;
        this.target = executor;
        this.argument = runnable;
    }

    /**
     * Delivers an event to the handler that is the entry's key (type 3).
     */
    public TaskRunnable(Map.Entry entry, Event event) {
        this.type = 3;
        this.target = entry;
        this.argument = event;
    }

    /**
     * Font download for a FontDownloader (type 1).
     */
    public TaskRunnable(FontDownloader fontDownloader, String fileName) {
        this.type = 1;
        this.target = fontDownloader;
        this.argument = fileName;
    }

    /**
     * Provides a value to a deferred provider (type 2).
     */
    public TaskRunnable(DeferredProvider provider, Provider value) {
        this.type = 2;
        this.target = provider;
        this.argument = value;
    }

    /**
     * Loads a bitmap into a task source (type 13, the default branch).
     */
    public TaskRunnable(BitmapLoader loader, TaskCompletionSource taskSource) {
        this.type = 13;
        this.target = loader;
        this.argument = taskSource;
    }
}
