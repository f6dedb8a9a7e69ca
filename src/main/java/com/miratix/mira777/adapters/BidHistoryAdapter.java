/*
 * Shows bid history entries in a RecyclerView and turns raw fields into display text: game codes
 * become readable names, dates are cut at the first "T", amounts are shown as whole numbers, and
 * missing values show a dash. Each row's status color comes from the item itself.
 */
package com.miratix.mira777.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.R;
import com.miratix.mira777.models.BidHistoryItem;

import java.util.List;

public class BidHistoryAdapter extends RecyclerView.Adapter<BidHistoryAdapter.ViewHolder> {

    private List<BidHistoryItem> items;

    public BidHistoryAdapter(List<BidHistoryItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bid_history, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only exact lowercase codes map to labels, so "Jodi" or an unknown code is shown as given,
     * and null becomes "-".
     */
    private String formatGameName(String game) {
        if (game == null) return "-";
        switch (game) {
            case "jodi": return "Jodi";
            case "single": return "Single";
            case "single_pana": return "Single Pana";
            case "double_pana": return "Double Pana";
            case "triple_pana": return "Triple Pana";
            case "half_sangam": return "Half Sangam";
            case "full_sangam": return "Full Sangam";
            default: return game;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BidHistoryItem item = items.get(position);

        holder.tvMarket.setText(item.getMarketHeader());
        holder.tvGame.setText(formatGameName(item.getGame()));
        holder.tvNumber.setText(item.getNumber() != null ? item.getNumber() : "-");
        // "%.0f" rounds to a whole number, so an amount of 99.5 is shown as "₹100".
        holder.tvAmount.setText("₹" + String.format("%.0f", item.getAmount()));
        holder.tvBidId.setText(item.getBid_id() != null ? item.getBid_id() : "-");

        String date = item.getDate();
        // Everything from the first "T" onward is dropped, leaving only the date part. A value
        // with no "T" is shown unchanged.
        if (date != null && date.contains("T")) date = date.substring(0, date.indexOf("T"));
        holder.tvDate.setText(date != null ? date : "-");

        holder.tvTime.setText(item.getTime() != null ? item.getTime() : "-");
        // A missing status shows as blank text, not the dash used for the other fields.
        holder.tvStatus.setText(item.getBid_status() != null ? item.getBid_status() : "");
        holder.tvStatus.setTextColor(item.getStatusColor());
    }

    /** Replaces all items and refreshes the list */
    public void replaceItems(List<BidHistoryItem> newItems) {
        // The list passed to the constructor is cleared and refilled in place, so it must be
        // modifiable and any caller holding it sees the new contents. newItems must not be null,
        // because addAll throws on null.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMarket, tvGame, tvNumber, tvAmount, tvBidId, tvDate, tvTime, tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMarket = itemView.findViewById(R.id.tv_market);
            tvGame   = itemView.findViewById(R.id.tv_game);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvBidId  = itemView.findViewById(R.id.tv_bid_id);
            tvDate   = itemView.findViewById(R.id.tv_date);
            tvTime   = itemView.findViewById(R.id.tv_time);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
