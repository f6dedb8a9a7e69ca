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
 * the static handler selected by type.
 *
 *   0  ChatFragment.CategoryAdapter.forwardItemClick
 *   1  DoublePanaBulkGameActivity.BulkBetAdapter.onDeleteButtonClicked
 *   2  SinglePanaBulkGameActivity.BulkBetAdapter.onDeleteButtonClicked
 *   3  ChangeMPINActivity.onSuccessOkClicked
 *   4  DigitBasedJodiGameActivity.closeSuccessSheet
 *   5  DigitBasedJodiGameActivity.confirmAndSubmit
 *   6  GameActivity.onJodiClosedOkClick
 *   7  GameRatesActivity.toggleAccordion
 *   8  JodiBulkGameActivity.onBetLimitOkClick
 *   9  MPINLoginActivity.bridgeTogglePasswordClick
 *  10  MainActivity.onExitConfirmClick
 *  11  MarketsAdapter.showSimpleInfoOnClick
 *  12  OTPActivity.onBlockedSupportClick
 *  13  PhoneNumberActivity.handleBlockedContactClick
 *  14  SingleDigitBulkGameActivity.onSuccessOkClick
 *  15  SingleDigitGameActivity.dismissSuccessAndFinish
 *  other  UserIdeaActivity.closeSuccessSheet
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the handler in onClick, as listed in the table above. It is fixed at construction,
     * so one instance always routes to the same handler.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Nothing is checked here. The target and argument must match the casts for this type, or
     * onClick throws ClassCastException on the first click rather than when the listener is built.
     */
    public ClickDispatcher(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        // Any type outside 0 to 15 falls to the default, so a mistyped type reaches
        // UserIdeaActivity instead of failing.
        switch (type) {
            case  0: ChatFragment.CategoryAdapter.forwardItemClick((ChatFragment.CategoryAdapter) target, (CategoryResponse.Category) argument, view); break;
            case  1: DoublePanaBulkGameActivity.BulkBetAdapter.onDeleteButtonClicked((DoublePanaBulkGameActivity.BulkBetAdapter) target, (DoublePanaBulkGameActivity.BulkBetAdapter.VH) argument, view); break;
            case  2: SinglePanaBulkGameActivity.BulkBetAdapter.onDeleteButtonClicked((SinglePanaBulkGameActivity.BulkBetAdapter) target, (SinglePanaBulkGameActivity.BulkBetAdapter.VH) argument, view); break;
            case  3: ChangeMPINActivity.onSuccessOkClicked((ChangeMPINActivity) target, (BottomSheetDialog) argument, view); break;
            // Cases 4, 10 and 12 to 15 expect android.app.AlertDialog, while 5 and the default
            // expect the androidx.appcompat one. The two classes are not interchangeable.
            case  4: DigitBasedJodiGameActivity.closeSuccessSheet((DigitBasedJodiGameActivity) target, (AlertDialog) argument, view); break;
            case  5: DigitBasedJodiGameActivity.confirmAndSubmit((DigitBasedJodiGameActivity) target, (androidx.appcompat.app.AlertDialog) argument, view); break;
            case  6: GameActivity.onJodiClosedOkClick((GameActivity) target, (BottomSheetDialog) argument, view); break;
            // Here the target is the LinearLayout being toggled, not an activity.
            case  7: GameRatesActivity.toggleAccordion((LinearLayout) target, (ImageView) argument, view); break;
            case  8: JodiBulkGameActivity.onBetLimitOkClick((JodiBulkGameActivity) target, (BottomSheetDialog) argument, view); break;
            case  9: MPINLoginActivity.bridgeTogglePasswordClick((MPINLoginActivity) target, (View) argument, view); break;
            case 10: MainActivity.onExitConfirmClick((MainActivity) target, (AlertDialog) argument, view); break;
            case 11: MarketsAdapter.showSimpleInfoOnClick((MarketsAdapter) target, (Market) argument, view); break;
            case 12: OTPActivity.onBlockedSupportClick((OTPActivity) target, (AlertDialog) argument, view); break;
            case 13: PhoneNumberActivity.handleBlockedContactClick((PhoneNumberActivity) target, (AlertDialog) argument, view); break;
            case 14: SingleDigitBulkGameActivity.onSuccessOkClick((SingleDigitBulkGameActivity) target, (AlertDialog) argument, view); break;
            case 15: SingleDigitGameActivity.dismissSuccessAndFinish((SingleDigitGameActivity) target, (AlertDialog) argument, view); break;
            default: UserIdeaActivity.closeSuccessSheet((UserIdeaActivity) target, (androidx.appcompat.app.AlertDialog) argument, view); break;
        }
    }
}
