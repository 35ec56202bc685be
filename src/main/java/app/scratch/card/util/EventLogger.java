package app.scratch.card.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Logs each coin event in a small SQLite table, for the Transaction screen. */
public class EventLogger extends SQLiteOpenHelper {

    public EventLogger(Context context) {
        super(context, "events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, coins TEXT, date TEXT, detail TEXT, withdrawal TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void logEvent(String title, String coins, String date, String detail, String withdrawal) {
        getWritableDatabase().execSQL("INSERT INTO events (title, coins, date, detail, withdrawal) VALUES (?, ?, ?, ?, ?)",
                new Object[]{title, coins, date, detail, withdrawal});
    }

    /** Every entry, newest first, as _id, the title with its coins, and the date. */
    public Cursor getEvents() {
        return getReadableDatabase().rawQuery("SELECT _id, title || ': ' || coins AS line, date FROM events ORDER BY _id DESC", null);
    }
}
