/*
 * Drives CoinGameDetails and CoinGamePlay under Robolectric, with coins seeded through CoinStore
 * on the test application's preferences. ShadowChoreographer is paused and the main looper is
 * idled for set durations, so the countdown, spawns and falling animations advance on the test's
 * clock. A round is then played by reading the game's activeCoins, handledCount, missedCount and
 * coinsWon and tapping coins directly.
 */
package com.app.realscratchcard.scratchtowincash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.scratch.card.util.CoinStore;
import common.game.app.helpers.FallingCoin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CoinGameTest {

    @Test
    public void detailsShowBalanceAndPlayOpensTheGame() {
        // Written before launch, so the details screen has to show the stored 7 as soon as it is
        // set up.
        new CoinStore(RuntimeEnvironment.getApplication()).setCoins(7);
        CoinGameDetails details = Robolectric.buildActivity(CoinGameDetails.class).setup().get();
        assertEquals("7", ((TextView) details.findViewById(R.id.coin)).getText().toString());
        details.findViewById(R.id.card_1).performClick();
        assertEquals(CoinGamePlay.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // Opening the game also finishes the details screen.
        assertTrue(details.isFinishing());

        details = Robolectric.buildActivity(CoinGameDetails.class).setup().get();
        details.findViewById(R.id.img_back).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void detailsShowOfflineDialog() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network puts the screen on its offline dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(CoinGameDetails.class).setup();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals("please check your internet connection", ((TextView) offline.findViewById(R.id.msg)).getText().toString());
        offline.findViewById(R.id.savemoney).performClick();
        // The retry button brings up a new dialog that is showing, not the same one again.
        assertTrue(ShadowDialog.getLatestDialog() != offline && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void coinsSpawnEvenWhenTheSpawnLoopRunsAtOnce() {
        // The spawn loop runs inside execute(), before startLevel's next line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CoinGamePlay game = Robolectric.buildActivity(CoinGamePlay.class).setup().get();
        ShadowChoreographer.setPaused(true);
        // Six seconds is more than the 5 seconds after which roundPaysTheTappedCoins finds the
        // countdown gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // One more frame lets the queued spawns through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // All ten coins of the round, the count ballsText starts at, are in activeCoins at once.
        assertEquals(10, game.activeCoins.size());
    }

    @Test
    public void roundPaysTheTappedCoins() throws InterruptedException {
        CoinStore coinStore = new CoinStore(RuntimeEnvironment.getApplication());
        coinStore.setCoins(3);
        CoinGamePlay game = Robolectric.buildActivity(CoinGamePlay.class).setup().get();
        // Frames, and so falling coins, move only as the test's clock moves.
        ShadowChoreographer.setPaused(true);
        // Ten coins per round; the text counts down to 0 as coins are handled.
        assertEquals("10", game.ballsText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, game.countdownText.getVisibility());

        // The first coin is left to fall to the bottom; every other one is tapped as it appears.
        FallingCoin missed = null;
        int tappedValue = 0;
        // At most 1500 steps of 20 ms, 30 seconds of looper time, bound the loop if the round
        // stalls; it ends sooner once all 10 coins are handled.
        for (int i = 0; i < 1500 && game.handledCount < 10; i++) {
            // The real sleep gives work outside the main looper wall-clock time between steps.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // A copy is walked because a tap can change activeCoins while the loop runs.
            for (FallingCoin coin : new ArrayList<>(game.activeCoins)) {
                if (missed == null) {
                    missed = coin;
                } else if (coin != missed) {
                    // Each coin's tag holds its value, so the sum over tapped coins is what
                    // coinsWon must equal.
                    tappedValue += (int) coin.getTag();
                    coin.performClick();
                }
            }
        }
        assertEquals(10, game.handledCount);
        // Nine taps plus the one untouched coin make the ten handled.
        assertEquals(1, game.missedCount);
        assertEquals("0", game.ballsText.getText().toString());

        Dialog win = ShadowDialog.getLatestDialog();
        int won = game.coinsWon;
        assertEquals(tappedValue, won);
        assertEquals("congratulations!!  You win " + won + " coin!!", ((TextView) win.findViewById(R.id.txt_title)).getText().toString());
        // The exit button pays the round: the 3 seeded coins plus won.
        win.findViewById(R.id.txt_exit).performClick();
        assertEquals(3 + won, coinStore.getCoins());
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(CoinGameDetails.class.getName(), next.getComponent().getClassName());
        // Built from the intent the game itself started, so it shows the new balance as the player
        // would see it.
        CoinGameDetails details = Robolectric.buildActivity(CoinGameDetails.class, next).setup().get();
        assertEquals(3 + won + "", ((TextView) details.findViewById(R.id.coin)).getText().toString());
    }
}
