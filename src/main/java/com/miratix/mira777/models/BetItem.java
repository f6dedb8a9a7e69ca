/*
 * One entry in a bet slip: the digit chosen, the points staked and the game type. Only the points
 * can change after construction. This lets a list of entries have its stakes edited in place while
 * each digit and game type stays fixed.
 */
package com.miratix.mira777.models;

public class BetItem {
    private String digit;
    private int points;
    private String gameType;

    public BetItem(String digit, int points, String gameType) {
        this.digit = digit;
        this.points = points;
        this.gameType = gameType;
    }

    public String getDigit() {
        return digit;
    }

    public String getGameType() {
        return gameType;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
