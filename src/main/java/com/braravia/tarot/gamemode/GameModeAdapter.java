/*
 * Supplies the rows of a game-mode list view from the items returned by game.getGameModeItems().
 * getView inflates gamemode_list_item only when no recycled view is given, and keeps a
 * GameModeViewHolder in the view's tag so that recycled rows skip the view lookups. Each row then
 * gets its name and description strings and its image from the item's resource ids.
 */
package com.braravia.tarot.gamemode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.braravia.tarot.R;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.model.GameModeItem;

import java.util.List;

public class GameModeAdapter extends BaseAdapter {
	
	public final Context context;
	public final LayoutInflater inflater;
	public final List gameModeItems;
	
	public GameModeAdapter(Context context, BaseGame game) {
		this.context = context;
		// The adapter holds the list that game.getGameModeItems() returns, and the list position
		// also serves as the item id.
		this.gameModeItems = game.getGameModeItems();
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return gameModeItems.size();
	}

	@Override
	public Object getItem(int position) {
		return gameModeItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		GameModeViewHolder viewHolder;
		
		// A recycled row already carries its holder in its tag, so only a new row needs inflating
		// and tagging.
		if (convertView == null) {
			view = inflater.inflate(R.layout.gamemode_list_item, parent, false);
			viewHolder = new GameModeViewHolder(view);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (GameModeViewHolder) convertView.getTag();
		}
		
		final GameModeItem item = (GameModeItem) gameModeItems.get(position);
		
		// If any resource lookup throws, the stack trace is printed and the row keeps whatever it
		// showed before.
		try {
			viewHolder.nameTextView.setText(context.getString(item.nameStringId()));
			viewHolder.descriptionTextView.setText(context.getString(item.descriptionStringId()));
			viewHolder.imageView.setImageResource(item.imageId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return view;
	}
	
}
