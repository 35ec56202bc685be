/*
 * Shows the stored coin balance and a card that starts the coin game. Before wiring the views it
 * checks connectivity and, when offline, shows a dialog that cannot be cancelled and whose button
 * re-runs the check. Tapping the card opens CoinGamePlay with mode "1" and the incoming game_type,
 * then closes this screen. The back image just closes it.
 */
package com.app.realscratchcard.scratchtowincash;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.scratch.card.util.CoinStore;

public class CoinGameDetails extends AppCompatActivity {
    public CardView playCard;
    public ImageView backButton;
    public Intent intent;
    public String gameType;
    public TextView coinText;
    public CoinStore coinStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coingamedetails);
        ensureInternet();
        initViews();
    }

    /**
     * Returns at once when online. Otherwise the dialog's button dismisses it and calls this
     * method again, so the dialog keeps coming back until a connection is found. onCreate still
     * goes on to initViews, because this method only shows the dialog and returns.
     */
    public void ensureInternet() {
        if (isOnline()) {
            return;
        }
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogadd);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button tryAgainButton = (Button) dialog.findViewById(R.id.savemoney);
        tryAgainButton.setText("Try Again");
        ((TextView) dialog.findViewById(R.id.msg)).setText("please check your internet connection");
        dialog.show();
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                CoinGameDetails.this.ensureInternet();
            }
        });
    }

    /**
     * A network that is still connecting counts as online, and a null active network means there
     * is none.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) CoinGameDetails.this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();

    }

    public void initViews() {
        coinStore = new CoinStore(this);
        coinText = findViewById(R.id.coin);
        // Concatenating with an empty string turns the int balance into text.
        coinText.setText(coinStore.getCoins() + "");
        intent = getIntent();
        // This is null when the launching intent has no "game_type" extra, and it is passed on to
        // the game unchanged.
        gameType = intent.getStringExtra("game_type");
        playCard = findViewById(R.id.card_1);
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        playCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This overwrites the field that held the launch intent.
                intent = new Intent(CoinGameDetails.this, CoinGamePlay.class);
                intent.putExtra("mode", "1");
                intent.putExtra("game_type", gameType);
                startActivityForResult(intent, 1);
                // This screen closes right after launching the game, and CoinGamePlay's back
                // handler starts a fresh instance of it.
                finish();
            }
        });
    }
}
