/*
 * Shows passbook entries in a RecyclerView list, turning each entry's remark, or its type when the
 * remark is empty, into a title and an optional detail line. The adapter owns a mutable list that
 * replaceItems clears and refills before a full refresh. A row click looks up its current adapter
 * position in that list and hands the entry to the listener set through
 * setOnTransactionClickListener. Bid remarks are reshaped by parseRemark, where isTimeLike and
 * toAmPm turn a leading 24-hour market time into 12-hour form; anything unrecognised is shown as
 * it is.
 */
package com.miratix.mira777.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.AppResources;
import com.miratix.mira777.models.PassbookItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.TransactionViewHolder> {

    /**
     * The list passed to the constructor is stored by reference and mutated in place by
     * replaceItems, so it must be modifiable, and the caller's list is cleared and refilled too.
     */
    private List<PassbookItem> items;
    private Context context;
    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private OnTransactionClickListener listener;

    public interface OnTransactionClickListener {
        void onTransactionClick(PassbookItem item);
    }

    public TransactionsAdapter(Context context, List<PassbookItem> items) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and replaceItems never see null.
        this.items = items != null ? items : new ArrayList<>();
    }

    public void setOnTransactionClickListener(OnTransactionClickListener listener) {
        this.listener = listener;
    }

    public void updateTransactions(List<PassbookItem> newItems) {
        replaceItems(newItems);
    }

    public void replaceItems(List<PassbookItem> newItems) {
        // Clearing first means a null argument leaves no rows. If newItems is the very list held
        // here, clear empties it before addAll, which also leaves no rows.
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        // Redraws every row, with no per-item change information.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(AppResources.layout.item_transaction, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
        PassbookItem item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTransactionType, tvDescriptionSub, tvTransactionDate, tvPoints, tvBalance;

        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTransactionType = itemView.findViewById(AppResources.id.tv_transaction_type);
            tvDescriptionSub = itemView.findViewById(AppResources.id.tv_description_sub);
            tvTransactionDate = itemView.findViewById(AppResources.id.tv_transaction_date);
            tvPoints = itemView.findViewById(AppResources.id.tv_points);
            tvBalance = itemView.findViewById(AppResources.id.tv_balance);
            // The listener is attached once per holder, and the entry is resolved at click time
            // because the holder is reused for different positions.
            itemView.setOnClickListener(this::onRowClick);
        }

        // Entry point used by the shared click listener
        public static void handleClick(TransactionViewHolder holder, View view) {
            holder.onRowClick(view);
        }

        private void onRowClick(View v) {
            // The position can be NO_POSITION while the adapter's data is changing, and such
            // clicks are dropped instead of indexing the list.
            int pos = getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onTransactionClick(items.get(pos));
            }
        }

        public void bind(PassbookItem item) {
            // Assumes getRemark never returns null; an empty remark falls back to the entry type.
            String message = item.getRemark();
            if (message.isEmpty()) message = item.getType();

            String[] parsed = parseRemark(message);

            tvTransactionType.setText(parsed[0]);
            // Both branches set the visibility because holders are recycled; otherwise a row
            // without detail could show a previous entry's detail line.
            if (parsed[1] != null && !parsed[1].isEmpty()) {
                tvDescriptionSub.setText(parsed[1]);
                tvDescriptionSub.setVisibility(View.VISIBLE);
            } else {
                tvDescriptionSub.setVisibility(View.GONE);
            }

            tvTransactionDate.setText(item.getDate());
            tvPoints.setText(item.getFormattedAmount());
            // Debits use the platform's dark red and credits its dark green. The colour is set in
            // both cases so a recycled row never keeps the wrong one.
            tvPoints.setTextColor(context.getResources().getColor(item.isDebit() ? android.R.color.holo_red_dark : android.R.color.holo_green_dark));
            tvBalance.setText(item.getFormattedBalance());
            tvBalance.setTextColor(context.getResources().getColor(android.R.color.black));
        }

        /**
         * Splits a remark of the form "BID (part : part : ...)" into a title line
         * and a detail line. Anything else is returned unchanged as the title.
         */
        private String[] parseRemark(String message) {
            // Null or empty input gives two empty strings, so bind shows a blank title and hides
            // the detail.
            if (message == null || message.isEmpty()) return new String[]{"", ""};
            try {
                String trimmed = message.trim();

                // The prefix check ignores case, but after trimming the closing parenthesis must
                // be the last character. The inner text runs from the first '(' to just before
                // that final ')'.
                if (trimmed.toUpperCase().startsWith("BID (") && trimmed.endsWith(")")) {
                    String inner = trimmed.substring(trimmed.indexOf('(') + 1, trimmed.length() - 1).trim();
                    // Parts are split on a colon with one space on each side, so "BID (a:b)"
                    // yields one part and reaches the unchanged-title return at the end.
                    String[] parts = inner.split(" : ");

                    // Example: "BID (14:30 : 123 : Single : 50)" has four parts with a time first,
                    // so it gives "BID Jackpot 2:30 PM :" and "123 - Single [ 50 ]". The amount is
                    // always the last part, and any parts between the third and the last are
                    // ignored.
                    if (parts.length >= 3) {
                        String market    = parts[0].trim();
                        String number    = parts[1].trim();
                        String amount    = parts[parts.length - 1].trim();

                        if (parts.length >= 4 && isTimeLike(market)) {
                            String gameType = parts[2].trim();
                            return new String[]{"BID Jackpot " + toAmPm(market) + " :",
                                    number + " - " + gameType + " [ " + amount + " ]"};
                        }

                        // The first part may end with a session word after the last space
                        int space = market.lastIndexOf(' ');
                        String session;
                        // Example: "Main Open" splits into market "Main" and session "Open", while
                        // a single word leaves the session empty.
                        if (space > 0) {
                            session = market.substring(space + 1).trim();
                            market = market.substring(0, space).trim();
                        } else {
                            session = "";
                        }

                        String numberLower = number.toLowerCase();
                        String sessionLower = session.toLowerCase();
                        String line1, line2;

                        // The checks run in order, and the first match decides the title. A
                        // "starline" or "jackpot" number wins over the session word, then the
                        // session word is checked, then a bare time with an empty, open or close
                        // session.
                        if ("starline".equals(numberLower)) {
                            line1 = "BID Starline " + toAmPm(market) + " :";
                            line2 = "SINGLE - [ " + amount + " ]";
                        } else if ("jackpot".equals(numberLower)) {
                            line1 = "BID Jackpot " + toAmPm(market) + " :";
                            line2 = "JACKPOT - [ " + amount + " ]";
                        } else if ("starline".equals(sessionLower)) {
                            line1 = "BID Starline " + toAmPm(market) + " :";
                            line2 = number.toUpperCase() + " - [ " + amount + " ]";
                        } else if ("jackpot".equals(sessionLower)) {
                            line1 = "BID Jackpot " + toAmPm(market) + " :";
                            line2 = number.toUpperCase() + " - [ " + amount + " ]";
                        } else if (isTimeLike(market)
                                && (session.isEmpty() || "open".equalsIgnoreCase(session) || "close".equalsIgnoreCase(session))) {
                            // Example: "BID (9:05 Close : 45 : 20)" gives "BID Jackpot 9:05 AM :"
                            // and "45 - Close [ 20 ]".
                            line1 = "BID Jackpot " + toAmPm(market) + " :";
                            line2 = session.isEmpty()
                                    ? number + " - [ " + amount + " ]"
                                    : number + " - " + session + " [ " + amount + " ]";
                        } else {
                            // The fallback for markets that are not times: "BID (Main Open : 12 :
                            // 10)" gives "BID Main :" and "12 - Open [ 10 ]".
                            line1 = "BID " + market + " :";
                            line2 = number + " - " + session + " [ " + amount + " ]";
                        }
                        return new String[]{line1, line2};
                    }

                    // With two parts there is no amount. Jackpot and starline details show "[ -
                    // ]", and other bids get no brackets or colon, e.g. "BID (Main Open : 12)"
                    // gives "BID Main" and "12 - Open".
                    if (parts.length == 2) {
                        String first     = parts[0].trim();
                        String number    = parts[1].trim();
                        int space = first.lastIndexOf(' ');
                        String market  = space > 0 ? first.substring(0, space).trim() : first;
                        String session = space > 0 ? first.substring(space + 1).trim() : "";
                        String numberLower = number.toLowerCase();
                        String sessionLower = session.toLowerCase();

                        if (!"starline".equals(numberLower) && !"starline".equals(sessionLower)) {
                            if (!"jackpot".equals(numberLower) && !"jackpot".equals(sessionLower)) {
                                return new String[]{"BID " + market,
                                        number + (session.isEmpty() ? "" : " - " + session)};
                            }
                            return new String[]{"BID Jackpot " + toAmPm(market) + " :", number + " - [ - ]"};
                        }
                        return new String[]{"BID Starline " + toAmPm(market) + " :", number + " - [ - ]"};
                    }
                }
            } catch (Exception ignored) {}

            // Reached for remarks that are not bids, for bids with one part and after any
            // exception. The untrimmed message becomes the title and the detail stays empty, so
            // bind hides it.
            return new String[]{message, ""};
        }

        private String toAmPm(String time) {
            if (time == null) return "";

            // Uses find rather than matches, so a time inside longer text is converted and the
            // rest of the text is dropped: "Slot 00:15" gives "12:15 AM". Seconds are matched but
            // not shown.
            Pattern hmPattern = Pattern.compile("(\\d{1,2}):(\\d{2})(:\\d{2})?");
            Matcher matcher = hmPattern.matcher(time.trim());
            if (matcher.find()) {
                try {
                    int hour   = Integer.parseInt(matcher.group(1));
                    int minute = Integer.parseInt(matcher.group(2));
                    // Hours 0 to 11 are AM and hours from 12 upward are PM, with 0 and 12 both
                    // shown as 12. The hour is not range-checked, so 25 gives 1 PM.
                    String period = hour < 12 ? "AM" : "PM";
                    int displayHour = hour % 12;
                    if (displayHour == 0) displayHour = 12;
                    return String.format("%d:%02d %s", displayHour, minute, period);
                } catch (Exception ignored) {}
            }
            // Text with no h:mm time is returned unchanged.
            return time;
        }

        private boolean isTimeLike(String s) {
            if (s == null) return false;
            // Unlike toAmPm, the whole trimmed string must be a time, so "9:05" matches but "9:05
            // Close" does not.
            return s.trim().matches("\\d{1,2}:\\d{2}(:\\d{2})?");
        }
    }
}
