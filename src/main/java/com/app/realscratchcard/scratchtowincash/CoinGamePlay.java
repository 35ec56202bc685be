/*
 * Runs one coin-catching round. A five-second countdown is followed by a background task that
 * publishes random x positions, and a falling coin view is added at each one. Each coin reports
 * back through onCoinDone: popped coins add their tag value (0 or 1) to coinsWon and show a fading
 * label, while missed coins are counted. Once totalCoins coins have been handled, leftover coins
 * are removed, spawning stops and a result dialog opens. The game area's size is read after its
 * first layout and used for spawn positions and fall distance.
 */
package com.app.realscratchcard.scratchtowincash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.scratch.card.util.CoinStore;
import app.scratch.card.util.EventLogger;
import common.game.app.helpers.FallingCoin;
import common.game.app.helpers.RedeemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CoinGamePlay extends AppCompatActivity implements FallingCoin.FallingCoinListener {
    public CountDownTimer startTimer;
    public TextView countdownText;
    public TextView ballsText;
    public TextView coinText;
    public ViewGroup gameArea;
    public int areaWidth;
    public int areaHeight;
    public Context context;
    /**
     * Shown and then decremented on each countdown tick.
     */
    public int countdown = 5;
    /**
     * Coins left in the round, starting at totalCoins and decremented as each coin finishes.
     */
    public int balls = 0;
    public List<FallingCoin> activeCoins = new ArrayList<FallingCoin>();
    /**
     * Sets both how many times the spawn loop runs and the handled count that ends the round.
     */
    public int totalCoins = 10;
    public CoinSpawnTask spawnTask;

    /**
     * Gap between spawns in ms at level 1. Each level lowers it by 500, with minDelay as the
     * floor.
     */
    public int initialDelay = 1500;
    /**
     * Fall time in ms before the level reduction. The code uses 8000 - level*1000, floored at
     * minDropDuration, so level 2 gives 6000 ms.
     */
    public int maxDropDuration = 8000;
    public int minDelay = 500;
    public int level;
    public int minDropDuration = 1000;
    /**
     * True while no round is running, and the countdown starts a round only in that state.
     */
    public boolean idle = true;
    /**
     * The background loop reads this on each pass, so setting it false stops further spawns.
     */
    public boolean isSpawning;
    public int missedCount;
    public int handledCount;
    public int coinsWon;
    public CoinStore coinStore;
    public EventLogger eventLogger;
    public int reserved;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coingameplay);
        context = CoinGamePlay.this;
        coinStore =new CoinStore(context);
        eventLogger=new EventLogger(this);
        balls = totalCoins;
        countdownText = (TextView) findViewById(R.id.txt_down);
        coinText = findViewById(R.id.txt_coin);
        ballsText = (TextView) findViewById(R.id.txt_ballone);
        ballsText.setText("" + balls);
        coinText.setText(coinStore.getCoins() + "");
        gameArea = (ViewGroup)findViewById(R.id.activity_main);
        // Width and height are zero until layout, so they are read once on the first global layout
        // and the listener then removes itself. The spawn task computes areaWidth - 200, so it
        // depends on this having run before the countdown ends.
        ViewTreeObserver vto = gameArea.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    gameArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    CoinGamePlay.this.areaHeight = gameArea.getHeight();
                    CoinGamePlay.this.areaWidth = gameArea.getWidth();
                }
            });
        }
        gameArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Over the 5000 ms timer, onTick fires about once a second and shows the current countdown
        // value before decrementing it. onFinish hides the text and starts the round.
        startTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownText.setText(String.valueOf(countdown));
                countdown--;
            }

            @Override
            @SuppressLint("WrongConstant")
            public void onFinish() {
                countdownText.setText("GO");
                countdownText.setVisibility(View.GONE);
                if (idle) startLevel();
            }
        }.start();

        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });
    }

    public void updateBallCount() {
        balls--;
        ballsText.setText(balls + "");
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps onFinish from starting a round after the activity is destroyed.
        if (startTimer != null) {
            startTimer.cancel();
            startTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onStop() {
        super.onStop();
            // Going to the background removes all coins, marks each one popped, stops spawning and
            // finishes the activity, so no result dialog is shown.
            for (FallingCoin coin : activeCoins) {
                gameArea.removeView(coin);
                coin.setPopped(true);
            }
            activeCoins.clear();
            isSpawning = false;
            idle = true;
            if (spawnTask != null) {
                spawnTask.cancel(true);
                spawnTask = null;
            }
            finish();
        }

    public class CoinSpawnTask extends AsyncTask<Integer, Integer, Void> {
        @Override
        protected Void doInBackground(Integer... params) {
            if (params.length != 1) {
                throw new AssertionError("Expected 1 param for current level");
            }
            // Worked example at level 2: max(500, 1500 - 500) gives 1000, so delayRange is 500 and
            // each sleep lasts 500 to 999 ms. With minDelay at 500, delayRange is never below 250,
            // so nextInt always gets a positive bound.
            int levelDelay = Math.max(minDelay, initialDelay - (params[0] - 1) * 500);
            int delayRange = levelDelay / 2;

            // cancel(true) interrupts the sleep. The exception is caught here and the loop ends on
            // its next isSpawning check.
            for (int i = 0; isSpawning && (i < totalCoins); i++) {
                Random r = new Random();
                // Picks x from 0 up to areaWidth - 200, exclusive. nextInt throws unless areaWidth
                // is above 200.
                int popX = r.nextInt(areaWidth - 200);
                publishProgress(popX);
                try {
                    // Wait between half and the full level delay
                    Thread.sleep(r.nextInt(delayRange) + delayRange);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... items) {
            super.onProgressUpdate(items);
            // Progress callbacks run on the UI thread, which is what allows the coin view to be
            // added here.
            spawnCoin(items[0]);
        }
    }

    public void spawnCoin(int popX) {
        FallingCoin coin = new FallingCoin(R.drawable.coins,this, 90);



        // The tag is the coin's value, 0 or 1, and onCoinDone reads it back.
        coin.setTag(new Random().nextInt(2));
        activeCoins.add(coin);
        coin.setX(popX);
        coin.setY(areaHeight + coin.getHeight());
        gameArea.addView(coin);
        gameArea.invalidate();
        // Level 2 gives max(1000, 8000 - 2000), which is a 6000 ms fall.
        coin.startFalling(areaHeight, Math.max(minDropDuration, maxDropDuration - level * 1000));
    }

    @Override
    public void onBackPressed() {
            // This replaces the default back action: it opens a new CoinGameDetails and closes
            // this screen.
            AdManager.release();
            Intent i = new Intent(this, CoinGameDetails.class);
            startActivity(i);
            finish();

    }

    /**
     * Uses the same teardown as onStop but keeps the activity open. The dialog cannot be
     * cancelled, so it is closed only through the exit text's listener, and its message shows
     * coinsWon.
     */
    public void showWinDialog(){
        for (FallingCoin coin : activeCoins) {
            gameArea.removeView(coin);
            coin.setPopped(true);
        }
        activeCoins.clear();
        isSpawning = false;
        idle = true;
        if (spawnTask != null) {
            spawnTask.cancel(true);
            spawnTask = null;
        }
        final Dialog dialog = new Dialog(CoinGamePlay.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialogredeem);
        TextView text = (TextView) dialog.findViewById(R.id.txt_title);
        TextView exitText = (TextView) dialog.findViewById(R.id.txt_exit);
        text.setText("congratulations!!  You win " + coinsWon + " " + "coin!!");
        exitText.setOnClickListener(new RedeemClickListener(CoinGamePlay.this,dialog));
        dialog.show();
    }

    @Override
    public void onCoinDone(final FallingCoin coin, final boolean popped) {
        // The work is posted to the UI thread because it changes views and the shared counters and
        // coin list.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateBallCount();
                handledCount++;
                activeCoins.remove(coin);
                gameArea.removeView(coin);

                if (popped) {
                    final TextView label = new TextView(getApplicationContext());
                    // Adds the tag value (0 or 1) to the total. A label shows that value, red for
                    // 0 and blue for 1.
                    coinsWon = ((int) (coin.getTag()))+coinsWon;
                    label.setText("₹" + ((int) (coin.getTag())));
                    label.setTextColor((int) (coin.getTag()) == 0 ? Color.RED : Color.BLUE);
                    label.setGravity(Gravity.CENTER);
                    label.setTextSize(15);
                    label.setLayoutParams(new RelativeLayout.LayoutParams(70, 70));
                    label.setX(coin.getX());
                    label.setY(coin.getY());
                    gameArea.addView(label);
                    // The label first fades in and then reverses over two 500 ms passes.
                    // Separately, after 500 ms an ObjectAnimator fades its alpha to 0 over 500 ms
                    // and removes the label when done.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(label, "alpha", 1f, 0f);
                            objectAnimator.setDuration(500);
                            objectAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    gameArea.removeView(label);
                                }
                            });
                            objectAnimator.start();
                        }
                    }, 500);
                    AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setDuration(500);
                    anim.setRepeatCount(1);
                    anim.setRepeatMode(Animation.REVERSE);
                    label.startAnimation(anim);
                } else {
                    missedCount++;
                }
              // Popped and missed coins both count, so with totalCoins at 10 the dialog opens on
              // the tenth callback.
              if(handledCount==totalCoins){
                    showWinDialog();
                }
            }
        });
    }

    /**
     * Resets the round and starts the spawn task. handledCount is reset after execute, but since
     * this runs on the UI thread, it happens before any onCoinDone callback can run.
     */
    public void startLevel() {
        coinsWon =0;
        level = 1;
        missedCount = 0;
        idle = false;
        // level is set to 1 and then incremented, so every round runs at level 2.
        ++level;
        isSpawning = true;
        spawnTask = new CoinSpawnTask();
        spawnTask.execute(level);
        handledCount = 0;
    }
}
