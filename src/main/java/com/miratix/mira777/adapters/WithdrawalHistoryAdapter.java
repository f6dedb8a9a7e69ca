/*
 * Shows withdrawal history entries as rows with an amount, order id, date, mode and a status label
 * that has its own colour and icon. The constructor builds six tinted icons once, and applyStatus
 * picks one on each bind. Static helpers strip the amount down to a number, reformat the date from
 * a 24-hour to a 12-hour clock using two shared date formats, and build the tinted drawables.
 * Every view lookup is null-checked before use, so a row layout may leave fields out.
 */
package com.miratix.mira777.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.AppResources;
import com.miratix.mira777.TextHelpers;
import com.miratix.mira777.models.WithdrawHistoryResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WithdrawalHistoryAdapter extends RecyclerView.Adapter<WithdrawalHistoryAdapter.ViewHolder> {

    private final Context context;
    /**
     * May be null, in which case getItemCount returns 0. replaceItems swaps the reference rather
     * than copying the list.
     */
    private List<WithdrawHistoryResponse.WithdrawItem> items;

    // Pre-built tinted icons (created once, reused every bind)
    private final Drawable iconSuccess, iconTeal, iconBlue, iconPending, iconFailed, iconGrey;

    // SimpleDateFormats declared once
    private static final SimpleDateFormat IN_FMT =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * The input format is year-month-day with 24-hour time and seconds. The output keeps the date,
     * adds a bar and uses a 12-hour clock with an AM/PM marker; both formats use the device's
     * default locale.
     */
    private static final SimpleDateFormat OUT_FMT =
            new SimpleDateFormat("yyyy-MM-dd | hh:mm a", Locale.getDefault());

    public WithdrawalHistoryAdapter(Context context, List<WithdrawHistoryResponse.WithdrawItem> items) {
        this.context = context;
        this.items   = items;

        // Icons are 18 dp square, converted to pixels with the screen density, so a density of 2.0
        // gives 36 px.
        int iconSize = Math.round(18 * context.getResources().getDisplayMetrics().density);
        iconSuccess  = buildIcon(context, AppResources.drawable.ic_check_circle, "#4CAF50", iconSize);
        iconTeal     = buildIcon(context, AppResources.drawable.ic_check_circle, "#00897B", iconSize);
        iconBlue     = buildIcon(context, AppResources.drawable.ic_pending,      "#FF9800", iconSize);
        iconPending  = buildIcon(context, AppResources.drawable.ic_pending,      "#FF9800", iconSize);
        iconFailed   = buildIcon(context, AppResources.drawable.ic_cancel,       "#F44336", iconSize);
        iconGrey     = buildIcon(context, AppResources.drawable.ic_cancel,       "#757575", iconSize);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(AppResources.layout.item_withdrawal_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WithdrawHistoryResponse.WithdrawItem item = items.get(position);

        // ── Amount ────────────────────────────────────────────
        if (holder.tvAmount != null) TextHelpers.setPrefixedText("₹", formatAmount(item.getAmount()), holder.tvAmount);

        // ── Order ID ──────────────────────────────────────────
        if (holder.tvOrderId != null) {
            // A missing order id shows a dash.
            holder.tvOrderId.setText(item.getOrderId() != null ? item.getOrderId() : "—");
        }

        // ── Date ──────────────────────────────────────────────
        String formatted = format24to12(item.getDate() != null ? item.getDate() : "");
        // The same formatted text fills both the date and the credit fields. An unparseable date
        // comes back as its first 16 characters.
        if (holder.tvDate     != null) holder.tvDate.setText(formatted);
        if (holder.tvCreditAt != null) holder.tvCreditAt.setText(formatted);   // Credit At = date

        // ── Request Type ──────────────────────────────────────
        if (holder.tvRequestType != null)
            holder.tvRequestType.setText("DEBIT");   // always DEBIT

        // ── Withdraw Mode — from source field ─────────────────
        String mode = item.getSource() != null ? item.getSource().toUpperCase() : "AUTO";
        // A null source shows as AUTO, and any other source is upper-cased as it is.
        if (holder.tvWithdrawMode != null) holder.tvWithdrawMode.setText(mode);

        // ── Status ────────────────────────────────────────────
        String status = item.getStatus() != null ? item.getStatus() : "pending";
        // A null status is treated as pending for both the label and its colour.
        if (holder.tvStatus != null) {
            holder.tvStatus.setText(status.toUpperCase());
            applyStatus(holder.tvStatus, status);
        }
    }

    @Override
    public int getItemCount() { return items != null ? items.size() : 0; }

    // ── Apply status colour + icon ────────────────────────────
    private void applyStatus(TextView tv, String status) {
        Drawable icon;
        int colorInt;

        // Matching uses the lower-cased status, so "Success" and "SUCCESS" are styled alike, and
        // any unknown status gets the pending style.
        switch (status.toLowerCase()) {
            case "successful":
            case "success":
                icon = iconSuccess; colorInt = Color.parseColor("#4CAF50"); break;
            case "accepted":
                icon = iconTeal;    colorInt = Color.parseColor("#00897B"); break;
            case "bank processing":
                icon = iconBlue;    colorInt = Color.parseColor("#FF9800"); break;
            case "rejected":
            case "failed":
                icon = iconFailed;  colorInt = Color.parseColor("#F44336"); break;
            case "cancelled":
                icon = iconGrey;    colorInt = Color.parseColor("#757575"); break;
            case "pending":
            default:
                icon = iconPending; colorInt = Color.parseColor("#FF9800"); break;
        }

        // The colour and background are set on every bind so a recycled label never keeps a
        // previous status's look.
        tv.setTextColor(ColorStateList.valueOf(colorInt));
        tv.setBackground(null);
        // setCompoundDrawables draws at the bounds already set in buildIcon, and a drawable
        // without bounds would not appear.
        tv.setCompoundDrawables(icon, null, null, null);
    }

    // ── Amount without the currency sign ──────────────────
    static String formatAmount(String amount) {
        // Null becomes "0", and the currency sign and surrounding spaces are removed. Whole
        // numbers lose their decimals and others get two places, so "₹250.0" gives "250" and
        // "99.5" gives "99.50". Text that does not parse, such as "1,500", is returned after
        // stripping.
        String amountStr = amount != null ? amount.trim() : "0";
        amountStr = amountStr.replace("₹", "").trim();
        try {
            double val = Double.parseDouble(amountStr);
            amountStr = (val == Math.floor(val))
                    ? String.valueOf((long) val)
                    : String.format("%.2f", val);
        } catch (NumberFormatException ignored) {}
        return amountStr;
    }

    // ── Build tinted icon safely ──────────────────────────────
    static Drawable buildIcon(Context context, int resId, String colorHex, int sizePx) {
        Drawable d = ContextCompat.getDrawable(context, resId);
        if (d == null) return null;
        // mutate gives this drawable its own state, so two icons built from one resource can hold
        // different tints without affecting each other.
        d = d.mutate();
        d.setTint(Color.parseColor(colorHex));
        d.setBounds(0, 0, sizePx, sizePx);
        return d;
    }

    // ── Format 24h → 12h ─────────────────────────────────────
    static String format24to12(String date24) {
        if (date24 == null || date24.isEmpty()) return "";
        try {
            Date date = IN_FMT.parse(date24);
            // parse only needs a valid timestamp at the start, so any trailing text is ignored.
            return date != null ? OUT_FMT.format(date) : date24;
        } catch (Exception e) {
            // On a parse failure, for example a value without seconds, the raw text is cut to 16
            // characters, which keeps the date, hours and minutes of the input layout.
            return date24.length() >= 16 ? date24.substring(0, 16) : date24;
        }
    }

    /** Replace all items and refresh */
    public void replaceItems(List<WithdrawHistoryResponse.WithdrawItem> newItems) {
        // Stores the given list itself, null included, so later changes the caller makes to it
        // appear on the next refresh.
        this.items = newItems;
        notifyDataSetChanged();
    }

    // ── ViewHolder ────────────────────────────────────────────
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Any of these is null when the row layout lacks that id, which is why onBindViewHolder
         * checks each one before use.
         */
        TextView tvAmount, tvOrderId, tvDate, tvStatus,
                tvRequestType, tvCreditAt, tvWithdrawMode;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAmount       = itemView.findViewById(AppResources.id.tv_amount);
            tvOrderId      = itemView.findViewById(AppResources.id.tv_order_id);
            tvDate         = itemView.findViewById(AppResources.id.tv_date);
            tvStatus       = itemView.findViewById(AppResources.id.tv_status);
            tvRequestType  = itemView.findViewById(AppResources.id.tv_request_type);
            tvCreditAt     = itemView.findViewById(AppResources.id.tv_credit_at);
            tvWithdrawMode = itemView.findViewById(AppResources.id.tv_withdraw_mode);
        }
    }
}
