/*
 * Builds analytics report configuration and, in a second mode, turns a list of events into
 * compressed upload requests. An instance made from a Context collects collect URLs through
 * setCollectURL. Its create() then registers those URLs with shared singletons, initializes the
 * data manager and context holder once, and stores a validated app id. An instance made from an
 * event list uses create() to route the events into reportEvents. reportEvents batches the events,
 * drops expired ones, backs them up, builds headers and environment data, and hands each batch to
 * a send or store executor. Both modes share the Object-typed fields, whose meaning depends on
 * type.
 */
package app.analytics.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Pair;
import android.webkit.URLUtil;

import cipher.CipherUtil;
import common.Compressor;
import common.UploadModel;
import config.ConfigLookup;
import databinding.ReportBatch;
import digest.DigestUtil;
import random.RandomUtil;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves two modes chosen by constructor. The four Object fields hold different kinds of
 * values in each mode, so the casts in create() and reportEvents must match the mode set in type.
 */
public class AnalyticsConfigBuilder {
    // 0: configuration builder, 1: report task for a list of events
    public final int type;
    /**
     * In builder mode, a ReportConfig written by setCollectURL type 0 and copied into the
     * instance's operConfig. In report mode, the List of events to report.
     */
    public Object config;
    /**
     * In builder mode, the app id that create() validates. In report mode, the tag passed to
     * reportEvents.
     */
    public String appId;
    /**
     * In builder mode, a ReportConfig written by setCollectURL type 1 and copied into the
     * instance's maintConfig. In report mode, the event type string, which create() compares with
     * the default tag.
     */
    public Object maintConfig;

    /**
     * In builder mode, the application Context. In report mode, the extra-info String that
     * reportEvents casts and passes into each ReportBatch.
     */
    public Object context;

    /**
     * Report-mode constructor. Only the references are stored, so create() later reads the
     * caller's list and reportEvents slices it.
     */
    public AnalyticsConfigBuilder(List events, String tag, String eventType, String extraInfo) {
        this.type = 1;
        this.config = events;
        this.appId = tag;
        this.maintConfig = eventType;
        this.context = extraInfo;
    }

    /**
     * Builder-mode constructor. With a null context the field stays null and create() later
     * refuses to register anything. Both configs start as fresh ReportConfig objects.
     */
    public AnalyticsConfigBuilder(Context context) {
        this.type = 0;
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        this.config = new ReportConfig();
        this.maintConfig = new ReportConfig();
    }

    /**
     * Keeps collectUrl only if its host, or its last two labels with a valid prefix, hashes to an
     * entry of the whitelist; otherwise an empty URL is stored in its place.
     */
    public AnalyticsConfigBuilder setCollectURL(int type, String collectUrl) {
        String domain;
        SdkLog.info("hmsSdk", "Builder.setCollectURL(int type,String collectURL) is execute.TYPE : " + type);
        String[] whitelist = UrlWhitelist.hostHashes;
        int length = whitelist.length;
        int index = 0;
        boolean matched = false;
        // Scans whitelist entries until one matches. The host is recomputed from collectUrl on
        // every pass, so a bad URL is logged once per entry.
        while (true) {
            if (index >= length) {
                break;
            }
            String hostHash = whitelist[index];
            String host = "";
            if (TextUtils.isEmpty(collectUrl)) {
                SdkLog.info("hmsSdk", "url is null");
            } else {
                try {
                    // Only network URLs that do not start with http: pass, which leaves https
                    // ones. The scheme test uses lower case with Locale.US, so an upper-case
                    // "HTTP:" is rejected too.
                    if (URLUtil.isNetworkUrl(collectUrl) && !collectUrl.toLowerCase(Locale.US).startsWith("http:")) {
                        host = new URI(collectUrl).getHost();
                    } else {
                        SdkLog.error("hmsSdk", "url don't starts with https");
                    }
                } catch (URISyntaxException e) {
                    SdkLog.error("hmsSdk", "getHostByURI error : " + e.getMessage());
                }
            }
            // Both the host and the whitelist entry must be non-empty; otherwise this entry is
            // skipped with an error log.
            if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(hostHash)) {
                if (!TextUtils.isEmpty(host)) {
                    // last two labels of the host name
                    String[] parts = host.split("\\.");
                    // A one-label host such as localhost yields an empty domain, which is logged
                    // and skips both hash checks for this entry.
                    if (parts.length < 2) {
                        domain = "";
                    } else {
                        // For host a.b.example.com this builds example.com. The loop runs once,
                        // appending a dot and the last label after the second-to-last label.
                        StringBuffer buffer = new StringBuffer();
                        buffer.append(parts[parts.length - 2]);
                        int i = 1;
                        while (i < 2) {
                            buffer.append(".");
                            buffer.append(parts[(parts.length - 2) + i]);
                            i++;
                        }
                        domain = buffer.toString();
                    }
                } else {
                    SdkLog.info("hmsSdk", "url is null");
                    domain = host;
                }
                if (TextUtils.isEmpty(domain)) {
                    SdkLog.error("hmsSdk", "get urlLastNStr is null");
                } else if (hostHash.equals(DigestUtil.hash(host))) {
                    matched = true;
                    break;
                } else if (hostHash.equals(DigestUtil.hash(domain))) {
                    try {
                        // Here the hash matched only the two-label domain, so the host needs a
                        // subdomain part. For a.b.example.com the prefix is "a.b.", which ends
                        // with a dot and uses only letters, digits, dots and hyphens, so it
                        // matches. A host equal to the domain gives an empty prefix and is
                        // rejected.
                        String prefix = host.substring(0, host.length() - domain.length());
                        if (prefix.endsWith(".")) {
                            matched = prefix.matches("^[A-Za-z0-9.-]+$");
                            if (matched) {
                                break;
                            }
                        }
                    } catch (IndexOutOfBoundsException e) {
                        SdkLog.error("hmsSdk", "IndexOutOfBoundsException" + e.getMessage());
                    } catch (Exception e) {
                        SdkLog.error("hmsSdk", "Exception : " + e.getMessage());
                    }
                }
            } else {
                SdkLog.error("hmsSdk", "url or whitelistHash is null");
            }
            index++;
        }
        // Without a match the URL is cleared, so the chosen config ends with an empty collect URL
        // and reportEvents later finds no report address for it.
        if (!matched) {
            collectUrl = "";
        }
        // Type 0 writes the oper config and type 1 the maint config. Any other type logs and
        // returns this without storing anything.
        if (type != 0) {
            if (type != 1) {
                SdkLog.warn("hmsSdk", "Builder.setCollectURL(int type,String collectURL): invalid type!");
                return this;
            }
            ((ReportConfig) maintConfig).collectUrl = collectUrl;
        } else {
            ((ReportConfig) config).collectUrl = collectUrl;
        }
        return this;
    }

    /**
     * Dispatches on mode. Builder mode registers configuration and one-time init state, while
     * report mode sends the event list through reportEvents.
     */
    public void create() {
        switch (this.type) {
            case 0:
                // Without a context nothing is registered, and the break leaves the switch so the
                // report-mode branch below is not reached.
                if (this.context == null) {
                    SdkLog.error("hmsSdk", "analyticsConf create(): context is null,create failed!");
                    break;
                } else {
                    SdkLog.info("hmsSdk", "Builder.create() is execute.");
                    androidx.appcompat.widget.KeyedValue instance = new androidx.appcompat.widget.KeyedValue("_hms_config_tag", 17);
                    ReportConfig operConf = new ReportConfig((ReportConfig) config);
                    String operTag = (String) instance.key;
                    SdkLog.info("hmsSdk", "HiAnalyticsInstanceImpl.setOperConf() is executed.TAG: " + operTag);
                    ((InstanceConfig) instance.value).operConfig = operConf;
                    ReportConfig maintConf = new ReportConfig((ReportConfig) maintConfig);
                    String maintTag = (String) instance.key;
                    SdkLog.info("hmsSdk", "HiAnalyticsInstanceImpl.setMaintConf() is executed.TAG : " + maintTag);
                    ((InstanceConfig) instance.value).maintConfig = maintConf;
                    DataManager dataManager = DataManager.getInstance();
                    Context context = (Context) this.context;
                    Objects.requireNonNull(dataManager);
                    boolean alreadyInitialized;
                    // Only the first create() sets the data manager's context. Later calls log a
                    // warning and leave it, and the block below then skips the global and
                    // device-provider setup.
                    synchronized (DataManager.LOCK) {
                        alreadyInitialized = dataManager.context != null;
                        if (alreadyInitialized) {
                            SdkLog.warn("hmsSdk", "DataManager already initialized.");
                        } else {
                            dataManager.context = context;
                        }
                    }
                    // Global context, package name and the device-id provider context are filled
                    // only on first initialization. A provider context that is already set is
                    // kept.
                    if (!alreadyInitialized) {
                        ConfigRegistry.getInstance().globals.context = dataManager.context;
                        ConfigRegistry.getInstance().globals.packageName = context.getPackageName();
                        DeviceIdProvider deviceIdProvider = DeviceIdProvider.getInstance();
                        if (deviceIdProvider.context == null) {
                            deviceIdProvider.context = context;
                        }
                    }
                    ContextHolder contextHolder = ContextHolder.getInstance();
                    Context appContext = (Context) this.context;
                    // Initializer.init runs at most once, under the holder's lock, on the first
                    // create() that finds the holder empty.
                    synchronized (contextHolder.lock) {
                        if (contextHolder.context == null) {
                            contextHolder.context = appContext;
                            Initializer.getInstance().init(appContext);
                        }
                    }
                    // The instance built above becomes the default one, replacing any earlier
                    // default on each create().
                    InstanceRegistry.INSTANCE.defaultInstance = instance;
                    DataManager appIdManager = DataManager.getInstance();
                    String appIdValue = this.appId;
                    Objects.requireNonNull(appIdManager);
                    SdkLog.info("hmsSdk", "HiAnalyticsDataManager.setAppid(String appid) is execute.");
                    Context managerContext = appIdManager.context;
                    if (managerContext == null) {
                        SdkLog.severe("hmsSdk", "sdk is not init");
                    } else {
                        String packageName = managerContext.getPackageName();
                        // An empty app id falls back to the package name.
                        if (TextUtils.isEmpty(appIdValue)) {
                            SdkLog.warn("hmsSdk", "checkStrParameter() Parameter verification failure! Parameter:appID");
                            appIdValue = packageName;
                        } else {
                            boolean valid = false;
                            if (TextUtils.isEmpty(appIdValue)) {
                                SdkLog.warn("hmsSdk", "checkString() Parameter is null! Parameter:appID");
                            } else if (Pattern.compile("[a-zA-Z0-9_][a-zA-Z0-9. _-]{0,255}").matcher(appIdValue).matches()) {
                                valid = true;
                            } else {
                                SdkLog.warn("hmsSdk", "checkString() Parameter verification failure! Parameter:appID");
                            }
                            if (!valid) {
                                appIdValue = packageName;
                            }
                        }
                        ConfigRegistry.getInstance().globals.appId = appIdValue;
                    }
                    break;
                }
            // Report mode, reached only for type 1, since every type-0 path above ends in break.
            default:
                // When the third constructor argument equals the default tag, events are split by
                // their own type and each group is reported under the default tag.
                if ("_default_config_tag".equals(maintConfig)) {
                    ArrayList maintEvents = new ArrayList();
                    ArrayList preinsEvents = new ArrayList();
                    ArrayList diffPrivacyEvents = new ArrayList();
                    ArrayList operEvents = new ArrayList();
                    // The cast assumes report mode, where config holds the List of Event given to
                    // the constructor.
                    for (Event event : (List<Event>) config) {
                        String eventType = event.type;
                        // Empty or "oper" types go to the oper group, and maint, preins and
                        // diffprivacy each have their own group. Any other type matches no branch
                        // and is dropped.
                        if (!TextUtils.isEmpty(eventType) && !"oper".equals(eventType)) {
                            if ("maint".equals(eventType)) {
                                maintEvents.add(event);
                            } else if ("preins".equals(eventType)) {
                                preinsEvents.add(event);
                            } else if ("diffprivacy".equals(eventType)) {
                                diffPrivacyEvents.add(event);
                            }
                        } else {
                            operEvents.add(event);
                        }
                    }
                    // Groups are reported in this fixed order, and an empty group returns at once
                    // inside reportEvents.
                    reportEvents(operEvents, "oper", "_default_config_tag");
                    reportEvents(maintEvents, "maint", "_default_config_tag");
                    reportEvents(preinsEvents, "preins", "_default_config_tag");
                    reportEvents(diffPrivacyEvents, "diffprivacy", "_default_config_tag");
                    return;
                }
                // Here the whole list goes out, with the second constructor argument as tag and
                // the third as type.
                reportEvents((List) config, (String) maintConfig, appId);
                return;
        }
    }

    /**
     * Processes events in slices. For each slice it drops expired events, builds a ReportBatch
     * with a fresh request id, resolves the collect URL for the type, backs the batch up and
     * prepares the work key. It then either queues an upload or, without a work key, queues
     * storage. The tag and type select the ReportConfig used throughout.
     */
    public void reportEvents(List<Event> list, String type, String tag) {
        // An empty list returns before any batch, request id or key work.
        if (list.isEmpty()) {
            return;
        }
        // events are reported in batches of 500
        int batchCount = (list.size() / 500) + 1;
        for (int batch = 0; batch < batchCount; batch++) {
            int start = batch * 500;
            // The end index is clamped to the list size, so the last batch may be shorter than
            // 500.
            List<Event> subList = list.subList(start, Math.min(list.size(), start + 500));
            // Each batch gets its own 32-character hex request id: a UUID string is 36 characters,
            // minus its four hyphens. The id is used in the backup key, the service header and the
            // tasks.
            String requestId = UUID.randomUUID().toString().replace("-", "");
            long currentTimeMillis = System.currentTimeMillis();
            // The config for this tag and type is looked up again for every batch.
            ReportConfig expiryConfig = ConfigLookup.getConfig(tag, type);
            // Without a config the expiry is 7 days, that is 7 × 86,400,000 = 604,800,000 ms. With
            // cacheExpireDays 3 it is 259,200,000 ms.
            long expireMillis = (expiryConfig != null ? expiryConfig.cacheExpireDays : 7) * DateUtils.DAY_IN_MILLIS;
            ArrayList validEvents = new ArrayList();
            for (Event event : subList) {
                String eventTime = event.time;
                // An event starts as expired, so one with an empty or non-numeric time is dropped.
                // It is kept only when its time is at most expireMillis before now, such as an
                // event 2 days old against a 7-day limit.
                boolean expired = true;
                if (!TextUtils.isEmpty(eventTime)) {
                    try {
                        if (currentTimeMillis - Long.parseLong(eventTime) > expireMillis) {
                            expired = true;
                        } else {
                            expired = false;
                        }
                    } catch (NumberFormatException e) {
                        SdkLog.warn("hmsSdk", "isTimeExpired(): Data type conversion error : number format !");
                    }
                }
                if (!expired) {
                    validEvents.add(event);
                }
            }
            // A batch in which every event expired is only logged.
            if (validEvents.size() > 0) {
                // The batch carries the extra-info string from this.context, which holds a String
                // only in report mode.
                ReportBatch reportData = new ReportBatch(tag, type, (String) this.context, validEvents, requestId);
                String reportTag = reportData.tag;
                String reportType = reportData.type;
                ReportConfig urlConfig = ConfigLookup.getConfig(reportTag, reportType);
                String collectUrl = urlConfig != null ? urlConfig.collectUrl : "";
                // No configured URL leaves the address empty. A known type appends its own path to
                // the base, so base B becomes B/common/hmshimaintqrt for maint.
                if (TextUtils.isEmpty(collectUrl)) {
                    SdkLog.debug("hmsSdk", "No report address,TAG : %s,TYPE: %s ", reportTag, reportType);
                    collectUrl = "";
                } else {
                    if ("oper".equals(reportType)) {
                        collectUrl = "{url}/common/hmshioperqrt".replace("{url}", collectUrl);
                    } else if ("maint".equals(reportType)) {
                        collectUrl = "{url}/common/hmshimaintqrt".replace("{url}", collectUrl);
                    } else if ("diffprivacy".equals(reportType)) {
                        collectUrl = "{url}/common/common2".replace("{url}", collectUrl);
                    } else {
                        collectUrl = "";
                    }
                }
                // Preins batches continue even with an empty address; every other type needs one.
                if (!TextUtils.isEmpty(collectUrl) || "preins".equals(reportData.type)) {
                    // Batches under these two tags are never backed up.
                    if (!"_hms_config_tag".equals(reportData.tag) && !"_openness_config_tag".equals(reportData.tag)) {
                        // Once the backup store passes the limit of 5242880, that is 5 × 1024 ×
                        // 1024, new batches are not backed up but still go on to the upload steps.
                        if (BackupLimit.isOverLimit(android.support.v4.media.SdkGlobals.getContext(), "backup_event", 5242880)) {
                            SdkLog.notice("hmsSdk", "backup file reach max limited size, discard new event ");
                        } else {
                            JSONArray backupArray = new JSONArray();
                            // Events whose toJson throws are left out of the backup array, while
                            // the rest are kept.
                            for (Event backupEvent : (List<Event>) reportData.events) {
                                try {
                                    backupArray.put(backupEvent.toJson());
                                } catch (JSONException e) {
                                    SdkLog.info("hmsSdk", "handleEvents: json error,Abandon this data");
                                }
                            }
                            // The key combines tag, type and request id, so each batch is stored
                            // under its own entry.
                            String spKey = BackupKeys.buildKey(reportData.tag, reportData.type, reportData.requestId);
                            SdkLog.info("hmsSdk", "Update data cached into backup,spKey: " + spKey);
                            SpUtil.put(android.support.v4.media.SdkGlobals.getContext(), "backup_event", spKey, backupArray.toString());
                        }
                    }
                    List events = reportData.events;
                    String eventTag = reportData.tag;
                    String eventType = reportData.type;
                    String eventRequestId = reportData.requestId;
                    String extraInfo = reportData.extraInfo;
                    SdkLog.info("hmsSdk", "generate UploadData");
                    SdkLog.info("hmsSdk", "generate UploadData EventModelHandlerBase");
                    // The work key state is a shared singleton. Its create time is read before any
                    // refresh below, so the 12-hour check uses the value from before this batch.
                    WorkKeyManager workKeyManager = WorkKeyManager.INSTANCE;
                    long keyCreateTime = workKeyManager.keyState.createTime;
                    // Key version, keys, interval and last time are each read from preferences on
                    // first use and cached in the global info. Later batches skip the read while
                    // the cached value is non-empty.
                    String publicKeyVersion = ConfigRegistry.getInstance().globals.publicKeyVersion;
                    if (TextUtils.isEmpty(publicKeyVersion)) {
                        publicKeyVersion = SpUtil.get(android.support.v4.media.SdkGlobals.getContext(), "Privacy_MY", "public_key_version", "");
                        ConfigRegistry.getInstance().globals.publicKeyVersion = publicKeyVersion;
                    }
                    String publicKey;
                    // Maint batches use the maint key; every other type, preins and diffprivacy
                    // included, uses the oper key.
                    if ("maint".equals(eventType)) {
                        publicKey = ConfigRegistry.getInstance().globals.maintPublicKey;
                        if (TextUtils.isEmpty(publicKey)) {
                            publicKey = CipherUtil.decrypt("HiAnalytics_Sdk_Public_Sp_Key",
                                    SpUtil.get(android.support.v4.media.SdkGlobals.getContext(), "Privacy_MY", "public_key_maint", ""));
                            ConfigRegistry.getInstance().globals.maintPublicKey = publicKey;
                        }
                    } else {
                        publicKey = ConfigRegistry.getInstance().globals.operPublicKey;
                        if (TextUtils.isEmpty(publicKey)) {
                            publicKey = CipherUtil.decrypt("HiAnalytics_Sdk_Public_Sp_Key",
                                    SpUtil.get(android.support.v4.media.SdkGlobals.getContext(), "Privacy_MY", "public_key_oper", ""));
                            ConfigRegistry.getInstance().globals.operPublicKey = publicKey;
                        }
                    }
                    // the cached public key is used only while its refresh interval has not passed
                    boolean publicKeyValid = false;
                    // The key counts as usable only when key and version are present, both
                    // interval and last time parse, and now minus last time is at most the
                    // interval. For interval 86400000 and a last time 1000 ms ago it is usable; a
                    // parse failure or a missing value marks it expired.
                    if (!TextUtils.isEmpty(publicKey) && !TextUtils.isEmpty(publicKeyVersion)) {
                        String interval = ConfigRegistry.getInstance().globals.publicKeyInterval;
                        if (TextUtils.isEmpty(interval)) {
                            interval = SpUtil.get(android.support.v4.media.SdkGlobals.getContext(), "Privacy_MY", "public_key_time_interval", "");
                            ConfigRegistry.getInstance().globals.publicKeyInterval = interval;
                        }
                        String lastTime = ConfigRegistry.getInstance().globals.publicKeyLastTime;
                        if (TextUtils.isEmpty(lastTime)) {
                            lastTime = SpUtil.get(android.support.v4.media.SdkGlobals.getContext(), "Privacy_MY", "public_key_time_last", "");
                            ConfigRegistry.getInstance().globals.publicKeyLastTime = lastTime;
                        }
                        boolean keyExpired;
                        if (!TextUtils.isEmpty(interval) && !TextUtils.isEmpty(lastTime)) {
                            try {
                                int intervalValue = Integer.parseInt(interval);
                                long lastValue = Long.parseLong(lastTime);
                                if (System.currentTimeMillis() - lastValue <= intervalValue) {
                                    keyExpired = false;
                                } else {
                                    keyExpired = true;
                                }
                            } catch (NumberFormatException e) {
                                SdkLog.severe("GetPublicKey", "checkCachePubKey NumberFormatException :" + e.getMessage());
                                keyExpired = true;
                            }
                        } else {
                            keyExpired = true;
                        }
                        publicKeyValid = !keyExpired;
                    }
                    // An unusable key queues a PublicKeyRequest for this tag and type and clears
                    // the key, so no new work key is made in this batch.
                    if (!publicKeyValid) {
                        TaskExecutor.keyExecutor.execute(new PublicKeyRequest(eventTag, eventType));
                        publicKey = null;
                    }
                    if (publicKey != null && !publicKey.isEmpty()) {
                        long now = System.currentTimeMillis();
                        // A work key is made when none exists yet (create time 0) or the last one
                        // is older than 43200000 ms, that is 12 hours; otherwise the existing key
                        // is reused. The 16-character random key is stored together with its
                        // public-key-encrypted form.
                        if (keyCreateTime == 0L) {
                            String workKey = RandomUtil.randomString(16);
                            String encryptedWorkKey = KeyEncryptor.encrypt(publicKey, workKey);
                            WorkKeyManager.KeyState keyState = workKeyManager.keyState;
                            keyState.createTime = now;
                            keyState.workKey = workKey;
                            keyState.encryptedKey = encryptedWorkKey;
                        } else if (now - keyCreateTime > 43200000L) {
                            String workKey = RandomUtil.randomString(16);
                            String encryptedWorkKey = KeyEncryptor.encrypt(publicKey, workKey);
                            WorkKeyManager.KeyState keyState = workKeyManager.keyState;
                            keyState.createTime = now;
                            keyState.workKey = workKey;
                            keyState.encryptedKey = encryptedWorkKey;
                        }
                    } else {
                        SdkLog.severe("WorkKeyHandler", "get rsa pubkey config error");
                    }
                    UploadModel uploadModel;
                    // Only the encrypted work key decides whether an upload model is built. A key
                    // made in an earlier batch still allows an upload when this batch found no
                    // usable public key; with no key at all the batch goes to storage.
                    if (TextUtils.isEmpty(WorkKeyManager.INSTANCE.keyState.encryptedKey)) {
                        SdkLog.warn("hmsSdk", "event chifer is empty");
                        uploadModel = null;
                    } else {
                        uploadModel = new UploadModel(WorkKeyManager.INSTANCE.keyState.workKey);
                    }
                    if (uploadModel != null) {
                        // HeaderModel serves two header kinds; each value goes to the field of its kind
                        String encryptedKey = WorkKeyManager.INSTANCE.keyState.encryptedKey;
                        // The service header is built with kind 1, so each switch below takes its
                        // default branch. cipherKey gets the encrypted key, appId the app key,
                        // serviceTag the tag, requestId the request id, serviceName the service
                        // name, timestamp the sign time and sign the signature.
                        HeaderModel serviceHeader = new HeaderModel(1);
                        switch (serviceHeader.kind) {
                            case 0:
                                serviceHeader.appId = encryptedKey;
                                break;
                            default:
                                serviceHeader.cipherKey = encryptedKey;
                                break;
                        }
                        String appKey = android.support.v4.media.SdkGlobals.getAppId();
                        int serviceKind = serviceHeader.kind;
                        switch (serviceKind) {
                            case 0:
                                serviceHeader.timestamp = appKey;
                                break;
                            default:
                                serviceHeader.appId = appKey;
                                break;
                        }
                        switch (serviceKind) {
                            case 0:
                                serviceHeader.serviceName = eventTag;
                                break;
                            default:
                                serviceHeader.serviceTag = eventTag;
                                break;
                        }
                        switch (serviceKind) {
                            case 0:
                                serviceHeader.sign = eventRequestId;
                                break;
                            default:
                                serviceHeader.requestId = eventRequestId;
                                break;
                        }
                        // For type oper this yields hmshioperqrt, and for maint hmshimaintqrt.
                        String serviceName = new StringBuffer("hmshi").append(eventType).append("qrt").toString();
                        switch (serviceHeader.kind) {
                            case 0:
                                serviceHeader.serviceTag = serviceName;
                                break;
                            default:
                                serviceHeader.serviceName = serviceName;
                                break;
                        }
                        DeviceIdProvider signProvider = DeviceIdProvider.getInstance();
                        ReportConfig signConfig = ConfigLookup.getConfig(eventTag, eventType);
                        // The identifier is enabled unless the config turns it off; with no config
                        // it is enabled.
                        String signIdentifier = signProvider.getIdentifier(signConfig != null ? signConfig.identifierEnabled : true);
                        long signTime = System.currentTimeMillis();
                        // The signature hashes the app id, identifier and current milliseconds
                        // joined as text. The same millisecond value is written into the header's
                        // timestamp field.
                        String sign = DigestUtil.hash(android.support.v4.media.SdkGlobals.getAppId() + signIdentifier + signTime);
                        String signTimeText = String.valueOf(signTime);
                        int signKind = serviceHeader.kind;
                        switch (signKind) {
                            case 0:
                                serviceHeader.requestId = signTimeText;
                                break;
                            default:
                                serviceHeader.timestamp = signTimeText;
                                break;
                        }
                        switch (signKind) {
                            case 0:
                                serviceHeader.cipherKey = sign;
                                break;
                            default:
                                serviceHeader.sign = sign;
                                break;
                        }
                        uploadModel.serviceHeader = serviceHeader;
                        // The device header uses kind 0, so each switch below takes its case 0
                        // branch.
                        HeaderModel deviceHeader = new HeaderModel(0);
                        Objects.requireNonNull(DeviceIdProvider.getInstance());
                        String androidId;
                        // Both outcomes of the inner expression are null or empty, so this test is
                        // false and androidId is set to an empty string after getConfigByType is
                        // called.
                        if (!TextUtils.isEmpty(ConfigResolver.getConfigByType(eventTag, eventType) != null ? null : "")) {
                            if (ConfigResolver.getConfigByType(eventTag, eventType) != null) {
                                androidId = null;
                            } else {
                                androidId = "";
                            }
                        } else {
                            SdkLog.info("hmsSdk", "getAndroidId(): to getConfigByType()");
                            ConfigResolver.getConfigByType(eventTag, eventType);
                            androidId = "";
                        }
                        switch (deviceHeader.kind) {
                            case 0:
                                deviceHeader.appId = androidId;
                                break;
                            default:
                                deviceHeader.cipherKey = androidId;
                                break;
                        }
                        Objects.requireNonNull(DeviceIdProvider.getInstance());
                        // The collector is bound to this tag and type, and each getter below reads
                        // one id source.
                        DeviceIdProvider.IdCollector idCollector = new DeviceIdProvider.IdCollector(eventTag, eventType);
                        DeviceIdType emptyType = DeviceIdType.EMPTY;
                        DeviceIdType udidType = DeviceIdType.UDID;
                        // device id: udid, then imei, then serial, then the fallback id
                        String udid = idCollector.getUdid();
                        androidx.appcompat.widget.KeyedValue deviceId;
                        if (!TextUtils.isEmpty(udid)) {
                            deviceId = new androidx.appcompat.widget.KeyedValue(udidType, udid);
                        } else {
                            String imei = idCollector.getImei();
                            if (!TextUtils.isEmpty(imei)) {
                                deviceId = new androidx.appcompat.widget.KeyedValue(DeviceIdType.IMEI, imei);
                            } else {
                                GlobalInfo globalInfo = ConfigRegistry.getInstance().globals;
                                // The system id is read once and cached in the global info. Its
                                // presence decides how a serial or fallback id is used.
                                if (TextUtils.isEmpty(globalInfo.systemId)) {
                                    globalInfo.systemId = SystemInfo.readSystemId();
                                }
                                boolean hasSystemId = !TextUtils.isEmpty(globalInfo.systemId);
                                String serial = idCollector.getSerial();
                                // With a serial and a system id, the type is SN with the raw
                                // serial. Without a system id, the serial's hash is sent as a
                                // UDID.
                                if (!TextUtils.isEmpty(serial)) {
                                    deviceId = hasSystemId ? new androidx.appcompat.widget.KeyedValue(DeviceIdType.SN, serial)
                                            : new androidx.appcompat.widget.KeyedValue(udidType, DigestUtil.hash(serial));
                                } else if (hasSystemId) {
                                    String fallbackId = "";
                                    // With a system id, any set flag bit permits the fallback id;
                                    // without one, only bit 4 does. For flags 2 the fallback is
                                    // read in the first case but not in the second.
                                    if (idCollector.getIdFlags() != 0) {
                                        fallbackId = idCollector.getFallbackId();
                                    }
                                    if (!TextUtils.isEmpty(fallbackId)) {
                                        deviceId = new androidx.appcompat.widget.KeyedValue(udidType, fallbackId);
                                    } else {
                                        // An empty fallback gives the EMPTY type, which sets no id
                                        // field in the device header.
                                        deviceId = new androidx.appcompat.widget.KeyedValue(emptyType, fallbackId);
                                    }
                                } else {
                                    String fallbackId = "";
                                    if ((idCollector.getIdFlags() & 4) != 0) {
                                        fallbackId = idCollector.getFallbackId();
                                    }
                                    if (!TextUtils.isEmpty(fallbackId)) {
                                        deviceId = new androidx.appcompat.widget.KeyedValue(udidType, fallbackId);
                                    } else {
                                        deviceId = new androidx.appcompat.widget.KeyedValue(emptyType, fallbackId);
                                    }
                                }
                            }
                        }
                        DeviceIdProvider identifierProvider = DeviceIdProvider.getInstance();
                        ReportConfig identifierConfig = ConfigLookup.getConfig(eventTag, eventType);
                        // The identifier is also written into the device header, under the same
                        // config rule as for the signature.
                        String identifier = identifierProvider.getIdentifier(identifierConfig != null ? identifierConfig.identifierEnabled : true);
                        switch (deviceHeader.kind) {
                            case 0:
                                deviceHeader.cipherKey = identifier;
                                break;
                            default:
                                deviceHeader.sign = identifier;
                                break;
                        }
                        ReportConfig headerInfoConfig = ConfigLookup.getConfig(eventTag, eventType);
                        String headerInfo;
                        if (headerInfoConfig != null) {
                            headerInfo = headerInfoConfig.headerInfo;
                        } else {
                            headerInfo = "";
                        }
                        switch (deviceHeader.kind) {
                            case 0:
                                deviceHeader.requestId = headerInfo;
                                break;
                            default:
                                deviceHeader.timestamp = headerInfo;
                                break;
                        }
                        Objects.requireNonNull(DeviceIdProvider.getInstance());
                        ReportConfig headerExtraConfig = ConfigLookup.getConfig(eventTag, eventType);
                        String headerExtra;
                        if (headerExtraConfig != null) {
                            headerExtra = headerExtraConfig.headerExtra;
                        } else {
                            headerExtra = "";
                        }
                        switch (deviceHeader.kind) {
                            case 0:
                                deviceHeader.sign = headerExtra;
                                break;
                            default:
                                deviceHeader.requestId = headerExtra;
                                break;
                        }
                        DeviceIdType idType = (DeviceIdType) deviceId.key;
                        // Only the UDID, IMEI and SN types set an id field in the device header. Any
                        // other type leaves those fields unset.
                        switch (idType) {
                            // A UDID, whether real, a hashed serial or the fallback id, lands in
                            // serviceTag of the kind-0 header.
                            case UDID: {
                                String idValue = (String) deviceId.value;
                                switch (deviceHeader.kind) {
                                    case 0:
                                        deviceHeader.serviceTag = idValue;
                                        break;
                                    default:
                                        deviceHeader.serviceName = idValue;
                                        break;
                                }
                                break;
                            }
                            case IMEI: {
                                String idValue = (String) deviceId.value;
                                switch (deviceHeader.kind) {
                                    case 0:
                                        deviceHeader.timestamp = idValue;
                                        break;
                                    default:
                                        deviceHeader.appId = idValue;
                                        break;
                                }
                                break;
                            }
                            case SN: {
                                String idValue = (String) deviceId.value;
                                switch (deviceHeader.kind) {
                                    case 0:
                                        deviceHeader.serviceName = idValue;
                                        break;
                                    default:
                                        deviceHeader.serviceTag = idValue;
                                        break;
                                }
                                break;
                            }
                            default:
                                break;
                        }
                        uploadModel.deviceHeader = deviceHeader;
                        // Environment info combines cached global values with the batch's extra
                        // info, channel, MCC/MNC, ROM version and config info.
                        EnvInfo envInfo = new EnvInfo();
                        envInfo.systemId = ConfigRegistry.getInstance().globals.systemId;
                        envInfo.packageName = ConfigRegistry.getInstance().globals.packageName;
                        envInfo.extraInfo = extraInfo;
                        // The channel lookup uses the device-id provider's context, set at first
                        // initialization.
                        Context channelContext = DeviceIdProvider.getInstance().context;
                        String channel;
                        // A channel is looked up only for the four known types; any other type
                        // logs and sends an empty channel.
                        if (eventType.equals("oper") || eventType.equals("maint") || eventType.equals("diffprivacy") || eventType.equals("preins")) {
                            channel = android.support.v4.media.ChannelReader.getChannel(channelContext, eventTag, eventType);
                        } else {
                            SdkLog.warn("hmsSdk", "getChannel(): Invalid type: " + eventType);
                            channel = "";
                        }
                        envInfo.channel = channel;
                        DeviceIdProvider phoneInfoProvider = DeviceIdProvider.getInstance();
                        Objects.requireNonNull(phoneInfoProvider);
                        InstanceConfig instanceConfig = ConfigRegistry.getInstance().getInstanceConfig(eventTag);
                        ReportConfig mccConfig;
                        boolean mccMncEnabled;
                        // MCC and MNC are read only when the tag's config for this type enables
                        // them; otherwise both are empty.
                        if (instanceConfig != null && (mccConfig = instanceConfig.getConfig(eventType)) != null) {
                            mccMncEnabled = mccConfig.mccMncEnabled;
                        } else {
                            mccMncEnabled = false;
                        }
                        Pair pair;
                        if (mccMncEnabled) {
                            String mcc = ConfigRegistry.getInstance().globals.mcc;
                            String mnc = ConfigRegistry.getInstance().globals.mnc;
                            // Non-empty cached values are reused without touching the telephony
                            // service.
                            if (!TextUtils.isEmpty(mcc) && !TextUtils.isEmpty(mnc)) {
                                pair = new Pair<>(mcc, mnc);
                            } else {
                                // A null provider context counts as a missing permission.
                                Context phoneContext = phoneInfoProvider.context;
                                boolean noPermission;
                                if (phoneContext != null) {
                                    // Below API 23 the permission is checked through the package
                                    // manager, because Context.checkSelfPermission() exists only
                                    // from API 23.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                                            ? phoneContext.getPackageManager()
                                            .checkPermission("android.permission.READ_PHONE_STATE", phoneContext.getPackageName())
                                            == PackageManager.PERMISSION_GRANTED
                                            : phoneContext.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                                        noPermission = false;
                                    } else {
                                        SdkLog.warn("hmsSdk", "not have read phone permission!");
                                        noPermission = true;
                                    }
                                } else {
                                    noPermission = true;
                                }
                                if (noPermission) {
                                    SdkLog.warn("hmsSdk", "getMccAndMnc() Pair value is empty");
                                    pair = new Pair<>("", "");
                                } else {
                                    // Values are read only with the permission, a telephony
                                    // service and a ready SIM; any failure gives an empty pair.
                                    TelephonyManager telephonyManager = (TelephonyManager) phoneContext.getSystemService(Context.TELEPHONY_SERVICE);
                                    if (telephonyManager == null) {
                                        pair = new Pair<>("", "");
                                    } else if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
                                        pair = new Pair<>("", "");
                                    } else {
                                        String networkOperator = telephonyManager.getNetworkOperator();
                                        if (!TextUtils.isEmpty(networkOperator)
                                                && !TextUtils.equals(networkOperator, "null")) {
                                            // The operator string must be longer than 3
                                            // characters. The first 3 are the MCC and the rest the
                                            // MNC, so 12345 gives 123 and 45.
                                            if (networkOperator.length() > 3) {
                                                String operatorMcc = networkOperator.substring(0, 3);
                                                String operatorMnc = networkOperator.substring(3);
                                                pair = new Pair<>(operatorMcc, operatorMnc);
                                            } else {
                                                pair = new Pair<>("", "");
                                            }
                                        } else {
                                            pair = new Pair<>("", "");
                                        }
                                    }
                                }
                                // The pair is cached even when empty. An empty cache is retried on
                                // the next batch, because the check above needs both values
                                // non-empty.
                                ConfigRegistry.getInstance().globals.mcc = (String) pair.first;
                                ConfigRegistry.getInstance().globals.mnc = (String) pair.second;
                            }
                        } else {
                            pair = new Pair<>("", "");
                        }
                        envInfo.mcc = (String) pair.first;
                        envInfo.mnc = (String) pair.second;
                        // The ROM version comes from a vendor system property and falls back to
                        // Build.DISPLAY when that is empty.
                        String romVersion = SystemInfo.getProperty("com.huawei.android.os.SystemPropertiesEx", "ro.huawei.build.display.id", "");
                        SdkLog.info("hmsSdk", "SystemPropertiesEx: get rom_ver: " + romVersion);
                        if (TextUtils.isEmpty(romVersion)) {
                            romVersion = Build.DISPLAY;
                            SdkLog.info("hmsSdk", "SystemProperties: get rom_ver: " + romVersion);
                        }
                        envInfo.romVersion = romVersion;
                        Objects.requireNonNull(DeviceIdProvider.getInstance());
                        ReportConfig infoConfig = ConfigLookup.getConfig(eventTag, eventType);
                        // Config info is empty when no config exists for this tag and type.
                        envInfo.configInfo = infoConfig != null ? infoConfig.configInfo : "";
                        uploadModel.envInfo = envInfo;
                        ReportConfig uploadConfig = ConfigLookup.getConfig(eventTag, eventType);
                        String uploadExtra;
                        if (uploadConfig != null) {
                            uploadExtra = uploadConfig.uploadExtra;
                        } else {
                            uploadExtra = "";
                        }
                        // A null extra from the config leaves the model's uploadExtra untouched by
                        // this code.
                        if (uploadExtra != null) {
                            uploadModel.uploadExtra = uploadExtra;
                        }
                        // The model carries the batch's own event list, already stripped of
                        // expired events.
                        uploadModel.events = events;
                    }
                    // Without an upload model, the batch is queued for storage instead of being
                    // sent.
                    if (uploadModel == null) {
                        ReportTask storeTask = new StoreEventsTask(reportData.events, reportData.tag, reportData.requestId, reportData.type);
                        // Storage runs on its own executor with the batch's events, tag, request
                        // id and type.
                        TaskExecutor.storeExecutor.execute(storeTask);
                    } else {
                        byte[] body = new byte[0];
                        // The message starts as the encoding error and is cleared only when the
                        // try body completes. An encoding failure therefore leaves it to be
                        // logged, while a JSON failure replaces it with its own text.
                        String errorMessage = "sendData(): getBytes - Unsupported coding format!!";
                        try {
                            JSONObject uploadJson = uploadModel.toJson();
                            if (uploadJson == null) {
                                SdkLog.severe("hmsSdk", "uploadEvents is null");
                            } else {
                                // The JSON text is encoded as UTF-8 and then compressed; a null
                                // JSON leaves the body empty.
                                body = Compressor.compress(uploadJson.toString().getBytes("UTF-8"));
                            }
                            errorMessage = "";
                        } catch (JSONException e) {
                            errorMessage = "uploadEvents to json error";
                        } catch (UnsupportedEncodingException e) {
                        }
                        if (!TextUtils.isEmpty(errorMessage)) {
                            SdkLog.severe("hmsSdk", errorMessage);
                        }
                        // Only a non-empty body is queued for sending, together with the URL, tag,
                        // type, request id and events. An empty body is only logged, so the batch
                        // is neither sent nor stored here.
                        if (body.length != 0) {
                            ReportTask sendTask = new SendEventsTask(body, collectUrl, reportData.tag, reportData.type, reportData.requestId, reportData.events);
                            TaskExecutor.sendExecutor.execute(sendTask);
                        } else {
                            SdkLog.severe("hmsSdk", "request body is empty");
                        }
                    }
                } else {
                    SdkLog.severe("hmsSdk", "collectUrl is empty");
                }
            } else {
                SdkLog.severe("hmsSdk", "No data to report handler");
            }
        }
    }
}
