/*
 * Adapts GameSelectionActivity.isExcludedGame to a raw Predicate. Test casts each element to Game.
 */
package com.miratix.mira777;

import com.miratix.mira777.models.Game;

import java.util.function.Predicate;

/** @see GameSelectionActivity */
public final class GameSelectionPredicate implements Predicate {
    @Override
    public final boolean test(Object game) {
        return GameSelectionActivity.isExcludedGame((Game) game);
    }
}
