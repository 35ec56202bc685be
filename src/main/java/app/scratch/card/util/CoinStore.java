package app.scratch.card.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Keeps the coin balance and the share counts in the app's preferences. On the first start of
 * each calendar day the daily bonus becomes available again and the day's share count starts over.
 */
public class CoinStore {
    public static final String PREFS_NAME = "scratch_prefs";
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public CoinStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        if (!today.equals(prefs.getString("last_day", ""))) {
            editor.putString("last_day", today).putBoolean("daily_bouns", true).putInt("sharepluse_count", 0).commit();
        }
    }

    public int getCoins() {
        return prefs.getInt("coins", 0);
    }

    public void setCoins(int coins) {
        editor.putInt("coins", coins).commit();
    }

    public void setSharePlusCount(int count) {
        editor.putInt("sharepluse_count", count).commit();
    }
}
