/*
 * newInstance puts the category index in the arguments, and onCreateView reads it back along with
 * the catalogue from whichever host activity holds it, then fills the meme list and, on the home
 * page, the horizontal category strip. Both meme adapters get full thumbnail paths built from
 * HomeActivity.contentUrl() followed by the catalogue's paths. onResume refreshes whatever adapter
 * the meme list has.
 */
package com.example.memegenerator.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memegenerator.activity.CategoryMemeImgActivity;
import com.example.memegenerator.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import app.click.HomeClickListener;
import app.meme.creation.CategoryMemeAdapter;
import app.meme.creation.CatalogMemeAdapter;
import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;
import model.MemeCatalog;
import model.MemeItem;

/**
 * A page of the host's catalogue. With catPosition -1 it is the home page: the categories (a tap
 * opens that category) over all the memes, or a reload button while there is no catalogue. Else
 * it lists the memes of category catPosition.
 */
public class CatalogFragment extends Fragment {

    public static CatalogFragment newInstance(int catPosition) {
        Bundle args = new Bundle();
        // Kept in the arguments rather than a field, so the index survives when the system
        // recreates the fragment.
        args.putInt("catPosition", catPosition);
        CatalogFragment fragment = new CatalogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catalog, container, false);
        int catPosition = requireArguments().getInt("catPosition");
        // The host must be a HomeActivity or a CategoryMemeImgActivity; any other activity fails
        // the cast.
        MemeCatalog catalog = requireActivity() instanceof HomeActivity
                ? ((HomeActivity) requireActivity()).catalog : ((CategoryMemeImgActivity) requireActivity()).catalog;
        RecyclerView memes = view.findViewById(R.id.rvMemes);
        memes.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no catalogue only the reload button is wired, so the meme list keeps no adapter and
        // onResume finds null there and skips its refresh.
        if (catalog == null) {
            View reload = view.findViewById(R.id.btnReload);
            reload.setVisibility(View.VISIBLE);
            reload.setOnClickListener(new HomeClickListener((HomeActivity) requireActivity(), 3));
            return view;
        }
        String thumbBigPath = HomeActivity.contentUrl() + catalog.thumbBigPath;
        String thumbSmallPath = HomeActivity.contentUrl() + catalog.thumbSmallPath;
        // A position past the end of categories makes get throw.
        if (catPosition >= 0) {
            memes.setAdapter(new CategoryMemeAdapter(requireActivity(), thumbBigPath, thumbSmallPath,
                    catalog.categories.get(catPosition).memes));
            return view;
        }
        // The home list is every category's memes in category order; a meme listed in two
        // categories appears twice.
        List<MemeItem> all = new ArrayList<>();
        for (MemeCatalog.Category category : catalog.categories) {
            all.addAll(category.memes);
        }
        memes.setAdapter(new CatalogMemeAdapter(requireActivity(), thumbBigPath, thumbSmallPath, all));
        RecyclerView categories = view.findViewById(R.id.rvCategories);
        categories.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        categories.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // simple_list_item_1 is as wide as its parent, so in a horizontal list each label
                // would fill the row; wrapping keeps the labels side by side.
                holder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ((TextView) holder.itemView).setText(catalog.categories.get(position).name);
                // The tapped index is sent under catPosition, the same key newInstance uses.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(getContext(),
                        CategoryMemeImgActivity.class).putExtra("catPosition", position)));
            }

            @Override
            public int getItemCount() {
                return catalog.categories.size();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown again, the list rebinds: its hearts follow favourites removed on another page.
        RecyclerView memes = requireView().findViewById(R.id.rvMemes);
        if (memes.getAdapter() != null) {
            memes.getAdapter().notifyDataSetChanged();
        }
    }
}
