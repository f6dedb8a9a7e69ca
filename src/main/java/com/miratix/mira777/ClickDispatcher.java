package com.miratix.mira777;

import android.app.AlertDialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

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
            case  0: ((ChatFragment.CategoryAdapter) target).listener.onClick((CategoryResponse.Category) argument); break;
            case  1: {
                DoublePanaBulkGameActivity.BulkBetAdapter adapter = (DoublePanaBulkGameActivity.BulkBetAdapter) target;
                int adapterPosition = ((DoublePanaBulkGameActivity.BulkBetAdapter.VH) argument).getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && adapter.deleteListener != null) {
                    adapter.deleteListener.onDelete(adapterPosition);
                }
                break;
            }
            case  2: ((SinglePanaBulkGameActivity.BulkBetAdapter) target).onDeleteButtonClicked((SinglePanaBulkGameActivity.BulkBetAdapter.VH) argument, view); break;
            case  3: ((ChangeMPINActivity) target).onSuccessOkClicked((BottomSheetDialog) argument, view); break;
            // Cases 4, 10 and 12 to 15 expect android.app.AlertDialog, while 5 and the default
            // expect the androidx.appcompat one. The two classes are not interchangeable.
            case  4: ((AlertDialog) argument).dismiss(); ((DigitBasedJodiGameActivity) target).finish(); break;
            case  5: ((androidx.appcompat.app.AlertDialog) argument).dismiss(); ((DigitBasedJodiGameActivity) target).submitBets(); break;
            case  6: GameActivity.onJodiClosedOkClick((GameActivity) target, (BottomSheetDialog) argument, view); break;
            // Here the target is the LinearLayout being toggled, not an activity.
            case  7: GameRatesActivity.applyAccordionToggle((LinearLayout) target, (ImageView) argument, view); break;
            case  8: JodiBulkGameActivity.onLimitOkClick((JodiBulkGameActivity) target, (BottomSheetDialog) argument, view); break;
            case  9: {
                MPINLoginActivity activity = (MPINLoginActivity) target;
                if (activity.etMpin1.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    activity.etMpin1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ((ImageView) view).setImageResource(R.drawable.design_ic_visibility);
                } else {
                    activity.etMpin1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ((ImageView) view).setImageResource(R.drawable.design_ic_visibility_off);
                }
                activity.etMpin1.setSelection(activity.etMpin1.getText().length());
                break;
            }
            case 10: ((MainActivity) target).onExitConfirmClick((AlertDialog) argument, view); break;
            case 11: ((MarketsAdapter) target).showSimpleInfo((Market) argument, view); break;
            case 12: ((AlertDialog) argument).dismiss(); ((OTPActivity) target).finishAffinity(); break;
            case 13: PhoneNumberActivity.onContactSupportClick((PhoneNumberActivity) target, (AlertDialog) argument, view); break;
            case 14: {
                ((AlertDialog) argument).dismiss();
                ((SingleDigitBulkGameActivity) target).resetAll();
                ((SingleDigitBulkGameActivity) target).finish();
                break;
            }
            case 15: ((AlertDialog) argument).dismiss(); ((SingleDigitGameActivity) target).finish(); break;
            default: UserIdeaActivity.onSuccessOkClick((UserIdeaActivity) target, (androidx.appcompat.app.AlertDialog) argument, view); break;
        }
    }
}
