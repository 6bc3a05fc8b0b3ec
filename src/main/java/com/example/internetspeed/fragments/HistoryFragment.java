/*
 * Lists saved speed tests in a RecyclerView and lets the user clear them. readHistoryFromPref
 * turns the JSON string under MY_HISTORY_PREF in the default SharedPreferences back into a list of
 * HistoryModel, and NetworkFragment uses the same reader. The fragment and its adapter share one
 * list object, so the clear handler empties it in place and then refreshes the adapter. Rows
 * appear in stored order, each showing the unit read once from SharePrefs.
 */
package com.example.internetspeed.fragments;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.internetspeed.R;
import com.example.internetspeed.databinding.FragmentHistoryBinding;
import com.example.internetspeed.models.HistoryModel;
import com.example.internetspeed.utils.SharePrefs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * History screen: the saved speed tests, newest first, and a button that clears them.
 */
public class HistoryFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentHistoryBinding binding = FragmentHistoryBinding.inflate(inflater, container, false);
        Context context = requireContext();

        ArrayList<HistoryModel> saved = readHistoryFromPref(context);
        // A null result means nothing is saved yet; swapping in an empty list means the adapter
        // and the clear handler always have a list to work on.
        ArrayList<HistoryModel> history = saved != null ? saved : new ArrayList<>();
        // The unit is read once, when the view is created, so a unit changed elsewhere shows here
        // only after the view is built again.
        HistoryAdapter adapter = new HistoryAdapter(history, new SharePrefs(context).getSPEED_TEST_UNIT());
        binding.historyRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.historyRecycler.setAdapter(adapter);

        binding.clearHistory.setOnClickListener(v -> {
            // The stored list is overwritten with an empty one first. The in-memory list is then
            // cleared, and since the adapter holds that same object, notifying it removes every
            // shown row.
            SpeedTesterFragment.writeHistoryInPref(context, new ArrayList<>());
            history.clear();
            adapter.notifyDataSetChanged();
        });
        return binding.getRoot();
    }

    /**
     * The list saved by SpeedTesterFragment.writeHistoryInPref, or null when nothing is saved.
     */
    public static ArrayList<HistoryModel> readHistoryFromPref(Context context) {
        // A missing key gives null, which callers treat as no history at all.
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString("MY_HISTORY_PREF", null);
        if (json == null) {
            return null;
        }
        // The anonymous TypeToken subclass carries the full generic type, so Gson builds
        // HistoryModel objects instead of generic maps.
        return new Gson().fromJson(json, new TypeToken<ArrayList<HistoryModel>>() {
        }.getType());
    }

    /**
     * Shows each test in a history_layout row.
     */
    static class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {

        /**
         * This is the fragment's own list, not a copy, so clearing it in the fragment is seen
         * here.
         */
        private final ArrayList<HistoryModel> items;
        private final String unit;

        HistoryAdapter(ArrayList<HistoryModel> items, String unit) {
            this.items = items;
            this.unit = unit;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            HistoryModel item = items.get(position);
            holder.type.setText(item.getNetwork());
            holder.date.setText(item.getDate());
            holder.time.setText(item.getTime());
            // Speeds are stored as text and the unit is appended only when shown, e.g. "45.2" with
            // "Mbps" becomes "45.2 Mbps"; ping is shown as stored.
            holder.download.setText(item.getDownload() + " " + unit);
            holder.upload.setText(item.getUpload() + " " + unit);
            holder.ping.setText(item.getPing());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            /**
             * The six views are looked up once per holder, so binding a row does not search the
             * layout again.
             */
            final TextView type, date, time, download, upload, ping;

            Holder(View view) {
                super(view);
                type = view.findViewById(R.id.history_type);
                date = view.findViewById(R.id.history_date);
                time = view.findViewById(R.id.history_time);
                download = view.findViewById(R.id.history_download);
                upload = view.findViewById(R.id.history_upload);
                ping = view.findViewById(R.id.history_ping);
            }
        }
    }
}
