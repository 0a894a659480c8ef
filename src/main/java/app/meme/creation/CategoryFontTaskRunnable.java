/*
 * Packs one of several unrelated deferred actions into a single Runnable. Each constructor stores
 * a target object, an argument and a numeric code, and run() switches on the code, casts both
 * values back and performs the action. The actions are: a font download for a category adapter,
 * finishing a scheduled job, adding to a lazily built set, forwarding an error and updating local
 * view references. They also include logging whitelisted stream headers, completing a task from a
 * Callable, stamping a backoff before running a command and handing an Intent to a processor.
 * Instances share no state; all state lives in the targets.
 */
package app.meme.creation;

import android.app.job.JobParameters;
import android.content.Intent;

import assertions.Assertions;

import com.example.memegenerator.MyApplication;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.inject.Provider;

import da.TargetData;

import concurrency.DebugLog;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

import app.util.Logger;

import remote.AbstractStream;

import sd.Metadata;

/** Runnable whose work is chosen by {@code taskType}. */
public final class CategoryFontTaskRunnable implements Runnable {
    /**
     * Set only by the constructors, to 0, 1, 2, 3, 4, 5, 7, 8 or 9. It decides both the cast
     * applied to target and argument and the work done in run().
     */
    public final int taskType;
    /**
     * Held as Object; run() casts it back to the type that the matching constructor accepted, so
     * through these constructors the cast always fits the code.
     */
    public final Object target;
    public final Object argument;

    public CategoryFontTaskRunnable(da.LocalStore target, List changes) {
        this.taskType = 4;
        this.target = target;
        this.argument = changes;
    }

    public CategoryFontTaskRunnable(AbstractStream.StreamCallback target, Metadata headers) {
        this.taskType = 5;
        this.target = target;
        this.argument = headers;
    }

    public CategoryFontTaskRunnable(ia.ExponentialBackoff target, Runnable command) {
        this.taskType = 8;
        this.target = target;
        this.argument = command;
    }

    public CategoryFontTaskRunnable(u6.TaskCallHolder target, Callable callable) {
        this.taskType = 7;
        this.target = target;
        this.argument = callable;
    }

    public CategoryFontTaskRunnable(h9.ErrorSource.Listener target, String error) {
        this.taskType = 3;
        this.target = target;
        this.argument = error;
    }

    public CategoryFontTaskRunnable(ra.IntentProcessor target, Intent intent) {
        this.taskType = 9;
        this.target = target;
        this.argument = intent;
    }

    public CategoryFontTaskRunnable(q8.LazySet target, Provider supplier) {
        this.taskType = 2;
        this.target = target;
        this.argument = supplier;
    }

    public CategoryFontTaskRunnable(BaseCategoryMemeAdapter target, String fileName) {
        this.taskType = 0;
        this.target = target;
        this.argument = fileName;
    }

    public CategoryFontTaskRunnable(JobInfoSchedulerService target, JobParameters param) {
        this.taskType = 1;
        this.target = target;
        this.argument = param;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 4: {
                da.LocalStore self = (da.LocalStore) target;
                List<da.LocalViewChanges> changes = (List<da.LocalViewChanges>) argument;
                // Fails fast with a NullPointerException when target was null, before any change
                // is applied.
                Objects.requireNonNull(self);
                // Changes are applied in list order; an empty list leaves the store untouched.
                for (da.LocalViewChanges change : changes) {
                    int targetId = change.targetId;
                    self.localViewReferences.addReferences(change.added, targetId);
                    g9.ImmutableSortedSet<ea.DocumentKey> documents = change.removed;
                    // Each removed key is first dropped from the persistence reference delegate,
                    // and only then is the whole set removed from localViewReferences for this
                    // target.
                    for (ea.DocumentKey doc : documents) {
                        self.persistence.getReferenceDelegate().removeReference(doc);
                    }
                    self.localViewReferences.removeReferences(documents, targetId);
                    // Only changes not from cache replace the entry in self.queryDataByTarget.
                    if (!change.fromCache) {
                        TargetData oldTargetData = self.queryDataByTarget.get(targetId);
                        // Fails with this message, including the id, when self.queryDataByTarget has
                        // no entry for targetId.
                        Assertions.check(oldTargetData != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId);
                        // The replacement copies the old entry's own snapshotVersion into its last
                        // limbo-free snapshot version; for example, an entry at snapshot version 7
                        // gets limbo-free version 7.
                        TargetData newTargetData = oldTargetData.withLastLimboFreeSnapshotVersion(oldTargetData.snapshotVersion);
                        self.queryDataByTarget.put(targetId, newTargetData);
                    }
                }
                return;
            }
            case 5: {
                AbstractStream.StreamCallback handler = (AbstractStream.StreamCallback) target;
                Metadata headers = (Metadata) argument;
                Objects.requireNonNull(handler);
                // Collects name-to-value pairs for whitelisted headers; keys keep the original
                // case of the received name.
                HashMap hashMap = new HashMap();
                Set set;
                // With no headers the set is empty, the map stays empty and nothing is logged.
                if (headers.isEmpty()) {
                    set = Collections.emptySet();
                } else {
                    // The set is presized from headers.size, which also bounds the loop. new
                    // String(bytes, 0) maps each byte straight to a char with high byte zero; for
                    // example, byte 0x41 becomes 'A'.
                    HashSet keys = new HashSet<>(headers.size);
                    for (int i = 0; i < headers.size; i++) {
                        keys.add(new String(headers.name(i), 0));
                    }
                    set = Collections.unmodifiableSet(keys);
                }
                for (String s : (Set<String>) set) {
                    Set<String> set1 = ha.Datastore.WHITE_LISTED_HEADERS;
                    // Locale.ENGLISH keeps lowercasing independent of the device locale. Only the
                    // lowercased name is looked up, so only lowercase entries in
                    // WHITE_LISTED_HEADERS can match.
                    String lowerCase = s.toLowerCase(Locale.ENGLISH);
                    if (set1.contains(lowerCase)) {
                        // The value is fetched again by name with the ASCII string marshaller and
                        // stored under the original-case name.
                        hashMap.put(s, (String) headers.get(Metadata.Key.of(s, Metadata.ASCII_STRING_MARSHALLER)));
                    }
                }
                // A log line is written only when at least one whitelisted header was found; %x
                // prints the identity hash in hex, so 255 appears as ff.
                if (!hashMap.isEmpty()) {
                    DebugLog.log(
                            1,
                            handler.this$0.getClass().getSimpleName(),
                            "(%x) Stream received headers: %s",
                            System.identityHashCode(handler.this$0),
                            hashMap
                    );
                }
                return;
            }
            case 8: {
                ia.ExponentialBackoff backoff = (ia.ExponentialBackoff) target;
                Runnable command = (Runnable) argument;
                Objects.requireNonNull(backoff);
                // The time in milliseconds is stored before the command runs, so lastAttemptTime
                // is updated even if the command throws.
                backoff.lastAttemptTime = new Date().getTime();
                command.run();
                return;
            }
            case 7: {
                u6.TaskCallHolder holder = (u6.TaskCallHolder) target;
                Callable<Object> callable = (Callable<Object>) argument;
                try {
                    // A result goes to holder.completionSource.setResult. On failure the exception
                    // goes to holder.completionSource.setException and is then rethrown wrapped,
                    // so the running thread sees it too.
                    holder.completionSource.setResult(callable.call());
                } catch (Exception ex) {
                    holder.completionSource.setException(ex);
                    throw new RuntimeException(ex);
                }
                // Reached only when callable.call() returned without throwing.
                return;
            }
            case 3: {
                h9.ErrorSource.Listener listener = (h9.ErrorSource.Listener) target;
                String error = (String) argument;
                // Forwards the error string unchanged.
                listener.onError(error);
                return;
            }
            case 9: {
                ra.IntentProcessor processor = (ra.IntentProcessor) target;
                Intent intent = (Intent) argument;
                processor.process(intent);
                return;
            }
            case 2: {
                q8.LazySet lazySet = (q8.LazySet) target;
                Provider value = (Provider) argument;
                // Locked on lazySet so that the check of actualSet and the add happen as one step.
                // While actualSet is null, the supplier itself goes into providers. Once actualSet
                // is set, get() is called and its value is added instead.
                synchronized (lazySet) {
                    Object element = value;
                    Set<Object> set;
                    if (lazySet.actualSet == null) {
                        set = lazySet.providers;
                    } else {
                        set = lazySet.actualSet;
                        // get() runs while the lock on lazySet is held, so a slow supplier blocks
                        // other adds to the same set.
                        element = value.get();
                    }
                    set.add(element);
                }
                return;
            }
            case 1: {
                JobInfoSchedulerService service = (JobInfoSchedulerService) target;
                JobParameters param = (JobParameters) argument;
                // false tells the job scheduler the job is finished and should not be rescheduled.
                service.jobFinished(param, false);
                return;
            }
            case 0: {
                BaseCategoryMemeAdapter adapter = (BaseCategoryMemeAdapter) target;
                String fontName = (String) argument;
                Objects.requireNonNull(adapter);
                // mkdir creates only the last directory level and its result is ignored, so an
                // existing directory is no obstacle.
                MyApplication.appFilesDir.mkdir();
                // The URL is read from the adapter when the task runs, not when it was created.
                String fontUrl = adapter.fontUrl;
                String dirPath = MyApplication.appFilesDir.getAbsolutePath();
                Logger.debug("downloadFontFromUrl:urls----:" + fontUrl);
                Logger.debug("downloadFontFromUrl:dirPath-----" + dirPath);
                Logger.debug("downloadFontFromUrl:FileNm-------" + fontName);

                // The same dirPath and fontName are passed to CategoryFontDownloadCallback below.
                download.DownloadRequest request = new download.DownloadRequest(fontUrl, dirPath, fontName);
                download.DownloadTask downloader = new download.DownloadTask(request);
                downloader.closeListener = new NoopCloseListener(adapter);
                downloader.pauseListener = new NoopPauseListener(adapter);
                downloader.loadListener = new NoopLoadListener(adapter);
                // All three listeners are attached before downloader.start is called with the
                // completion callback.
                downloader.start(new CategoryFontDownloadCallback(adapter, dirPath, fontName));
                return;
            }
            default: {
                h9.NullCheck.requireNonNull(target);
                throw null;
            }
        }
    }
}
