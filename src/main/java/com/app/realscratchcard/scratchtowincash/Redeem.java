/*
 * Withdraws the whole stored balance in one step. redeem reads the number field and the balance,
 * and stops with a field error or a toast when either is missing. Otherwise it zeroes the balance
 * and writes a withdrawal entry that carries the number.
 */
package com.app.realscratchcard.scratchtowincash;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.scratch.card.util.CoinStore;
import app.scratch.card.util.EventLogger;

/**
 * Withdrawal: the whole balance is withdrawn to the payment number given. No payment server is
 * named, so the request stands in the log that the Transaction screen lists.
 */
public class Redeem extends AppCompatActivity {
    public CoinStore coinStore;
    public EventLogger eventLogger;
    public TextView coinText;
    public EditText numberEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redeem);
        coinStore = new CoinStore(this);
        eventLogger = new EventLogger(this);
        coinText = findViewById(R.id.txt_coin);
        coinText.setText(coinStore.getCoins() + "");
        numberEdit = findViewById(R.id.edt_number);
        findViewById(R.id.btn_redeem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redeem();
            }
        });
    }

    public void redeem() {
        // Trimmed, so a field holding only spaces counts as empty.
        String number = numberEdit.getText().toString().trim();
        int coins = coinStore.getCoins();
        if (number.isEmpty()) {
            numberEdit.setError("Enter the payment number");
            return;
        }
        // Checked after the number, so an empty field is reported first even when there are no
        // coins.
        if (coins == 0) {
            Toast.makeText(this, "You have no coins to redeem", Toast.LENGTH_SHORT).show();
            return;
        }
        // The amount was read before zeroing, so a balance of 25 is logged as 25, with the number
        // as detail and withdrawal set to yes.
        coinStore.setCoins(0);
        eventLogger.logEvent("Withdrawal", coins + "", MainActivity.currentTimestamp(), number, "yes");
        coinText.setText("0");
        Toast.makeText(this, "Withdrawal request for " + coins + " coins sent", Toast.LENGTH_SHORT).show();
    }
}
