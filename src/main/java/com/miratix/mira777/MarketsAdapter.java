/*
 * Drives a RecyclerView of markets, where each row shows the name, the last result, a status and
 * the open and close times in 12-hour text. The status comes from comparing the device clock with
 * the market's close time. Row binding, the status checks and both info dialogs share small
 * parsers that accept "HH:mm…" or a two-token date-time whose second token starts with HH:MM. A
 * java.util.Timer started in the constructor rebinds every row once a minute on the UI thread, so
 * a row flips to closed soon after its close time; the owner ends the timer through cleanup or
 * stopAutoRefresh. Tapping a row's circular element opens GameActivity when the market is open and
 * active, or a "betting closed" dialog otherwise, while the info icon opens a bottom sheet with
 * today's date, a status badge and derived result times.
 */
package com.miratix.mira777;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miratix.mira777.models.Market;
import com.miratix.mira777.utils.AppLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds the market list by reference and owns one refresh Timer for as long as it lives, so every
 * instance needs a matching cleanup call.
 */
public class MarketsAdapter extends RecyclerView.Adapter<MarketsAdapter.MarketViewHolder> {

    /**
     * Used to inflate rows and dialogs, to read colors, to start GameActivity and, when it is an
     * Activity, to post timer ticks onto the UI thread.
     */
    private Context context;
    /**
     * Stored as given, not copied, so changes the caller makes to the same list show up only at
     * the next rebind or timer tick.
     */
    private List<Market> marketsList;
    private OnMarketClickListener onMarketClickListener;

    private Timer refreshTimer;
    private Handler refreshHandler;
    private Runnable refreshRunnable;

    public interface OnMarketClickListener {
        void onMarketClick(Market market);
    }

    /**
     * Besides storing its arguments, construction logs sample conversions and immediately
     * schedules the minute refresh, so a live timer exists from this point on.
     */
    public MarketsAdapter(Context context, List<Market> marketsList, OnMarketClickListener onMarketClickListener) {
        this.context = context;
        this.marketsList = marketsList;
        this.onMarketClickListener = onMarketClickListener;

        // Test the time formatting
        testTimeFormatting();

        // Start auto-refresh for status updates
        startAutoRefresh();
    }

    // Calculate result time (time + minutesToAdd) in 12-hour format
    private String calculateResultTime(String time, int minutesToAdd) {
        // Any failure, including a null time, a second token shorter than five characters or
        // non-numeric parts, is caught and falls through to the fixed "12:00 PM" rather than
        // echoing the input.
        try {
            // First, extract time if it's in datetime format
            if (time.contains(" ")) {
                String[] parts = time.split(" ");
                if (parts.length > 1) {
                    // For a date-time input only the first five characters of the second token are
                    // kept, which assumes the time part is zero-padded HH:MM.
                    time = parts[1].substring(0, 5); // Extract HH:MM
                }
            }

            String[] parts = time.split(":");
            if (parts.length >= 2) {
                int hour = Integer.parseInt(parts[0]);
                int minute = Integer.parseInt(parts[1]);

                // Add minutes
                minute += minutesToAdd;

                // Handle minute overflow
                if (minute >= 60) {
                    // Carries whole hours out of the minutes and only handles upward overflow. For
                    // example, "14:58" plus 5 gives minute 63, which becomes hour 15 and minute 3.
                    hour += minute / 60;
                    minute = minute % 60;
                }

                // Handle hour overflow (24-hour format)
                if (hour >= 24) {
                    // Wraps past midnight. For example, "23:58" plus 5 gives hour 24, which
                    // becomes 0 and is then shown as "12:03 AM".
                    hour = hour % 24;
                }

                // Convert to 12-hour format
                String ampm;
                // Hour 0 becomes 12 AM, hour 12 stays 12 PM, and hours 13 to 23 lose 12 and become
                // PM. For example, hour 15 and minute 3 give "3:03 PM".
                if (hour == 0) {
                    hour = 12;
                    ampm = "AM";
                } else if (hour == 12) {
                    ampm = "PM";
                } else if (hour > 12) {
                    hour = hour - 12;
                    ampm = "PM";
                } else {
                    ampm = "AM";
                }

                return String.format("%d:%02d %s", hour, minute, ampm);
            }
        } catch (Exception e) {
            AppLogger.e("MarketsAdapter", "Error calculating result time: " + e.getMessage());
        }
        // Also reached when the input has no colon, because then the split yields fewer than two
        // parts.
        return "12:00 PM";
    }

    // Convert a time or datetime string to 12-hour format; null or empty gives "12:00 PM"
    private String convertTo12HourFormat(String time) {
        // Unlike the other failure paths, null or empty input gets a fixed time here instead of
        // being passed through.
        if (time == null || time.isEmpty()) return "12:00 PM";

        AppLogger.d("MarketsAdapter", "convertTo12HourFormat input: [" + time + "]");

        // On a parse error or an input without a colon, the method returns the original string
        // unchanged, and onBindViewHolder looks for that case afterwards.
        try {
            // First, extract time if it's in datetime format
            String timeOnly = time;
            if (time.contains(" ")) {
                String[] parts = time.split(" ");
                if (parts.length > 1) {
                    // Takes HH:MM from the second space-separated token. For example, a
                    // "yyyy-MM-dd 09:15:00" value yields "09:15", which becomes "9:15 AM".
                    timeOnly = parts[1].substring(0, 5);
                }
            }

            // Worked cases: "00:30" gives "12:30 AM", "12:45" gives "12:45 PM" and "14:30" gives
            // "2:30 PM". The hour is printed without padding, but the minute is always two digits.
            String[] parts = timeOnly.split(":");
            if (parts.length >= 2) {
                int hour = Integer.parseInt(parts[0]);
                int minute = Integer.parseInt(parts[1]);

                String ampm;
                if (hour == 0) {
                    hour = 12;
                    ampm = "AM";
                } else if (hour == 12) {
                    ampm = "PM";
                } else if (hour > 12) {
                    hour = hour - 12;
                    ampm = "PM";
                } else {
                    ampm = "AM";
                }

                String result = String.format("%d:%02d %s", hour, minute, ampm);
                AppLogger.d("MarketsAdapter", "convertTo12HourFormat output: [" + result + "]");
                return result;
            }
        } catch (Exception e) {
            AppLogger.e("MarketsAdapter", "Error converting time: " + e.getMessage());
        }

        // If conversion fails, return original time
        return time;
    }

    /**
     * Inflates item_market with attachToRoot false because RecyclerView attaches the row itself.
     */
    @NonNull
    @Override
    public MarketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_market, parent, false);
        return new MarketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MarketViewHolder holder, int position) {
        // Reads the row's market by position. This is only called while getItemCount is above
        // zero, so a null list never reaches this line.
        Market market = marketsList.get(position);

        holder.tvMarketName.setText(market.getName());

        // Display result
        String result = market.getResult();
        // Handle result by removing trailing asterisks
        if (result != null) {
            // Strips one trailing run of asterisks, together with a hyphen just before it. For
            // example, "123-45-***" becomes "123-45".
            result = result.replaceAll("-?\\*+$", "").trim();
        }

        // Shows the masked placeholder when nothing real is left. For example, "***-**-***" is
        // first trimmed to "***-**", which contains only stars and hyphens.
        if (result == null || result.isEmpty() || result.equals("null") || result.equals("-") || result.matches("[\\*\\-]+")) {
            holder.tvResult.setText("***-**-***");
        } else {
            holder.tvResult.setText(result);
        }

        // Check if market is currently open based on time
        boolean isCurrentlyOpen = isMarketCurrentlyOpen(market);

        // Set status and button states
        if (isCurrentlyOpen && market.isIs_active()) {
            // This is the only state that uses the enabled border. Both closed states keep the
            // same icon and differ only in their wording.
            holder.tvStatusText.setText("RUNNING FOR TODAY");
            holder.tvStatusText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.ivPlayPause.setImageResource(R.drawable.play_symb);
            if (holder.circularElementCard != null) {
                holder.circularElementCard.setBackgroundResource(R.drawable.play_border);
            }
        } else if (!isCurrentlyOpen && market.isIs_active()) {
            // Active but past its close minute for today, as decided by isMarketCurrentlyOpen.
            holder.tvStatusText.setText("CLOSED - TIME OVER");
            holder.tvStatusText.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
            holder.ivPlayPause.setImageResource(R.drawable.play_symb);
            if (holder.circularElementCard != null) {
                holder.circularElementCard.setBackgroundResource(R.drawable.play_border_disabled);
            }
        } else {
            // Reached whenever is_active is false, whatever the clock says.
            holder.tvStatusText.setText("CLOSED FOR TODAY");
            holder.tvStatusText.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
            holder.ivPlayPause.setImageResource(R.drawable.play_symb);
            if (holder.circularElementCard != null) {
                holder.circularElementCard.setBackgroundResource(R.drawable.play_border_disabled);
            }
        }

        // Handle null values for time display
        String openTime = market.getOpen_time();
        String closeTime = market.getClose_time();

        // Debug logging
        AppLogger.d("MarketsAdapter", "Market: " + market.getName() +
                ", Open: [" + openTime + "]" +
                ", Close: [" + closeTime + "]");

        // A result that still contains ":" but has no AM or PM can only be an unconverted input
        // that convertTo12HourFormat echoed back, so it gets a second attempt below.
        String formattedOpenTime = convertTo12HourFormat(openTime);
        String formattedCloseTime = convertTo12HourFormat(closeTime);

        // If still in 24-hour format after conversion
        if (formattedOpenTime != null && formattedOpenTime.contains(":") && !formattedOpenTime.contains("AM") && !formattedOpenTime.contains("PM")) {
            // Force convert manually
            formattedOpenTime = forceConvert24To12(formattedOpenTime);
        }

        if (formattedCloseTime != null && formattedCloseTime.contains(":") && !formattedCloseTime.contains("AM") && !formattedCloseTime.contains("PM")) {
            // Force convert manually
            formattedCloseTime = forceConvert24To12(formattedCloseTime);
        }

        AppLogger.d("MarketsAdapter", "Final Formatted Open: " + formattedOpenTime + ", Final Formatted Close: " + formattedCloseTime);

        // Rows are recycled, so the times are set on every bind. A stale value from a previous
        // market therefore never stays visible.
        holder.tvOpenTime.setText(formattedOpenTime);
        holder.tvCloseTime.setText(formattedCloseTime);

        // Click listeners
        holder.itemView.setOnClickListener(null);
        // Clearing the row-level listener leaves only the circular element and the info icon
        // responsive to taps.
        holder.itemView.setClickable(false);

        // Removes any listener on the icon itself, because the play action is attached to
        // circularElement instead.
        holder.ivPlayPause.setOnClickListener(null);
        // The lambda captures isCurrentlyOpen as it was at bind time. The value is refreshed by
        // the next rebind, which the minute timer forces.
        holder.circularElement.setOnClickListener(v -> {
            openGameOrInfo(isCurrentlyOpen, market, v);
        });

        holder.circularElement.setClickable(true);
        holder.circularElement.setFocusable(true);

        // The info icon always opens the bottom sheet, whatever the market's state.
        holder.ivInfo.setOnClickListener(v -> {
            showSimpleInfo(market, v);
        });
    }

    // Manual 24-hour to 12-hour conversion
    private String forceConvert24To12(String time) {
        // Runs as a second pass over an unconverted string and applies the same 0, 12 and
        // after-noon rules with explicit format strings.
        if (time == null || time.isEmpty()) return "12:00 PM";

        try {
            // Extract time part if it's a datetime
            String timeOnly = time;
            if (time.contains(" ")) {
                String[] parts = time.split(" ");
                // For date-time input this takes the second token directly; the length trim below
                // then cuts it to HH:MM.
                timeOnly = parts[1];
            }

            // Ensure we have HH:MM format
            if (timeOnly.length() > 5) {
                // Keeps the first five characters. For example, "14:30:00" becomes "14:30", which
                // gives "2:30 PM".
                timeOnly = timeOnly.substring(0, 5);
            }

            String[] parts = timeOnly.split(":");
            if (parts.length >= 2) {
                int hour = Integer.parseInt(parts[0]);
                int minute = Integer.parseInt(parts[1]);

                if (hour == 0) {
                    return String.format("12:%02d AM", minute);
                } else if (hour < 12) {
                    return String.format("%d:%02d AM", hour, minute);
                } else if (hour == 12) {
                    return String.format("12:%02d PM", minute);
                } else {
                    return String.format("%d:%02d PM", hour - 12, minute);
                }
            }
        } catch (Exception e) {
            AppLogger.e("MarketsAdapter", "Error in forceConvert24To12: " + e.getMessage());
        }

        // On failure the string is returned unchanged, so the row shows whatever text came in.
        return time; // Return original if conversion fails
    }

    private String formatTimeTo12Hour(String time) {
        AppLogger.d("MarketsAdapter", "formatTimeTo12Hour input: [" + time + "]");

        if (time == null || time.isEmpty()) {
            AppLogger.d("MarketsAdapter", "Time string is null or empty");
            return time;
        }

        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());

            Date date = null;

            // Check if it's datetime format (yyyy-MM-dd HH:mm:ss)
            if (time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
                AppLogger.d("MarketsAdapter", "Parsing as datetime format");
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                date = inputFormat.parse(time);
            }
            // Check if it's time only format (HH:mm)
            else if (time.matches("\\d{2}:\\d{2}")) {
                AppLogger.d("MarketsAdapter", "Parsing as time format");
                SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                date = inputFormat.parse(time);
            }
            // Try other formats
            else {
                AppLogger.d("MarketsAdapter", "Trying alternative formats for: " + time);
                if (time.matches("\\d{1}:\\d{2}")) { // Single digit hour
                    SimpleDateFormat inputFormat = new SimpleDateFormat("H:mm", Locale.getDefault());
                    date = inputFormat.parse(time);
                } else {
                    AppLogger.d("MarketsAdapter", "Unknown format, returning as is: " + time);
                    return time; // Return as is for unknown formats
                }
            }

            if (date != null) {
                String result = outputFormat.format(date);
                AppLogger.d("MarketsAdapter", "formatTimeTo12Hour output: [" + result + "]");
                return result;
            }
        } catch (ParseException e) {
            AppLogger.e("MarketsAdapter", "ParseException: " + e.getMessage() + " for input: " + time);
        }

        return time; // Return original if parsing fails
    }

    /**
     * Used only by the bottom sheet badge. Inactive markets short-circuit before any time parsing.
     */
    private String getMarketStatusText(Market market) {
        if (!market.isIs_active()) {
            return "Market Closed";
        }

        Calendar now = Calendar.getInstance();
        try {
            // Expects both times strictly as HH:mm:ss. Any exception, such as input this pattern
            // can't parse, lands in the catch and yields "Running for Open".
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            Date openDate = sdf.parse(market.getOpen_time());
            Date closeDate = sdf.parse(market.getClose_time());

            Calendar openTime = Calendar.getInstance();
            openTime.setTime(openDate);
            Calendar closeTime = Calendar.getInstance();
            closeTime.setTime(closeDate);

            // Set today's date
            openTime.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            // The parsed dates fall on the epoch day, so moving year, month and day to today while
            // keeping the hour, minute and second makes them comparable with now.
            closeTime.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

            // Before open gives "Running for Open", from open up to close gives "Running for
            // Close", and from close onward gives "Betting Closed".
            if (now.before(openTime)) {
                return "Running for Open";
            } else if (now.before(closeTime)) {
                return "Running for Close";
            } else {
                return "Betting Closed";
            }
        } catch (Exception e) {
            return "Running for Open";
        }
    }

    /**
     * Only the close time is compared with the clock, so a market counts as open from midnight
     * until its close minute. A missing close time or any parse failure falls back to is_active.
     */
    private boolean isMarketCurrentlyOpen(Market market) {
        try {
            String closeTimeStr = market.getClose_time();
            if (closeTimeStr == null || closeTimeStr.isEmpty()) {
                return market.isIs_active(); // Fallback to is_active status
            }

            // Get current time
            Calendar currentTime = Calendar.getInstance();

            // Handle different time formats
            String timePart = closeTimeStr;
            if (closeTimeStr.contains(" ")) {
                String[] parts = closeTimeStr.split(" ");
                if (parts.length > 1) {
                    // The same HH:MM extraction as the formatters, so a date-time close value is
                    // compared on its time of day only.
                    timePart = parts[1].substring(0, 5); // Extract HH:MM
                }
            }

            String[] timeParts = timePart.split(":");
            if (timeParts.length >= 2) {
                int hour = Integer.parseInt(timeParts[0]);
                int minute = Integer.parseInt(timeParts[1]);

                // Create close time
                Calendar closeTime = Calendar.getInstance();
                closeTime.set(Calendar.HOUR_OF_DAY, hour);
                closeTime.set(Calendar.MINUTE, minute);
                closeTime.set(Calendar.SECOND, 0);
                closeTime.set(Calendar.MILLISECOND, 0);

                // Current time components
                int currentHour = currentTime.get(Calendar.HOUR_OF_DAY);
                int currentMinute = currentTime.get(Calendar.MINUTE);
                int currentSecond = currentTime.get(Calendar.SECOND);

                // Calculate total minutes since midnight for comparison
                int currentTotalMinutes = currentHour * 60 + currentMinute;
                // Compares whole minutes since midnight and ignores seconds. For example, with a
                // close of 14:30 (870 minutes), 14:29:59 gives 869 and counts as open, while
                // 14:30:00 gives 870 and counts as closed.
                int closeTotalMinutes = hour * 60 + minute;

                // Market is open if current time is BEFORE close time
                boolean isOpen = currentTotalMinutes < closeTotalMinutes;

                // Debug logging
                String currentTimeStr = String.format("%02d:%02d:%02d", currentHour, currentMinute, currentSecond);
                String closeTimeStrFormatted = String.format("%02d:%02d:00", hour, minute);

                AppLogger.d("MarketsAdapter", "PRECISE TIME CHECK - Market: " + market.getName() +
                        ", Current: " + currentTimeStr + " (" + currentTotalMinutes + " mins)" +
                        ", Close: " + closeTimeStrFormatted + " (" + closeTotalMinutes + " mins)" +
                        ", IsOpen: " + isOpen);

                // The closeTime Calendar built above does not feed into this result. Only the
                // minute totals decide it.
                return isOpen;
            }

        } catch (Exception e) {
            AppLogger.e("MarketsAdapter", "Error checking market status: " + e.getMessage());
        }

        // Fallback to original is_active status
        return market.isIs_active();
    }

    // Open the game if the market is open, otherwise show market info
    void openGameOrInfo(boolean isCurrentlyOpen, Market market, View anchorView) {
        // Re-checks is_active at tap time alongside the bound open flag, so both must hold before
        // the game opens.
        if (isCurrentlyOpen && market.isIs_active()) {
            // GameActivity receives the market through the "market_id" extra.
            Intent intent = new Intent(context, GameActivity.class);
            intent.putExtra("market_id", market.getId());
            context.startActivity(intent);
        } else {
            // Show market info with betting closed message
            showMarketInfoDialog(market);
        }
    }

    /**
     * Shows the bottom sheet for every market; anchorView is not passed on.
     */
    void showSimpleInfo(Market market, View anchorView) {
        // Always show market info dialog
        showSimpleMarketInfoDialog(market);
    }

    /**
     * Fills dialog_market_info with the market's stored open, close and result times, each passed
     * through convertTo12HourFormat, under a fixed "betting is closed" notice.
     */
    private void showMarketInfoDialog(Market market) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent because AlertDialog supplies the container through setView.
        View dialogView = inflater.inflate(R.layout.dialog_market_info, null);

        TextView tvMarketName = dialogView.findViewById(R.id.tv_market_name);
        TextView tvBettingStatus = dialogView.findViewById(R.id.tv_betting_status);
        TextView tvOpenBid = dialogView.findViewById(R.id.tv_open_bid);
        TextView tvOpenResult = dialogView.findViewById(R.id.tv_open_result);
        TextView tvCloseBid = dialogView.findViewById(R.id.tv_close_bid);
        TextView tvCloseResult = dialogView.findViewById(R.id.tv_close_result);

        TextView btnOk = dialogView.findViewById(R.id.btn_ok);

        tvMarketName.setText(market.getName() != null ? market.getName().toUpperCase() : "");
        tvBettingStatus.setText("BETTING IS CLOSED FOR TODAY");
        // An opaque ARGB literal, so the red is applied without needing a color resource.
        tvBettingStatus.setTextColor(0xFFE53935); // Red color

        // Set times with 12-hour format
        tvOpenBid.setText(convertTo12HourFormat(market.getOpen_time()));
        tvOpenResult.setText(convertTo12HourFormat(market.getOpen_result_time()));
        tvCloseBid.setText(convertTo12HourFormat(market.getClose_time()));
        tvCloseResult.setText(convertTo12HourFormat(market.getClose_result()));

        // Create dialog with a transparent window background
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(dialogView)
                .setCancelable(true);

        final AlertDialog dialog = builder.create();

        if (dialog.getWindow() != null) {
            // The window background is made transparent so that only the inflated layout's own
            // background is visible around the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        btnOk.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Builds a bottom sheet whose result times are computed as open and close plus 5 minutes
     * rather than read from the market.
     */
    private void showSimpleMarketInfoDialog(Market market) {
        // Bottom sheet dialog
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);

        // Inflate the bottom sheet layout
        View dialogView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_market_info, null);
        // The content must be set before the views are looked up, since every findViewById below
        // searches this inflated tree.
        bottomSheetDialog.setContentView(dialogView);

        // Initialize views
        TextView tvMarketName = dialogView.findViewById(R.id.tv_market_name);
        TextView tvDay = dialogView.findViewById(R.id.tv_day);
        TextView tvDate = dialogView.findViewById(R.id.tv_date);
        TextView tvStatusBadge = dialogView.findViewById(R.id.tv_status_badge);
        TextView tvOpenTime = dialogView.findViewById(R.id.tv_open_time);
        TextView tvOpenResultTime = dialogView.findViewById(R.id.tv_open_result_time);
        TextView tvCloseTime = dialogView.findViewById(R.id.tv_close_time);
        TextView tvCloseResultTime = dialogView.findViewById(R.id.tv_close_result_time);
        Button btnOk = dialogView.findViewById(R.id.btn_ok);

        // Set data
        tvMarketName.setText(market.getName());

        // Set current date and day
        Calendar calendar = Calendar.getInstance();
        // The English locale keeps the day and month names in English regardless of the device
        // language.
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

        // The day and date come from the device clock at the moment the sheet opens, not from the
        // market.
        tvDay.setText(dayFormat.format(calendar.getTime()));
        tvDate.setText(dateFormat.format(calendar.getTime()));

        // Set status badge
        tvStatusBadge.setText(getMarketStatusText(market));

        // Set times in 12-hour format with AM/PM
        String openTimeFormatted = convertTo12HourFormat(market.getOpen_time());
        String closeTimeFormatted = convertTo12HourFormat(market.getClose_time());

        tvOpenTime.setText(openTimeFormatted);
        tvCloseTime.setText(closeTimeFormatted);

        // Calculate result times (open/close time + 5 minutes)
        String openResultTime = calculateResultTime(market.getOpen_time(), 5);
        // If a time can't be parsed, calculateResultTime shows "12:00 PM" instead of the raw
        // input.
        String closeResultTime = calculateResultTime(market.getClose_time(), 5);

        tvOpenResultTime.setText(openResultTime);
        tvCloseResultTime.setText(closeResultTime);

        // OK button click listener
        btnOk.setOnClickListener(v -> bottomSheetDialog.dismiss());

        bottomSheetDialog.show();
    }

    // Logs sample time conversions
    private void testTimeFormatting() {
        // Only logs conversions of fixed samples; nothing it computes is stored or shown.
        AppLogger.d("MarketsAdapter", "=== Testing Time Formatting ===");

        // Test cases
        String[] testCases = {
                "14:30",      // 24-hour format
                "09:15",      // Morning time
                "2025-12-19 14:30:00",  // Datetime format
                "2025-12-19 09:15:00",  // Datetime morning
                "00:30",      // Midnight
                "12:45"       // Noon
        };

        for (String testCase : testCases) {
            String result = convertTo12HourFormat(testCase);
            // indexOf plus 1 gives each sample's 1-based position, which is correct here because
            // no sample repeats.
            AppLogger.d("MarketsAdapter", "Test " + (Arrays.asList(testCases).indexOf(testCase) + 1) + ": " + result);
        }

        AppLogger.d("MarketsAdapter", "=== Force Convert Tests ===");

        // Test force conversion
        String[] forceTests = {"14:30", "09:15", "00:30", "12:45"};
        for (String test : forceTests) {
            String result = forceConvert24To12(test);
            AppLogger.d("MarketsAdapter", "Force Test " + (Arrays.asList(forceTests).indexOf(test) + 1) + ": " + result);
        }

        AppLogger.d("MarketsAdapter", "=== End Testing ===");
    }

    /**
     * The owner must call this when the list is torn down, because a java.util.Timer thread keeps
     * running, and keeps this adapter and its context reachable, until it is cancelled.
     */
    public void cleanup() {
        stopAutoRefresh(); // Stop the auto-refresh
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no binding happens until updateMarkets supplies a list.
        return marketsList != null ? marketsList.size() : 0;
    }


    /**
     * Safe to call again: any previous timer is cancelled first, so repeated starts never stack
     * several minute ticks.
     */
    public void startAutoRefresh() {
        // Stop any existing timer
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }

        // Create new timer that runs every minute
        refreshTimer = new Timer();
        // TimerTask runs on the Timer's own background thread, so the rebind is posted to the UI
        // thread. When context is not an Activity, each tick does nothing.
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Run on UI thread
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Refresh all items to update status
                            notifyDataSetChanged();
                            // A full rebind makes every row run isMarketCurrentlyOpen again, which
                            // is what moves a row to closed within about a minute of its close
                            // time.
                            AppLogger.d("MarketsAdapter", "Auto-refreshed market status at: " +
                                    new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()));
                        }
                    });
                }
            }
        }, 60000, 60000); // Start after 1 minute, repeat every minute

        AppLogger.d("MarketsAdapter", "Auto-refresh timer started - will update every minute");
    }

    /**
     * Nulling the field after cancel lets cleanup or stop be called twice harmlessly. A cancelled
     * Timer can't be rescheduled, which is why startAutoRefresh always creates a new one.
     */
    public void stopAutoRefresh() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
            AppLogger.d("MarketsAdapter", "Auto-refresh timer stopped");
        }
    }

    /**
     * Replaces the list reference without copying it and rebinds all rows, with no per-item change
     * tracking.
     */
    public void updateMarkets(List<Market> newMarkets) {
        this.marketsList = newMarkets;
        notifyDataSetChanged();
    }

    /**
     * Caches each row's views once at creation, so rebinding on every timer tick avoids repeated
     * lookups.
     */
    public static class MarketViewHolder extends RecyclerView.ViewHolder {
        TextView tvMarketName, tvResult, tvStatusText, tvOpenTime, tvCloseTime;
        ImageView ivInfo, ivPlayPause;
        LinearLayout circularElement;
        TextView tvMarketTime;
        TextView tvStatus;
        LinearLayout circularElementCard;

        public MarketViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMarketName = itemView.findViewById(R.id.tv_market_name);
            tvResult = itemView.findViewById(R.id.tv_result);
            tvStatusText = itemView.findViewById(R.id.tv_status_text);
            tvOpenTime = itemView.findViewById(R.id.tv_open_time);
            tvCloseTime = itemView.findViewById(R.id.tv_close_time);
            ivInfo = itemView.findViewById(R.id.iv_info);
            ivPlayPause = itemView.findViewById(R.id.iv_play_pause);
            circularElement = itemView.findViewById(R.id.circular_element);
            // Looks up the same id as circularElement, so the border background is set on the
            // tappable element itself. The null check in onBindViewHolder covers layouts without
            // that id.
            circularElementCard = itemView.findViewById(R.id.circular_element); // For border changes
            tvMarketTime = itemView.findViewById(R.id.tv_market_time);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
