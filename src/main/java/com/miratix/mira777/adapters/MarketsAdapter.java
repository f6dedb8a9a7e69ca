/*
 * Shows a scrollable list of betting markets, binding each Market into a row with its result, open
 * and close times, and a status line and circle style chosen from the holiday flag, the active
 * flag and the current phase. The adapter holds the list reference, the Context used for
 * inflating, resources and starting activities, and the shared time helpers; the inner view holder
 * reaches all of them through its outer adapter instance. A tap on a row's circle either starts
 * GameSelectionActivity with the market's extras or falls back to an info dialog, and a tap on the
 * info icon always opens that dialog. Starline and jackpot markets take their own path throughout:
 * a shorter result placeholder, hidden times, their own opening rules and a separate dialog
 * layout.
 */
package com.miratix.mira777.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miratix.mira777.AppResources;
import com.miratix.mira777.GameSelectionActivity;
import com.miratix.mira777.models.Market;
import com.miratix.mira777.utils.AppLogger;

import helpers.WindowHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Data is neither copied nor diffed: updateMarkets swaps the list reference and redraws every row,
 * and each tap looks the market up again by adapter position.
 */
public class MarketsAdapter extends RecyclerView.Adapter<MarketsAdapter.MarketViewHolder> {

    /**
     * The caller's list is stored by reference, so a tap reads whatever this list holds at that
     * moment; a null list makes getItemCount report zero rows.
     */
    private List<Market> markets;
    /**
     * Used to inflate rows and dialogs, read colours and display metrics, and start
     * GameSelectionActivity.
     */
    private Context context;
    /**
     * Set by the three-argument constructor or setOnMarketClickListener; the two-argument
     * constructor leaves it null.
     */
    private OnMarketClickListener listener;

    /**
     * Callback a caller can supply to receive the Market chosen from the list.
     */
    public interface OnMarketClickListener {
        void onMarketClick(Market market);
    }

    /**
     * Leaves listener null; markets may be null, which shows an empty list.
     */
    public MarketsAdapter(Context context, List<Market> markets) {
        this.context = context;
        this.markets = markets;
    }

    /**
     * Joins prefix and timeStr with WindowHelper.concat and then colours and bolds from index
     * prefix.length() to the end, so the first prefix.length() characters keep the view's own
     * style. For a prefix of "Bid: " (five characters), styling starts at index 5 of the joined
     * text.
     */
    private SpannableString buildBidTimeSpan(String prefix, String timeStr) {

        String full = WindowHelper.concat(prefix, timeStr);
        SpannableString span = new SpannableString(full);

        int start = prefix.length();
        int end   = full.length();

        // SPAN_EXCLUSIVE_EXCLUSIVE means text later inserted at either edge of the range does not
        // take on the colour or the bold weight.
        span.setSpan(
                new ForegroundColorSpan(0xFF111111),  // near-black color
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        span.setSpan(
                new StyleSpan(Typeface.BOLD),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return span;
    }

    /**
     * Same as the two-argument constructor but also stores the listener.
     */
    public MarketsAdapter(Context context, List<Market> markets, OnMarketClickListener listener) {
        this.context = context;
        this.markets = markets;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MarketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        View v = LayoutInflater.from(context).inflate(AppResources.layout.item_market, parent, false);
        return new MarketViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MarketViewHolder holder, int position) {
        // The row's content comes entirely from bind, which reads the Market at this position.
        Market m = markets.get(position);
        holder.bind(m);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read from it.
        return markets != null ? markets.size() : 0;
    }

    /**
     * An inner, non-static class, so each holder reaches the adapter's markets, context and time
     * helpers through its outer adapter instance.
     */
    public class MarketViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMarketName, tvResult, tvOpenTime, tvCloseTime, tvStatus, tvStatusText, tvRunningText;
        private ImageView ivPlayPause, ivInfo;
        private LinearLayout circularElement;
        private View dividerLine;

        public MarketViewHolder(@NonNull View itemView) {
            super(itemView);
            
            // Views are looked up once per holder and reused by every later bind, so bind has to
            // set each property it touches on every path; otherwise a recycled row would keep the
            // previous market's text, colour or visibility.
            tvMarketName = itemView.findViewById(AppResources.id.tv_market_name);
            tvResult = itemView.findViewById(AppResources.id.tv_result);
            tvOpenTime = itemView.findViewById(AppResources.id.tv_open_time);
            tvCloseTime = itemView.findViewById(AppResources.id.tv_close_time);
            tvStatus = itemView.findViewById(AppResources.id.tv_status);
            tvStatusText = itemView.findViewById(AppResources.id.tv_status_text);
            tvRunningText = itemView.findViewById(AppResources.id.tv_running_text);
            ivPlayPause = itemView.findViewById(AppResources.id.iv_play_pause);
            ivInfo = itemView.findViewById(AppResources.id.iv_info);
            circularElement = itemView.findViewById(AppResources.id.circular_element);
            dividerLine = itemView.findViewById(AppResources.id.divider_line);

            // Listeners are attached once here rather than in bind; they read the adapter position
            // when tapped, so a recycled holder acts on the market it shows at that moment.
            if (circularElement != null) {
                circularElement.setOnClickListener(this::onCircularClick);
            }
            if (ivInfo != null) {
                ivInfo.setOnClickListener(this::onInfoClick);
            }
        }

        /**
         * Fills the row in three steps: the result box, the time rows (shown only for main
         * markets), and the status text, icon and circle background chosen from the holiday flag,
         * the active flag, the current phase and the midnight window.
         */
        public void bind(Market market) {
            // Set market name
            tvMarketName.setText(market.getName());
            // Always show a visible result box: use server result or a placeholder
            String result = market.getResult();
            // These two flags decide the placeholder shape, whether times are shown and whether
            // the inactive check applies.
            boolean isStarline = market.isStarlineMarket();
            boolean isJackpot = market.isJackpotMarket();

            // The strip runs once, at the end only: "***-**-***" loses its "-***" tail and becomes
            // "***-**", which the next check still treats as a placeholder, while "123-**-***"
            // becomes "123-**" and is displayed as is.
            if (result != null) {
                // Trim trailing asterisks (with an optional preceding dash) from result
                result = result.replaceAll("-?\\*+$", "").trim();
            }
            // Treat null, "null" strings and dash/asterisk placeholders as no result.
            if (result == null || result.isEmpty() || result.equals("null") || result.equals("-") || result.trim().equals("-") || result.matches("[\\*\\-]+")) {
                // Set default placeholder based on market type
                if (isStarline || isJackpot) {
                    // Starline and jackpot rows get the two-part placeholder; main markets get the
                    // three-part one.
                    tvResult.setText("***-**");
                } else {
                    tvResult.setText("***-**-***");
                }
            } else {
                // If a valid result exists, display it.
                tvResult.setText(result);
            }

            // Always update open/close times for main markets
            if (!isStarline && !isJackpot) {
                // Visibility is set in both branches on every bind because a holder can be reused
                // for a different kind of market.
                if (dividerLine != null) dividerLine.setVisibility(View.VISIBLE);
                tvOpenTime.setVisibility(View.VISIBLE);
                tvCloseTime.setVisibility(View.VISIBLE);
                // Times go through convertTo12HourFormat, so "14:30:00" is shown as "2:30 PM" and
                // a null or empty time as "N/A".
                String openTime = convertTo12HourFormat(market.getOpen_time());
                String closeTime = convertTo12HourFormat(market.getClose_time());
                tvOpenTime.setText(openTime);
                tvCloseTime.setText(closeTime);
            } else {
                tvOpenTime.setVisibility(View.GONE);
                tvCloseTime.setVisibility(View.GONE);
                if (dividerLine != null) dividerLine.setVisibility(View.GONE);
            }

            // Status Logic - ALWAYS CHECK MARKET PHASE FOR UI
            String marketPhase = market.getCurrentPhase();
            boolean isHoliday = market.isIs_holiday();
            boolean isActive = market.isIs_active();
            // Read from the device clock on each bind; true only from 00:00 through 00:05, that is
            // until 00:05:59.
            boolean isMidnightOpening = isMidnightOpeningTime();
            
            // The phase is normalised before the switch, since switching on a null String throws
            // NullPointerException; a holiday flag overrides whatever phase the market reports.
            if (isHoliday) {
                marketPhase = "holiday";
            } else if (marketPhase == null) {
                marketPhase = "closed";
            }

            // Precedence: holiday first; then an inactive main market is shown closed whatever its
            // phase; inactive starline and jackpot markets skip that check and are styled by phase
            // alone.
            if (isHoliday) {
                tvStatusText.setText("Market Holiday");
                tvRunningText.setText("Market Holiday");
                ivPlayPause.setImageResource(AppResources.drawable.play_symb);
                tvStatusText.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
                tvStatus.setText("holiday");
                circularElement.setBackgroundResource(AppResources.drawable.play_border_disabled);
            } else if (!isActive && !(isStarline || isJackpot)) {
                tvStatusText.setText("Closed for Today");
                tvRunningText.setText("Closed for Today");
                ivPlayPause.setImageResource(AppResources.drawable.play_symb);
                tvStatusText.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
                tvStatus.setText("closed");
                circularElement.setBackgroundResource(AppResources.drawable.play_border_disabled);
            } else {
                // Each case sets the status text, running text, icon, status colour, status key
                // and circle background, so no value from a recycled row is left behind.
                switch (marketPhase) {
                    case "open":
                        // During the midnight window an open market gets a distinct label; colour,
                        // icon and background match the ordinary open case.
                        if (isMidnightOpening) {
                            tvStatusText.setText("OPENING NOW - BOTH BETS");
                            tvRunningText.setText("OPENING NOW - BOTH BETS");
                        } else {
                            tvStatusText.setText("RUNNING FOR TODAY");
                            tvRunningText.setText("RUNNING FOR TODAY");
                        }
                        ivPlayPause.setImageResource(AppResources.drawable.play_symb);
                        tvStatusText.setTextColor(context.getResources().getColor(android.R.color.holo_green_dark));
                        // tvStatus receives the phase key itself ("open", "close_only", "closed"
                        // or "holiday") rather than a display label.
                        tvStatus.setText("open");
                        // Only open and close_only get the enabled play_border; every other
                        // outcome uses play_border_disabled.
                        circularElement.setBackgroundResource(AppResources.drawable.play_border);
                        break;
                    case "close_only":
                        tvStatusText.setText("Running for Close");
                        tvRunningText.setText("Running for Close");
                        ivPlayPause.setImageResource(AppResources.drawable.play_symb);
                        tvStatusText.setTextColor(context.getResources().getColor(android.R.color.holo_orange_dark));
                        tvStatus.setText("close_only");
                        circularElement.setBackgroundResource(AppResources.drawable.play_border);
                        break;
                    case "closed":
                    case "holiday":
                        // Reached when getCurrentPhase itself returns "holiday" while the holiday
                        // flag is false, because a true flag was handled before the switch.
                        if ("holiday".equals(marketPhase)) {
                            tvStatusText.setText("Market Holiday");
                            tvRunningText.setText("Market Holiday");
                            ivPlayPause.setImageResource(AppResources.drawable.play_symb);
                            tvStatusText.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
                            tvStatus.setText("holiday");
                            circularElement.setBackgroundResource(AppResources.drawable.play_border_disabled);
                        } else {
                            tvStatusText.setText("Closed for Today");
                            tvRunningText.setText("Closed for Today");
                            ivPlayPause.setImageResource(AppResources.drawable.play_symb);
                            tvStatusText.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
                            tvStatus.setText("closed");
                            circularElement.setBackgroundResource(AppResources.drawable.play_border_disabled);
                        }
                        break;
                    // Any phase string not listed above is styled as closed.
                    default:
                        tvStatusText.setText("Closed for Today");
                        tvRunningText.setText("Closed for Today");
                        ivPlayPause.setImageResource(AppResources.drawable.play_symb);
                        tvStatusText.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
                        tvStatus.setText("closed");
                        circularElement.setBackgroundResource(AppResources.drawable.play_border_disabled);
                        break;
                }
            }
        }

        /**
         * Decides between starting GameSelectionActivity and showing the info dialog with its
         * close icon, using a different opening rule for each market kind.
         */
        void onCircularClick(View v) {
            // The holder can be detached from data, for example after its item was removed and
            // before layout runs; reading index -1 from the list would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Market market = markets.get(getAdapterPosition());
            boolean isStarline = market.isStarlineMarket();
            boolean isJackpot = market.isJackpotMarket();
            // Starline opens only in phase "open"; close_only and all other phases show the
            // dialog.
            if (isStarline) {
                if ("open".equals(market.getCurrentPhase())) {
                    // A time of "10:00 AM" gives market_name "STARLINE 10:00 AM"; the raw name and
                    // the time are passed as their own extras as well.
                    String market_name = "STARLINE " + market.getTime();
                    String market_actual_name = market.getName();
                    String market_time = market.getTime();
                    Intent intent = new Intent(context, com.miratix.mira777.GameSelectionActivity.class);
                    intent.putExtra("market_id", market.getId());
                    intent.putExtra("market_name", market_name);
                    intent.putExtra("market_actual_name", market_actual_name);
                    intent.putExtra("market_time", market_time);
                    intent.putExtra("market_phase", "open");
                    intent.putExtra("market_type", "starline");
                    context.startActivity(intent);
                } else {
                    showSimpleMarketInfoDialog(market, true);
                }
            } else if (isJackpot) {
                // JACKPOT logic: open only if is_open == 1, else show closed modal
                if ("1".equals(market.getIsOpenString())) {
                    // Jackpot opening depends on getIsOpenString being exactly "1", not on the
                    // phase; "1".equals keeps a null value on the dialog path.
                    Intent intent = new Intent(context, com.miratix.mira777.GameSelectionActivity.class);
                    intent.putExtra("market_id", market.getId());
                    intent.putExtra("market_name", market.getName());
                    intent.putExtra("market_phase", "open");
                    intent.putExtra("market_type", "jackpot");
                    context.startActivity(intent);
                } else {
                    showSimpleMarketInfoDialog(market, true);
                }
            } else {
                // Main markets: a holiday always shows the dialog; otherwise both open and
                // close_only start the activity, and market_phase carries which of the two it is.
                boolean isHoliday = market.isIs_holiday();
                boolean isActive = market.isIs_active();
                String marketPhase;
                if (isHoliday) {
                    marketPhase = "holiday";
                } else {
                    marketPhase = market.getCurrentPhase();
                }
                if (isHoliday) {
                    showSimpleMarketInfoDialog(market, true);
                } else if ("open".equals(marketPhase) || "close_only".equals(marketPhase)) {
                    Intent intent = new Intent(context, com.miratix.mira777.GameSelectionActivity.class);
                    intent.putExtra("market_id", market.getId());
                    intent.putExtra("market_name", market.getName());
                    // Main-market intents carry no market_type extra, unlike the starline and
                    // jackpot ones.
                    intent.putExtra("market_phase", marketPhase);
                    context.startActivity(intent);
                } else {
                    showSimpleMarketInfoDialog(market, true);
                }
            }
        }

        /**
         * Uses the one-argument overload, so the main-market dialog opened here hides its close
         * icon and relies on the OK button.
         */
        void onInfoClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Market market = markets.get(getAdapterPosition());
            
            // Always show simple market info for all markets
            showSimpleMarketInfoDialog(market);
        }

        /**
         * Replaces the element's background with a filled oval of the given ARGB colour, dropping
         * any drawable it had before.
         */
        private void setCircleBackground(LinearLayout element, int color) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(color);
            element.setBackground(drawable);
        }

        /**
         * Fills an already inflated sheet view for a starline market and makes both buttons
         * dismiss the given dialog; creating and showing the dialog is left to the caller.
         */
        private void setupStarlineBottomSheet(View view, Market market, BottomSheetDialog bottomSheetDialog) {
            TextView title          = view.findViewById(AppResources.id.tv_market_title);
            TextView day            = view.findViewById(AppResources.id.tv_day);
            TextView date           = view.findViewById(AppResources.id.tv_date);
            TextView badge          = view.findViewById(AppResources.id.tv_status_badge);
            TextView bidLastTime    = view.findViewById(AppResources.id.tv_bid_last_time);
            TextView resultTime     = view.findViewById(AppResources.id.tv_result_time);
            ImageView closeBtn      = view.findViewById(AppResources.id.iv_close);
            Button okBtn            = view.findViewById(AppResources.id.btn_ok);

            // ── Title: "STARLINE " followed by the market time ──
            String rawTime = market.getTime() != null ? market.getTime().trim() : "";
            // Remove trailing AM/PM if present: "09:30 AM" → "09:30"
            String cleanTime = rawTime.replaceAll("(?i)\\s*[AP]M$", "").trim();
            title.setText("STARLINE " + cleanTime);

            // ── Day & date badge ──
            Calendar cal         = Calendar.getInstance();
            // "EEEE" gives the full weekday name and "dd MMM yyyy" a short month name;
            // Locale.ENGLISH keeps both in English whatever the device language.
            String   dayName     = new SimpleDateFormat("EEEE",      Locale.ENGLISH).format(cal.getTime());
            String   dateStr     = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(cal.getTime());
            day.setText(dayName);
            date.setText(dateStr);

            // The badge has only two states: "open" shows green "Running Now", and every other
            // phase, including null, shows red "Closed for Today".
            boolean isOpen = "open".equals(market.getCurrentPhase());
            String  badgeText = isOpen ? "Running Now" : "Closed for Today";
            int     badgeColor = isOpen ? 0xFF4CAF50 : 0xFFE53935;
            badge.setText(badgeText);
            android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
            bg.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
            // A 20dp corner radius converted to pixels with the display density, so a density of
            // 3.0 gives 60 pixels.
            bg.setCornerRadius(20 * context.getResources().getDisplayMetrics().density);
            bg.setColor(badgeColor);
            badge.setBackground(bg);

            // ── Bid timing ──
            bidLastTime.setText(market.getTime());

            // ── Result time: from close_result ──
            resultTime.setText(market.getClose_result());

            // ── Buttons ──
            closeBtn.setOnClickListener(v -> bottomSheetDialog.dismiss());
            // Unlike the jackpot sheet, neither button is null-checked here, so the layout must
            // contain both.
            okBtn.setOnClickListener(v -> bottomSheetDialog.dismiss());
        }

        /**
         * Adds minutes to a bid time and returns it in 12-hour form, taking HH:mm from the second
         * token when the input has a space. Any parse failure or input without a colon ends at the
         * "12:00 PM" fallback.
         */
        private String calculateResultTime(String bidTime, int minutesToAdd) {
            try {
                // For "date time" values, take HH:mm from the second token
                String timeOnly = bidTime;
                // A second token shorter than five characters makes substring throw, which is
                // caught and leads to the fallback.
                if (bidTime.contains(" ")) {
                    String[] parts = bidTime.split(" ");
                    if (parts.length > 1) {
                        timeOnly = parts[1].substring(0, 5); // Extract "10:00"
                    }
                }
                
                String[] parts = timeOnly.split(":");
                if (parts.length >= 2) {
                    int hour = Integer.parseInt(parts[0]);
                    int minute = Integer.parseInt(parts[1]);
                    
                    // Carry example: "10:45" plus 30 gives minute 75, so hour 11 and minute 15,
                    // giving "11:15 AM"; "23:50" plus 20 gives hour 24, which wraps to 0 and
                    // displays as "12:10 AM".
                    minute += minutesToAdd;
                    if (minute >= 60) {
                        hour += minute / 60;
                        minute = minute % 60;
                    }
                    if (hour >= 24) {
                        hour = hour % 24;
                    }
                    
                    // Format in 12-hour format with AM/PM
                    String amPm = "AM";
                    int displayHour = hour;
                    
                    // Hour 0 shows as 12 AM, hour 12 stays 12 PM, and 13 to 23 lose 12 and become
                    // PM.
                    if (hour == 0) {
                        displayHour = 12;
                    } else if (hour == 12) {
                        amPm = "PM";
                    } else if (hour > 12) {
                        displayHour = hour - 12;
                        amPm = "PM";
                    }
                    
                    return String.format("%d:%02d %s", displayHour, minute, amPm);
                }
            } catch (Exception e) {
                AppLogger.e("MarketsAdapter", "Error calculating result time: " + e.getMessage());
            }
            // Returned both after a caught exception and when the time part has no colon.
            return "12:00 PM";
        }

        /**
         * Same sheet structure as the starline version, but titled from the market name and with
         * fallbacks for a missing bid time and result time.
         */
        private void setupJackpotBottomSheet(View view, Market market, BottomSheetDialog bottomSheetDialog) {
            TextView title          = view.findViewById(AppResources.id.tv_market_title);
            TextView day            = view.findViewById(AppResources.id.tv_day);
            TextView date           = view.findViewById(AppResources.id.tv_date);
            TextView badge          = view.findViewById(AppResources.id.tv_status_badge);
            TextView bidLastTime    = view.findViewById(AppResources.id.tv_bid_last_time);
            TextView resultTime     = view.findViewById(AppResources.id.tv_result_time);
            ImageView closeBtn      = view.findViewById(AppResources.id.iv_close);
            Button okBtn            = view.findViewById(AppResources.id.btn_ok);

            // ── Title: strip any existing "JACKPOT " prefix then build "JACKPOT + market name" ──
            String rawName = (market.getName() != null) ? market.getName().trim() : "";
            // Strip any leading/embedded "JACKPOT" (case-insensitive) to avoid double-prefix
            String withoutPrefix = rawName.replaceAll("(?i)\\bJACKPOT\\b", "").trim();
            // The remainder keeps its case: "Jackpot Gold" becomes "JACKPOT Gold", and a name that
            // is only "jackpot" (or null) becomes just "JACKPOT".
            String titleText = "JACKPOT" + (withoutPrefix.isEmpty() ? "" : " " + withoutPrefix);
            title.setText(titleText);

            // ── Day & date ──
            java.util.Calendar cal = java.util.Calendar.getInstance();
            String dayName = new java.text.SimpleDateFormat("EEEE",      java.util.Locale.ENGLISH).format(cal.getTime());
            String dateStr = new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(cal.getTime());
            day.setText(dayName);
            date.setText(dateStr);

            // ── Status badge ──
            boolean isOpen = "open".equals(market.getCurrentPhase());
            String badgeText  = isOpen ? "Running Now" : "Closed for Today";
            int    badgeColor = isOpen ? 0xFF4CAF50 : 0xFFE53935;
            badge.setText(badgeText);
            android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
            bg.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
            bg.setCornerRadius(20 * context.getResources().getDisplayMetrics().density);
            bg.setColor(badgeColor);
            badge.setBackground(bg);

            // ── Bid timing ──
            String rawTime   = market.getTime();
            // Prefers the market's own time text; when it is null or empty the open time is
            // converted instead, which itself yields "N/A" if that is missing too.
            String bidTimeStr = (rawTime != null && !rawTime.isEmpty())
                    ? rawTime
                    : convertTo12HourFormat(market.getOpen_time());
            bidLastTime.setText(bidTimeStr);

            // ── Result time from close_result ──
            String closeResult = market.getClose_result();
            // An empty or null result time is shown as "N/A".
            resultTime.setText((closeResult != null && !closeResult.isEmpty()) ? closeResult : "N/A");

            // ── Buttons ──
            if (closeBtn != null) closeBtn.setOnClickListener(v -> bottomSheetDialog.dismiss());
            // The buttons are null-checked, so a layout without either still binds.
            if (okBtn != null)    okBtn.setOnClickListener(v -> bottomSheetDialog.dismiss());
        }

        /**
         * Fills the main-market sheet: name, today's day and date, a three-way status badge, and
         * bid and result times for both the open and close sessions.
         */
        private void setupMainMarketBottomSheet(View view, Market market, BottomSheetDialog bottomSheetDialog) {
            TextView marketName         = view.findViewById(AppResources.id.tv_market_name);
            TextView day                = view.findViewById(AppResources.id.tv_day);
            TextView date               = view.findViewById(AppResources.id.tv_date);
            TextView statusBadge        = view.findViewById(AppResources.id.tv_status_badge);
            TextView openTime           = view.findViewById(AppResources.id.tv_open_time);
            TextView openResultTime     = view.findViewById(AppResources.id.tv_open_result_time);
            TextView closeTime          = view.findViewById(AppResources.id.tv_close_time);
            TextView closeResultTime    = view.findViewById(AppResources.id.tv_close_result_time);
            ImageView closeBtn          = view.findViewById(AppResources.id.iv_close);
            Button okBtn                = view.findViewById(AppResources.id.btn_ok);

            marketName.setText(market.getName());

            // ── Day & date ──
            Calendar cal      = Calendar.getInstance();
            String   dayName  = new SimpleDateFormat("EEEE",      Locale.ENGLISH).format(cal.getTime());
            String   dateStr  = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(cal.getTime());
            day.setText(dayName);
            date.setText(dateStr);

            // ── Status ──
            boolean isHoliday = market.isIs_holiday();
            // A null phase is treated as "closed", which the switch below also needs, because
            // switching on null throws.
            String  phase     = market.getCurrentPhase() != null ? market.getCurrentPhase() : "closed";
            String  badgeText;
            int     badgeColor;

            // Holiday overrides the phase; open maps to green "Running for Open", close_only to
            // orange "Running for Close", and anything else to red "Closed for Today".
            if (isHoliday) {
                badgeText  = "Market Holiday";
                badgeColor = 0xFFE53935;
            } else {
                switch (phase) {
                    case "open":
                        badgeText  = "Running for Open";
                        badgeColor = 0xFF4CAF50;
                        break;
                    case "close_only":
                        badgeText  = "Running for Close";
                        badgeColor = 0xFFFF9800;
                        break;
                    default:
                        badgeText  = "Closed for Today";
                        badgeColor = 0xFFE53935;
                        break;
                }
            }
            statusBadge.setText(badgeText);
            android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
            bg.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
            bg.setCornerRadius(20 * context.getResources().getDisplayMetrics().density);
            bg.setColor(badgeColor);
            statusBadge.setBackground(bg);

            // ── Bid times (open_time / close_time) ──
            String formattedOpenTime = convertTo12HourFormat(market.getOpen_time());
            // Logs raw and converted values side by side so a wrong display can be traced back to
            // the value received.
            String formattedCloseTime = convertTo12HourFormat(market.getClose_time());
            
            // Debug logging
            AppLogger.d("SimpleMarketDialog", "Market: " + market.getName() + 
                ", Open Time: " + market.getOpen_time() + " -> " + formattedOpenTime +
                ", Close Time: " + market.getClose_time() + " -> " + formattedCloseTime +
                ", Open Result: " + market.getOpen_result_time() +
                ", Close Result: " + market.getClose_result_time());
            
            openTime.setText(formattedOpenTime);
            closeTime.setText(formattedCloseTime);

            // ── Result times (from API: open_result_time / close_result) ──
            String formattedOpenResult = convertTo12HourFormat(market.getOpen_result_time());
            // The open-result row comes from getOpen_result_time and the close-result row from
            // getClose_result; both pass through convertTo12HourFormat, so a value already
            // containing AM or PM is shown unchanged.
            String formattedCloseResult = convertTo12HourFormat(market.getClose_result());
            
            openResultTime.setText(formattedOpenResult);
            closeResultTime.setText(formattedCloseResult);

            // ── Buttons ──
            okBtn.setOnClickListener(v -> bottomSheetDialog.dismiss());
            // Only the close icon is null-checked; okBtn must exist in the layout.
            if (closeBtn != null) {
                closeBtn.setOnClickListener(v -> bottomSheetDialog.dismiss());
            }
        }

        /**
         * Builds a plain Dialog for a holiday, reusing the simple info layout: the name gets a
         * holiday suffix, and the two result-time rows carry the trading days and a resume message
         * instead of times.
         */
        private void showMarketHolidayDialog(Market market) {
            Dialog holidayDialog = new Dialog(context);
            // requestWindowFeature has to come before setContentView; Android rejects feature
            // requests once content has been added.
            holidayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            holidayDialog.setContentView(AppResources.layout.dialog_market_info_simple);
            holidayDialog.setCancelable(true);

            // Get dialog elements
            TextView marketName = holidayDialog.findViewById(AppResources.id.tv_market_name);
            TextView openTime = holidayDialog.findViewById(AppResources.id.tv_open_time);
            TextView openResultTime = holidayDialog.findViewById(AppResources.id.tv_open_result_time);
            TextView closeTime = holidayDialog.findViewById(AppResources.id.tv_close_time);
            TextView closeResultTime = holidayDialog.findViewById(AppResources.id.tv_close_result_time);
            ImageView closeBtn = holidayDialog.findViewById(AppResources.id.iv_close);
            Button okBtn = holidayDialog.findViewById(AppResources.id.btn_ok);

            // Set market name with holiday indicator
            marketName.setText(market.getName() + " - MARKET HOLIDAY");

            // Get market days for better information
            String marketDaysInfo = "Market is closed today";
            if (market.getDays() != null && !market.getDays().isEmpty()) {
                try {
                    String daysString = market.getDays();
                    // Only a bracketed list is parsed; any other days string keeps the "Market is
                    // closed today" text.
                    if (daysString.startsWith("[") && daysString.endsWith("]")) {
                        String cleanedString = daysString.substring(1, daysString.length() - 1);
                        // For ["Monday", "Tuesday"] this strips the brackets, quotes and spaces to
                        // give Monday,Tuesday and then "Market Days: Mon, Tue"; "[]" gives one
                        // empty item, so the text is just "Market Days: ".
                        String[] days = cleanedString.replace("\"", "").replace(" ", "").split(",");
                        
                        StringBuilder marketDays = new StringBuilder("Market Days: ");
                        for (int i = 0; i < days.length; i++) {
                            if (i > 0) marketDays.append(", ");
                            String day = days[i];
                            if (day.length() > 3) {
                                marketDays.append(day.substring(0, 3));
                            } else {
                                marketDays.append(day);
                            }
                        }
                        marketDaysInfo = marketDays.toString();
                    }
                } catch (Exception e) {
                    AppLogger.e("MarketsAdapter", "Error parsing market days: " + e.getMessage());
                }
            }

            // Set market timings from API data using field IDs
            String formattedOpenTime = convertTo12HourFormat(market.getOpen_time());
            String formattedCloseTime = convertTo12HourFormat(market.getClose_time());
            
            openTime.setText(formattedOpenTime);
            closeTime.setText(formattedCloseTime);
            // The result-time rows are reused here for the days text and the resume message.
            openResultTime.setText(marketDaysInfo);
            closeResultTime.setText("Market will resume on next working day");

            // Set up button click listeners
            closeBtn.setOnClickListener(v -> holidayDialog.dismiss());
            okBtn.setOnClickListener(v -> holidayDialog.dismiss());

            // Show dialog at full width
            holidayDialog.show();
            // Size and background are applied after show(), when the window is set up, so the
            // dialog fills the screen width with a transparent frame around its own layout.
            if (holidayDialog.getWindow() != null) {
                holidayDialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                );
                holidayDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }

        /**
         * Delegates to showSimpleMarketInfoDialog(market, true), so it shows the same dialog as a
         * circle tap.
         */
        private void showMarketInfoDialog(Market market, String closeTime) {
            // Use the exact same simple dialog for all market types
            showSimpleMarketInfoDialog(market, true);
        }

        /**
         * Passes false, which hides the close icon; the flag only matters for the main-market
         * layout.
         */
        private void showSimpleMarketInfoDialog(Market market) {
            showSimpleMarketInfoDialog(market, false); // No close button for info display
        }

        /**
         * Picks one of two layouts: starline and jackpot get a name, bid time and result time,
         * while main markets get a status line plus open and close bid and result times. Both are
         * built as AlertDialogs with a transparent window and 95% screen width.
         */
        private void showSimpleMarketInfoDialog(Market market, boolean showCloseButton) {
            boolean isStarline = market.isStarlineMarket();
            boolean isJackpot = market.isJackpotMarket();

            if (isStarline || isJackpot) {
                // Use clean separate layout for starline/jackpot
                View dialogView = LayoutInflater.from(context).inflate(AppResources.layout.dialog_starline_closed, null);

                // Get dialog elements
                TextView marketName = dialogView.findViewById(AppResources.id.tv_market_name);
                TextView bidTime = dialogView.findViewById(AppResources.id.tv_bid_time);
                TextView resultTime = dialogView.findViewById(AppResources.id.tv_result_time);
                TextView okBtn = dialogView.findViewById(AppResources.id.btn_ok);

                // Set market name and format times properly
                String marketNameStr = market.getName() != null ? market.getName().toUpperCase() : "";
                String displayName;
                // The name is upper-cased before the word is removed, so "gold jackpot" becomes
                // "JACKPOT GOLD"; an empty name leaves "JACKPOT " and the trim below turns it into
                // "JACKPOT".
                if (isStarline) {
                    // Starline name: "STARLINE " followed by the name without the word STARLINE
                    marketNameStr = marketNameStr.replaceAll("(?i)\\bSTARLINE\\b", "").trim();
                    displayName = "STARLINE " + marketNameStr;
                } else {
                    // Jackpot name: "JACKPOT " followed by the name without the word JACKPOT
                    marketNameStr = marketNameStr.replaceAll("(?i)\\bJACKPOT\\b", "").trim();
                    displayName = "JACKPOT " + marketNameStr;
                }
                marketName.setText(displayName.trim());

                // Bid time: from market time field (clean, no prefix)
                String bidTimeValue = market.getTime();
                // Falls back to the converted open time when the market has no time text.
                if (bidTimeValue == null || bidTimeValue.isEmpty()) {
                    bidTimeValue = convertTo12HourFormat(market.getOpen_time());
                }
                bidTime.setText(bidTimeValue);

                // Result time from API: close_result
                String resultTimeValue = market.getClose_result();
                if (resultTimeValue == null || resultTimeValue.isEmpty()) {
                    resultTimeValue = "N/A"; // Show N/A if API hasn't returned result time
                }
                resultTime.setText(resultTimeValue);

                // Build and show dialog
                AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(dialogView)
                    .setCancelable(true)
                    .create();

                // A transparent window background lets the inflated layout's own shape show
                // instead of the default dialog frame.
                if (dialog.getWindow() != null) {
                    WindowHelper.setBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
                }

                // Button click handler
                okBtn.setOnClickListener(v -> dialog.dismiss());

                dialog.show();
                // Width is set after show() so the dialog's own layout at show time does not
                // replace it; on a 1080-pixel-wide screen this gives 1026 pixels.
                if (dialog.getWindow() != null) {
                    int width = (int)(context.getResources().getDisplayMetrics().widthPixels * 0.95);
                    dialog.getWindow().setLayout(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            } else {
                // Normal market - simple dialog with 4 status rows
                View simpleView = LayoutInflater.from(context).inflate(AppResources.layout.dialog_market_info, null);

                // Get dialog elements
                TextView simpleMarketName = simpleView.findViewById(AppResources.id.tv_market_name);
                TextView bettingStatus = simpleView.findViewById(AppResources.id.tv_betting_status);
                TextView openBid = simpleView.findViewById(AppResources.id.tv_open_bid);
                TextView openResult = simpleView.findViewById(AppResources.id.tv_open_result);
                TextView closeBid = simpleView.findViewById(AppResources.id.tv_close_bid);
                TextView closeResult = simpleView.findViewById(AppResources.id.tv_close_result);
                TextView btnOk = simpleView.findViewById(AppResources.id.btn_ok);
                ImageView ivCloseIcon = simpleView.findViewById(AppResources.id.iv_close_icon);

                // Show/hide close icon based on parameter
                if (ivCloseIcon != null) {
                    // Visibility is set both ways because the flag differs between the info-icon
                    // path (false) and the circle path (true).
                    ivCloseIcon.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
                }

                // Market name - from API
                simpleMarketName.setText(market.getName() != null ? market.getName().toUpperCase() : "");

                // Betting status - based on market phase and holiday status
                String statusText;
                int statusColor;
                
                boolean isHoliday = market.isIs_holiday();
                String currentPhase = market.getCurrentPhase();
                // A null phase becomes "closed" before the switch, since switching on null throws
                // NullPointerException.
                if (currentPhase == null) currentPhase = "closed";
                
                // Holiday wins over the phase; otherwise open is green, close_only is orange, and
                // closed or any unknown phase is red.
                if (isHoliday) {
                    statusText = "MARKET HOLIDAY";
                    statusColor = 0xFFE53935; // Red
                } else {
                    switch (currentPhase) {
                        case "open":
                            statusText = "BETTING IS RUNNING FOR TODAY";
                            statusColor = 0xFF4CAF50; // Green
                            break;
                        case "close_only":
                            statusText = "RUNNING FOR CLOSE";
                            statusColor = 0xFFFF9800; // Orange
                            break;
                        case "closed":
                        default:
                            statusText = "BETTING IS CLOSED FOR TODAY";
                            statusColor = 0xFFE53935; // Red
                            break;
                    }
                }
                
                bettingStatus.setText(statusText);
                bettingStatus.setTextColor(statusColor);

                // Times from API - convert to 12-hour format
                openBid.setText(convertTo12HourFormat(market.getOpen_time()));
                // All four times use convertTo12HourFormat, so each missing value shows as "N/A"
                // on its own row.
                openResult.setText(convertTo12HourFormat(market.getOpen_result_time()));
                closeBid.setText(convertTo12HourFormat(market.getClose_time()));
                closeResult.setText(convertTo12HourFormat(market.getClose_result()));

                // Build and show dialog
                AlertDialog simpleDialog = new AlertDialog.Builder(context)
                    .setView(simpleView)
                    .setCancelable(true)
                    .create();

                if (simpleDialog.getWindow() != null) {
                    WindowHelper.setBackgroundColor(Color.TRANSPARENT, simpleDialog.getWindow());
                }

                // OK button click handler
                btnOk.setOnClickListener(v -> simpleDialog.dismiss());
                
                // Close icon click handler (only if visible)
                if (ivCloseIcon != null) {
                    // The listener is attached even when the icon is hidden; a hidden view
                    // receives no taps, so it does nothing until shown.
                    ivCloseIcon.setOnClickListener(v -> simpleDialog.dismiss());
                }

                simpleDialog.show();
                if (simpleDialog.getWindow() != null) {
                    int width = (int)(context.getResources().getDisplayMetrics().widthPixels * 0.95);
                    simpleDialog.getWindow().setLayout(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }

        /**
         * Returns a label from the device clock compared with today's open and close times in
         * HH:mm:ss form; an inactive market short-circuits to "Market Closed".
         */
        private String getMarketStatusText(Market market) {
            if (!market.isIs_active()) return "Market Closed";

            Calendar now = Calendar.getInstance();
            try {
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                Date openTime = timeFormat.parse(market.getOpen_time());
                Date closeTime = timeFormat.parse(market.getClose_time());
                Calendar openCal = Calendar.getInstance();
                openCal.setTime(openTime);
                Calendar closeCal = Calendar.getInstance();
                closeCal.setTime(closeTime);
                // Parsing HH:mm:ss gives a time on a fixed base day; setting year, month and day
                // moves both calendars to today while keeping the parsed hour, minute and second.
                openCal.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                closeCal.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

                // Before open gives "Running for Open", between open and close gives "Running for
                // Close", and from close onward gives "Betting Closed".
                if (now.before(openCal)) return "Running for Open";
                else if (now.before(closeCal)) return "Running for Close";
                else return "Betting Closed";
            } catch (Exception e) {
                // Any exception while parsing, such as a value not in HH:mm:ss form, yields
                // "Running for Open".
                return "Running for Open";
            }
        }
    }

    /**
     * Derives a phase by comparing the current minute of the day with the open and close times,
     * which may be HH:mm or a date followed by a time. Missing times return "closed", and any
     * parse error is logged and also returns "closed".
     */
    private String getMarketPhase(Market market) {
        if (market.getOpen_time() == null || market.getClose_time() == null) return "closed";
        try {
            java.util.Calendar now = java.util.Calendar.getInstance();
            int nowMinutes = now.get(java.util.Calendar.HOUR_OF_DAY) * 60 + now.get(java.util.Calendar.MINUTE);
            String openTime = market.getOpen_time();
            if (openTime.contains(" ")) {
                String[] parts = openTime.split(" ");
                // For a date-time value the first five characters of the second token are used; a
                // shorter token throws and ends in the catch.
                if (parts.length > 1) openTime = parts[1].substring(0, 5);
            }
            String[] openParts = openTime.split(":");
            // A time without a colon counts as minute 0 of the day.
            int openMinutes = openParts.length >= 2 ?
                Integer.parseInt(openParts[0]) * 60 + Integer.parseInt(openParts[1]) : 0;
            String closeTime = market.getClose_time();
            if (closeTime.contains(" ")) {
                String[] parts = closeTime.split(" ");
                if (parts.length > 1) closeTime = parts[1].substring(0, 5);
            }
            String[] closeParts = closeTime.split(":");
            int closeMinutes = closeParts.length >= 2 ?
                Integer.parseInt(closeParts[0]) * 60 + Integer.parseInt(closeParts[1]) : 0;
            // With open "09:30" (570) and close "11:30" (690): at 08:00 (480) this returns "open",
            // at 10:00 (600) "close_only", and at 12:00 (720) "closed".
            if (nowMinutes >= 0 && nowMinutes < openMinutes) {
                return "open";
            } else if (nowMinutes >= openMinutes && nowMinutes < closeMinutes) {
                return "close_only";
            } else {
                return "closed";
            }
        } catch (Exception e) {
            AppLogger.e("MarketsAdapter", "Error checking market phase: " + e.getMessage());
            return "closed";
        }
    }

    /**
     * True for both "open" and "close_only"; "closed" and the error fallback give false.
     */
    private boolean isMarketCurrentlyOpen(Market market) {
        String phase = getMarketPhase(market);
        return "open".equals(phase) || "close_only".equals(phase);
    }

    /**
     * Turns HH:mm, HH:mm:ss or a date followed by a time into "h:mm AM/PM". Null or empty input
     * gives "N/A", a value already marked AM or PM is returned as given, and anything unparseable
     * is returned unchanged.
     */
    private String convertTo12HourFormat(String time) {
        if (time == null || time.isEmpty()) return "N/A";

        // Locale.ENGLISH keeps the upper-casing independent of the device language, so the AM/PM
        // test behaves the same everywhere.
        String upper = time.toUpperCase(java.util.Locale.ENGLISH);

        // If already in 12-hour format just return as-is
        if (upper.contains("AM") || upper.contains("PM")) return time;

        try {
            // Extract the HH:MM portion — handle "HH:MM" and "YYYY-MM-DD HH:MM:SS"
            String timeOnly = time;
            // Only a second token that contains a colon replaces the input; otherwise the whole
            // string is split on colons.
            if (time.contains(" ")) {
                String[] dateTimeParts = time.split(" ");
                // The time part is the second token (index 1) if that token has a colon
                if (dateTimeParts.length > 1 && dateTimeParts[1].contains(":")) {
                    timeOnly = dateTimeParts[1];
                }
            }

            // Parse hours and minutes from the time portion
            String[] parts = timeOnly.split(":");
            if (parts.length >= 2) {
                int hour   = Integer.parseInt(parts[0].trim());
                // Only the first two fields are read, so "14:30:00" yields hour 14 and minute 30
                // and the seconds are dropped.
                int minute = Integer.parseInt(parts[1].trim()); // take only HH:MM, ignore seconds

                // Convert 24-hour → 12-hour
                String amPm;
                // Examples: "00:15" gives "12:15 AM", "12:05" gives "12:05 PM", "14:30:00" gives
                // "2:30 PM", and "09:00" gives "9:00 AM".
                if (hour == 0) {
                    hour = 12; amPm = "AM";
                } else if (hour == 12) {
                    amPm = "PM";
                } else if (hour > 12) {
                    hour = hour - 12; amPm = "PM";
                } else {
                    amPm = "AM";
                }

                // Formatting with Locale.ENGLISH keeps ASCII digits and the exact "h:mm AM" shape
                // on every device.
                return String.format(java.util.Locale.ENGLISH, "%d:%02d %s", hour, minute, amPm);
            }
        } catch (Exception e) {
            // After logging, control falls through to return the input unchanged, as it also does
            // when there is no colon.
            AppLogger.e("MarketsAdapter", "convertTo12HourFormat error for [" + time + "]: " + e.getMessage());
        }
        // Fallback: return original string untouched — never show "N/A" for a real time
        return time;
    }

    /**
     * Uses the device's local clock; true from 00:00:00 through 00:05:59, that is for minutes 0 to
     * 5 of hour 0.
     */
    private boolean isMidnightOpeningTime() {
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        
        // Check if it's midnight opening (00:00-00:05)
        return hour == 0 && minute <= 5;
    }

    /**
     * Replaces the list reference, which may be null, and redraws every row; there is no
     * item-level diff, so animations and scroll anchoring follow notifyDataSetChanged behaviour.
     */
    public void updateMarkets(List<Market> newMarkets) {
        this.markets = newMarkets;
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener; null is accepted.
     */
    public void setOnMarketClickListener(OnMarketClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns null rather than throwing for a null list or a position outside 0 to size minus one.
     */
    public Market getMarketAt(int position) {
        if (markets != null && position >= 0 && position < markets.size()) {
            return markets.get(position);
        }
        return null;
    }
}
