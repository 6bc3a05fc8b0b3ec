/*
 * Shows a list of language models as rows and keeps one choice shared between the models' selected
 * flags and SelectLanguageActivity's static position. The constructor re-applies a saved position
 * unless it is -1. Each tap runs mark, writes the index back to that position, redraws every row
 * and only then calls the callback, so the callback sees the updated state. Rows take their tick
 * from the model's flag, so the models, not the views, hold the selection.
 */
package com.example.internetspeed.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.internetspeed.R;
import com.example.internetspeed.activities.SelectLanguageActivity;
import com.example.internetspeed.models.LanguageModelClass;

import java.util.ArrayList;

/**
 * Rows of the language list (flag, name and selection mark). A tap marks that row only, stores
 * its index in SelectLanguageActivity.position and tells the callback.
 */
public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.ViewHolder> {

    /**
     * Told each time the user picks a row.
     */
    public interface LanguageSelectionCallback {
        void onLanguageSelected();
    }

    private final Context context;
    /**
     * mark changes these models in place, so the caller's own list reflects the current choice.
     */
    private final ArrayList<LanguageModelClass> list;
    private final LanguageSelectionCallback callback;

    public LanguagesAdapter(Context context, ArrayList<LanguageModelClass> list, Activity activity,
                            LanguageSelectionCallback callback) {
        this.context = context;
        this.list = list;
        this.callback = callback;
        // A saved choice overrides the marks the models start with.
        int saved = SelectLanguageActivity.Companion.getPosition();
        if (saved != -1) {
            mark(saved);
        }
    }

    /**
     * Sets selected on the model at index and clears it on every other; an index outside the list
     * clears all marks, e.g. index 7 on a five-item list leaves no row ticked.
     */
    private void mark(int index) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(i == index);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.language_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LanguageModelClass model = list.get(position);
        holder.flag.setImageResource(model.getFlags());
        holder.name.setText(model.getLanguageName());
        // The tick is set in both cases, so a recycled holder never keeps the mark of the row it
        // showed before.
        holder.tick.setImageResource(model.isSelected()
                ? R.drawable.radio_button_checked : R.drawable.radio_button_unchecked);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens because the bound position can be out of
            // date; while a layout update is pending it is NO_POSITION and the tap is ignored.
            int index = holder.getBindingAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            mark(index);
            SelectLanguageActivity.Companion.setPosition(index);
            // Every row is redrawn because the row losing its mark can be anywhere in the list.
            notifyDataSetChanged();
            callback.onLanguageSelected();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView flag;
        final TextView name;
        final ImageView tick;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.flags);
            name = itemView.findViewById(R.id.languageName);
            tick = itemView.findViewById(R.id.tick);
        }
    }
}
