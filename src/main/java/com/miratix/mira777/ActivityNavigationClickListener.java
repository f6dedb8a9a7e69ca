/*
 * Routes a click to one of sixteen handlers from a single View.OnClickListener class: kind picks
 * the handler and target holds the object it acts on. Each case casts target to the type its
 * handler expects. The code that builds the listener must pair each kind with a target of the
 * matching type, or the cast throws ClassCastException when the click arrives. Any kind outside 0
 * to 14 falls to the default branch and is treated as a VideosActivity.
 */
package com.miratix.mira777;

import android.view.View;
import android.widget.ImageButton;

/** @see BetHistoryActivity */
/** @see ChatFragment */
/** @see ContentActivity */
/** @see FullScreenImageActivity */
/** @see GameSelectionActivity */
/** @see HowToPlayActivity */
/** @see MPINSetupActivity */
/** @see MyProfileActivity */
/** @see NoticeBoardActivity */
/** @see NotificationActivity */
/** @see PermissionActivity */
/** @see PhoneNumberActivity */
/** @see ResetMPINActivity */
/** @see SettingsActivity */
/** @see VideosActivity */
public final class ActivityNavigationClickListener implements View.OnClickListener {
    /**
     * Chooses the case in onClick and is fixed at construction, so one instance performs the same
     * action on every click.
     */
    public final int kind;
    /**
     * Held as Object so that one class can serve every case. Its real type must match kind: for
     * example, an ImageButton for kind 3 and a FullScreenImageActivity for kind 4.
     */
    public final Object target;

    public ActivityNavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((BetHistoryActivity) target).onBackPressed();
                break;
            case 1:
                ((ChatFragment) target).navigateBack(v);
                break;
            case 2:
                ContentActivity.onBackClick((ContentActivity) target, v);
                break;
            case 3:
                // Unlike the other cases, kind 3's target is a button rather than a screen, and it
                // goes to a static helper together with the clicked view.
                FullScreenImageActivity.toggleVisibility((ImageButton) target, v);
                break;
            case 4:
                ((FullScreenImageActivity) target).onCloseClicked(v);
                break;
            case 5:
                GameSelectionActivity.handleBackClick((GameSelectionActivity) target, v);
                break;
            case 6:
                HowToPlayActivity.dispatchBackClick((HowToPlayActivity) target, v);
                break;
            case 7:
                MPINSetupActivity.handleSetupClick((MPINSetupActivity) target, v);
                break;
            case 8:
                ((MyProfileActivity) target).handleBackClick(v);
                break;
            case 9:
                ((NoticeBoardActivity) target).handleBackClick(v);
                break;
            case 10:
                ((NotificationActivity) target).handleBackClick(v);
                break;
            case 11:
                PermissionActivity.onGrantClick((PermissionActivity) target, v);
                break;
            case 12:
                PhoneNumberActivity.onSendOtpClick((PhoneNumberActivity) target, v);
                break;
            case 13:
                ((ResetMPINActivity) target).resetMpinClick(v);
                break;
            case 14:
                ((SettingsActivity) target).onBackPressed();
                break;
            // Default covers kind 15 and every unlisted value, so a wrong kind fails here with
            // ClassCastException instead of doing nothing.
            default:
                VideosActivity.onBackClick((VideosActivity) target, v);
                break;
        }
    }
}
