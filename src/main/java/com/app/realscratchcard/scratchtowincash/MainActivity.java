/*
 * Runs the home screen of a coin-reward app. onCreate inflates the layout and shows an offline
 * dialog if no network is active. setupViews then builds the coin store, prefs and event logger,
 * shows a terms dialog on first run, and wires each button to another screen, the daily bonus or
 * sharing. Every grant reads the balance from CoinStore, adds the reward, writes it back and
 * refreshes totalCoinText. Sharing is a handshake: shareApp sets shareIntentSent and starts a
 * 3-second timer that sets shareTimerDone, and onResume pays a random reward only when both are
 * set. Reward and message dialogs share one layout, cannot be cancelled, and close only through
 * their OK button.
 */
package com.app.realscratchcard.scratchtowincash;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.scratch.card.util.AcceptClickListener;
import app.scratch.card.util.BonusPrefs;
import app.scratch.card.util.CancelClickListener;
import app.scratch.card.util.CoinStore;
import app.scratch.card.util.EventLogger;
import app.scratch.card.util.PolicyWebClient;
import app.scratch.card.util.RewardRandomizer;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Fields are public and shared between the lifecycle methods and the anonymous listeners below.
 * coinStore, appPrefs, eventLogger and the views stay null until setupViews runs from onCreate, so
 * nothing may touch them earlier.
 */
public class MainActivity extends AppCompatActivity {
    public CoinStore coinStore;
    public BonusPrefs appPrefs;
    public TextView totalCoinText;
    public Button shareToEarnButton;
    public Context context;
    /**
     * Set by the countdown in shareApp once 3 seconds pass. onResume needs it together with
     * shareIntentSent before paying a share reward, and clears both when it does.
     */
    public boolean shareTimerDone = false;
    public EventLogger eventLogger;
    /**
     * Last random share reward, kept as a field because showMessageDialog appends it to its title,
     * so it must be set before that dialog is built.
     */
    public int pendingReward = 0;
    public Button diamondButton;
    public Button quizGameButton;
    public Button transactionButton;
    public Button dailyBonusButton;
    public Button withdrawalButton;
    public Button scratchToWinButton;
    public Button goldScratchButton;
    /**
     * Set by shareApp as soon as it starts, marking that the next onResume may come from returning
     * out of the share screen.
     */
    public boolean shareIntentSent = false;

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the share flow after the timer ran out earns a share reward
        if (shareIntentSent && shareTimerDone) {
            // Both flags are reset before the limit check, so one share can pay at most once even
            // if onResume runs again. If the user comes back within 3 seconds the condition is
            // false and the flags stay set, so a later resume after the timer can still pay.
            shareIntentSent = false;
            shareTimerDone = false;
            // The share counter is compared with the share-plus counter, and both default to 10
            // when unset. While they differ, the plus counter rises by one and a reward is
            // granted. Once they are equal the limit toast shows instead.
            if (coinStore.prefs.getInt("share_ccount", 10) != coinStore.prefs.getInt("sharepluse_count", 10)) {
                coinStore.setSharePlusCount(coinStore.prefs.getInt("sharepluse_count", 10) + 1);
                // Example: with a balance of 120 and a random reward of 7, reward becomes 127, 127
                // is stored, the event is logged, and the dialog shows its title followed by 7. A
                // zero reward is still stored and shown but is not logged.
                pendingReward = RewardRandomizer.randomInRange(0, RewardRandomizer.maxReward);
                final int reward = pendingReward + coinStore.getCoins();
                if (pendingReward != 0)
                    eventLogger.logEvent("Share App Reward", pendingReward + "", currentTimestamp(), "", "no");
                coinStore.setCoins(reward);
                // commit writes synchronously, unlike apply, so this flag is on disk before the
                // dialog appears.
                coinStore.editor.putBoolean("IS_SECONDShare", false);
                coinStore.editor.commit();
                this.showMessageDialog("Share App Reward is  ");
            } else {
                Toast.makeText(this, "Today Share Limit Over..!", Toast.LENGTH_SHORT).show();
            }
        }
        // Runs on every resume, so the balance on screen picks up coins changed by other screens.
        totalCoinText.setText(coinStore.getCoins() + "");
    }
    public void setupViews(){
        // Kept for the listeners, which use MainActivity.this.context to build intents and
        // dialogs.
        this.context = this;
        appPrefs = new BonusPrefs(this);
        coinStore = new CoinStore(this);
        // The terms dialog appears whenever IsSecondTime is false or unset. It cannot be
        // cancelled, so Accept or Cancel, handled by their listener classes, is the only way out.
        boolean termsAccepted = coinStore.prefs.getBoolean("IsSecondTime", false);
        if (!termsAccepted) {
            AlertDialog.Builder termsBuilder = new AlertDialog.Builder(MainActivity.this);
            termsBuilder.setTitle("Terms Of Service & Privacy-Policy\n");
            termsBuilder.setCancelable(false);
            // apply updates the in-memory prefs at once, so the read on the WebView line already
            // sees this value rather than the empty default.
            appPrefs.prefs.edit().putString("policy_link", "https://privacy-policy.example/home").apply();
            WebView wv = new WebView(MainActivity.this);
            wv.loadUrl(appPrefs.prefs.getString("policy_link", ""));
            wv.setWebViewClient(new PolicyWebClient(MainActivity.this));
            termsBuilder.setView(wv);
            termsBuilder.setNegativeButton("Cancel", new CancelClickListener(MainActivity.this));
            termsBuilder.setPositiveButton("Accept", new AcceptClickListener(MainActivity.this));
            termsBuilder.show();
        }
        // Created before any listener is wired, since the daily bonus path and onResume log
        // through it.
        eventLogger = new EventLogger(MainActivity.this);
        goldScratchButton = (Button) findViewById(R.id.goldscratch);
        scratchToWinButton = (Button) findViewById(R.id.liner_scratchToWin);
        dailyBonusButton = (Button) findViewById(R.id.liner_Daily_Bouns);
        shareToEarnButton = (Button) findViewById(R.id.liner_share_to_earn);
        transactionButton = (Button) findViewById(R.id.liner_tranction);
        quizGameButton = (Button) findViewById(R.id.qugame);
        withdrawalButton = (Button) findViewById(R.id.liner_withdrawal);
        totalCoinText = (TextView) findViewById(R.id.txt_total_coin);
        diamondButton = (Button) findViewById(R.id.diamond);

        Button play = (Button) findViewById(R.id.b1);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next screen starts first. Then the interstitial shows if one is ready;
                // otherwise a load is requested so a later tap can show it. The other game buttons
                // and the withdrawal button repeat this pattern.
                startActivity(new Intent(MainActivity.this, CoinGameDetails.class));
                if(AdsFB.getInstance().isAdLoaded) {
                    AdsFB.getInstance().showInterstitial();
                }else {
                    AdsFB.getInstance().loadInterstitial();
                }

            }
        });
        quizGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, QGame.class));
                if(AdsFB.getInstance().isAdLoaded) {
                    AdsFB.getInstance().showInterstitial();
                }else {
                    AdsFB.getInstance().loadInterstitial();
                }
            }
        });
        scratchToWinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CardScratch.class);
                // The three card buttons start the same screen and differ only in the value extra:
                // 1 here, 2 for diamond, 3 for gold.
                intent.putExtra("value", 1);
                startActivity(intent);
                if(AdsFB.getInstance().isAdLoaded) {
                    AdsFB.getInstance().showInterstitial();
                }else {
                    AdsFB.getInstance().loadInterstitial();
                }
            }
        });
        Button rate = (Button) findViewById(R.id.rate);
        rate.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Builds the store page address from getPackageName, so it follows whatever
                // package the build installs under.
                Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(rateAppIntent);
            }
        });
        diamondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CardScratch.class);
                intent.putExtra("value", 2);
                startActivity(intent);
                if(AdsFB.getInstance().isAdLoaded) {
                    AdsFB.getInstance().showInterstitial();
                }else {
                    AdsFB.getInstance().loadInterstitial();
                }
            }
        });
        goldScratchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CardScratch.class);
                intent.putExtra("value", 3);
                startActivity(intent);
                if(AdsFB.getInstance().isAdLoaded) {
                    AdsFB.getInstance().showInterstitial();
                }else {
                    AdsFB.getInstance().loadInterstitial();
                }
            }
        });
        transactionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the game buttons, this one has no ad step.
                MainActivity.this.startActivity(new Intent(MainActivity.this.context, Transaction.class));
            }
        });
        this.dailyBonusButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String message;
                String eventTitle;
                int bonus;
                // A true daily_bouns means a bonus is available. It is cleared before the dialog,
                // so a second tap falls to the else branch. Both branches end in showRewardDialog
                // with code 222, which credits bonus on OK. The else branch passes 0, so the
                // balance is unchanged and nothing is logged.
                if (MainActivity.this.appPrefs.prefs.getBoolean("daily_bouns", false)) {
                    MainActivity.this.appPrefs.setDailyBonus(false);
                    message = "Daily Bouns Earned is 10";
                    eventTitle = "Daily Bouns Earned";
                    bonus = 10;
                } else {
                    message = "\u0906\u091c \u0915\u093e \u092c\u094b\u0928\u0938 \u092e\u093f\u0932 \u0917\u092f\u093e \u0939\u0947\u0964  \u0915\u0932 \u0926\u094b\u092c\u093e\u0930\u093e \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0947 \u0964";
                    eventTitle = "";
                    bonus = 0;
                }
                MainActivity.this.showRewardDialog(message, eventTitle, bonus, 222);
            }
        });
        this.withdrawalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this.context, Redeem.class));
                if(AdsFB.getInstance().isAdLoaded) {
                    AdsFB.getInstance().showInterstitial();
                }else {
                    AdsFB.getInstance().loadInterstitial();
                }
            }
        });
        this.shareToEarnButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.shareApp();
            }
        });
    }
    /**
     * Formats the current time as day/month/year followed by a 12-hour clock with an AM/PM marker
     * in the default locale. A new formatter is made on each call, and the result is the time
     * field of every logged event here.
     */
    public static String currentTimestamp() {
        return new SimpleDateFormat("dd/MM/yyyy hh:mm a").format(new Date());
    }


    /**
     * The caller has already stored the coins, so OK here only refreshes the balance view, closes
     * the dialog and runs the ad step. The title is shown with pendingReward appended, e.g. the
     * share title plus 7.
     */
    public void showMessageDialog(String title) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
        View diaView = MainActivity.this.getLayoutInflater().inflate(R.layout.dialogcardexit, null);
        builder.setView(diaView);
        builder.setCancelable(false);
        final Button btOK = (Button) diaView.findViewById(R.id.btnwatchvideo);
        final android.app.AlertDialog dialog = builder.create();
        TextView txtmessage = (TextView) diaView.findViewById(R.id.txtmsg);
        txtmessage.setText(title + pendingReward);
        btOK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                totalCoinText.setText(coinStore.getCoins() + "");
                dialog.dismiss();
                if(AdsFB.getInstance().isAdLoaded) {
                    AdsFB.getInstance().showInterstitial();
                }else {
                    AdsFB.getInstance().loadInterstitial();
                }
            }

        });
        dialog.show();
    }
    /**
     * bonusCount is credited only when OK is tapped, and the dialog cannot be cancelled, so OK is
     * the only way out. Action code 111 opens the store and grants a rating bonus later. Any other
     * code adds bonusCount at once.
     */
    public void showRewardDialog(String msg, final String eventTitle, final int bonusCount, final int actionCode) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this.context);
        View diaView = MainActivity.this.getLayoutInflater().inflate(R.layout.dialogcardexit, null);
        builder.setView(diaView);
        builder.setCancelable(false);
        final Button btOK = (Button) diaView.findViewById(R.id.btnwatchvideo);
        final android.app.AlertDialog dialog = builder.create();
        ((TextView) diaView.findViewById(R.id.txtmsg)).setText(msg);

        btOK.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"WrongConstant"})
            public void onClick(View v) {
                // Dismissal and the ad step run before the branch, so they happen for every action
                // code.
                dialog.dismiss();
                if(AdsFB.getInstance().isAdLoaded) {
                    AdsFB.getInstance().showInterstitial();
                }else {
                    AdsFB.getInstance().loadInterstitial();
                }
                // 111 sends the user to the store page, then grants a rating bonus after a delay
                if (actionCode == 111) {
                    try {
                        // The flags keep the store screen out of history and in its own task. If
                        // no app handles the market scheme, ActivityNotFoundException sends the
                        // user to the web store page instead.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MainActivity.this.getPackageName()));
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        MainActivity.this.startActivity(i);
                    } catch (ActivityNotFoundException anfe) {
                        MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName())));
                    }

                    // Checked before the delay: a positive balance sets both flags at once.
                    if (coinStore.getCoins() > 0) {
                        appPrefs.setRateBonusClaimed(true);
                        appPrefs.setRateUsClicked(true);
                    }
                    // After 5000 ms a new reward dialog opens with code 222, so its OK credits the
                    // bonus and does not reopen the store. Example: a balance of 0 at that moment
                    // gives the 50-coin dialog, and a balance of 30 gives 15. The Handler is
                    // created on the UI thread, so the dialog is shown there.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (coinStore.getCoins() > 0) {
                                appPrefs.setRateBonusClaimed(true);
                                showRewardDialog("Your Bouns Earned : 15", "Your Bouns Earned 15", 15, 222);
                            } else {
                                appPrefs.setRateUsClicked(true);
                                showRewardDialog("Your Bouns Earned : 50", "Your Bouns Earned", 50, 222);
                            }
                        }
                    }, 5000);

                } else {
                    // Read, add and write on the stored balance, e.g. 40 plus a daily bonus of 10
                    // stores 50. The view is then refreshed from the store, not from the sum.
                    MainActivity.this.coinStore.setCoins(MainActivity.this.coinStore.getCoins() + bonusCount);
                    if (bonusCount != 0) {
                        MainActivity.this.eventLogger.logEvent(eventTitle, bonusCount + "", MainActivity.currentTimestamp(), "", "no");
                    }
                    MainActivity.this.totalCoinText.setText(MainActivity.this.coinStore.getCoins() + "");
                }

            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; the exit dialog decides.
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupViews, because its findViewById calls need it.
        // checkInternet only shows a dialog and returns, so setup runs even while offline.
        setContentView(R.layout.mainactivity);
        checkInternet();
        setupViews();
    }


    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network. A network that is
        // still connecting counts as available.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null
                && networkInfo.isConnectedOrConnecting();
    }

    public void checkInternet() {
        if (!isNetworkAvailable()) {
            // Try Again dismisses this dialog and calls checkInternet again. That shows a new
            // dialog each time the network is still missing and nothing once it is back.
            final Dialog dialog = new Dialog(this);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialogadd);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button try_btn = (Button) dialog.findViewById(R.id.savemoney);
            try_btn.setText("Try Again");
            TextView msg = (TextView) dialog.findViewById(R.id.msg);
            msg.setText("please check your internet connection");
            dialog.show();
            try_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    checkInternet();
                }
            });
        }
    }
    /**
     * Of the three buttons, btnCancel exits, btn_rate_us opens the store and records the click,
     * and the one bound to btnRate_US only closes the dialog.
     */
    public void showExitDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
        View diaView = MainActivity.this.getLayoutInflater().inflate(R.layout.dialogexit, null);
        builder.setView(diaView);
        builder.setCancelable(false);
        Button exit_btn = (Button) diaView.findViewById(R.id.btnCancel);
        Button nottoExit_btn = (Button) diaView.findViewById(R.id.btnRate_US);
        Button RateUs_btn = (Button) diaView.findViewById(R.id.btn_rate_us);
        ((TextView) diaView.findViewById(R.id.msg)).setText("\u091c\u094b \u0906\u092a\u0915\u094b \u092f\u0947 \u090f\u092a\u094d\u0932\u0940\u0915\u0947\u0936\u0928 \u092a\u0938\u0902\u0926 \u0906\u0908 \u0939\u0948 \u0924\u094b \u0906\u092a \u090f\u092a\u094d\u0932\u0940\u0915\u0947\u0936\u0928 \u0915\u094b 5 \u0938\u094d\u091f\u093e\u0930 \u0926\u0940\u091c\u093f\u092f\u0947...!");
        final android.app.AlertDialog dialog = builder.create();

        exit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                MainActivity.this.finish();
                // finish ends this screen, and finishAffinity also ends the activities below it in
                // the task that share its affinity.
                MainActivity.this.finishAffinity();
            }
        });
        RateUs_btn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"WrongConstant"})
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String appPackageName = MainActivity.this.getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                // Same store launch as in showRewardDialog, with the web page as fallback when the
                // market scheme has no handler.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    MainActivity.this.startActivity(i);
                } catch (ActivityNotFoundException anfe) {
                    MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName())));
                }
                // Set after either launch path, so the flag records the tap rather than a
                // confirmed rating.
                MainActivity.this.appPrefs.setRateUsClicked(true);
            }
        });
        nottoExit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Fires a share aimed at one fixed messaging package, then a chooser for any app, both with
     * the same text and store link. Success is not confirmed; payment relies on the flags and
     * onResume.
     */
    public void shareApp() {
        // The share reward is only granted once this timer has finished
        new CountDownTimer(3000, 1000){
            // Ticks are ignored; only the end matters.
            public void onTick(long millisUntilFinished){}

            public void onFinish() {
                shareTimerDone = true;
            }
        }.start();
        // Set right after the timer starts and before the intents, so the onResume that follows
        // leaving for the share screen sees it.
        shareIntentSent = true;

        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // Bound to a single package, so startActivity throws ActivityNotFoundException when
            // that app is absent. The catch below then swallows it, and the chooser further down
            // is not started.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, "\ud83d\udcf1\ud83d\udcf1\ud83d\udcf1 \u0938\u092d\u0940 \u0938\u094d\u092e\u093e\u0930\u094d\u091f\u092b\u094b\u0928 \u092f\u0942\u091c\u0930 \u0927\u094d\u092f\u093e\u0928 \u0926\u0947 \ud83d\udcf1\ud83d\udcf1\ud83d\udcf1\u0911\u0928\u0932\u093e\u0907\u0928 \u092a\u0948\u0938\u0947 \ud83d\udcb0\u0915\u092e\u093e\u0928\u0947 \u0915\u093e \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0938\u0941\u0928\u0939\u0930\u093e \u0905\u0935\u0938\u0930 \u0939\u0948\u0902 \u0906\u092a\u0915\u0947 \u092a\u093e\u0938, \"\u0907\u0938\u0947 \u090f\u0915 \u092c\u093e\u0930 \u091c\u0930\u0942\u0930 \u092a\u095d\u0947\"| \ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47 \ud83c\udf81\ud83c\udf81\ud83c\udf81 Scratch To Win  \u092e\u0947\u0902 \u0906\u092a\u0915\u093e \u0938\u094d\u0935\u093e\u0917\u0924 \u0939\u0948\u0902\ud83c\udf81\ud83c\udf81\ud83c\udf81Scratch To Win \u0926\u0947 \u0930\u0939\u093e \u0939\u0948\u0902 \u092a\u0948\u0938\u0947 \u0915\u092e\u093e\u0928\u0947 \u0915\u093e \u090f\u0915 \u0938\u0941\u0928\u0939\u0930\u093e \u092e\u094c\u0915\u093e | Scratch To Win \u0905\u092a\u094d\u092a \u092e\u0947\u0902 \u0906\u092a \u0930\u094b\u091c\u093e\u0928\u093e 400-500 \u0930\u0942\u092a\u090f \u0906\u0938\u093e\u0928\u0940 \u0938\u0947 \u0915\u092e\u093e \u0938\u0915\u0924\u0947 \u0939\u094b | \u092e\u0939\u0940\u0928\u0947 \u0915\u0947 15000 \u0938\u0947 20000 \u0930\u0942\u092a\u090f \u0906\u092a\u0915\u0940 \u0907\u0928\u0915\u092e \u0939\u094b \u0938\u0915\u0924\u0940 \u0939\u0948\u0902 | Scratch To Win \u0906\u092a\u0915\u094b \u092b\u094d\u0930\u0940 \u092e\u0947\u0902 Cash \u0928\u0939\u0940\u0902 \u0926\u0947 \u0930\u0939\u093e \u0939\u0948\u0902 \u0906\u092a\u0915\u094b \u0930\u094b\u091c\u093e\u0928\u093e \u0905\u092a\u094d\u092a \u092e\u0947\u0902 10 \u092e\u093f\u0928\u091f \u0915\u093e \u0935\u0930\u094d\u0915 \u0915\u0930\u0928\u093e \u0939\u0948\u0902 \u0909\u0938\u0940 \u0915\u0947 \u092a\u0948\u0938\u0947 \u0906\u092a\u0915\u094b \u0926\u0947 \u0930\u0939\u093e \u0939\u0948\u0902 \u0924\u094b \u0926\u094b\u0938\u094d\u0924\u094b\u0902 \u092a\u0948\u0938\u0947 \u0915\u092e\u093e\u0928\u0947 \u0915\u0947 \u0907\u0938 \u0905\u091a\u094d\u091b\u0947 \u092e\u094b\u0915\u0947 \u0915\u094b \u0917\u0935\u093e\u0902\u092f\u0947 \u0928\u0939\u0940\u0902 \u0914\u0930 \u0905\u092d\u0940 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947 \u0914\u0930 \u0935\u0930\u094d\u0915 \u0938\u094d\u091f\u093e\u0930\u094d\u091f \u0915\u0930 \u0926\u0947|.\n" + "https://play.google.com/store/apps/details?id=" + "com.app.realscratchcard.scratchtowincash");
            startActivity(sendIntent);
            // The same text without a target package, offered through a system chooser. It runs
            // only when the first start did not throw.
            Intent anyAppIntent = new Intent(Intent.ACTION_SEND);
            anyAppIntent.setType("text/plain");
            anyAppIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            anyAppIntent.putExtra(Intent.EXTRA_TEXT, "\ud83d\udcf1\ud83d\udcf1\ud83d\udcf1 \u0938\u092d\u0940 \u0938\u094d\u092e\u093e\u0930\u094d\u091f\u092b\u094b\u0928 \u092f\u0942\u091c\u0930 \u0927\u094d\u092f\u093e\u0928 \u0926\u0947 \ud83d\udcf1\ud83d\udcf1\ud83d\udcf1\u0911\u0928\u0932\u093e\u0907\u0928 \u092a\u0948\u0938\u0947 \ud83d\udcb0\u0915\u092e\u093e\u0928\u0947 \u0915\u093e \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0938\u0941\u0928\u0939\u0930\u093e \u0905\u0935\u0938\u0930 \u0939\u0948\u0902 \u0906\u092a\u0915\u0947 \u092a\u093e\u0938, \"\u0907\u0938\u0947 \u090f\u0915 \u092c\u093e\u0930 \u091c\u0930\u0942\u0930 \u092a\u095d\u0947\"| \ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47 \ud83c\udf81\ud83c\udf81\ud83c\udf81 Scratch To Win  \u092e\u0947\u0902 \u0906\u092a\u0915\u093e \u0938\u094d\u0935\u093e\u0917\u0924 \u0939\u0948\u0902\ud83c\udf81\ud83c\udf81\ud83c\udf81Scratch To Win \u0926\u0947 \u0930\u0939\u093e \u0939\u0948\u0902 \u092a\u0948\u0938\u0947 \u0915\u092e\u093e\u0928\u0947 \u0915\u093e \u090f\u0915 \u0938\u0941\u0928\u0939\u0930\u093e \u092e\u094c\u0915\u093e | Scratch To Win \u0905\u092a\u094d\u092a \u092e\u0947\u0902 \u0906\u092a \u0930\u094b\u091c\u093e\u0928\u093e 400-500 \u0930\u0942\u092a\u090f \u0906\u0938\u093e\u0928\u0940 \u0938\u0947 \u0915\u092e\u093e \u0938\u0915\u0924\u0947 \u0939\u094b | \u092e\u0939\u0940\u0928\u0947 \u0915\u0947 15000 \u0938\u0947 20000 \u0930\u0942\u092a\u090f \u0906\u092a\u0915\u0940 \u0907\u0928\u0915\u092e \u0939\u094b \u0938\u0915\u0924\u0940 \u0939\u0948\u0902 | Scratch To Win \u0906\u092a\u0915\u094b \u092b\u094d\u0930\u0940 \u092e\u0947\u0902 Cash \u0928\u0939\u0940\u0902 \u0926\u0947 \u0930\u0939\u093e \u0939\u0948\u0902 \u0906\u092a\u0915\u094b \u0930\u094b\u091c\u093e\u0928\u093e \u0905\u092a\u094d\u092a \u092e\u0947\u0902 10 \u092e\u093f\u0928\u091f \u0915\u093e \u0935\u0930\u094d\u0915 \u0915\u0930\u0928\u093e \u0939\u0948\u0902 \u0909\u0938\u0940 \u0915\u0947 \u092a\u0948\u0938\u0947 \u0906\u092a\u0915\u094b \u0926\u0947 \u0930\u0939\u093e \u0939\u0948\u0902 \u0924\u094b \u0926\u094b\u0938\u094d\u0924\u094b\u0902 \u092a\u0948\u0938\u0947 \u0915\u092e\u093e\u0928\u0947 \u0915\u0947 \u0907\u0938 \u0905\u091a\u094d\u091b\u0947 \u092e\u094b\u0915\u0947 \u0915\u094b \u0917\u0935\u093e\u0902\u092f\u0947 \u0928\u0939\u0940\u0902 \u0914\u0930 \u0905\u092d\u0940 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947 \u0914\u0930 \u0935\u0930\u094d\u0915 \u0938\u094d\u091f\u093e\u0930\u094d\u091f \u0915\u0930 \u0926\u0947|.\n" + "https://play.google.com/store/apps/details?id=" + "com.app.realscratchcard.scratchtowincash");

            // createChooser forces the picker each time instead of using a saved default app.
            startActivity(Intent.createChooser(anyAppIntent, "choose one"));
        } catch(Exception e) {

        }


    }

}
