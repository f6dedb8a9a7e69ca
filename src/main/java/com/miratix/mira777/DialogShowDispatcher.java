/*
 * Show-time callback shared by the game screens: it holds one screen, its confirmation dialog and
 * an index, and when the dialog appears it casts the screen to the matching game activity and
 * passes the dialog on so that screen can set up its sheet. The index and the activity type must
 * agree, because a mismatch fails with a ClassCastException only when the dialog is shown.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class DialogShowDispatcher implements DialogInterface.OnShowListener {

    /**
     * Picks the target in onShow: 0 to 15 each name one game screen, and any other value goes to
     * the triple pana branch.
     */
    public final int index;
    public final BaseActivity activity;
    /**
     * Cast in onShow to a concrete AlertDialog class, so it must be the kind the chosen case
     * expects.
     */
    public final Dialog dialog;

    public DialogShowDispatcher(BaseActivity baseActivity, Dialog dialog, int index) {
        this.index = index;
        this.activity = baseActivity;
        this.dialog = dialog;
    }

    // The index selects which game activity handles the dialog being shown.
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (index) {
            // Case 0 alone casts to the AndroidX AlertDialog, while cases 1 to 15 cast to the
            // platform android.app.AlertDialog, so passing the other kind throws.
            case 0:
                ((DigitBasedJodiGameActivity)activity).expandConfirmSheet((AlertDialog)dialog, dialogInterface);
                return;
            case 1:
                ((DoublePanaBulkGameActivity)activity).configureConfirmSheet((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 2:
                ((DoublePanaGameActivity)activity).onConfirmSheetShow((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 3:
                ((DpMotorGameActivity)activity).onConfirmSheetShow((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 4:
                ((FullSangamGameActivity)activity).onConfirmSheetShow((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 5:
                ((GroupJodiGameActivity)activity).onConfirmSheetShow((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 6:
                ((HalfSangamAGameActivity)activity).onConfirmSheetShow((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 7:
                ((HalfSangamBGameActivity)activity).onConfirmSheetShow((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 8:
                ((JodiBulkGameActivity)activity).onConfirmSheetShown((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 9:
                ((JodiGameActivity)activity).setupConfirmSheetSize((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 10:
                ((PanelGroupGameActivity)activity).onConfirmSheetShow((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 11:
                ((SangamFamilyGameActivity)activity).onConfirmSheetShow((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 12:
                ((SinglePanaBulkGameActivity)activity).onConfirmSheetShow((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 13:
                ((SinglePanaGameActivity)activity).expandBottomSheet((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 14:
                ((SpDpTpGameActivity)activity).expandSheet((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 15:
                ((SpMotorGameActivity)activity).onConfirmSheetShown((android.app.AlertDialog)dialog, dialogInterface);
                return;
            // Reached by any index outside 0 to 15, such as 16 or -1; this handler gets only the
            // DialogInterface, so the stored dialog is not cast.
            default:
                ((TriplePanaGameActivity)activity).onConfirmSheetShow(dialogInterface);
        }
    }
}
