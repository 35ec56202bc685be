/*
 * Robolectric tests that drive the scratch card, quiz, transaction list and redeem screens by
 * touches and clicks, then check the results in the shared coin balance from CoinStore and in the
 * rows of the events table read through EventLogger. Each test builds its activity with setup() so
 * the screen is fully created and shown before any view is found or clicked.
 */
package com.app.realscratchcard.scratchtowincash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.scratch.card.util.CoinStore;
import app.scratch.card.util.EventLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final CoinStore coinStore = new CoinStore(RuntimeEnvironment.getApplication());
    private final EventLogger eventLogger = new EventLogger(RuntimeEnvironment.getApplication());

    /** The log, newest first, as rows of title, coins, date, detail and withdrawal. */
    private Cursor log() {
        return eventLogger.getReadableDatabase().rawQuery("SELECT title, coins, date, detail, withdrawal FROM events ORDER BY _id DESC", null);
    }

    /**
     * Sends one drag as down, move and up with the same timestamp, running from (10,10) to
     * (60,40), so the cover gets a stroke 50 pixels right and 30 pixels down.
     */
    private static void scratch(View cover) {
        long now = SystemClock.uptimeMillis();
        cover.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        cover.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 60, 40, 0));
        cover.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 60, 40, 0));
    }

    @Test
    public void eachCardPaysItsRewardOnce() {
        String[] names = {"Scratch To Win", "Diamond", "Gold"};
        int total = 0;
        // Value 1 to 3 picks names[value - 1], so value 2 must be titled "Diamond". The balance
        // carries over between the three cards, so total keeps the running sum of their rewards.
        for (int value = 1; value <= 3; value++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardScratch.class).putExtra("value", value);
            CardScratch card = Robolectric.buildActivity(CardScratch.class, intent).setup().get();
            assertEquals(names[value - 1], ((TextView) card.findViewById(R.id.txt_card_name)).getText().toString());
            View cover = card.findViewById(R.id.scratch_cover);
            scratch(cover);
            total += card.reward;
            assertEquals(View.GONE, cover.getVisibility());
            assertEquals(total, coinStore.getCoins());
            assertEquals(total + "", ((TextView) card.findViewById(R.id.txt_coin)).getText().toString());
            // A second stroke on the hidden cover must leave the balance unchanged, which shows
            // that each card pays only once.
            scratch(cover);
            assertEquals(total, coinStore.getCoins());
            Cursor log = log();
            // The log row is checked only for a non-zero reward; index 0 is the title and index 1
            // is the coin count, in the column order of the query.
            if (card.reward != 0) {
                log.moveToFirst();
                assertEquals(names[value - 1], log.getString(0));
                assertEquals(card.reward + "", log.getString(1));
            }
        }
    }

    @Test
    public void quizPaysOneCoinPerRightAnswer() {
        coinStore.setCoins(2);
        QGame quiz = Robolectric.buildActivity(QGame.class).setup().get();
        String[] right = quiz.getResources().getStringArray(R.array.quiz_right_answers);
        for (int question = 0; question < right.length; question++) {
            // For each question, the answer whose text matches the right answer is clicked, and
            // the loop stops there so only one click counts per question. This relies on the
            // screen moving to the next question after the click.
            for (Button answer : quiz.answerButtons) {
                if (answer.getText().toString().equals(right[question])) {
                    answer.performClick();
                    break;
                }
            }
        }
        // Starting at 2, a balance of 7 means 5 coins were added, and the log must hold them as a
        // single row of "5".
        assertEquals(7, coinStore.getCoins());
        Cursor log = log();
        assertEquals(1, log.getCount());
        log.moveToFirst();
        assertEquals("5", log.getString(1));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work posted by the dialog's click, after which the
        // activity must be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void wrongAnswerMovesOnAndPaysNothing() {
        QGame quiz = Robolectric.buildActivity(QGame.class).setup().get();
        String[] questions = quiz.getResources().getStringArray(R.array.quiz_questions);
        for (int question = 0; question < questions.length; question++) {
            assertEquals(questions[question], quiz.questionText.getText().toString());
            for (Button answer : quiz.answerButtons) {
                // The first button that is not the right answer is clicked, so every question is
                // answered wrong exactly once.
                if (!answer.getText().toString().equals(quiz.rightAnswers[question])) {
                    answer.performClick();
                    break;
                }
            }
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Right answer: "));
        }
        // No coins and no log rows may result, yet the end dialog is still expected to appear.
        assertEquals(0, coinStore.getCoins());
        assertEquals(0, log().getCount());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void emptyLogShowsEmptyLine() {
        Transaction screen = Robolectric.buildActivity(Transaction.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_empty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.list_events).getVisibility());
    }

    @Test
    public void redeemWithdrawsTheWholeBalance() {
        coinStore.setCoins(25);
        Redeem redeem = Robolectric.buildActivity(Redeem.class).setup().get();
        EditText number = redeem.findViewById(R.id.edt_number);
        // With the number field empty, the click must set an error on the field and keep all 25
        // coins.
        redeem.findViewById(R.id.btn_redeem).performClick();
        assertNotNull(number.getError());
        assertEquals(25, coinStore.getCoins());

        number.setText("9876543210");
        redeem.findViewById(R.id.btn_redeem).performClick();
        // Redeeming takes the whole balance, so 25 drops to 0. The log row keeps the amount, the
        // entered number as its detail and "yes" as its withdrawal flag.
        assertEquals(0, coinStore.getCoins());
        assertEquals("0", ((TextView) redeem.findViewById(R.id.txt_coin)).getText().toString());
        Cursor log = log();
        log.moveToFirst();
        assertEquals("Withdrawal", log.getString(0));
        assertEquals("25", log.getString(1));
        assertEquals("9876543210", log.getString(3));
        assertEquals("yes", log.getString(4));

        // With a zero balance, a further click only shows a toast and writes no second row.
        redeem.findViewById(R.id.btn_redeem).performClick();
        assertEquals("You have no coins to redeem", ShadowToast.getTextOfLatestToast());
        assertEquals(1, log().getCount());
    }
}
