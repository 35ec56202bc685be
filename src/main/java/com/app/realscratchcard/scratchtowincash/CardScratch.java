/*
 * Draws a reward of 0 to RewardRandomizer.maxReward when the screen opens and hides it under a
 * colored cover. Finger moves fade the cover, and a lift after at least one move calls reveal,
 * which hides the cover and adds the reward to the CoinStore balance. The paid flag limits payment
 * to one per screen. Only a nonzero reward is written to EventLogger, so a 0 leaves no entry on
 * the Transaction screen.
 */
package com.app.realscratchcard.scratchtowincash;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.scratch.card.util.CoinStore;
import app.scratch.card.util.EventLogger;
import app.scratch.card.util.RewardRandomizer;

/**
 * One scratch card, opened with the extra "value": 1 Scratch To Win, 2 Diamond, 3 Gold. Dragging a
 * finger over the cover scratches it; when the finger lifts, the reward shows and is paid once.
 */
public class CardScratch extends AppCompatActivity {
    public static final String[] CARD_NAMES = {"Scratch To Win", "Diamond", "Gold"};
    public static final int[] CARD_COLORS = {0xFF1565C0, 0xFF00838F, 0xFFB8860B};
    public CoinStore coinStore;
    public EventLogger eventLogger;
    public TextView coinText;
    public View cover;
    public String cardName;
    public int reward;
    public boolean scratched;
    public boolean paid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cardscratch);
        coinStore = new CoinStore(this);
        eventLogger = new EventLogger(this);
        int value = getIntent().getIntExtra("value", 1);
        // The extra counts from 1 and the arrays from 0: value 2 picks index 1, Diamond with its
        // color. A value outside 1 to 3 throws ArrayIndexOutOfBoundsException.
        cardName = CARD_NAMES[value - 1];
        ((TextView) findViewById(R.id.txt_card_name)).setText(cardName);
        coinText = findViewById(R.id.txt_coin);
        coinText.setText(coinStore.getCoins() + "");
        // Drawn before any scratching, so the amount is fixed for this card; with maxReward 10 it
        // is 0 to 10.
        reward = RewardRandomizer.randomInRange(0, RewardRandomizer.maxReward);
        ((TextView) findViewById(R.id.txt_reward)).setText("₹" + reward);
        cover = findViewById(R.id.scratch_cover);
        cover.setBackgroundColor(CARD_COLORS[value - 1]);
        cover.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // The cover wears thinner with each move of the finger.
                    scratched = true;
                    // Starting from an alpha of 1, 14 moves bring it to the 0.3 floor, and further
                    // moves leave it there.
                    view.setAlpha(Math.max(0.3f, view.getAlpha() - 0.05f));
                } else if (event.getAction() == MotionEvent.ACTION_UP && scratched) {
                    reveal();
                }
                return true;
            }
        });
    }

    public void reveal() {
        cover.setVisibility(View.GONE);
        // A second call only hides the cover again; the balance and the log are left as they are.
        if (paid) {
            return;
        }
        paid = true;
        coinStore.setCoins(coinStore.getCoins() + reward);
        if (reward != 0) {
            eventLogger.logEvent(cardName, reward + "", MainActivity.currentTimestamp(), "", "no");
        }
        coinText.setText(coinStore.getCoins() + "");
    }
}
