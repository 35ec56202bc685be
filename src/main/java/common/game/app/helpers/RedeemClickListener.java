/*
 * Adds the game's coinsWon to the stored balance and logs a nonzero win. It then dismisses the
 * dialog and calls the game's onBackPressed to leave the round. The game's coinStore, eventLogger
 * and coinsWon fields are read at click time, not when the listener is built.
 */
package common.game.app.helpers;

import android.app.Dialog;
import android.view.View;

import com.app.realscratchcard.scratchtowincash.CoinGamePlay;
import com.app.realscratchcard.scratchtowincash.MainActivity;

/** The win dialog's button: pays the coins won into the balance and leaves the round. */
public class RedeemClickListener implements View.OnClickListener {
    private final CoinGamePlay game;
    private final Dialog dialog;

    public RedeemClickListener(CoinGamePlay game, Dialog dialog) {
        this.game = game;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        game.coinStore.setCoins(game.coinStore.getCoins() + game.coinsWon);
        if (game.coinsWon != 0) {
            game.eventLogger.logEvent("Coin Game Win", game.coinsWon + "", MainActivity.currentTimestamp(), "", "no");
        }
        dialog.dismiss();
        game.onBackPressed();
    }
}
