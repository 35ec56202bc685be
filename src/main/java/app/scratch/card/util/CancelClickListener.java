package app.scratch.card.util;

import android.content.DialogInterface;

import com.app.realscratchcard.scratchtowincash.MainActivity;

/** Cancel on the terms dialog: the terms are declined, so the app closes. */
public class CancelClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    public CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
    }
}
