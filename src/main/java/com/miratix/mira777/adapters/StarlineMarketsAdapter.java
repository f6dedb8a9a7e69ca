/*
 * Shows a list of Market objects as RecyclerView rows built from the starline row layout. Each row
 * has the market name normalized to 12-hour time, the result or a "**" placeholder, and a status
 * label chosen from the market's phase. Its play control is tinted and outlined one way for "open"
 * and another way for any other phase. onCreateViewHolder inflates a row, ViewHolder finds its
 * views once, and onBindViewHolder fills them from the Market at the given position. A tap on the
 * row or the play button goes through handleClick to the listener with that row's Market, and
 * updateMarkets replaces the list contents in place and redraws all rows.
 */
package com.miratix.mira777.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.AppResources;
import com.miratix.mira777.models.Market;

import java.util.List;
import java.util.Locale;

public class StarlineMarketsAdapter extends RecyclerView.Adapter<StarlineMarketsAdapter.ViewHolder> {

    /**
     * Kept by reference, so updateMarkets changes the caller's list in place; each bind reads from
     * it by position.
     */
    private final List<Market> markets;
    private final Context context;
    /**
     * May be null, in which case handleClick does nothing.
     */
    private final OnMarketClickListener listener;

    public interface OnMarketClickListener {
        void onMarketClick(Market market);
    }

    public StarlineMarketsAdapter(Context context, List<Market> markets, OnMarketClickListener listener) {
        this.context = context;
        this.markets = markets;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the RecyclerView's layout params without
        // attaching it; RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(
                AppResources.layout.item_starline_market, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Normalizes a time string to 12-hour format, e.g. 19:00 or 07:00PM to 7:00 PM.
     * Returns the original string if it cannot be parsed.
     */
    private static String convertTo12HourFormat(String time) {
        // Null, empty or all-whitespace input comes back as an empty string.
        if (time == null || time.trim().isEmpty()) {
            return "";
        }

        // English-locale uppercasing makes "am" and "pm" match in any case without locale-specific
        // letter changes.
        String upperTime = time.trim().toUpperCase(Locale.ENGLISH);

        // If already in 12-hour format (contains AM or PM), just format it properly
        if (upperTime.contains("AM") || upperTime.contains("PM")) {
            // Extract AM/PM
            String ampm = upperTime.contains("AM") ? "AM" : "PM";
            // Remove AM/PM from time
            String timeOnly = upperTime.replace("AM", "").replace("PM", "").trim();
            // Parse hour and minute
            String[] parts = timeOnly.split(":");
            // Worked case: "07:00PM" loses its marker to "07:00", parses as hour 7 and minute 0,
            // and becomes "7:00 PM"; the hour is used as given, with no 1-to-12 check.
            if (parts.length >= 2) {
                try {
                    int hour = Integer.parseInt(parts[0].trim());
                    int minute = Integer.parseInt(parts[1].trim());
                    time = String.format(Locale.ENGLISH, "%d:%02d %s", hour, minute, ampm);
                } catch (NumberFormatException e) {
                    // Keep original
                }
            }
            // If parsing failed or there was no colon, this is the original input, untrimmed.
            return time;
        }

        // Convert from 24-hour format (19:00 or 07:00)
        String[] parts = upperTime.split(":");
        // A string with no colon, such as a plain name, is returned unchanged; extra parts after
        // the minute, as in "19:00:30", are dropped.
        if (parts.length >= 2) {
            try {
                int hour = Integer.parseInt(parts[0].trim());
                int minute = Integer.parseInt(parts[1].trim());
                
                // Convert to 12-hour
                if (hour == 0) {
                    return String.format(Locale.ENGLISH, "12:%02d AM", minute);
                } else if (hour < 12) {
                    return String.format(Locale.ENGLISH, "%d:%02d AM", hour, minute);
                } else if (hour == 12) {
                    return String.format(Locale.ENGLISH, "12:%02d PM", minute);
                } else {
                    // Worked case: "19:00" gives hour 19, reduced to 7, so "7:00 PM"; "12:30"
                    // takes the branch above as "12:30 PM" and "00:15" the first one as "12:15
                    // AM".
                    hour = hour - 12;
                    return String.format(Locale.ENGLISH, "%d:%02d PM", hour, minute);
                }
            } catch (NumberFormatException e) {
                return time;
            }
        }
        
        return time;
    }

    /**
     * Each branch below sets both text and color, so a recycled holder shows nothing left over
     * from its previous market.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Market market = markets.get(position);

        // Market name
        if (holder.tvMarketName != null) {
            String marketName = market.getName();
            if (marketName != null) {
                // Convert 07:00PM to 7:00 PM format
                marketName = convertTo12HourFormat(marketName);
            } else {
                marketName = "";
            }
            holder.tvMarketName.setText(marketName);
        }

        // Result
        if (holder.tvResult != null) {
            String result = market.getResult();
            // Besides null and empty, the literal strings "null" and "-" are also treated as no
            // result and shown as "**".
            if (result == null || result.isEmpty() || result.equals("null") || result.equals("-")) {
                result = "**";
            }
            holder.tvResult.setText(result);
        }

        // Status based on market phase
        if (holder.tvStatus != null) {
            String phase = market.getCurrentPhase();
            // A null phase is replaced first because a switch on a null String throws;
            // unrecognized phases reach the default branch as well.
            if (phase == null) phase = "closed";
            
            switch (phase) {
                case "open":
                    holder.tvStatus.setText("RUNNING FOR TODAY");
                    holder.tvStatus.setTextColor(Color.parseColor("#2E6D43"));
                    break;
                case "close_only":
                    holder.tvStatus.setText("RUNNING FOR CLOSE");
                    holder.tvStatus.setTextColor(Color.parseColor("#EB2020"));
                    break;
                case "holiday":
                    holder.tvStatus.setText("MARKET HOLIDAY");
                    holder.tvStatus.setTextColor(Color.parseColor("#EB2020"));
                    break;
                case "closed":
                default:
                    holder.tvStatus.setText("CLOSED FOR TODAY");
                    holder.tvStatus.setTextColor(Color.parseColor("#EB2020"));
                    break;
            }
        }

        // Play button color based on market status
        if (holder.playImage != null) {
            String phase = market.getCurrentPhase();
            // The null-safe equals sends a null phase to the gray branch, consistent with the
            // closed label.
            if ("open".equals(phase)) {
                // Green for open
                holder.playImage.setColorFilter(Color.parseColor("#12CC6B"), PorterDuff.Mode.SRC_IN);
            } else {
                // Gray for closed/disabled
                int grayColor = context.getResources().getColor(AppResources.color.graylight);
                holder.playImage.setColorFilter(grayColor, PorterDuff.Mode.SRC_IN);
            }
        }

        // Play button border (stroke) color - gray/green based on status
        if (holder.playButton != null) {
            Drawable background = holder.playButton.getBackground();

            if (background instanceof GradientDrawable) {
                // mutate() gives this row its own copy of the drawable state, so setting the
                // stroke does not alter other rows sharing the same background resource.
                GradientDrawable gradientDrawable = (GradientDrawable) background.mutate();

                String phase = market.getCurrentPhase();
                if ("open".equals(phase)) {
                    // Green border for open
                    gradientDrawable.setStroke(2, Color.parseColor("#12CC6B"));
                } else {
                    // Gray border for closed/disabled
                    int grayColor = context.getResources().getColor(AppResources.color.graylight);
                    // Both branches use a 2-pixel stroke; only the color changes with the phase.
                    gradientDrawable.setStroke(2, grayColor);
                }
            }
        }

        // Click listeners
        if (holder.playButton != null) {
            // Listeners are replaced on every bind so a recycled row reports the market it
            // currently shows.
            holder.playButton.setOnClickListener(v -> {
                handleClick(market);
            });
        }

        if (holder.layout != null) {
            holder.layout.setOnClickListener(v -> {
                handleClick(market);
            });
        }
    }

    /**
     * Shared by the play button and the row, so both taps behave the same.
     */
    void handleClick(Market market) {
        if (listener != null) {
            listener.onMarketClick(market);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return markets != null ? markets.size() : 0;
    }

    public void updateMarkets(List<Market> updatedMarkets) {
        // Clearing first leaves the list holding exactly the items of updatedMarkets, in order.
        this.markets.clear();
        this.markets.addAll(updatedMarkets);
        // All visible rows are rebound, since no per-item change is computed.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typed as a plain View, so the row container can be any view type; like the other fields
         * it is null when the layout lacks that id, which onBindViewHolder checks.
         */
        View layout;
        LinearLayout playButton;
        TextView tvMarketName, tvResult, tvStatus;
        ImageView playImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(AppResources.id.layout);
            tvMarketName = itemView.findViewById(AppResources.id.tv_market_name);
            tvResult = itemView.findViewById(AppResources.id.tv_result);
            tvStatus = itemView.findViewById(AppResources.id.tv_status);
            playButton = itemView.findViewById(AppResources.id.play_button);
            playImage = itemView.findViewById(AppResources.id.play_image);
        }
    }
}
