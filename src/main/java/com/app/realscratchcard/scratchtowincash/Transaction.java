/*
 * Reads EventLogger.getEvents once in onCreate and binds its line and date columns to the two text
 * views of a stock two-line row. The empty view shows when no entry exists.
 */
package com.app.realscratchcard.scratchtowincash;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;

import app.scratch.card.util.EventLogger;

/** Lists every entry that EventLogger logged, newest first. */
public class Transaction extends AppCompatActivity {
    public EventLogger eventLogger;
    public SimpleCursorAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction);
        eventLogger = new EventLogger(this);
        ListView list = findViewById(R.id.list_events);
        list.setEmptyView(findViewById(R.id.txt_empty));
        // The adapter needs the _id column that getEvents selects. Flag 0 registers no observer,
        // so entries logged later appear only on a newly opened screen.
        adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, eventLogger.getEvents(),
                new String[]{"line", "date"}, new int[]{android.R.id.text1, android.R.id.text2}, 0);
        list.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // The cursor is closed before the helper that owns its database.
        adapter.getCursor().close();
        eventLogger.close();
        super.onDestroy();
    }
}
