/*
 * Fills the game grid with one cell per game, followed by one cell per companion app. getItem
 * returns either a BaseGame or an int pair from APPS, and getView tells them apart by type. Both
 * the count and the items read TarotApplication.gameList on every call.
 */
package com.braravia.tarot.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.braravia.tarot.R;
import com.braravia.tarot.TarotApplication;
import com.braravia.tarot.game.BaseGame;

/**
 * The game list's cells: every game of TarotApplication.gameList, in its order, so a position is
 * the game's index, then the four companion apps.
 */
public class GameGridAdapter extends BaseAdapter {
    // Icon and name of each companion app.
    private static final int[][] APPS = {
            {R.drawable.ic_app_horoscope, R.string.horocope_app_name},
            {R.drawable.ic_app_oraculum, R.string.oraculum_app_name},
            {R.drawable.ic_app_numerology, R.string.numerology_app_name},
            {R.drawable.ic_app_palmistry, R.string.palmistry_app_name},
    };

    public final Context context;

    public GameGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return TarotApplication.gameList.size() + APPS.length;
    }

    @Override
    public Object getItem(int position) {
        int games = TarotApplication.gameList.size();
        // With 14 games, for example, positions 0 to 13 are games and positions 14 to 17 map to
        // APPS[0] to APPS[3].
        return position < games ? TarotApplication.getGame(position) : APPS[position - games];
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, which stays stable only while gameList does not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A new cell gets its holder stored in its tag once, and recycled cells reuse that holder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.game_grid_item, parent, false);
            view.setTag(new GameGridViewHolder(view));
        }
        GameGridViewHolder holder = (GameGridViewHolder) view.getTag();
        Object item = getItem(position);
        if (item instanceof BaseGame) {
            holder.image.setImageResource(((BaseGame) item).getIconDrawableId());
            holder.text.setText(context.getString(((BaseGame) item).getNameStringId()));
        } else {
            // In an APPS pair, index 0 is the drawable and index 1 is the name string.
            holder.image.setImageResource(((int[]) item)[0]);
            holder.text.setText(context.getString(((int[]) item)[1]));
        }
        return view;
    }
}
