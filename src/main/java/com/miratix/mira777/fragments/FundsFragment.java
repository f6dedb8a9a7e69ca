/*
 * Shows five tappable rows, each starting its own activity: add funds, withdraw, bank details,
 * deposit history and withdrawal history. onCreateView inflates the layout, then finds the rows,
 * then builds the API service and reads the stored auth token, and only then attaches the click
 * listeners. The listeners depend on the row fields set in the first step. No extras are put on
 * any of the intents, so each started activity must load its own data. Nothing is refreshed when
 * the user returns to this screen.
 */
package com.miratix.mira777.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.miratix.mira777.AddFundActivity;
import com.miratix.mira777.ApiClient;
import com.miratix.mira777.ApiService;
import com.miratix.mira777.AppResources;
import com.miratix.mira777.BankDetailsActivity;
import com.miratix.mira777.DepositHistoryActivity;
import com.miratix.mira777.WithdrawalActivity;
import com.miratix.mira777.WithdrawalHistoryActivity;

public class FundsFragment extends Fragment {

    // UI Elements
    private LinearLayout llAddFund;
    private LinearLayout llWithdrawFund;
    private LinearLayout llBankDetails;
    private LinearLayout llDepositHistory;
    private LinearLayout llWithdrawHistory;

    // API Service
    private ApiService apiService;
    private String authToken;
    private SharedPreferences sharedPreferences;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.layout.fragment_funds, container, false);

        // initViews must run before setupClickListeners, because the listeners are set on the row
        // fields it fills; reversing the order would call setOnClickListener on null.
        initViews(view);
        // requireActivity inside initApi is valid here because onCreateView only runs while the
        // fragment is attached to an activity.
        initApi();
        setupClickListeners();

        return view;
    }

    private void initViews(View view) {
        llAddFund = view.findViewById(AppResources.id.ll_add_fund);
        llWithdrawFund = view.findViewById(AppResources.id.ll_withdraw_fund);
        llBankDetails = view.findViewById(AppResources.id.ll_bank_details);
        llDepositHistory = view.findViewById(AppResources.id.ll_deposit_history);
        llWithdrawHistory = view.findViewById(AppResources.id.ll_withdraw_history);
    }

    private void initApi() {
        apiService = ApiClient.getClient().create(ApiService.class);
        // Reads the value stored under "auth_token" in the private "SattaMatkaPrefs" file, where
        // sign-in writes it. When nothing is stored it becomes an empty string, not null.
        sharedPreferences = requireActivity().getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE);
        authToken = sharedPreferences.getString("auth_token", "");
    }

    /**
     * Each row maps to exactly one open method. If the layout lacks one of the ids, findViewById
     * returned null for it and this method throws.
     */
    private void setupClickListeners() {
        llAddFund.setOnClickListener(v -> openAddFund());
        llWithdrawFund.setOnClickListener(v -> openWithdrawFund());
        llBankDetails.setOnClickListener(v -> openBankDetails());
        llDepositHistory.setOnClickListener(v -> openDepositHistory());
        llWithdrawHistory.setOnClickListener(v -> openWithdrawHistory());
    }

    /**
     * Each open method builds an explicit intent from requireContext with no extras, so tapping a
     * row after the fragment is detached would throw.
     */
    private void openAddFund() {
        Intent intent = new Intent(requireContext(), AddFundActivity.class);
        startActivity(intent);
    }

    private void openWithdrawFund() {
        Intent intent = new Intent(requireContext(), WithdrawalActivity.class);
        startActivity(intent);
    }

    private void openBankDetails() {
        Intent intent = new Intent(requireContext(), BankDetailsActivity.class);
        startActivity(intent);
    }

    private void openDepositHistory() {
        Intent intent = new Intent(requireContext(), DepositHistoryActivity.class);
        startActivity(intent);
    }

    private void openWithdrawHistory() {
        Intent intent = new Intent(requireContext(), WithdrawalHistoryActivity.class);
        startActivity(intent);
    }

    /**
     * Only the superclass is called, so the token and rows read in onCreateView are not re-read
     * when the user comes back from a started activity.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
