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
import free.ai.meme.funnymeme.memetic.zombodroid.memegenerator.R;

/**
 * A page of names: with catPosition -1 the catalogue's categories on the home screen (a tap opens
 * that category), else the memes of category catPosition.
 */
public class CatalogFragment extends Fragment {

    public static CatalogFragment newInstance(ArrayList<String> names, int catPosition) {
        Bundle args = new Bundle();
        args.putStringArrayList("names", names);
        args.putInt("catPosition", catPosition);
        CatalogFragment fragment = new CatalogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catalog, container, false);
        List<String> names = requireArguments().getStringArrayList("names");
        boolean home = requireArguments().getInt("catPosition") < 0;
        RecyclerView list = view.findViewById(R.id.rvCatalog);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(names.get(position));
                if (home) {
                    holder.itemView.setOnClickListener(v -> startActivity(new Intent(getContext(),
                            CategoryMemeImgActivity.class).putExtra("catPosition", position)));
                }
            }

            @Override
            public int getItemCount() {
                return names.size();
            }
        });
        if (home && names.isEmpty()) {
            View reload = view.findViewById(R.id.btnReload);
            reload.setVisibility(View.VISIBLE);
            reload.setOnClickListener(new HomeClickListener((HomeActivity) requireActivity(), 3));
        }
        return view;
    }
}
