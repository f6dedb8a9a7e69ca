/*
 * Lets one listener class serve many screens: each instance captures a routing tag, a receiver and
 * one extra value, and onClick casts them to the types that tag expects before calling that
 * screen's handler with the clicked view. The casts run only at click time, so the constructor
 * accepts any pairing and a tag given the wrong target or argument type throws ClassCastException
 * only when clicked.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miratix.mira777.models.CategoryResponse;
import com.miratix.mira777.models.Market;

/**
 * Shared click listener: stores {type, target, argument} and routes each click to
 * the handler selected by type.
 *
 *   0  ChatFragment.CategoryAdapter's listener (onClick)
 *   1  DoublePanaBulkGameActivity.BulkBetAdapter.onDeleteButtonClicked
 *   2  SinglePanaBulkGameActivity.BulkBetAdapter.onDeleteButtonClicked
 *   3  ChangeMPINActivity.onSuccessOkClicked
 *   4  DigitBasedJodiGameActivity.closeSuccessSheet
 *   5  DigitBasedJodiGameActivity.confirmAndSubmit
 *   6  GameActivity.onJodiClosedOkClick
 *   7  GameRatesActivity.applyAccordionToggle
 *   8  JodiBulkGameActivity.onLimitOkClick
 *   9  MPINLoginActivity.togglePasswordClick
 *  10  MainActivity.onExitConfirmClick
 *  11  MarketsAdapter.showSimpleInfo
 *  12  OTPActivity.onBlockedSupportClick
 *  13  PhoneNumberActivity.onContactSupportClick
 *  14  SingleDigitBulkGameActivity.onSuccessOkClick
 *  15  SingleDigitGameActivity.dismissSuccessAndFinish
 *  other  UserIdeaActivity.onSuccessOkClick
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Routing tag: 0 to 15 have explicit cases, and every other value, negatives included, reaches
     * the UserIdeaActivity handler.
     */
    public final int type;
    /**
     * Receiver of the call; for tags 6, 8 and 13 and the default it is handed to a static method
     * instead of being called on directly.
     */
    public final Object target;
    /**
     * Extra value for the handler, usually the dialog to act on; tag 9 never reads it, so null is
     * accepted there.
     */
    public final Object argument;

    public ClickDispatcher(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case  0: ((ChatFragment.CategoryAdapter) target).listener.onClick((CategoryResponse.Category) argument); break;
            case  1: ((DoublePanaBulkGameActivity.BulkBetAdapter) target).onDeleteButtonClicked((DoublePanaBulkGameActivity.BulkBetAdapter.VH) argument, view); break;
            case  2: ((SinglePanaBulkGameActivity.BulkBetAdapter) target).onDeleteButtonClicked((SinglePanaBulkGameActivity.BulkBetAdapter.VH) argument, view); break;
            case  3: ((ChangeMPINActivity) target).onSuccessOkClicked((BottomSheetDialog) argument, view); break;
            case  4: ((DigitBasedJodiGameActivity) target).closeSuccessSheet((AlertDialog) argument, view); break;
            // Tag 5 and the default expect the AndroidX AlertDialog, while tags 4, 10, 12, 14 and
            // 15 expect the framework android.app.AlertDialog; the two types are unrelated, so
            // passing one where the other is expected fails the cast.
            case  5: ((DigitBasedJodiGameActivity) target).confirmAndSubmit((androidx.appcompat.app.AlertDialog) argument, view); break;
            case  6: GameActivity.onJodiClosedOkClick((GameActivity) target, (BottomSheetDialog) argument, view); break;
            // Tag 7 involves no activity: the target is the LinearLayout being toggled and the
            // argument is its ImageView.
            case  7: GameRatesActivity.applyAccordionToggle((LinearLayout) target, (ImageView) argument, view); break;
            case  8: JodiBulkGameActivity.onLimitOkClick((JodiBulkGameActivity) target, (BottomSheetDialog) argument, view); break;
            case  9: ((MPINLoginActivity) target).togglePasswordClick(view); break;
            case 10: ((MainActivity) target).onExitConfirmClick((AlertDialog) argument, view); break;
            case 11: ((MarketsAdapter) target).showSimpleInfo((Market) argument, view); break;
            case 12: ((OTPActivity) target).onBlockedSupportClick((AlertDialog) argument, view); break;
            case 13: PhoneNumberActivity.onContactSupportClick((PhoneNumberActivity) target, (AlertDialog) argument, view); break;
            case 14: ((SingleDigitBulkGameActivity) target).onSuccessOkClick((AlertDialog) argument, view); break;
            case 15: ((SingleDigitGameActivity) target).dismissSuccessAndFinish((AlertDialog) argument, view); break;
            default: UserIdeaActivity.onSuccessOkClick((UserIdeaActivity) target, (androidx.appcompat.app.AlertDialog) argument, view); break;
        }
    }
}
