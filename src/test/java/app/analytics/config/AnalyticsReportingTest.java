/*
 * Robolectric tests for analytics setup and event reporting. setUp whitelists example.com by its
 * hash, gives two collect URLs, creates the config, and swaps the key, store and send
 * TaskExecutors for ones that only collect submitted tasks. Tests then run those tasks by hand, in
 * a chosen order. The tests check which URLs survive setup, that events are stored while no work
 * key exists, and that once the key task has run, events are sent to the collect URL as a signed,
 * gzipped JSON body.
 */
package app.analytics.config;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import common.UploadModel;
import digest.DigestUtil;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnalyticsReportingTest {
    /**
     * Tasks queued on the key, store and send executors; tests inspect and run them in place of
     * real threads.
     */
    private final List<Runnable> keys = new ArrayList<>(), stored = new ArrayList<>(), sent = new ArrayList<>();

    private AnalyticsConfigBuilder setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // The whitelist holds host hashes, so the test stores the hash of example.com rather than
        // the name.
        UrlWhitelist.hostHashes = new String[]{DigestUtil.hash("example.com")};
        AnalyticsConfigBuilder builder = new AnalyticsConfigBuilder(context)
                .setCollectURL(0, "https://collect.example.com").setCollectURL(1, "http://collect.example.com");
        builder.create();
        // Replacing the static executors after create() means only work submitted from here on is
        // captured.
        TaskExecutor.keyExecutor = new TaskExecutor(keys::add);
        TaskExecutor.storeExecutor = new TaskExecutor(stored::add);
        TaskExecutor.sendExecutor = new TaskExecutor(sent::add);
        return builder;
    }

    @Test
    public void setupKeepsWhitelistedHttpsUrlsAndMakesTheDefaultInstance() {
        setUp();
        InstanceConfig config = ConfigRegistry.getInstance().getInstanceConfig("_hms_config_tag");
        assertEquals("https://collect.example.com", config.operConfig.collectUrl);
        // The plain http URL is not kept, so the maint collect URL is left empty.
        assertEquals("", config.maintConfig.collectUrl);
        assertSame(config, InstanceRegistry.INSTANCE.defaultInstance.value);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), ConfigRegistry.getInstance().globals.appId);
        // With no whitelisted hashes, even the https URL is refused and the config's collectUrl
        // stays empty.
        UrlWhitelist.hostHashes = new String[0];
        AnalyticsConfigBuilder refused = new AnalyticsConfigBuilder(RuntimeEnvironment.getApplication())
                .setCollectURL(0, "https://collect.example.com");
        assertEquals("", ((ReportConfig) refused.config).collectUrl);
    }

    @Test
    public void reportingStoresWithoutKeyThenSendsEncryptedGzippedBatches() throws Exception {
        setUp();
        // Clearing the key state forces reporting down the no-key path, which queues a
        // PublicKeyRequest.
        WorkKeyManager.INSTANCE.keyState.createTime = 0;
        WorkKeyManager.INSTANCE.keyState.encryptedKey = null;
        String now = String.valueOf(System.currentTimeMillis());
        List<Event> events = new ArrayList<>();
        events.add(new Event("oper", "open", now));
        events.add(new Event("oper", "old", String.valueOf(System.currentTimeMillis() - 8 * 86400000L)));
        // Events stamped now, eight days ago and with a non-numeric time.
        events.add(new Event("oper", "bad", "soon"));
        new AnalyticsConfigBuilder(events, "_hms_config_tag", "oper", "x").create();
        assertTrue(keys.get(0) instanceof PublicKeyRequest);
        // Without a key, events go to the store queue and nothing is sent.
        assertEquals(1, stored.size());
        assertTrue(sent.isEmpty());
        Context sdk = android.support.v4.media.SdkGlobals.getContext();
        stored.get(0).run();
        SharedPreferences store = sdk.getSharedPreferences("stored_event", 0);
        // Only the current event is saved; the old one and the one with the bad time are dropped,
        // leaving one stored entry.
        assertEquals(1, new org.json.JSONArray((String) store.getAll().values().iterator().next()).length());

        // Running the key request lets the next create() send instead of store.
        keys.get(0).run();
        new AnalyticsConfigBuilder(events, "_hms_config_tag", "oper", "x").create();
        SendEventsTask task = (SendEventsTask) sent.get(0);
        // The URL is the https collect URL plus "/common/" and the service name.
        assertEquals("https://collect.example.com/common/hmshioperqrt", task.url);
        JSONObject body = new JSONObject(new String(new GZIPInputStream(new ByteArrayInputStream(task.body)).readAllBytes(), "UTF-8"));
        JSONObject header = body.getJSONObject("header");
        assertEquals("hmshioperqrt", header.getString("servicename"));
        String appId = sdk.getPackageName();
        assertEquals(appId, header.getString("appid"));
        String identifier = DeviceIdProvider.getInstance().getIdentifier(true);
        // sign is the hash of appId + device identifier + the header's timestamp.
        assertEquals(DigestUtil.hash(appId + identifier + header.getString("timestamp")), header.getString("sign"));
        assertEquals(identifier, body.getJSONObject("device").getString("identifier"));
        // extrainfo carries the builder's last argument, "x".
        assertEquals("x", body.getJSONObject("env").getString("extrainfo"));

        // The default tag splits by type: 501 preins events go in two backed-up batches without a
        // URL; maint has no URL and an unknown type is dropped.
        List<Event> mixed = new ArrayList<>();
        for (int i = 0; i < 501; i++) {
            mixed.add(new Event("preins", "e" + i, now));
        }
        mixed.add(new Event("maint", "m", now));
        mixed.add(new Event("other", "o", now));
        sent.clear();
        new AnalyticsConfigBuilder(mixed, "t", "_default_config_tag", "").create();
        // The two batches are queued with an empty URL and also saved as two backup entries.
        assertEquals(2, sent.size());
        assertEquals("", ((SendEventsTask) sent.get(0)).url);
        assertEquals(2, sdk.getSharedPreferences("backup_event", 0).getAll().size());
    }
}
