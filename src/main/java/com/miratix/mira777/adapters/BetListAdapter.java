/*
 * Lists bet entries in a RecyclerView, each row showing a digit, points and a colored game-type
 * badge, with an optional delete button. The adapter only reads the list given at construction. A
 * delete click passes the row index to OnDeleteListener, and the caller must remove the item from
 * that list and notify the adapter.
 */
package com.miratix.mira777.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.R;
import com.miratix.mira777.models.BetItem;

import java.util.List;

public class BetListAdapter extends RecyclerView.Adapter<BetListAdapter.ViewHolder> {

    private final List<BetItem> items;
    /**
     * When false, every delete button is hidden, so the list can only be viewed.
     */
    private final boolean showDelete;
    public OnDeleteListener deleteListener;

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public BetListAdapter(List<BetItem> items, boolean showDelete) {
        this.items = items;
        this.showDelete = showDelete;
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bet_entry, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The listener is attached once per holder and reads the position at click time, so it
        // stays correct after rows move.
        holder.btnDelete.setOnClickListener(v -> onDeleteButtonClicked(holder, v));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BetItem item = items.get(position);
        holder.tvDigit.setText(item.getDigit());
        holder.tvPoints.setText(String.valueOf(item.getPoints()));

        // Set game type badge
        String gameType = item.getGameType();
        holder.tvGameType.setText(gameType);
        
        // Any game type other than "OPEN" (in any case), including null, gets the close badge and
        // orange text.
        if ("OPEN".equalsIgnoreCase(gameType)) {
            holder.tvGameType.setBackgroundResource(R.drawable.badge_open_bg);
            holder.tvGameType.setTextColor(0xFF2E7D32); // Green text
        } else {
            holder.tvGameType.setBackgroundResource(R.drawable.badge_close_bg);
            holder.tvGameType.setTextColor(0xFFFF6B00); // Orange text
        }

        if (showDelete) {
            // Re-enabling here restores a button that an earlier delete click disabled before this
            // holder was recycled.
            holder.btnDelete.setEnabled(true);
            holder.btnDelete.setVisibility(View.VISIBLE);
            holder.tvGameType.setVisibility(View.VISIBLE);
        } else {
            holder.tvGameType.setVisibility(View.VISIBLE); // Show for history too
            holder.btnDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The position is checked against the list bounds as well as NO_POSITION. The button is
     * disabled before the callback, so a second tap on the same row cannot report the same index
     * again.
     */
    void onDeleteButtonClicked(ViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && position >= 0 && position < items.size() && deleteListener != null) {
            holder.btnDelete.setEnabled(false);
            deleteListener.onDelete(position);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDigit, tvPoints, tvGameType;
        ImageButton btnDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDigit = itemView.findViewById(R.id.tv_digit);
            tvPoints = itemView.findViewById(R.id.tv_points);
            tvGameType = itemView.findViewById(R.id.tv_game_type);
            btnDelete = itemView.findViewById(R.id.btn_delete);
        }
    }
}
