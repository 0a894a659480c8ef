/*
 * Page that lists the images the user has made. onCreate takes the host activity as a
 * PageSelectListener. onCreateView checks three child views, wraps them in a WebSocketHandshake
 * and sets a vertical layout manager; every onResume then starts a LoadImagesTask. On the UI
 * thread, the task resets the static imagePaths and turns off change animations. On a background
 * thread, it scans MyApplication.picturesFolderPath for .jpg, .jpeg and .png files. Back on the UI
 * thread, it stores the list, builds a HomeGalleryAdapter and shows either the recycler or the
 * no-image layout. In the binding, secondary is the create button, tertiary the empty layout and
 * quaternary the recycler.
 */
package app.ratedialog;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.click.DispatchClickListener;
import app.listener.PageSelectListener;
import app.meme.creation.HomeGalleryAdapter;
import app.websocket.WebSocketHandshake;

import com.example.memegenerator.MyApplication;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import app.util.Logger;

import viewbinding.ViewBinderUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyCreationFragment extends Fragment {

    /**
     * Replaced by a new HomeGalleryAdapter after every scan, even an empty one, but attached to
     * the recycler only when images exist.
     */
    public HomeGalleryAdapter adapter;
    /**
     * Static, so it is shared by every instance; each load replaces it in onPreExecute, and with
     * its own filled list once the background step is done.
     */
    public static ArrayList<String> imagePaths;

    static {
        new ArrayList<>();
    }

    public WebSocketHandshake binding;
    public PageSelectListener callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_creation, container, false);
        // id follows the view being looked up, so the exception below names the first one missing.
        int id = R.id.btnCreateNow;
        Button btnCreateNow = (Button) ViewBinderUtil.findChildViewById(view, R.id.btnCreateNow);
        if (btnCreateNow != null) {
            id = R.id.rlNoImage;
            LinearLayout noImageLayout = (LinearLayout) ViewBinderUtil.findChildViewById(view, R.id.rlNoImage);
            if (noImageLayout != null) {
                id = R.id.rvMyCreation;
                RecyclerView rvMyCreation = (RecyclerView) ViewBinderUtil.findChildViewById(view, R.id.rvMyCreation);
                if (rvMyCreation != null) {
                    FrameLayout rootView = (FrameLayout) view;
                    // The argument order puts the button in secondary, the empty layout in
                    // tertiary and the recycler in quaternary, as the task reads them.
                    binding = new WebSocketHandshake(rootView, btnCreateNow, noImageLayout, rvMyCreation);

                    Logger.debug("MyCreationFrag-");

                    ((RecyclerView) binding.quaternary).setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

                    ((Button) binding.secondary).setOnClickListener(new DispatchClickListener(this));

                    return rootView;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);

    }

    /**
     * An inner, non-static class, so it reads and writes the fragment's binding and adapter and
     * keeps a reference to the fragment until it finishes.
     */
    public class LoadImagesTask extends AsyncTask<Void, Void, Void> {
        // Filled by this load alone, so a later load started meanwhile cannot add to it.
        public final ArrayList<String> paths = new ArrayList<>();

        @Override
        public void onPreExecute() {
            // From here until onPostExecute, anyone reading imagePaths sees an empty list.
            imagePaths = new ArrayList<>();
            ((RecyclerView) binding.quaternary).getItemAnimator().setChangeDuration(0L);
            // The animator is changed further only when it is a SimpleItemAnimator.
            RecyclerView.ItemAnimator itemAnimator = ((RecyclerView) binding.quaternary).getItemAnimator();
            if (itemAnimator instanceof SimpleItemAnimator) {
                SimpleItemAnimator defaultItemAnimator = (SimpleItemAnimator) itemAnimator;
                defaultItemAnimator.setSupportsChangeAnimations(false);
            }
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            File file;
            // listFiles returns null when this path is not a readable directory; the null check
            // below turns that into an empty result.
            file = new File(MyApplication.picturesFolderPath + File.separator );
            File[] list = file.listFiles();

            if (list != null) {
                for (File f : list) {
                    if (f.isFile()) {
                        String path = f.getAbsolutePath();
                        // Suffixes are compared case-sensitively, so a file such as photo.JPG is
                        // left out; entries that are not files were already skipped by isFile.
                        if ((!f.getName().endsWith(".jpg")) && (!f.getName().endsWith(".jpeg")) && (!f.getName().endsWith(".png"))) {

                        } else {
                            paths.add(path);
                        }
                    }
                }
                // listFiles promises no order, so this only flips whatever order the file system
                // gave; e.g. [a.jpg, b.png] becomes [b.png, a.jpg].
                Collections.reverse(paths);
            }
            Logger.debug("frag-viewAllMycreationdata:" + paths.size() + ":::");
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Assigned on the UI thread only after the scan has finished.
            imagePaths = paths;
            adapter = new HomeGalleryAdapter(requireActivity(), imagePaths);
            // The two checks are exclusive; with zero paths the recycler is hidden but keeps any
            // adapter an earlier load attached.
            if (imagePaths.size() == 0) {
                ((LinearLayout) binding.tertiary).setVisibility(View.VISIBLE);
                ((RecyclerView) binding.quaternary).setVisibility(View.GONE);
            }
            if (imagePaths.size() > 0) {
                ((LinearLayout) binding.tertiary).setVisibility(View.GONE);
                ((RecyclerView) binding.quaternary).setAdapter(adapter);
                ((RecyclerView) binding.quaternary).setVisibility(View.VISIBLE);
            }
            super.onPostExecute(aVoid);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("refresh-mycreation--");
        try {
            // A new task is made on every resume, because an AsyncTask instance can execute only
            // once; any exception from starting it is printed, not rethrown.
            new LoadImagesTask().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Throws ClassCastException if requireActivity() does not return a PageSelectListener.
        this.callback = (PageSelectListener)requireActivity();
    }

}
