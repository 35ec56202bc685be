package app.scratch.card.util;

import java.util.Random;

/** Draws the random rewards of shares and scratch cards. */
public class RewardRandomizer {
    public static int maxReward = 10;
    private static final Random random = new Random();

    /** A whole number from min to max, both ends included. */
    public static int randomInRange(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
