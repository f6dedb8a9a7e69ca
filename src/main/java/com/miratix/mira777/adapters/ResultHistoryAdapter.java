package com.miratix.mira777.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.AppResources;
import com.miratix.mira777.models.ResultHistoryItem;

import java.util.List;
import java.util.Locale;

/**
 * Adapter for displaying result history in RecyclerView
 */
public class ResultHistoryAdapter extends RecyclerView.Adapter<ResultHistoryAdapter.ViewHolder> {

    /**
     * Kept by reference and swapped whole by updateItems. A null list counts as empty.
     */
    private List<ResultHistoryItem> items;
    private String gameType;

    /**
     * Constructor for main market (default)
     */
    public ResultHistoryAdapter(List<ResultHistoryItem> items) {
        this.items = items;
        this.gameType = "main";
    }

    /**
     * Constructor with game type for special formatting
     * @param items List of result history items
     * @param gameType "main", "starline", or "jackpot"
     */
    public ResultHistoryAdapter(List<ResultHistoryItem> items, String gameType) {
        this.items = items;
        // Any gameType other than "starline" or "jackpot" is shown in the main style.
        this.gameType = gameType != null ? gameType : "main";
    }

    /**
     * Formats a 24-hour time as 12-hour with AM/PM.
     * "15:00" → "3:00 PM"
     * "3:00 PM" → "3:00 PM" (already in 12-hour)
     */
    private String formatTimeAmPm(String time) {
        if (time == null || time.isEmpty()) return "-";

        // Already has AM/PM - return as-is
        if (time.toUpperCase(Locale.ENGLISH).contains("AM") ||
            time.toUpperCase(Locale.ENGLISH).contains("PM")) {
            return time;
        }

        try {
            // Parse time - could be "15:00" or a date followed by "15:00"
            String timePart = time;
            // For "date time" input, the second space-separated token is used if it has a colon.
            // For example, "x 15:30" gives "3:30 PM". Otherwise the whole string is parsed, which
            // usually fails and returns the input.
            if (time.contains(" ")) {
                String[] parts = time.split(" ");
                if (parts.length > 1 && parts[1].contains(":")) {
                    timePart = parts[1];
                }
            }

            String[] parts = timePart.split(":");
            if (parts.length < 2) return time;

            int hour = Integer.parseInt(parts[0].trim());
            int minute = Integer.parseInt(parts[1].trim());

            // Convert to 12-hour
            String period = (hour >= 12) ? "PM" : "AM";
            // Examples: 0 gives 12 AM, 12 gives 12 PM, and 15 gives 3 PM. Hours are not
            // range-checked, so 24 gives "12:00 PM".
            hour = hour % 12;
            if (hour == 0) hour = 12;

            return String.format(Locale.ENGLISH, "%d:%02d %s", hour, minute, period);

        } catch (Exception e) {
            return time; // Return as-is if parsing fails
        }
    }

    /**
     * Update items
     */
    public void updateItems(List<ResultHistoryItem> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.layout.item_result_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResultHistoryItem item = items.get(position);

        // For starline and jackpot: Format time in AM/PM (converts 24h to 12h if needed)
        // For main: Use market as-is
        String market = item.getMarket();
        if (("starline".equals(gameType) || "jackpot".equals(gameType)) && market != null) {
            // Convert 24-hour to 12-hour with AM/PM
            holder.tvMarketName.setText(formatTimeAmPm(market));
        } else {
            // For main market or null, show as-is in uppercase
            holder.tvMarketName.setText(market != null ? market.toUpperCase() : "-");
        }

        String result = item.getResult();
        // Only null shows the placeholder. An empty result is shown as empty.
        holder.tvResult.setText(result != null ? result : "***-**-***");
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMarketName, tvResult;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMarketName = itemView.findViewById(AppResources.id.tv_market_name);
            tvResult = itemView.findViewById(AppResources.id.tv_result);
        }
    }
}
