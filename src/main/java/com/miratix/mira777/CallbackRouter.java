/*
 * Routes callbacks from several listener interfaces to one target object, so a single class can
 * stand in for many listener implementations. The constructor fixes the target and an integer
 * branch, and each callback method casts the target to the screen type it expects and calls that
 * screen's handler. Callbacks that serve several screens switch on branch, while onActivityResult
 * and onClick ignore it. The caller must pair each branch with a target of the matching type,
 * because a cast that does not fit fails with ClassCastException only when the callback fires.
 */
package com.miratix.mira777;

/**
 * Shared callback implementation that forwards each callback to a handler of the
 * target object; {@code branch} selects which handler is called.
 */
public final class CallbackRouter
        implements
        com.miratix.mira777.ChatFragment.OnCategoryClick,
        com.miratix.mira777.DoublePanaBulkGameActivity.OnDeleteListener,
        com.miratix.mira777.SinglePanaBulkGameActivity.OnDeleteListener,
        androidx.core.view.OnApplyWindowInsetsListener,
        androidx.activity.result.ActivityResultCallback,
        com.miratix.mira777.adapters.BetListAdapter.OnDeleteListener,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /**
     * Chooses the handler in each switching callback; a value with no case of its own falls to the
     * default, so branch 4 in onDelete reaches TwoDigitPanelGameActivity.
     */
    public final int branch;
    /**
     * Receiver of every forwarded call, held as Object so one field can carry any of the screens,
     * and cast again in each callback.
     */
    public final Object t;

    public CallbackRouter(Object t, int branch) {
        this.branch = branch;
        this.t = t;
    }

    @Override
    public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(android.view.View v, androidx.core.view.WindowInsetsCompat insets) {
        // Only 3 selects AddFundActivity and every other branch is treated as WithdrawalActivity;
        // the insets returned are whatever the handler returns, so whether they are consumed is
        // decided there.
        switch (this.branch) {
            case 3: {
                return ((com.miratix.mira777.AddFundActivity) this.t).adjustProceedButtonMargin(v, insets);
            }
            default: {
                return ((com.miratix.mira777.WithdrawalActivity) this.t).applyBottomInsets(v, insets);
            }
        }
    }

    /**
     * Branch is ignored here; the untyped result from the raw ActivityResultCallback is cast to
     * ActivityResult, so this router fits only launchers that deliver that type.
     */
    @Override
    public final void onActivityResult(Object result) {
        ((com.miratix.mira777.ChatActivity) this.t).handleImagePicked((androidx.activity.result.ActivityResult) result);
    }

    /**
     * Branch is ignored here too, so any router registered as a category listener must hold a
     * ChatFragment.
     */
    @Override
    public final void onClick(com.miratix.mira777.models.CategoryResponse.Category category) {
        ((com.miratix.mira777.ChatFragment) this.t).handleCategoryClick(category);
    }

    @Override
    public final void onDelete(int position) {
        // Position is passed through unchanged with no range check, so bounds handling is left to
        // each screen's handler.
        switch (this.branch) {
            case 1: {
                ((com.miratix.mira777.DoublePanaBulkGameActivity) this.t).onDeleteBetAt(position);
                break;
            }
            case 2: {
                ((com.miratix.mira777.SinglePanaBulkGameActivity) this.t).onDeleteBetAt(position);
                break;
            }
            case 5: {
                ((com.miratix.mira777.ChoicePanaGameActivity) this.t).removeBetAt(position);
                break;
            }
            case 6: {
                ((com.miratix.mira777.DigitBasedJodiGameActivity) this.t).removeBet(position);
                break;
            }
            case 7: {
                ((com.miratix.mira777.DoublePanaGameActivity) this.t).removeBetAt(position);
                break;
            }
            // For this screen the call goes through its adapter's own delete listener rather than
            // a method of the activity, so the outcome depends on what that listener was set to.
            case 8: {
                ((com.miratix.mira777.DpMotorGameActivity) this.t).betListAdapter.deleteListener.onDelete(position);
                break;
            }
            case 9: {
                ((com.miratix.mira777.FullSangamGameActivity) this.t).removeBetAt(position);
                break;
            }
            case 10: {
                // Static helper that takes the activity as its first argument instead of being
                // called on the instance.
                com.miratix.mira777.GameActivity.removeBet((com.miratix.mira777.GameActivity) this.t, position);
                break;
            }
            case 11: {
                ((com.miratix.mira777.GroupJodiGameActivity) this.t).removeBetAt(position);
                break;
            }
            case 12: {
                ((com.miratix.mira777.HalfSangamAGameActivity) this.t).removeBetAt(position);
                break;
            }
            case 13: {
                ((com.miratix.mira777.HalfSangamBGameActivity) this.t).removeBetAt(position);
                break;
            }
            case 15: {
                ((com.miratix.mira777.JodiBulk2GameActivity) this.t).betListAdapter.deleteListener.onDelete(position);
                break;
            }
            case 16: {
                com.miratix.mira777.JodiBulkGameActivity.onBetRemoved((com.miratix.mira777.JodiBulkGameActivity) this.t, position);
                break;
            }
            case 17: {
                ((com.miratix.mira777.JodiGameActivity) this.t).removeBetItem(position);
                break;
            }
            case 19: {
                com.miratix.mira777.OddEvenGameActivity.onBetRemoved((com.miratix.mira777.OddEvenGameActivity) this.t, position);
                break;
            }
            case 20: {
                ((com.miratix.mira777.PanelGroupGameActivity) this.t).betListAdapter.deleteListener.onDelete(position);
                break;
            }
            case 21: {
                ((com.miratix.mira777.RedBracketGameActivity) this.t).removeBetAt(position);
                break;
            }
            case 22: {
                ((com.miratix.mira777.SangamFamilyGameActivity) this.t).removeBetAt(position);
                break;
            }
            case 23: {
                ((com.miratix.mira777.SinglePanaGameActivity) this.t).removeBet(position);
                break;
            }
            case 24: {
                ((com.miratix.mira777.SpDpTpGameActivity) this.t).betListAdapter.deleteListener.onDelete(position);
                break;
            }
            case 25: {
                ((com.miratix.mira777.SpMotorGameActivity) this.t).betListAdapter.deleteListener.onDelete(position);
                break;
            }
            case 26: {
                ((com.miratix.mira777.TriplePanaGameActivity) this.t).deleteBetAt(position);
                break;
            }
            // Receives every branch without a case of its own, including 3 and 14, so any such
            // target must be a TwoDigitPanelGameActivity or the cast fails.
            default: {
                ((com.miratix.mira777.TwoDigitPanelGameActivity) this.t).betAdapter.deleteListener.onDelete(position);
            }
        }
    }

    @Override
    public final void onRefresh() {
        // 14 selects HowToPlayActivity through a static helper; every other branch refreshes a
        // NotificationActivity.
        switch (this.branch) {
            case 14: {
                com.miratix.mira777.HowToPlayActivity.dispatchRefresh((com.miratix.mira777.HowToPlayActivity) this.t);
                break;
            }
            default: {
                ((com.miratix.mira777.NotificationActivity) this.t).triggerRefresh();
            }
        }
    }
}
