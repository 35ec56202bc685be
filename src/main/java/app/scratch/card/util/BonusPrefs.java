/*
 * Writes the bonus flags, each setter committing at once, into the same preferences file CoinStore
 * opens, so CoinStore's new-day reset of "daily_bouns" and these setters act on one stored value.
 */
package app.scratch.card.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The bonus flags, kept in the same preferences file as CoinStore. */
public class BonusPrefs {
    public SharedPreferences prefs;

    public BonusPrefs(Context context) {
        prefs = context.getSharedPreferences(CoinStore.PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * False holds the daily bonus back until CoinStore's constructor sees a new day and turns it
     * on again.
     */
    public void setDailyBonus(boolean available) {
        prefs.edit().putBoolean("daily_bouns", available).commit();
    }

    public void setRateBonusClaimed(boolean claimed) {
        prefs.edit().putBoolean("rate_bonus_claimed", claimed).commit();
    }

    public void setRateUsClicked(boolean clicked) {
        prefs.edit().putBoolean("rate_us_clicked", clicked).commit();
    }
}
