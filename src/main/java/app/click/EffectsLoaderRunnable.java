/*
 * Prepares the editor's effect and color pickers and obtains a segmentation client for the
 * activity. run fills activity.effectList with one FilterItem per file in the "effects" asset
 * folder and gives four recycler views horizontal layout managers. It then fetches or creates a
 * cached nc.SegmenterClient and stores it in activity.processingClient. Finally it posts a task to
 * the main looper that builds the adapters and attaches them, with one ColorAdapter instance
 * shared by the three color lists.
 */
package app.click;

import android.content.Context;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.memegenerator.activity.EditActivity;

import app.meme.creation.ColorAdapter;
import app.meme.creation.FilterThumbAdapter;
import model.FilterItem;
import app.util.Logger;

import java.io.IOException;
import java.util.ArrayList;

public class EffectsLoaderRunnable implements Runnable {
    public final EditActivity activity;

    public EffectsLoaderRunnable(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // An existing list is kept and appended to, not cleared.
        if (activity.effectList == null) {
            activity.effectList = new ArrayList<>();
        }
        activity.binding.effectsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        try {
            String[] assets = activity.getAssets().list("effects");
            // Each asset is opened and closed at once. If any list or open call throws, the
            // IOException ends the loop and is logged, so only the files before it are listed, and
            // setup continues below.
            for (int i = 0; i < assets.length; i++) {
                activity.getAssets().open("effects/" + assets[i]).close();
                FilterItem fileModel = new FilterItem();
                fileModel.fileName = assets[i];
                activity.effectList.add(fileModel);
            }
        } catch (IOException e) {
            Logger.debug("filter>catch:" + e.getMessage());
        }

        activity.binding.textColorRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.binding.backgroundColorRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.binding.shadowColorRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        // Look up the shared client for these options, creating and registering it on first use
        nc.SegmenterOptions options = new nc.SegmenterOptions(0, true, 2, null);
        jc.SdkContext instance = jc.SdkContext.getInstance();
        new hc.ComponentSetup(instance);
        nc.SegmenterClient client;
        // Locking on the SegmenterClient class makes the lookup-then-insert on the shared clients
        // map one step, so concurrent callers with the same key end up with a single client.
        synchronized (nc.SegmenterClient.class) {
            String name = instance.getName();
            jc.ClientKey<nc.SegmenterOptions> cacheKey = new jc.ClientKey<>(name, options);
            client = nc.SegmenterClient.clients.get(cacheKey);
            if (client == null) {
                client = new nc.SegmenterClient(instance, options);
                nc.SegmenterClient.clients.put(cacheKey, client);
            }
            oc.ModelLoader loader = oc.ModelLoader.Holder.INSTANCE;
            Context baseContext = instance.context;
            synchronized (loader) {
                kc.ContextHolder holder = rc.ModelManager.Holder.INSTANCE;
                // This check runs inside the loader lock before the holder is touched; the
                // IllegalArgumentException is not caught here and propagates out of run.
                if (baseContext == null) {
                    throw new IllegalArgumentException("applicationContext can't be null");
                }
                Context applicationContext = baseContext.getApplicationContext();
                // Prefers the application context, falling back to the given context when
                // getApplicationContext returns null.
                holder.context = applicationContext == null ? baseContext : applicationContext;
                loader.init(baseContext);
            }
            fc.ModelRequest request = new fc.ModelRequest(0, true, 2, instance.getExecutor(), 1);
            rc.ModelManager manager = rc.ModelManager.Holder.INSTANCE;
            loader.register(request, manager, manager.getRequests());
        }
        activity.processingClient = client;
        // Adapter creation and setAdapter happen on the main looper, after effectList has already
        // been filled above.
        new Handler(activity.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                activity.effectAdapter = new FilterThumbAdapter(activity.context, activity.effectList);
                activity.binding.effectsRecyclerView.setAdapter(activity.effectAdapter);

                activity.colorAdapter = new ColorAdapter(activity.context);

                activity.binding.textColorRecyclerView.setAdapter(activity.colorAdapter);
                activity.binding.backgroundColorRecyclerView.setAdapter(activity.colorAdapter);
                activity.binding.shadowColorRecyclerView.setAdapter(activity.colorAdapter);
            }
        });
    }
}
