/*
 * Page that lists the user's favourite memes. onCreate reads the two thumbnail paths from the
 * arguments and takes the host activity as a PageSelectListener. onCreateView checks three
 * required child views, wraps them in a WebSocketHandshake, sets a vertical layout manager and
 * loads the list; onResume loads it again each time the page returns. loadFavourites first checks
 * that favourite.json under the app's data directory can be read. It then parses the file at
 * MyApplication.favouritePath with Gson into MemeItem copies, and either shows the empty-state
 * layout or attaches a fresh MemeAdapter. In the binding, secondary is the empty layout, tertiary
 * the recycler and quaternary the add button.
 */
package app.ratedialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.click.DispatchClickListener;
import app.listener.PageSelectListener;
import app.meme.creation.MemeAdapter;
import app.websocket.WebSocketHandshake;

import com.example.memegenerator.MyApplication;
import com.example.memegenerator.view.EmptyRecyclerView;

import model.MemeItem;

import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.util.Logger;

import viewbinding.ViewBinderUtil;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends Fragment {

    /**
     * The same list object is handed to every MemeAdapter; each load clears and refills it in
     * place, so adapters see the new contents.
     */
    public List<MemeItem> favourites;
    public MemeAdapter adapter;
    public WebSocketHandshake binding;
    public PageSelectListener callback;
    /**
     * Handed unchanged to each MemeAdapter built in loadFavourites; both stay null when the
     * fragment has no arguments.
     */
    public String thumbBigPath, thumbSmallPath;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When getArguments() is null this block is skipped and favourites and callback stay null;
        // loadFavourites creates the list itself if needed.
        if (getArguments() != null) {
            getArguments().getInt("catPosition");
            thumbBigPath = getArguments().getString("thumb_big_path");
            thumbSmallPath = getArguments().getString("thumb_small_path");
            favourites = new ArrayList<>();
            // Throws ClassCastException if requireActivity() does not return a PageSelectListener.
            this.callback = (PageSelectListener)requireActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        // id follows the view being looked up, so the exception below names the first one missing.
        int id = R.id.linearNoFavourite;
        LinearLayout linearNoFavourite = (LinearLayout) ViewBinderUtil.findChildViewById(view,
                R.id.linearNoFavourite);
        if (linearNoFavourite != null) {
            id = R.id.recyclerViewFavourite;
            EmptyRecyclerView recyclerViewFavourite = (EmptyRecyclerView) ViewBinderUtil.findChildViewById(view,
                    R.id.recyclerViewFavourite);
            if (recyclerViewFavourite != null) {
                id = R.id.textAddFavrioute;
                Button textAddFavourite = (Button) ViewBinderUtil.findChildViewById(view,
                        R.id.textAddFavrioute);
                if (textAddFavourite != null) {
                    // The cast assumes the layout's root is a FrameLayout.
                    FrameLayout rootView = (FrameLayout) view;
                    binding = new WebSocketHandshake(rootView, linearNoFavourite, recyclerViewFavourite,
                            textAddFavourite);

                    Logger.debug("FavFragment-");
                    ((EmptyRecyclerView) binding.tertiary).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

                    // This must come after binding is set, because loadFavourites writes to
                    // binding.secondary; onResume then runs and loads a second time.
                    loadFavourites();

                    ((Button) binding.quaternary).setOnClickListener(new DispatchClickListener(this));

                    return rootView;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The home pager keeps this page while the user hearts memes elsewhere: shown again, it
        // lists the store as it is now.
        loadFavourites();
    }

    /**
     * The result depends on two reads. If the first file cannot be read, mResponse stays null, and
     * only the empty-state layout is shown while the list and adapter are left as they were. If it
     * can be read, its content is used only as a presence check, and the list is rebuilt from the
     * second file.
     */
    public void loadFavourites() {

        String mResponse = null;
        try {
            // PATH ends in a slash and fileName starts with one, e.g. "/data/data/<package>/" +
            // "/favourite.json"; java.io.File collapses the doubled separator.
            String PATH = "/data/data/" + MyApplication.instance.getPackageName() + "/";
            String fileName = "/favourite.json";
            FileInputStream targetStream = new FileInputStream(new File(PATH + fileName));
            // The buffer length comes from available(), and the bytes become a string in the
            // platform default charset.
            byte[] buffer = new byte[targetStream.available()];
            targetStream.read(buffer);
            targetStream.close();
            mResponse = new String(buffer);

        } catch (Exception e) {
            // Any failure, such as a missing file, is only printed, and mResponse stays null.
            e.printStackTrace();
        }
        if (mResponse != null) {
            if (favourites == null) {
                favourites = new ArrayList<>();
            }
            // The list is cleared before parsing, so a failed parse leaves it empty and does not
            // keep the previous load's items.
            favourites.clear();
            // Copies collect here and are added only after the try, so any items copied before an
            // exception are still kept.
            List<MemeItem> offlineItems = new ArrayList<>();
            try {
                FileInputStream targetStream = new FileInputStream(MyApplication.favouritePath);
                byte[] buffer = new byte[targetStream.available()];
                targetStream.read(buffer);
                targetStream.close();
                String response = new String(buffer);
                Gson gson = new GsonBuilder().create();
                Logger.debug("mResponse--" + response);
                Type type = new TypeToken<List<MemeItem>>(){}.getType();
                List<MemeItem> parsedItems = (List<MemeItem>) gson.fromJson(response, type);
                Logger.debug("responseString--" + parsedItems);
                Logger.debug("getJsonDataOfflinejson-try:" + gson.toJson(parsedItems));
                // When the JSON is an empty array, or Gson returns null for an empty file, this
                // get(0) throws; the catch then leaves offlineItems empty, which leads to the
                // empty-state layout.
                Logger.debug("getJsonDataOfflinetheme-try:" + parsedItems.get(0).themeName);
                for (int i = 0; i < parsedItems.size(); i++) {
                    // Only these seven fields are copied into each new item; any other parsed field
                    // is dropped.
                    MemeItem item = new MemeItem();
                    item.downloadedFile = parsedItems.get(i).downloadedFile;
                    item.thumbFileName = parsedItems.get(i).thumbFileName;
                    item.imageFileName = parsedItems.get(i).imageFileName;
                    item.fontUrl = parsedItems.get(i).fontUrl;
                    item.themeName = parsedItems.get(i).themeName;
                    item.thumbBaseUrl = parsedItems.get(i).thumbBaseUrl;
                    item.themeInfo = parsedItems.get(i).themeInfo;

                    Logger.debug("SaveJsonFiles-offline-getThemes:" + parsedItems.get(i));
                    offlineItems.add(item);
                }

            }
            catch (Exception e) {
                e.printStackTrace();
                Logger.debug("SaveJsonFile-readFav-catch:" + e.getMessage());
            }
            // The list now holds only the entries copied from the file at
            // MyApplication.favouritePath.
            favourites.addAll(offlineItems);
            // Zero covers both an empty file array and a parse that failed before any item was
            // copied.
            if (favourites.size() == 0) {
                ((LinearLayout) binding.secondary).setVisibility(View.VISIBLE);
                // The adapter holds the cleared list: told, the list shows no rows.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {

                ((LinearLayout) binding.secondary).setVisibility(View.GONE);
                ((EmptyRecyclerView) binding.tertiary).setLayoutManager(new LinearLayoutManager(getContext()));
                // Each non-empty load builds a new layout manager and adapter, replacing those
                // from the last visit; the empty layout is passed in as well.
                adapter = new MemeAdapter(requireActivity(), thumbBigPath, thumbSmallPath, favourites, (LinearLayout) binding.secondary);
                ((EmptyRecyclerView) binding.tertiary).setAdapter(adapter);
                if (!favourites.isEmpty()) {
                    adapter.notifyDataSetChanged();
                }
            }

        } else {
            ((LinearLayout) binding.secondary).setVisibility(View.VISIBLE);
        }


    }

}
