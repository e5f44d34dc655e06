/*
 * Holds static state shared by the older screens and reads readings from the app's XML resources.
 * initGames must run before getGame, since gameList stays null until then. findInXml and
 * findInCoupleXml both go through find, which walks the combination elements of one XML resource
 * and returns the first that matches by position or by ids.
 */
package com.braravia.tarot;

import android.app.Application;
import android.content.Context;
import android.content.res.XmlResourceParser;

import com.braravia.tarot.game.AngelsGame;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.game.BirthCardGame;
import com.braravia.tarot.game.CelticGame;
import com.braravia.tarot.game.CoupleGame;
import com.braravia.tarot.game.DailyCardGame;
import com.braravia.tarot.game.DailyTarotGame;
import com.braravia.tarot.game.EgiptianGame;
import com.braravia.tarot.game.GipsyGame;
import com.braravia.tarot.game.HealthGame;
import com.braravia.tarot.game.LoveGame;
import com.braravia.tarot.game.MarsellaGame;
import com.braravia.tarot.game.WorkGame;
import com.braravia.tarot.game.YesNoGame;
import com.braravia.tarot.utils.GameResult;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The older screens' shared state: the game list, the last game's cards and the readings kept in
 * res/xml.
 */
public class TarotApplication extends Application {

    /**
     * initGames builds this as a mutable list, and positions follow the order given there, so
     * getGame(0) is DailyTarotGame and getGame(12) is AngelsGame.
     */
    public static List<BaseGame> gameList;
    public static GameResult gameResult;

    /** The games in the grid's order. */
    public static void initGames() {
        gameList = new ArrayList<>(Arrays.asList(new DailyTarotGame(), new DailyCardGame(), new BirthCardGame(),
                new MarsellaGame(), new YesNoGame(), new LoveGame(), new CoupleGame(), new HealthGame(),
                new WorkGame(), new CelticGame(), new EgiptianGame(), new GipsyGame(), new AngelsGame()));
    }

    /**
     * Throws for a position outside the list, which initGames fills with 13 games.
     */
    public static BaseGame getGame(int position) {
        return gameList.get(position);
    }

    /** The daily tarot combination at index: its card ids ("22 1 2") and its reading. */
    public static String[] findInXml(Context context, int index) throws XmlPullParserException, IOException {
        return find(context, R.xml.dailytarot_combinations, index, null);
    }

    /** The couple reading of a pair of cards, keyed "smaller larger". */
    public static String[] findInCoupleXml(Context context, String ids) throws XmlPullParserException, IOException {
        return find(context, R.xml.couple_combinations, -1, ids);
    }

    // Entry number index, or the entry whose ids match; an empty array when none does.
    private static String[] find(Context context, int xml, int index, String ids) throws XmlPullParserException, IOException {
        // The parser is closed when the block ends, whether a match returns early or the walk
        // finishes.
        try (XmlResourceParser parser = context.getResources().getXml(xml)) {
            int n = 0;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only start tags named combination count, so n numbers the combinations alone,
                // from 0.
                if (event != XmlPullParser.START_TAG || !parser.getName().equals("combination")) continue;
                String entryIds = parser.getAttributeValue(null, "ids");
                // findInXml passes null ids, and equals(null) is false, so only the position
                // matches; findInCoupleXml passes index -1, which n never equals, so only the ids
                // match. With index 2, the third combination is returned.
                if (n++ == index || entryIds.equals(ids)) {
                    // getAttributeResourceValue returns the default 0 when text is not a resource
                    // reference, so a literal text attribute is returned as written.
                    int textId = parser.getAttributeResourceValue(null, "text", 0);
                    String text = textId != 0 ? context.getString(textId) : parser.getAttributeValue(null, "text");
                    return new String[]{entryIds, text};
                }
            }
        }
        // An empty array, not null, means no entry matched, so callers check the length before
        // reading.
        return new String[0];
    }
}
