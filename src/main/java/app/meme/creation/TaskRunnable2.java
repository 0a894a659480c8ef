package app.meme.creation;

import android.app.job.JobParameters;
import android.content.Intent;

import assertions.Assertions;

import com.example.memegenerator.MyApplication;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.inject.Provider;

import da.y0_2;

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
import java.util.concurrent.Executor;

import app.util.Logger;

import remote.AbstractStream;

import sd.q0_2;

/** Runnable whose work is chosen by {@code taskType}. */
public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the branch in run(). Each constructor fixes this value together with the target and
     * argument types, which is what keeps the casts in run() valid.
     */
    public final int taskType;
    public final Object target;
    public final Object argument;

    public TaskRunnable2(da.l_2 target, List changes) {
        this.taskType = 4;
        this.target = target;
        this.argument = changes;
    }

    public TaskRunnable2(AbstractStream.StreamCallback target, q0_2 headers) {
        this.taskType = 5;
        this.target = target;
        this.argument = headers;
    }

    public TaskRunnable2(ia.h_2 target, Runnable command) {
        this.taskType = 8;
        this.target = target;
        this.argument = command;
    }

    public TaskRunnable2(u6.j_2 target, Callable callable) {
        this.taskType = 7;
        this.target = target;
        this.argument = callable;
    }

    public TaskRunnable2(h9.c_2.a_2 target, String s) {
        this.taskType = 3;
        this.target = target;
        this.argument = s;
    }

    public TaskRunnable2(ra.l_2 target, Intent intent) {
        this.taskType = 9;
        this.target = target;
        this.argument = intent;
    }

    public TaskRunnable2(q8.q_2 target, Provider supplier) {
        this.taskType = 2;
        this.target = target;
        this.argument = supplier;
    }

    public TaskRunnable2(BaseCategoryMemeAdapter target, String fileName) {
        this.taskType = 0;
        this.target = target;
        this.argument = fileName;
    }

    public TaskRunnable2(JobInfoSchedulerService target, JobParameters param) {
        this.taskType = 1;
        this.target = target;
        this.argument = param;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 4: {
                da.l_2 self = (da.l_2) target;
                List<da.m_2> changes = (List<da.m_2>) argument;
                int i = da.l_2.n;
                Objects.requireNonNull(self);
                for (da.m_2 change : changes) {
                    int targetId = change.a;
                    self.i.g(change.c, targetId);
                    g9.e_2<ea.j_2> documents = change.d;
                    for (ea.j_2 doc : documents) {
                        self.a.f().e(doc);
                    }
                    self.i.s(documents, targetId);
                    // Only changes whose b flag is false replace the entry in self.k.
                    if (!change.b) {
                        y0_2 oldTargetData = self.k.get(targetId);
                        // Fails with this message, including the id, when self.k has no entry for
                        // targetId.
                        Assertions.check(oldTargetData != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId);
                        // The replacement is built from the old entry and stored under the same
                        // id.
                        y0_2 newTargetData = oldTargetData.a(oldTargetData.e);
                        self.k.put(targetId, newTargetData);
                    }
                }
                return;
            }
            case 5: {
                AbstractStream.StreamCallback handler = (AbstractStream.StreamCallback) target;
                q0_2 headers = (q0_2) argument;
                Objects.requireNonNull(handler);
                HashMap hashMap = new HashMap();
                Set set;
                // Empty headers give an empty key set.
                if (headers.e()) {
                    set = Collections.emptySet();
                } else {
                    // The set is presized from headers.b, which also bounds the loop. new
                    // String(bytes, 0) maps each byte straight to a char with high byte zero; for
                    // example, byte 0x41 becomes 'A'.
                    HashSet keys = new HashSet<>(headers.b);
                    for (int i = 0; i < headers.b; i++) {
                        keys.add(new String(headers.g(i), 0));
                    }
                    set = Collections.unmodifiableSet(keys);
                }
                for (String s : (Set<String>) set) {
                    Set<String> set1 = ha.g_2.d;
                    // Matching ignores case. Locale.ENGLISH keeps lower-casing independent of the
                    // device locale; for example, "Content-Type" is checked as "content-type".
                    String lowerCase = s.toLowerCase(Locale.ENGLISH);
                    if (set1.contains(lowerCase)) {
                        // The map keeps each key in its original case.
                        hashMap.put(s, (String) headers.d(q0_2.f_2.a(s, q0_2.d)));
                    }
                }
                // Nothing is logged when no key matched. %x prints the identity hash in hex; for
                // example, 305419896 prints as 12345678.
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
                ia.h_2 h = (ia.h_2) target;
                Runnable command = (Runnable) argument;
                Objects.requireNonNull(h);
                // The time in milliseconds is recorded before the command runs, so it is set even
                // if the command throws.
                h.g = new Date().getTime();
                command.run();
                return;
            }
            case 7: {
                u6.j_2 j = (u6.j_2) target;
                Callable<Object> callable = (Callable<Object>) argument;
                try {
                    // A result goes to j.a.setResult. On failure the exception goes to j.a.setException and is then
                    // rethrown wrapped, so the running thread sees it too.
                    j.a.setResult(callable.call());
                } catch (Exception ex) {
                    j.a.setException(ex);
                    throw new RuntimeException(ex);
                }
                return;
            }
            case 3: {
                h9.c_2.a_2 adapter = (h9.c_2.a_2) target;
                String error = (String) argument;
                adapter.onError(error);
                return;
            }
            case 9: {
                ra.l_2 l = (ra.l_2) target;
                Intent intent = (Intent) argument;
                l.a(intent);
                return;
            }
            case 2: {
                q8.q_2 q = (q8.q_2) target;
                Provider value = (Provider) argument;
                int i = q8.j_2.g;
                // Locked on q so that the check of q.b and the add happen as one step. While q.b
                // is null, the supplier itself goes into q.a. Once q.b is set, get() is called and
                // its value is added instead.
                synchronized (q) {
                    Object obj = value;
                    Set<Object> set;
                    if (q.b == null) {
                        set = q.a;
                    } else {
                        set = q.b;
                        obj = value.get();
                    }
                    set.add(obj);
                }
                return;
            }
            case 1: {
                JobInfoSchedulerService service = (JobInfoSchedulerService) target;
                JobParameters param = (JobParameters) argument;
                // false means the job is finished and is not rescheduled.
                service.jobFinished(param, false);
                return;
            }
            case 0: {
                BaseCategoryMemeAdapter adapter = (BaseCategoryMemeAdapter) target;
                String fontName = (String) argument;
                Objects.requireNonNull(adapter);
                // mkdir creates only the last path segment and does nothing if the directory
                // already exists.
                MyApplication.appFilesDir.mkdir();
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
                h9.h_2.a(target);
                Executor executor = cg.a_2.a;
                throw null;
            }
        }
    }
}
