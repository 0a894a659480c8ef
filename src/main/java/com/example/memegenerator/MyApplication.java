/*
 * Sets up process-wide state when the app starts and holds data that other code reads through
 * static fields and the instance. onCreate works out a lowercase two-letter country code and saves
 * it. It then builds the locale manager, picks a locale from the persisted choice or the device
 * list, and applies it, before filling file paths and starting app services. Later,
 * loadMediaFromStorage scans images from MediaStore and a status folder into mediaByBucket and
 * bucketIds, and records the ids of known folders in static fields. getMediaByBucket and
 * getMediaForBucket return empty collections instead of null before any scan has run.
 */
package com.example.memegenerator;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.LocaleList;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.example.memegenerator.activity.DrawerActivity;
import com.example.memegenerator.activity.EditActivity;
import com.example.memegenerator.activity.HomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import helper.LogHelper;
import helper.PreferenceHelper;

import app.websocket.WebSocketHandshake;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import locale.LocaleUtils;

import locale.LocaleSettings;
import locale.LocaleStore;
import locale.LocalePreference;
import locale.UnsupportedLocaleException;

import matching.DefaultLocaleMatcher;
import matching.LocaleMatch;
import matching.LocaleMatcher;

import model.MediaItem;

import services.AppServices;

import startup.StartupTask;

import app.util.ConnectionUtils;
import app.util.Logger;

public class MyApplication extends Application {
    public static Bitmap sharedBitmap;
    public static Bitmap editBitmap;
    /**
     * Set first in onCreate, so code running after application creation can reach the app through
     * it; loadMediaFromStorage uses it for string lookups.
     */
    public static MyApplication instance;
    public static EditActivity editActivity;
    public static Bitmap placeholderBitmapE;
    public static Bitmap placeholderBitmapB;
    public static Bitmap placeholderBitmapC;
    public static Bitmap placeholderBitmapD;
    public int languageClickCount;
    public static String picturesFolderPath;
    public static Boolean enabled = false;
    public static File memeMakerFile;
    public static File memeFontStickerFile;
    public static File appFilesDir;


    public HomeActivity homeActivity;
    public DrawerActivity drawerActivity;

    public static int imagesToPick = 1;
    public static final ArrayList<MediaItem> mediaItems = new ArrayList<>();

    /**
     * Keyed by bucket id, rebuilt from scratch by each loadMediaFromStorage call and null until
     * the first one; getMediaByBucket hides that null.
     */
    public HashMap<String, ArrayList<MediaItem>> mediaByBucket;
    /**
     * Bucket ids in first-seen order, which follows the query's descending path order; "-1" for
     * the status folder is appended after the MediaStore buckets.
     */
    public ArrayList<String> bucketIds;
    public int minCount = Integer.MAX_VALUE;
    public String currentFilter = "";

    /**
     * Each of these ids is set during a scan to the bucket of the last row whose path matched its
     * rule; a scan never resets them, so values from earlier scans remain.
     */
    public static String cameraBucketId = null; // bucket id for Camera
    public static String whatsAppBucketId = null; // bucket id for WhatsApp Images
    public static String xenderBucketId = null; // bucket id for Xender
    public static String screenshotBucketId = null;
    public static String statusSaverBucketId = null;
    public static String instaSaverBucketId = null;
    public static String favouritePath;

    // Supported locales for the entire application
    public static final List<Locale> supportedLocales = Arrays.asList(
            new Locale("en", "US"),  // English
            new Locale("ko", "KR"),  // Korean
            new Locale("pt", "BR"),  // Portuguese
            new Locale("es", "ES"),  // Spanish
            new Locale("vi", "VN"),   // Vietnamese
            new Locale("fr", "FR"), // French
            new Locale("de", "DE"), // German
            new Locale("hi", "IN")
    );


    /**
     * Runs once per process before any activity; only the AppServices block catches exceptions, so
     * a throw anywhere else fails application creation.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Detect country from SIM card, network, or locale
        String defaultCountry = null;
        // Country detection falls through three sources: the SIM, then the network, then the
        // configured locale. Any result that is not exactly two characters moves on to the next
        // source.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // Try SIM card country
            defaultCountry = tm.getSimCountryIso();
            // getSimCountryIso gives an empty string when no SIM country is known, and the length
            // check rejects that as well.
            if (defaultCountry == null || defaultCountry.length() != 2) {
                // If not available, try network country
                if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                    String networkOperator = null;
                    try {
                        // Each reflection failure leaves networkOperator null; substring then
                        // throws below, and the catch-all turns that into a null country.
                        @SuppressLint("PrivateApi")
                        Class systemProperties = Class.forName("android.os.SystemProperties");
                        // Method.invoke ignores its receiver for a static method, so passing the
                        // Class object works.
                        networkOperator = (String) systemProperties.getMethod("get", String.class).invoke(systemProperties, "ro.cdma.home.operator.numeric");
                    } catch (ClassNotFoundException e) {
                        networkOperator = null;
                    } catch (NoSuchMethodException e) {
                        networkOperator = null;
                    } catch (NullPointerException e) {
                        networkOperator = null;
                    } catch (InvocationTargetException e) {
                        networkOperator = null;
                    } catch (IllegalAccessException e) {
                        networkOperator = null;
                    }

                    try {
                        // Only the first three digits are used; e.g. a value starting "310" parses
                        // to 310 and gives "US". A value shorter than three characters or not
                        // numeric throws, and the catch sets null.
                        int idd = Integer.parseInt(networkOperator.substring(0, 3));
                        switch (idd) {
                            case 232:
                                defaultCountry = "AT";
                                break;
                            case 204:
                                defaultCountry = "NL";
                                break;
                            case 262:
                                defaultCountry = "DE";
                                break;
                            case 310:
                                defaultCountry = "US";
                                break;
                            case 311:
                                defaultCountry = "US";
                                break;
                            case 312:
                                defaultCountry = "US";
                                break;
                            case 316:
                                defaultCountry = "US";
                                break;
                            case 330:
                                defaultCountry = "PR";
                                break;
                            case 247:
                                defaultCountry = "LV";
                                break;
                            case 255:
                                defaultCountry = "UA";
                                break;
                            case 455:
                                defaultCountry = "MO";
                                break;
                            case 619:
                                defaultCountry = "SL";
                                break;
                            case 450:
                                defaultCountry = "KR";
                                break;
                            case 460:
                                defaultCountry = "CN";
                                break;
                            case 434:
                                defaultCountry = "UZ";
                                break;
                            case 414:
                                defaultCountry = "MM";
                                break;
                            case 634:
                                defaultCountry = "SD";
                                break;
                            case 283:
                                defaultCountry = "AM";
                                break;
                            // Unlisted prefixes give null, so detection falls through to the
                            // locale country.
                            default:
                                defaultCountry = null;
                                break;
                        }
                    } catch (Exception e) {
                        defaultCountry = null;
                    }
                } else {
                    // Non-CDMA phones use the network country as is; its length is checked again
                    // below.
                    defaultCountry = tm.getNetworkCountryIso();
                }
            }
        }

        // The final fallback is the first configured locale's country. If that is not two letters,
        // e.g. a language-only locale with an empty country, "us" is used. Every path ends in
        // lowercase, so a table result such as "DE" is stored as "de".
        if (defaultCountry == null || defaultCountry.length() != 2) {
            defaultCountry = getResources().getConfiguration().getLocales().get(0).getCountry();
            if (defaultCountry.length() != 2) {
                defaultCountry = "us";
            } else {
                defaultCountry = defaultCountry.toLowerCase();
            }
        } else {
            defaultCountry = defaultCountry.toLowerCase();
        }
        Log.e("DefauleCountry", "country: " + defaultCountry);
        // Save the detected country in SharedPreferences
        SharedPreferences prefs = getSharedPreferences("slideshow_pref", Context.MODE_PRIVATE);
        // commit writes synchronously and returns only after the write, so the country is saved
        // under pref_key_default_country before startup continues.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pref_key_default_country", defaultCountry);
        editor.commit();

        // Initialize locale management
        Context context = getApplicationContext();

        LocalePreference languageMatchingMethod = LocalePreference.PreferSupportedLocale;
        LocaleMatcher localeMatchingPolicy = new DefaultLocaleMatcher();
        LocaleStore localeStore = new LocaleStore(context);

        // Collects the device's preferred locales in priority order; before API 24 only the single
        // default locale is available.
        List<Locale> deviceLocales;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList deviceLocaleList = LocaleList.getDefault();
            deviceLocales = new ArrayList<>();
            for (int i = 0; i < deviceLocaleList.size(); i++) {
                deviceLocales.add(deviceLocaleList.get(i));
            }
        } else {
            deviceLocales = Collections.singletonList(Locale.getDefault());
        }

        // Bundle supported and device locales with the match policy and preference
        WebSocketHandshake localeConfig = new WebSocketHandshake(
                supportedLocales,
                deviceLocales,
                localeMatchingPolicy,
                languageMatchingMethod
        );

        // Bundle the locale store, the config and the applier into the manager
        LocaleSettings localeApplier = new LocaleSettings(context);
        // The same class builds both the config and the manager through different constructors;
        // the manager's quaternary field holds the locale chosen below.
        final WebSocketHandshake manager = new WebSocketHandshake(localeStore, localeConfig, localeApplier);

        // Set the initialized manager to locale library
        LocaleUtils.delegate = manager;


        // Read the locale persisted in SharedPreferences, if any
        Locale persistedLocale;
        // An empty stored language means nothing has been persisted, so country and variant are
        // read only when a language exists.
        String language = LocaleStore.preferences.getString("language", "");
        if (!language.isEmpty()) {
            String country = LocaleStore.preferences.getString("country", "");
            String variant = LocaleStore.preferences.getString("variant", "");
            persistedLocale = new Locale(language, country, variant);
        } else {
            persistedLocale = null;
        }
        // If resolveLocale throws UnsupportedLocaleException for the persisted locale, it is
        // dropped, so the device-list selection below runs instead of failing startup.
        if (persistedLocale != null) {
            try {
                // Try to resolve and apply the persisted locale
                Locale resolvedLocale = localeConfig.resolveLocale(persistedLocale);
                manager.quaternary = resolvedLocale;
            } catch (UnsupportedLocaleException e) {
                // If resolution fails, fall back to the device locales
                persistedLocale = null;
            }
        }
        if (persistedLocale == null) {
            // Pick the first device locale that matches a supported one
            LocaleMatch match = null;
            // Device order decides: the loop stops at the first device locale for which
            // DefaultLocaleMatcher.match returns non-null, even if a later one matches more
            // closely.
            for (Locale deviceLocale : deviceLocales) {
                Locale supportedMatch = DefaultLocaleMatcher.match(deviceLocale, supportedLocales);
                if (supportedMatch != null) {
                    match = new LocaleMatch(supportedMatch, deviceLocale);
                    break;
                }
            }
            Locale resolvedLocale;
            Locale localeToPersist;
            if (match != null) {
                resolvedLocale = match.requestedLocale;
                localeToPersist = localeConfig.quaternary.equals(languageMatchingMethod) ? match.requestedLocale : match.matchedLocale;
            } else {
                // When no device locale matches, the first supported locale, en-US, is both used
                // and persisted.
                resolvedLocale = supportedLocales.get(0);
                localeToPersist = supportedLocales.get(0);
            }
            manager.quaternary = resolvedLocale;
            // Only this branch persists; a persisted locale that resolves is applied without being
            // rewritten.
            localeStore.persist(localeToPersist);
        }
        // Applies whatever either branch stored in manager.quaternary; the cast is needed because
        // that field is not statically typed as Locale.
        localeApplier.apply((Locale) manager.quaternary);

        getString(R.string.admob_native_ad_id_for_header_slider);
        getString(R.string.adx_native_id_for_all);
        getString(R.string.adx_native_id_for_all);
        getString(R.string.adx_native_id_for_all);
        getString(R.string.admob_adptive_bnr_id_for_all);

        ConnectionUtils.initialize();

        // The paths are built by hand under /data/data/<package>. appFilesDir points at the files
        // folder, while the two JSON files and the favourites file sit directly in the package
        // folder.
        appFilesDir = new File(File.separator + "data" + File.separator + "data" + File.separator + getPackageName() + File.separator + "files");
        memeMakerFile = new File(File.separator + "data" + File.separator + "data" + File.separator + getPackageName() + File.separator + "mememakerfile.json");
        memeFontStickerFile = new File(File.separator + "data" + File.separator + "data" + File.separator + getPackageName() + File.separator + "memefontstickerfile.json");
        favouritePath = "/data/data/" + instance.getPackageName() + "//favourite.json";
        // The public Pictures folder plus the app's folder_name string; it is only turned into a
        // String here and nothing is created.
        picturesFolderPath = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator + getString(R.string.folder_name)));

        // Runs in the order initialize, getInstance, ensureActive, then the StartupTask component;
        // an exception at any step skips the rest of the block and is only printed, so startup
        // goes on without it.
        try {
            AppServices.initialize(this);
            FirebaseAnalytics.getInstance(this);
            AppServices appServices = AppServices.getInstance();
            appServices.ensureActive();
            appServices.components.get(StartupTask.class).run();
        } catch (Exception e) {
            e.printStackTrace();
        }

        PreferenceHelper
                .getInstance(this)
                .sharedPreferences.getString("tag_beely_story_admob_banner_single_or_screen_wise_load", "0");

        PreferenceHelper
                .getInstance(this)
                .sharedPreferences.getString("tag_beely_story_single_banner_mediation", "2");
    }

    public void loadNotificationNativeAd() {
        LogHelper.log("VideoEditingModel", "LoadNativeAdForNotificationDialog ");
    }


    /**
     * When no scan has run, the result is a fresh empty map that is not stored, so writes into it
     * are lost.
     */
    public HashMap<String, ArrayList<MediaItem>> getMediaByBucket() {
        return mediaByBucket != null ? mediaByBucket : new HashMap<>();
    }

    /**
     * Scans synchronously on the calling thread. Both collections are replaced before querying, so
     * a failed query leaves them empty apart from the status folder.
     */
    public void loadMediaFromStorage() {

        bucketIds = new ArrayList<>();
        mediaByBucket = new HashMap<>();

        Cursor cursor = null;

        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.ImageColumns.DATA
        };
        try {

            // Excludes paths containing /CropTempImg/ and sorts by path, descending. If the query
            // throws, cursor stays null and only the status-folder scan below adds items.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Images.ImageColumns.DATA + " not like '%/CropTempImg/%'",
                    null, MediaStore.Images.ImageColumns.DATA + " DESC");

        } catch (Exception ex) {
            Logger.log("ExcepationError : " + ex.getMessage());
            ex.printStackTrace();
        }

        // Any exception while iterating ends the scan, is logged, and keeps whatever buckets were
        // built so far. The cursor is closed on every path.
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // Name and id column indexes are looked up once per scan, while the path index is
                // looked up on every row.
                int bucketNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int bucketIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);

                // Known folders are matched as substrings of each full file path, so files in
                // subfolders of these paths match too.
                String cameraPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "Camera";
                String whatsappPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "WhatsApp" + File.separator + "Media" + File.separator + "WhatsApp Images";
                String xenderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Xender" + File.separator + "image";
                String statusSaverPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + instance.getString(R.string.folder_name) + "/Whatsapp Status Saver/";
                String instaSaverPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + instance.getString(R.string.folder_name) + "/InstaSaver/";

                do {
                    MediaItem mediaItem = new MediaItem();
                    mediaItem.path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

                    // The extension match is case-sensitive, so ".GIF" files are kept. A row
                    // without a path is skipped.
                    if (mediaItem.path == null || mediaItem.path.endsWith(".gif")) {
                        // In a do-while, continue still evaluates moveToNext, so skipped rows
                        // advance the cursor instead of looping forever.
                        continue;
                    }

                    String bucketName = cursor.getString(bucketNameIndex);
                    String bucketId = cursor.getString(bucketIndex);
                    // contains on a list is a linear search, so keeping this list costs roughly
                    // rows times distinct buckets over a whole scan.
                    if (!bucketIds.contains(bucketId)) bucketIds.add(bucketId);

                    ArrayList<MediaItem> existingMedia = mediaByBucket.get(bucketId);

                    if (existingMedia == null) {
                        existingMedia = new ArrayList<>();
                    }

                    mediaItem.bucketName = bucketName;
                    existingMedia.add(mediaItem);

                    // Only the first rule that matches applies to a row, and later rows overwrite
                    // earlier ids. For example, camera files spread over two buckets leave
                    // cameraBucketId set to whichever bucket came last. "Screenshot" is a plain,
                    // case-sensitive substring test on the whole path.
                    if (mediaItem.path.contains(cameraPath)) {
                        cameraBucketId = bucketId;
                    } else if (mediaItem.path.contains(whatsappPath)) {
                        whatsAppBucketId = bucketId;
                    } else if (mediaItem.path.contains(xenderPath)) {
                        xenderBucketId = bucketId;
                    } else if (mediaItem.path.contains("Screenshot")) {
                        screenshotBucketId = bucketId;
                    } else if (mediaItem.path.contains(statusSaverPath)) {
                        statusSaverBucketId = bucketId;
                    } else if (mediaItem.path.contains(instaSaverPath)) {
                        instaSaverBucketId = bucketId;
                    }

                    // Always true right after the add; put stores a new list and simply re-stores
                    // an existing one.
                    if (existingMedia.size() > 0) {
                        mediaByBucket.put(bucketId, existingMedia);
                    }

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logger.log("ExcepationError : " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Files in the hidden .Statuses folder are read straight from disk instead of MediaStore
        // and grouped under the fixed bucket id "-1" with the name "Whatsapp Status".
        File whatsAppStatuses = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/");
        // listFiles returns null when the folder is missing or unreadable, which skips this part
        // without error.
        File[] statusFiles = whatsAppStatuses.listFiles();

        if (statusFiles != null) {
            for (File file : statusFiles) {
                // The extension match is case-sensitive, so a.jpg is kept while a.JPG or a.webp is
                // not.
                if (file.getName().endsWith(".jpg") || file.getName().endsWith(".jpeg") || file.getName().endsWith(".png")) {
                    MediaItem mediaItem = new MediaItem();

                    mediaItem.path = file.getAbsolutePath();
                    file.getAbsolutePath();

                    String bucketId = "-1";

                    if (!bucketIds.contains(bucketId)) bucketIds.add(bucketId);

                    ArrayList<MediaItem> existingMedia = mediaByBucket.get(bucketId);

                    if (existingMedia == null) {
                        existingMedia = new ArrayList<>();
                    }

                    mediaItem.bucketName = "Whatsapp Status";
                    existingMedia.add(mediaItem);

                    if (existingMedia.size() > 0) {
                        mediaByBucket.put(bucketId, existingMedia);
                    }

                }
            }
        }
    }

    /**
     * An unknown id, or no scan yet, gives a new empty list. A known id returns the stored list
     * itself, so changes to it also change mediaByBucket.
     */
    public ArrayList<MediaItem> getMediaForBucket(String bucketId) {
        ArrayList<MediaItem> itemsInBucket = getMediaByBucket().get(bucketId);
        return itemsInBucket != null ? itemsInBucket : new ArrayList<>();
    }

}
