/*
 * Raw Comparator that orders bet key strings with the compareBetKeys rule of one of four Sangam
 * game screens, picked by the selector.
 */
package com.miratix.mira777;

import java.util.Comparator;

public final class SangamComparator implements Comparator {
    public final int selector;

    public SangamComparator(int selector) {
        this.selector = selector;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Elements must be Strings; any other type throws ClassCastException during sorting.
        String x = (String) a, y = (String) b;
        if (selector == 0) {
            return FullSangamGameActivity.compareBetKeys(x, y);
        } else if (selector == 1) {
            return HalfSangamAGameActivity.compareBetKeys(x, y);
        } else if (selector == 2) {
            return HalfSangamBGameActivity.compareBetKeys(x, y);
        } else {
            // Selector 3, and any other unlisted value, uses the SangamFamily rule.
            return SangamFamilyGameActivity.compareBetKeys(x, y);
        }
    }
}
