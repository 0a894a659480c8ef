/*
 * Full-screen dialog that asks for a star rating and written feedback. The two-argument
 * constructor does all service setup before the dialog is shown: it resolves the realtime database
 * and points databaseReference at the users node, gets or creates the default Firestore instance,
 * builds the progress dialog and reads the version name. onCreateView binds the layout by hand and
 * attaches the Later, Submit and rating bar listeners, each given this fragment.
 * FeedbackSubmitListener later reads these public fields when feedback is sent.
 */
package app.ratedialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.firestore.FirebaseFirestore;

import app.click.DispatchClickListener;

import databinding.RateUsDialogBinding;

import com.google.firebase.FirebaseApp;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import rtdb.DatabaseComponent;
import rtdb.DatabaseInstance;
import rtdb.DatabaseRef;
import rtdb.DatabaseSetupException;

import rtdbcore.DatabasePath;
import rtdbcore.RepoFactory;

import rtdbutil.ParsedDatabaseUrl;
import rtdbutil.PathValidation;
import rtdbutil.UrlParser;

import viewbinding.ViewBinderUtil;

import java.util.Objects;

public class RateUsDialogFragment extends androidx.fragment.app.DialogFragment {

    public String source;
    public String feedbackSubject;
    public String feedbackMessage;
    public String feedbackEmail;
    /**
     * Sent under the key "rating"; stays 0.0 unless onCreateView or a listener given this fragment
     * assigns it.
     */
    public float rating = 0.0f;
    /**
     * Points at the users node; FeedbackSubmitListener pushes each submission beneath it. It is
     * set only by the two-argument constructor, alongside the other service fields.
     */
    public DatabaseRef databaseReference;
    public ProgressDialog progressDialog;
    public Dialog dialog;
    public FirebaseFirestore firestore;
    /**
     * Stays null if the package lookup fails, and the feedback map then holds null under
     * versionName.
     */
    public String versionName;
    public RateUsDialogBinding binding;

    /**
     * Used by the framework to re-create the dialog after a rotation or a process restore. Such a
     * dialog has no database services to submit to, so onCreate closes it.
     */
    public RateUsDialogFragment() {
    }

    /**
     * All setup runs eagerly on the caller's thread, so a Firebase misconfiguration surfaces here
     * as an exception, not when feedback is sent.
     */
    public RateUsDialogFragment(final Activity activity, String source) {
        this.source = source;

        // Resolve the realtime database URL, falling back to the project's default instance
        FirebaseApp instance = FirebaseApp.getInstance();
        String databaseUrl;

        databaseUrl = instance.getOptions().getDatabaseUrl();

        if (databaseUrl == null) {
            if (instance.getOptions().getProjectId() == null)
                throw new DatabaseSetupException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be " +
                        "sure to include a Project ID in your configuration.");

            StringBuilder sb = new StringBuilder();
            sb.append("https://");
            sb.append(instance.getOptions().getProjectId());
            sb.append("-default-rtdb.firebaseio.com");
            databaseUrl = sb.toString();
        }

        DatabaseInstance database;
        synchronized (DatabaseInstance.class) {
            // An empty URL is rejected before any component lookup.
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new DatabaseSetupException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within " +
                        "FirebaseApp or from your getInstance() call.");
            }

            DatabaseComponent databaseComponent = instance.get(DatabaseComponent.class);
            Objects.requireNonNull(databaseComponent, "Firebase Database component is not present.");
            ParsedDatabaseUrl parsedUrl = UrlParser.parseUrl(databaseUrl);
            if (!parsedUrl.path.isEmpty()) {
                throw new DatabaseSetupException("Specified Database URL '" + databaseUrl + "' is invalid. It should point to the" +
                        " root of a Firebase Database but it includes a path: " + parsedUrl.path.toString());
            }

            database = databaseComponent.get(parsedUrl.repoInfo);
        }

        // Create the repo lazily on first use
        synchronized (database) {
            // Checked inside the lock on the instance, so even if this constructor runs on two
            // threads at once, only one repo is created and the second sees it already set.
            if (database.repo == null) {
                // The repo cannot be built without a config; a missing config throws
                // NullPointerException here.
                Objects.requireNonNull(database.config);
                database.repo = RepoFactory.createRepo(database.repoInfo, database.config, database);
            }
        }

        PathValidation.validateRootPath("users");
        DatabasePath usersPath = new DatabasePath("users");

        // Built on the repo created above, which is why the repo step must come first.
        databaseReference = new DatabaseRef(database.repo, usersPath);

        // Get or create the default Firestore instance
        FirebaseApp firestoreApp = FirebaseApp.getInstance();
        com.google.firebase.firestore.d_2 firestoreComponent =
                firestoreApp.get(com.google.firebase.firestore.d_2.class);
        Objects.requireNonNull(firestoreComponent, "Firestore component is not present.");
        // Get-or-create under the component lock keeps a single "(default)" Firestore instance in
        // the component's map, so a second dialog reuses the stored instance rather than creating
        // another.
        synchronized (firestoreComponent) {
            firestore = firestoreComponent.instances.get("(default)");
            if (firestore == null) {
                firestore = FirebaseFirestore.newInstance(firestoreComponent.context, firestoreComponent.app, firestoreComponent.authProvider,
                        firestoreComponent.appCheckProvider, "(default)", firestoreComponent, firestoreComponent.metadataProvider);
                firestoreComponent.instances.put("(default)", firestore);
            }
        }

        progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Please Wait,some time...");
        progressDialog.setIndeterminate(true);
        // Not cancelable, so it stays up until the submit flow dismisses it.
        progressDialog.setCancelable(false);

        // getPackageInfo on the app's own package name throws NameNotFoundException only if the
        // lookup fails; the error is printed and versionName is left unset.
        try {
            versionName = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens this app's store page via the market scheme. NEW_TASK with CLEAR_TASK starts the store
     * in a fresh task. If no installed app handles the scheme, startActivity throws
     * ActivityNotFoundException, and a toast is shown instead.
     */
    public final void openPlayStore(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                + activity.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(activity, activity.getString(R.string.google_play_msg), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        // A null databaseReference means the two-argument constructor never ran, so there is no
        // service to submit to.
        if (databaseReference == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_rateus_dialog, container, false);
        // Tracks the view looked up last, for the error message if it is missing
        int missingId = R.id.edtSub;
        EditText edtSub = (EditText) ViewBinderUtil.findChildViewById(root, R.id.edtSub);
        if (edtSub != null) {
            missingId = R.id.llButtons;
            LinearLayout llButtons = (LinearLayout) ViewBinderUtil.findChildViewById(root, R.id.llButtons);
            if (llButtons != null) {
                missingId = R.id.llFeedText;
                LinearLayout llFeedText = (LinearLayout) ViewBinderUtil.findChildViewById(root, R.id.llFeedText);
                if (llFeedText != null) {
                    missingId = R.id.ratingBar;
                    RatingBar ratingBar = (RatingBar) ViewBinderUtil.findChildViewById(root, R.id.ratingBar);
                    if (ratingBar != null) {
                        missingId = R.id.rlRateUp;
                        RelativeLayout rlRateUp = (RelativeLayout) ViewBinderUtil.findChildViewById(root, R.id.rlRateUp);
                        if (rlRateUp != null) {
                            missingId = R.id.textView;
                            TextView textView = (TextView) ViewBinderUtil.findChildViewById(root, R.id.textView);
                            if (textView != null) {
                                missingId = R.id.tvLater;
                                TextView tvLater = (TextView) ViewBinderUtil.findChildViewById(root, R.id.tvLater);
                                if (tvLater != null) {
                                    missingId = R.id.tvSubmit;
                                    TextView tvSubmit = (TextView) ViewBinderUtil.findChildViewById(root, R.id.tvSubmit);
                                    if (tvSubmit != null) {
                                        missingId = R.id.tvThanks;
                                        TextView tvThanks = (TextView) ViewBinderUtil.findChildViewById(root, R.id.tvThanks);
                                        if (tvThanks != null) {
                                            // The layout root must be a LinearLayout; any other
                                            // root type throws ClassCastException.
                                            LinearLayout rootLayout = (LinearLayout) root;
                                            binding = new RateUsDialogBinding(rootLayout, edtSub, llButtons, llFeedText,
                                                    ratingBar, rlRateUp, textView, tvLater, tvSubmit, tvThanks);

                                            // Initial state: the buttons row is shown and the
                                            // feedback form is hidden.
                                            llButtons.setVisibility(View.VISIBLE);
                                            binding.llFeedText.setVisibility(View.GONE);
                                            if (binding.ratingBar.getRating() == 5) {
                                                binding.llButtons.setVisibility(View.VISIBLE);
                                                rating = binding.ratingBar.getRating();
                                            }
                                            // Each listener receives this fragment, so it can
                                            // reach binding, rating and the service fields.
                                            binding.tvLater.setOnClickListener(new DismissClickListener(this));
                                            binding.tvSubmit.setOnClickListener(new DispatchClickListener(this));

                                            binding.ratingBar.setOnRatingBarChangeListener(new RatingTextListener(this));
                                            return rootLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if edtSub and llButtons are found but
        // llFeedText is not, missingId still holds R.id.llFeedText. getResourceName gives its full
        // package:type/name form for the message.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the dialog still fills the screen after returning from
        // another screen.
        android.view.WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Kept in the field so code holding this fragment can reach the shown Dialog; it is null
        // before the dialog exists, hence the check.
        dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    // Upper-cases the first letter of each whitespace-separated word
    public static String toTitleCase(String givenString) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(givenString)) {
            return givenString;
        }

        boolean capitalizeNext = true;
        StringBuilder res = new StringBuilder();
        for (char ch : givenString.toCharArray()) {
            // A non-letter does not clear capitalizeNext. For example, "(abc  dEF" becomes "(Abc
            // DEF": later letters keep their case, and runs of whitespace are preserved.
            if (capitalizeNext && Character.isLetter(ch)) {
                res.append(Character.toUpperCase(ch));
                capitalizeNext = false;
                // continue skips the plain append below, so the letter is not added twice.
                continue;
            } else if (Character.isWhitespace(ch)) {
                capitalizeNext = true;
            }
            res.append(ch);
        }
        return res.toString();
    }

    public final void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            // A new View stands in when nothing has focus, so there is still a view to take the
            // window token from.
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
