package com.miratix.mira777;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miratix.mira777.models.CategoryResponse;

import java.util.List;
import java.util.Set;

/**
 * The meaning of target, argument and extra depends on kind, and each case casts them, so a caller
 * must pass the types its kind expects. The category constructor puts the adapter in argument and
 * the dialog in target. Kinds 0–2 then cast argument to Activity, FundsActivityCategoryAdapter or
 * MainActivity. Any kind from 8 up, or a negative kind, goes to WalletActivity.
 */
public final class MultiTargetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public MultiTargetClickListener(RecyclerView.Adapter adapter, Dialog dialog, CategoryResponse.Category category, int kind) {
        this.kind = kind;
        this.argument = adapter;
        this.target = dialog;
        this.extra = category;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ChatCategoryAdapter.openChatFromCategory((Dialog) this.target, (Activity) this.argument, (CategoryResponse.Category) this.extra, view);
                return;
            case 1:
                ((FundsActivityCategoryAdapter) this.argument).handleCategoryClick((Dialog) this.target, (CategoryResponse.Category) this.extra, view);
                return;
            case 2:
                ((MainActivity) this.argument).onCategoryClicked((Dialog) this.target, (CategoryResponse.Category) this.extra, view);
                return;
            case 3:
                ((AddFundActivity) this.target).onAddFundReceivedDialogClick((TextView) this.argument, (String) this.extra, view);
                return;
            case 4:
                PhoneNumberActivity.onContinueClick((PhoneNumberActivity) this.target, (AlertDialog) this.argument, (String) this.extra, view);
                return;
            case 5:
                ((SingleDigitBulkGameActivity) this.target).onConfirmSubmitClick((AlertDialog) this.argument, (List) this.extra, view);
                return;
            case 6:
                ((SingleDigitGameActivity) this.target).onConfirmSubmitClick((AlertDialog) this.argument, (List) this.extra, view);
                return;
            case 7:
                ((SpDpTpGameActivity) this.target).onSelectionSheetClick((Set) this.argument, (BottomSheetDialog) this.extra, view);
                return;
            default:
                ((WalletActivity) this.target).selectQuickAmount((Button) this.argument, (String) this.extra, view);
                return;
        }
    }

    public MultiTargetClickListener(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }
}
