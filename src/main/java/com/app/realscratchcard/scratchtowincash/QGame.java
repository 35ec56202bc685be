/*
 * Steps through the quiz with one index. Each step fills four buttons from a flat answers array
 * and counts a right answer when a button's text equals rightAnswers. Nothing reaches CoinStore
 * until the last answer; checkAnswer then calls showWinDialog. showWinDialog adds the count to the
 * balance, logs it when nonzero and shows a dialog whose OK closes the screen. Leaving before the
 * last question pays nothing.
 */
package com.app.realscratchcard.scratchtowincash;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.scratch.card.util.CoinStore;
import app.scratch.card.util.EventLogger;

/**
 * The quiz: the questions of R.array.quiz_questions one at a time, with four answers each. A right
 * answer wins one coin; the coins won are paid after the last question.
 */
public class QGame extends AppCompatActivity {
    public String[] questions;
    public String[] answers;
    public String[] rightAnswers;
    public Button[] answerButtons;
    public TextView questionText;
    public TextView coinText;
    /**
     * Index of the question on screen; it also selects that question's slice of answers and its
     * entry in rightAnswers.
     */
    public int question;
    /**
     * Right answers so far, held only in memory until showWinDialog pays them.
     */
    public int coinsWon;
    public CoinStore coinStore;
    public EventLogger eventLogger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qgame);
        coinStore = new CoinStore(this);
        eventLogger = new EventLogger(this);
        questions = getResources().getStringArray(R.array.quiz_questions);
        answers = getResources().getStringArray(R.array.quiz_answers);
        rightAnswers = getResources().getStringArray(R.array.quiz_right_answers);
        questionText = findViewById(R.id.txt_question);
        coinText = findViewById(R.id.txt_coin);
        coinText.setText(coinStore.getCoins() + "");
        answerButtons = new Button[]{findViewById(R.id.answer_1), findViewById(R.id.answer_2),
                findViewById(R.id.answer_3), findViewById(R.id.answer_4)};
        View.OnClickListener answerListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(((Button) view).getText().toString());
            }
        };
        for (Button button : answerButtons) {
            button.setOnClickListener(answerListener);
        }
        showQuestion();
    }

    public void showQuestion() {
        questionText.setText(questions[question]);
        for (int i = 0; i < answerButtons.length; i++) {
            // Four answers per question, in order: question 2 uses answers[8] to answers[11].
            answerButtons[i].setText(answers[question * answerButtons.length + i]);
        }
    }

    public void checkAnswer(String answer) {
        // The match is exact text, so each right answer in the resource must equal one of its
        // question's four answers character for character.
        if (answer.equals(rightAnswers[question])) {
            coinsWon++;
        } else {
            Toast.makeText(this, "Right answer: " + rightAnswers[question], Toast.LENGTH_SHORT).show();
        }
        // Advanced after either outcome, so each question is asked once.
        question++;
        if (question < questions.length) {
            showQuestion();
        } else {
            showWinDialog();
        }
    }

    public void showWinDialog() {
        // The balance is read and written once per round: 3 right answers on a balance of 20 leave
        // 23.
        coinStore.setCoins(coinStore.getCoins() + coinsWon);
        if (coinsWon != 0) {
            eventLogger.logEvent("Quiz Win", coinsWon + "", MainActivity.currentTimestamp(), "", "no");
        }
        coinText.setText(coinStore.getCoins() + "");
        // Not cancelable, so back does not dismiss it; OK is the only way out, and it also
        // finishes the screen.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage("congratulations!!  You win " + coinsWon + " coin!!")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }
}
