/*
 * Immutable holder of three Android resource ids for a game mode: name string, description string
 * and image.
 */
package com.braravia.tarot.gamemode;

public class GameModeItem {

	public final int nameStringId;
	public final int descriptionStringId;
	public final int imageId;
	
	public GameModeItem(int nameStringId, int descriptionStringId, int imageId) {
		this.nameStringId = nameStringId;
		this.descriptionStringId = descriptionStringId;
		this.imageId = imageId;
	}
	
}
