/*
 * Boots MainActivity under Robolectric and prints the action-bar title. For each of the home
 * screen's three lists, it then prints the list's id name followed by every tile's name in
 * brackets.
 */
package com.braravia.tarot;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braravia.tarot.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app (MainActivity) in Robolectric and prints what its first screen shows. Run by README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        for (int id : new int[] {R.id.dailyRecycler, R.id.gamesRecycler, R.id.extrasRecycler}) {
            RecyclerView list = activity.findViewById(id);
            // Measuring with 0 specs (UNSPECIFIED) gives the list its full content height. Laying
            // it out at that height binds a view holder for each position, so the lookup below
            // finds every row.
            list.measure(0, 0);
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            StringBuilder tiles = new StringBuilder(activity.getResources().getResourceEntryName(id) + ":");
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name);
                tiles.append(" [").append(name.getText()).append(']');
            }
            System.out.println(tiles);
        }
    }
}
