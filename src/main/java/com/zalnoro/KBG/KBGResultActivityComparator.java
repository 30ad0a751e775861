/*
 * Orders winners best first, parsing points and then correct answers as doubles. Example: points
 * "120" against "80" puts the first ahead; at "50" against "50", answers "7" against "9" put the
 * second ahead; null or "abc" counts as 0.
 */
package com.zalnoro.KBG;

import com.zalnoro.networkResponce.KBGGameResultHistoryResponse;

import java.util.Comparator;

/**
 * Ranks winners: more points first, then more correct answers. Missing numbers count as 0.
 */
public class KBGResultActivityComparator implements Comparator<KBGGameResultHistoryResponse.WinnerUser> {

    @Override
    public int compare(KBGGameResultHistoryResponse.WinnerUser first, KBGGameResultHistoryResponse.WinnerUser second) {
        int byPoints = Double.compare(number(second.getWiningPoint()), number(first.getWiningPoint()));
        return byPoints != 0 ? byPoints : Double.compare(number(second.getCurrectAnswer()), number(first.getCurrectAnswer()));
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
