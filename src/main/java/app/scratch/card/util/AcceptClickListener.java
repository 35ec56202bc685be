package app.scratch.card.util;

import android.content.DialogInterface;

import com.app.realscratchcard.scratchtowincash.MainActivity;

/** Accept on the terms dialog: stores "IsSecondTime" so the dialog is not shown again. */
public class AcceptClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    public AcceptClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.coinStore.editor.putBoolean("IsSecondTime", true).commit();
    }
}
