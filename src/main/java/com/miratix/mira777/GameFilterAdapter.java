/*
 * Lists market names as checkboxes in the bid filter dialog. Each toggle is written straight into
 * the selection set passed in, so the caller sees the changes without copying. Rows are plain
 * CheckBox views built in code, padded with the activity's dp helper and tinted with the accent
 * color.
 */
package com.miratix.mira777;

import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Set;

class GameFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        final BidHistoryActivity activity;
        final List<String> marketNames;
        final Set<String> selectedSet;

        public GameFilterAdapter(BidHistoryActivity bidHistoryActivity, List<String> marketNames, Set<String> selectedSet) {
            this.activity = bidHistoryActivity;
            this.marketNames = marketNames;
            this.selectedSet = selectedSet;
        }

        // Entry point for the checkbox listener class
        public static void onGameCheckedChanged(Set<String> set, String name, CompoundButton button, boolean checked) {
            updateSelection(set, name, button, checked);
        }

        private static void updateSelection(Set<String> set, String name, CompoundButton button, boolean checked) {
            // Adding a name already present or removing one that is absent leaves the set
            // unchanged.
            if (checked) {
                set.add(name);
            } else {
                set.remove(name);
            }
        }

        @NonNull @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CheckBox cb = new CheckBox(activity);
            cb.setPadding(activity.dp(16), activity.dp(8), activity.dp(16), activity.dp(8));
            cb.setButtonTintList(ColorStateList.valueOf(activity.getResources().getColor(AppResources.color.accent, null)));
            cb.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new GameFilterViewHolder(this, cb);
        }
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
            String name = marketNames.get(pos);
            CheckBox cb = (CheckBox) holder.itemView;
            cb.setText(name);
            // Recycled checkboxes keep the previous row's listener. Without clearing it first,
            // setting the checked state would write the old row's name into the set.
            cb.setOnCheckedChangeListener(null);
            // The checked state is read from the set. Selected names that are not in the list stay
            // in the set untouched.
            cb.setChecked(selectedSet.contains(name));

            // A fresh listener binds this row's own name to the shared set.
            cb.setOnCheckedChangeListener(new BidHistoryCheckedListener(name, selectedSet));
        }

        @Override public int getItemCount() { return marketNames.size(); }
    }
