package com.miratix.mira777;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Instances are immutable. The activity, the dialog and the index are fixed in the constructor,
 * and one instance is attached to one dialog.
 */
public final class DialogShowDispatcher implements DialogInterface.OnShowListener {

    public final int index;
    public final BaseActivity activity;
    public final Dialog dialog;

    public DialogShowDispatcher(BaseActivity baseActivity, Dialog dialog, int i) {
        this.index = i;
        this.activity = baseActivity;
        this.dialog = dialog;
    }

    // The index selects which game activity handles the dialog being shown.
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.index;
        Dialog dialog = this.dialog;
        BaseActivity baseActivity = this.activity;
        // Each branch casts both the activity and the dialog to the types its handler expects, so
        // a mismatched pair throws ClassCastException when the dialog shows. Index 0 alone expects
        // the appcompat AlertDialog; all others expect android.app.AlertDialog.
        switch (i) {
            case 0:
                ((DigitBasedJodiGameActivity)baseActivity).expandConfirmSheet((AlertDialog)dialog, dialogInterface);
                return;
            case 1:
                ((DoublePanaBulkGameActivity)baseActivity).configureConfirmSheet((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 2:
                ((DoublePanaGameActivity)baseActivity).onConfirmSheetShow((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 3:
                ((DpMotorGameActivity)baseActivity).onConfirmSheetShow((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 4:
                ((FullSangamGameActivity)baseActivity).onConfirmSheetShow((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 5:
                ((GroupJodiGameActivity)baseActivity).onConfirmSheetShow((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 6:
                ((HalfSangamAGameActivity)baseActivity).onConfirmSheetShow((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 7:
                ((HalfSangamBGameActivity)baseActivity).onConfirmSheetShow((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 8:
                ((JodiBulkGameActivity)baseActivity).onConfirmSheetShown((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 9:
                ((JodiGameActivity)baseActivity).setupConfirmSheetSize((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 10:
                ((PanelGroupGameActivity)baseActivity).onConfirmSheetShow((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 11:
                ((SangamFamilyGameActivity)baseActivity).onConfirmSheetShow((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 12:
                ((SinglePanaBulkGameActivity)baseActivity).onConfirmSheetShow((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 13:
                ((SinglePanaGameActivity)baseActivity).expandBottomSheet((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 14:
                ((SpDpTpGameActivity)baseActivity).expandSheet((android.app.AlertDialog)dialog, dialogInterface);
                return;
            case 15:
                ((SpMotorGameActivity)baseActivity).onConfirmSheetShown((android.app.AlertDialog)dialog, dialogInterface);
                return;
            // Any index outside 0 to 15, including negative ones, falls through to the triple pana
            // handler rather than being ignored.
            default:
                ((TriplePanaGameActivity)baseActivity).onConfirmSheetShow(dialogInterface);
        }
    }
}
