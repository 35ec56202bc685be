/*
 * Exercises MainActivity under Robolectric through its preferences file, the dialogs recorded by
 * ShadowDialog and ShadowAlertDialog, the queue of started activities and ShadowToast. Setup marks
 * the terms accepted, so most tests start at the home screen; the terms tests turn the flag back
 * off. clickOk idles the main looper after each click so that posted work runs before the asserts.
 * Timed steps, such as the return from sharing and the rating bonus, are reached by idling the
 * looper for set durations.
 */
package com.app.realscratchcard.scratchtowincash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import android.webkit.WebResourceRequest;

import app.scratch.card.util.CoinStore;
import app.scratch.card.util.PolicyWebClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The same file that CoinStore and BonusPrefs use, so values put here are the ones the
     * activity reads.
     */
    private SharedPreferences prefs;

    @Before
    public void acceptedTerms() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences(CoinStore.PREFS_NAME, Context.MODE_PRIVATE);
        // With this true, launch shows no terms dialog, as termsShowUntilAccepted checks.
        prefs.edit().putBoolean("IsSecondTime", true).commit();
    }

    private ActivityController<MainActivity> launch() {
        // setup runs create, start and resume, so resume work has already happened when this
        // returns.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static String balance(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.txt_total_coin)).getText().toString();
    }

    private static void clickOk(Dialog dialog) {
        // The reward dialog's confirm button; idling lets what the click posts run before the
        // caller asserts.
        dialog.findViewById(R.id.btnwatchvideo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txtmsg)).getText().toString();
    }

    @Test
    public void startShowsBalanceAndEachResumeRefreshesIt() {
        prefs.edit().putInt("coins", 42).commit();
        ActivityController<MainActivity> controller = launch();
        assertEquals("42", balance(controller.get()));
        prefs.edit().putInt("coins", 50).commit();
        // Pause and resume without relaunching, so the new 50 can only come from reading the
        // balance again on resume.
        controller.pause().resume();
        assertEquals("50", balance(controller.get()));
    }

    @Test
    public void termsShowUntilAccepted() {
        prefs.edit().putBoolean("IsSecondTime", false).commit();
        launch();
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(terms.isShowing());
        // The positive button writes IsSecondTime true.
        terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("IsSecondTime", false));
        // Reset clears the recorded dialog, so a null afterwards means the second launch opened
        // none.
        ShadowAlertDialog.reset();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void declinedTermsCloseTheAppAndPolicyLinksStayInside() {
        prefs.edit().putBoolean("IsSecondTime", false).commit();
        MainActivity activity = launch().get();
        // Returns false even with a null view and request, since the client reads neither.
        assertFalse(new PolicyWebClient(activity).shouldOverrideUrlLoading(null, (WebResourceRequest) null));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Declining leaves the flag false, so the terms dialog opens again on the next start.
        assertFalse(prefs.getBoolean("IsSecondTime", false));
    }

    @Test
    public void offlineDialogTriesAgain() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        launch();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals("please check your internet connection", ((TextView) offline.findViewById(R.id.msg)).getText().toString());
        offline.findViewById(R.id.savemoney).performClick();
        assertFalse(offline.isShowing());
        // The retry replaces the dialog with a new one rather than showing the old one again.
        assertNotSame(offline, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dailyBonusPaysTenOnceADay() {
        MainActivity activity = launch().get();
        activity.findViewById(R.id.liner_Daily_Bouns).performClick();
        // Fresh preferences start with the bonus available, because CoinStore sets daily_bouns
        // when last_day differs from today.
        assertEquals("Daily Bouns Earned is 10", message(ShadowDialog.getLatestDialog()));
        clickOk(ShadowDialog.getLatestDialog());
        assertEquals(10, activity.coinStore.getCoins());
        assertEquals("10", balance(activity));

        activity.findViewById(R.id.liner_Daily_Bouns).performClick();
        // A second claim on the same day shows a different message, and its OK leaves the balance
        // at 10.
        assertTrue(message(ShadowDialog.getLatestDialog()).contains("\u0915\u0932"));
        clickOk(ShadowDialog.getLatestDialog());
        assertEquals(10, activity.coinStore.getCoins());

        // A new calendar day makes the bonus available again and restarts the share count.
        prefs.edit().putString("last_day", "20000101").putInt("sharepluse_count", 10).commit();
        // The constructor alone applies the reset, since 20000101 differs from today's yyyyMMdd
        // string.
        new CoinStore(activity);
        assertTrue(prefs.getBoolean("daily_bouns", false));
        assertEquals(0, prefs.getInt("sharepluse_count", 10));
    }

    private MainActivity shareAndReturn(ActivityController<MainActivity> controller) {
        MainActivity activity = controller.get();
        activity.findViewById(R.id.liner_share_to_earn).performClick();
        // getNextStartedActivity takes intents off the queue in order, so the share starts a
        // chooser and then an intent aimed at com.whatsapp.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("com.whatsapp", shadowOf(activity).getNextStartedActivity().getPackage());
        // Three seconds of looper time followed by pause and resume stand for leaving to share and
        // coming back, after which the reward has been paid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.pause().resume();
        return activity;
    }

    @Test
    public void shareRewardUpToTheDayLimit() {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = shareAndReturn(controller);
        // The balance started at 0, so it equals this one share's reward.
        assertEquals(activity.pendingReward, activity.coinStore.getCoins());
        assertEquals(1, prefs.getInt("sharepluse_count", 0));
        assertEquals("Share App Reward is  " + activity.pendingReward, message(ShadowDialog.getLatestDialog()));

        // A count of 10 is at the daily limit, so the next share pays nothing and the 5 coins
        // stay.
        prefs.edit().putInt("sharepluse_count", 10).putInt("coins", 5).commit();
        shareAndReturn(controller);
        assertEquals("Today Share Limit Over..!", ShadowToast.getTextOfLatestToast());
        assertEquals(5, activity.coinStore.getCoins());
    }

    @Test
    public void rateButtonOpensStorePage() {
        MainActivity activity = launch().get();
        activity.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("details?id="));
    }

    @Test
    public void backShowsExitDialog() {
        MainActivity activity = launch().get();
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // btnRate_US only closes the exit dialog; the activity keeps running.
        exit.findViewById(R.id.btnRate_US).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate_us).performClick();
        // btn_rate_us opens the market page and records rate_us_clicked in the preferences.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://details?id="));
        assertTrue(prefs.getBoolean("rate_us_clicked", false));

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        // btnCancel finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingBonusPaysAfterStore() {
        MainActivity activity = launch().get();
        // The rating path is entered through showRewardDialog directly; its OK opens the store
        // before any coins are paid.
        activity.showRewardDialog("Rate us", "", 0, 111);
        clickOk(ShadowDialog.getLatestDialog());
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://details?id="));
        assertEquals(0, activity.coinStore.getCoins());
        // Five seconds after the store opens, a second dialog offers the bonus, 50 on a zero
        // balance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Your Bouns Earned : 50", message(ShadowDialog.getLatestDialog()));
        clickOk(ShadowDialog.getLatestDialog());
        assertEquals(50, activity.coinStore.getCoins());

        // With a positive balance the bonus is 15.
        activity.showRewardDialog("Rate us", "", 0, 111);
        clickOk(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        clickOk(ShadowDialog.getLatestDialog());
        // 50 plus 15 for the positive balance.
        assertEquals(65, activity.coinStore.getCoins());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity activity = launch().get();
        // Parallel arrays: the button at index i must open screens[i].
        int[] buttons = {R.id.b1, R.id.liner_scratchToWin, R.id.diamond, R.id.goldscratch, R.id.qugame, R.id.liner_tranction, R.id.liner_withdrawal};
        Class<?>[] screens = {CoinGameDetails.class, CardScratch.class, CardScratch.class, CardScratch.class, QGame.class, Transaction.class, Redeem.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (screens[i] == CardScratch.class) {
                // For the three cards i is 1, 2 and 3, and CardScratch turns each value into index
                // value minus 1 of its names.
                assertEquals(i, started.getIntExtra("value", 0));
            }
        }
    }

    @Test
    public void transactionsListWhatWasEarned() {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        // The daily bonus is claimed first, so its entry is the older of the two.
        activity.findViewById(R.id.liner_Daily_Bouns).performClick();
        clickOk(ShadowDialog.getLatestDialog());
        // Shares repeat until one pays something; the list must then hold exactly two rows, so
        // shares that drew 0 must have added none.
        do {
            shareAndReturn(controller);
        } while (activity.pendingReward == 0);

        activity.findViewById(R.id.liner_tranction).performClick();
        Transaction screen = Robolectric.buildActivity(Transaction.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = screen.findViewById(R.id.list_events);
        // getEvents orders by _id descending, so the share row comes before the daily bonus row.
        assertEquals(2, list.getCount());
        // The first line of each row is the title, a colon, a space and the coins, as getEvents
        // joins them.
        assertEquals("Share App Reward: " + activity.pendingReward, row(list, 0));
        assertEquals("Daily Bouns Earned: 10", row(list, 1));
    }

    private static String row(ListView list, int position) {
        // Asking the adapter for the row with no view to reuse gives the bound text without laying
        // out the list.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }
}
