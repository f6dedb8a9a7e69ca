/*
 * Shows bank accounts in a RecyclerView, one row each with a radio button, a status label, an
 * activate button and a delete button. The adapter keeps selectedPosition, the row whose radio may
 * be checked, in step with the account flagged active: updateBankAccounts and resetSelection
 * recompute it from the list, and bind also moves it when it draws an active row. Clicks on the
 * activate button, the delete button or an unselected radio go to the OnBankAccountActionListener
 * set by the caller. The adapter changes no account data itself, so the caller must supply a new
 * list to show the result.
 */
package com.miratix.mira777.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.BankDetailsActivity;
import com.miratix.mira777.R;

import java.util.List;

public class BankAccountsAdapter extends RecyclerView.Adapter<BankAccountsAdapter.BankAccountViewHolder> {

    private List<BankDetailsActivity.BankAccount> bankAccounts;
    private Context context;
    private OnBankAccountActionListener listener;
    /**
     * -1 means no row is selected. It is recomputed from the first active account whenever the
     * list is replaced or the selection is reset.
     */
    private int selectedPosition = -1; // Track selected radio position

    /**
     * Both callbacks receive the account object itself, looked up by the holder's adapter position
     * at the moment of the click.
     */
    public interface OnBankAccountActionListener {
        void onActiveNowClick(BankDetailsActivity.BankAccount bankAccount);
        void onDeleteClick(BankDetailsActivity.BankAccount bankAccount);
    }

    public BankAccountsAdapter(Context context, List<BankDetailsActivity.BankAccount> bankAccounts) {
        this.context = context;
        this.bankAccounts = bankAccounts;
    }

    public void setOnBankAccountActionListener(OnBankAccountActionListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept by reference, not copied, and a null list shows zero rows. Only the first
     * active account found sets the selection here, but bind can still move selectedPosition to a
     * later active row when that row is drawn.
     */
    public void updateBankAccounts(List<BankDetailsActivity.BankAccount> bankAccounts) {
        this.bankAccounts = bankAccounts;
        // Update selected position based on active status
        selectedPosition = -1;
        if (bankAccounts != null) {
            for (int i = 0; i < bankAccounts.size(); i++) {
                if (bankAccounts.get(i).isActive()) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Recomputes selectedPosition from the active flags of the current list without replacing it.
     * After a radio click has moved the selection to an account that is not yet active, this
     * returns it to the account still flagged active.
     */
    public void resetSelection() {
        selectedPosition = -1;
        if (bankAccounts != null) {
            for (int i = 0; i < bankAccounts.size(); i++) {
                if (bankAccounts.get(i).isActive()) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BankAccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bank_account, parent, false);
        return new BankAccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BankAccountViewHolder holder, int position) {
        BankDetailsActivity.BankAccount bankAccount = bankAccounts.get(position);
        holder.bind(bankAccount);
    }

    @Override
    public int getItemCount() {
        return bankAccounts != null ? bankAccounts.size() : 0;
    }

    public class BankAccountViewHolder extends RecyclerView.ViewHolder {
        RadioButton rbActive;
        private TextView tvAccountHolderName, tvBankName, tvAccountNumber, tvIfscCode, tvStatus;
        Button btnActiveNow, btnDelete;

        public BankAccountViewHolder(@NonNull View itemView) {
            super(itemView);

            rbActive = itemView.findViewById(R.id.rb_active);
            tvAccountHolderName = itemView.findViewById(R.id.tv_account_holder_name);
            tvBankName = itemView.findViewById(R.id.tv_bank_name);
            tvAccountNumber = itemView.findViewById(R.id.tv_account_number);
            tvIfscCode = itemView.findViewById(R.id.tv_ifsc_code);
            tvStatus = itemView.findViewById(R.id.tv_status);
            btnActiveNow = itemView.findViewById(R.id.btn_active_now);
            btnDelete = itemView.findViewById(R.id.btn_delete);

            // Active Now button click listener
            btnActiveNow.setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION while a row is being removed or is not
                // yet laid out, so clicks in that window are dropped instead of indexing the list
                // with -1.
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onActiveNowClick(bankAccounts.get(getAdapterPosition()));
                }
            });

            // Delete button click listener
            btnDelete.setOnClickListener(v -> {
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onDeleteClick(bankAccounts.get(getAdapterPosition()));
                }
            });
        }

        public void bind(BankDetailsActivity.BankAccount bankAccount) {
            // Set account details
            tvAccountHolderName.setText(bankAccount.getAccountHolderName());
            tvBankName.setText(bankAccount.getBankName());
            tvIfscCode.setText(bankAccount.getIfscCode());

            // Display masked account number
            String maskedNumber = maskAccountNumber(bankAccount.getAccountNumber());
            tvAccountNumber.setText(maskedNumber);

            // First item (position 0) can't be deleted - hide delete button
            int currentPosition = getAdapterPosition();
            if (currentPosition == 0) {
                btnDelete.setVisibility(View.GONE);
            } else {
                btnDelete.setVisibility(View.VISIBLE);
            }

            // Set radio button state
            boolean isChecked = bankAccount.isActive();

            final int position = currentPosition;

            // If this is marked as active, update selectedPosition
            if (isChecked) {
                // Binding an active row moves the shared selection to it, so when several accounts
                // are active the one bound last holds the selection.
                selectedPosition = position;
            }

            rbActive.setOnClickListener(null); // Clear existing listener
            // A radio is checked only when its row is both the selected position and flagged
            // active. For example, after a click moves selectedPosition to inactive row 2, row 2
            // stays unchecked until the caller supplies a list with that account active.
            rbActive.setChecked(position == selectedPosition && isChecked);

            // Radio button click listener
            rbActive.setOnClickListener(v -> {
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    int clickedPosition = getAdapterPosition();
                    BankDetailsActivity.BankAccount clickedAccount = bankAccounts.get(clickedPosition);

                    // A click on the row already selected does nothing, so the listener is not
                    // called twice for the same account. The old row and the new row are both
                    // redrawn through bind.
                    if (clickedPosition != selectedPosition) {
                        int oldPosition = selectedPosition;
                        selectedPosition = clickedPosition;

                        if (oldPosition != -1) {
                            notifyItemChanged(oldPosition);
                        }
                        notifyItemChanged(selectedPosition);

                        listener.onActiveNowClick(clickedAccount);
                    }
                }

            });


            // An active account shows a disabled ACTIVE button, so activation can be requested
            // only from inactive rows or through the radio.
            if (bankAccount.isActive()) {
                tvStatus.setText("ACTIVE");
                tvStatus.setTextColor(context.getResources().getColor(android.R.color.holo_green_dark));

                // Change button text to ACTIVE and disable it
                btnActiveNow.setVisibility(View.VISIBLE);
                btnActiveNow.setText("ACTIVE");
                btnActiveNow.setEnabled(false);
            } else {
                tvStatus.setText("INACTIVE");
                tvStatus.setTextColor(context.getResources().getColor(android.R.color.darker_gray));

                // Show ACTIVE NOW button and enable it
                btnActiveNow.setVisibility(View.VISIBLE);
                btnActiveNow.setText("ACTIVE NOW");
                btnActiveNow.setEnabled(true);

                btnActiveNow.setVisibility(View.VISIBLE);

            }
        }

        /**
         * Null values and values shorter than 4 characters are returned unmasked. For example,
         * "1234567890" (10 characters) becomes six asterisks followed by "7890".
         */
        private String maskAccountNumber(String accountNumber) {
            if (accountNumber == null || accountNumber.length() < 4) {
                return accountNumber;
            }

            int length = accountNumber.length();
            StringBuilder maskedBuilder = new StringBuilder();

            // Add asterisks for all but last 4 characters
            for (int i = 0; i < length - 4; i++) {
                maskedBuilder.append("*");
            }

            // Add last 4 characters
            maskedBuilder.append(accountNumber.substring(length - 4));

            return maskedBuilder.toString();
        }

    }
}
