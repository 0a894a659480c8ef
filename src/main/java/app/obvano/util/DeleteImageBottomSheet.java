/*
 * Shows a bottom sheet that asks the user to confirm deleting one gallery image. On Yes it removes
 * the image's Uri from the device and then drops the matching row from the gallery adapter. The
 * view binding is built by hand, one required view at a time. The No button only dismisses the
 * sheet. The Yes button reads the Uri, adapter and position from the callback, which must already
 * be set and must be a UriDeleteCallback. From API 30 the deletion goes through a MediaStore
 * delete request that the user confirms. Below that, the ContentResolver deletes it directly.
 */
package app.obvano.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import java.util.ArrayList;
import java.util.Objects;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import app.meme.creation.GalleryAdapter;
import app.meme.creation.UriDeleteCallback;

import layouts.ExitBottomSheetBinding;

import app.util.Logger;
import viewbinding.ViewBinderUtil;

public class DeleteImageBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements View.OnClickListener {


    /**
     * Set by the caller before the sheet is shown. Yes casts it to UriDeleteCallback, so any other
     * implementation fails with a ClassCastException.
     */
    public DeleteRequest callback;
    public ExitBottomSheetBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set here because it has to be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.bottomDialog);
        // Non-cancelable, so only the two buttons close the sheet.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflated with no parent. The root view is later cast to RelativeLayout for the binding.
        View view = getLayoutInflater()
                .inflate(R.layout.fragment_delete_image_bottom_sheet_dialog, null, false);
        // Holds the ID of the view being looked up and changes just before each lookup. If a
        // lookup fails, the exception names the first view that was not found.
        int missingId = R.id.btnNo;
        AppCompatButton buttonNo = (AppCompatButton) ViewBinderUtil.findChildViewById(view, R.id.btnNo);
        if (buttonNo != null) {
            missingId = R.id.btnYes;
            AppCompatButton buttonYes = (AppCompatButton) ViewBinderUtil.findChildViewById(view, R.id.btnYes);
            if (buttonYes != null) {
                missingId = R.id.tv_message;
                TextView messageView = (TextView) ViewBinderUtil.findChildViewById(view, R.id.tv_message);
                if (messageView != null) {
                    missingId = R.id.tv_title;
                    TextView titleView = (TextView) ViewBinderUtil.findChildViewById(view, R.id.tv_title);
                    if (titleView != null) {
                        // The binding keeps all four views. Both buttons share this fragment as
                        // their click listener, and onClick tells them apart by ID.
                        RelativeLayout layout = (binding = new ExitBottomSheetBinding((RelativeLayout) view,
                                buttonNo, buttonYes, messageView, titleView)).getRoot();
                        binding.btnNo.setOnClickListener(this);
                        binding.btnYes.setOnClickListener(this);
                        return layout;
                    }
                }
            }
        }
        // For example, if btnYes is absent, missingId still holds R.id.btnYes and the message
        // names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnNo) {
            dismiss();
            Objects.requireNonNull(callback);
        } else if (id == R.id.btnYes) {
            dismiss();
            // The uri, the adapter and the adapter position of the image all come from this
            // request object.
            UriDeleteCallback request = (UriDeleteCallback) callback;
            Objects.requireNonNull(request);
            Logger.info("filePath------" + request.uri + ":: ");
            GalleryAdapter adapter = request.adapter;
            Uri uri = request.uri;
            Activity activity = adapter.activity;
            int position = request.position;
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 30 the app cannot delete media it does not own without the user's consent.
            // The system dialog is launched from the activity, and its result arrives with request
            // code 125.
            if (sdkInt >= Build.VERSION_CODES.R) {
                Logger.debug("deleteWithPermission---");
                if (sdkInt >= Build.VERSION_CODES.R) {
                    Logger.debug("deleteFile11sdk 11");
                    ArrayList<Uri> list = new ArrayList<>();
                    list.add(uri);
                    // Ask the user to confirm deletion of media the app does not own.
                    PendingIntent intent = MediaStore.createDeleteRequest(activity.getContentResolver(), list);
                    try {
                        Logger.debug("deleteFile11try");
                        activity.startIntentSenderForResult(intent.getIntentSender(), 125, null, 0, 0, 0);
                        // The row is removed as soon as the system dialog is launched, before the
                        // user answers it. An out-of-range position throws here, because the catch
                        // below only handles SendIntentException.
                        adapter.paths.remove(position);
                        adapter.notifyItemRemoved(position);
                        // When the last image is removed, the listener is told, with the position
                        // that was just removed.
                        if (adapter.paths.size() == 0) {
                            Logger.debug("deleteFile11---size0");
                            adapter.listener.onListEmpty(position);
                        }
                    } catch (IntentSender.SendIntentException e1) {
                        e1.printStackTrace();
                        Logger.debug("deleteFile11" + e1.getMessage());
                    }
                }
            } else {
                // Below API 30 the resolver deletes directly. If it throws, the list is left
                // unchanged, the error is printed and the user is told.
                ContentResolver contentResolver = activity.getContentResolver();
                try {
                    contentResolver.delete(uri, null, null);
                    ArrayList<String> imagePaths = adapter.paths;
                    // The row is removed only when the list has items. A bad position throws
                    // inside the try, which leads to the "try again" toast.
                    if (imagePaths != null && imagePaths.size() > 0) {
                        adapter.paths.remove(position);
                    }
                    // The whole list is redrawn here, while the API 30 branch notifies only the
                    // removed item.
                    adapter.notifyDataSetChanged();
                    if (adapter.paths.size() == 0) {
                        Logger.debug("deleteFile11---size0");
                        adapter.listener.onListEmpty(position);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    Toast.makeText(activity, activity.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    public interface DeleteRequest {
    }

}
