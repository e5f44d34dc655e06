/*
 * Builds the result screen shown after a tarot game: it recovers the played game and its drawn
 * card ids, turns each id into a picture, a name and a reading, and lists them in a RecyclerView.
 * The game is read from the saved state or the launching Intent, while the card ids come from the
 * shared TarotApplication.gameResult; a missing game or an empty card list sends the user back at
 * once. onCreate fills the results list and the per-game texts (dailyTarotText, coupleText,
 * birthCardTextId, dailyCardTextId), and shareResultImage later reads them to build a share image.
 * Leaving goes through onBackPressed, which reopens the pre-game screen with the game object, and
 * onResume shows or hides the ad banner depending on premium status.
 */
package com.braravia.tarot.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdSize;
import com.braravia.tarot.R;
import com.braravia.tarot.TarotApplication;
import com.braravia.tarot.ads.Banner;
import com.braravia.tarot.card.GameResultCard;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.manager.AdsManager;
import com.braravia.tarot.manager.BillingHelper;
import com.braravia.tarot.utils.ShareImageUtils;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

import com.braravia.tarot.utils.GameUtils;

public class GameResultActivity extends BaseActivity {

    /**
     * Default for the birth date Intent extras, used when the launching screen did not supply day,
     * month or year.
     */
    public static final int UNSET = 0;
    public RecyclerView resultList;
    public CallbackManager callbackManager;
    public ShareDialog shareDialog;
    /**
     * Restored from the saved state on recreation, otherwise taken from the Intent; it is also
     * written back in onSaveInstanceState so the screen can rebuild after a process restart.
     */
    public BaseGame game;
    /**
     * Raw list of drawn card ids, cast to int wherever used; ids are 1-based, which the yes/no
     * tally relies on when it subtracts one.
     */
    public ArrayList cardIds = new ArrayList();
    /**
     * One entry per displayed card; filled only in onCreate and read by shareResultImage, which
     * uses index 0 for one-card games.
     */
    public final ArrayList<GameResultCard> results = new ArrayList<>();
    /**
     * String resource id of the card-of-the-day reading; 0 until onCreate runs the DailyCardGame
     * branch, and passed to getString when sharing.
     */
    public int dailyCardTextId;
    public int birthCardTextId;
    /**
     * Empty by default so sharing still gets a string when the XML lookup finds nothing.
     */
    public String dailyTarotText = "";
    public String coupleText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // prepare interface
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.action_bar_color));

        // get game state
        if (savedInstanceState != null) {
            // Saved state wins over the Intent, so a recreated activity keeps the game object as
            // it was when it was saved rather than the one it was first started with.
            this.game = (BaseGame) savedInstanceState.getSerializable("game");
        } else {
            Intent intent = getIntent();
            this.game = (BaseGame) intent.getSerializableExtra("game");
        }

        // get card Ids
        try {
            // Copies the shared card list so later changes here, such as the swap further down, do
            // not touch TarotApplication.gameResult; a null result there lands in the catch.
            this.cardIds = new ArrayList(com.braravia.tarot.TarotApplication.gameResult.getCards());
        } catch (NullPointerException e) {
            onBackPressed();
        }

        // go back if game or cards are missing
        if (game == null || cardIds == null || cardIds.isEmpty()) {
            // onBackPressed with a null game simply closes the screen; return stops onCreate
            // before any layout or resource lookup runs on missing data.
            onBackPressed();
            return;
        }

        // set content view according to game result
        if (GameUtils.isGame(game, "CoupleGame")) {
            // Two-column grid for the couple reading; the three-card daily tarot and the three-
            // and five-card yes/no games below share this layout with three columns, and every
            // other game gets a single vertical list.
            setContentView(R.layout.activity_dailytarot_game_result);
            this.resultList = findViewById(R.id.resultListView);
            GridLayoutManager gm = new GridLayoutManager(this, 2);
            resultList.setLayoutManager(gm);
            GameResultAdapter adapter = new GameResultAdapter(this);
            resultList.setAdapter(adapter);
        } else if (GameUtils.isGame(game, "DailyTarotGame") && game.getGameMode() == BaseGame.Mode.THREE_CARDS) {
            setContentView(R.layout.activity_dailytarot_game_result);
            this.resultList = findViewById(R.id.resultListView);
            GridLayoutManager gm = new GridLayoutManager(this, 3);
            resultList.setLayoutManager(gm);
            GameResultAdapter adapter = new GameResultAdapter(this);
            resultList.setAdapter(adapter);
        } else if (GameUtils.isGame(game, "YesNoGame") && game.getGameMode() == BaseGame.Mode.THREE_CARDS) {
            setContentView(R.layout.activity_dailytarot_game_result);
            this.resultList = findViewById(R.id.resultListView);
            GridLayoutManager gm = new GridLayoutManager(this, 3);
            resultList.setLayoutManager(gm);
            GameResultAdapter adapter = new GameResultAdapter(this);
            resultList.setAdapter(adapter);
        } else if (GameUtils.isGame(game, "YesNoGame") && game.getGameMode() == BaseGame.Mode.FIVE_CARDS) {
            setContentView(R.layout.activity_dailytarot_game_result);
            this.resultList = findViewById(R.id.resultListView);
            GridLayoutManager gm = new GridLayoutManager(this, 3);
            resultList.setLayoutManager(gm);
            GameResultAdapter adapter = new GameResultAdapter(this);
            resultList.setAdapter(adapter);
        } else {
            setContentView(R.layout.activity_game_result);
            this.resultList = findViewById(R.id.resultListView);
            resultList.setLayoutManager(new LinearLayoutManager(this));
            GameResultAdapter adapter = new GameResultAdapter(this);
            resultList.setAdapter(adapter);
        }

        // get the cards
        if (GameUtils.isGame(game, "DailyTarotGame")) {
            // Today's date is shown with the default locale date format in the todayDate view,
            // which only this layout branch makes visible.
            Date today = Calendar.getInstance().getTime();
            SimpleDateFormat formatter = new SimpleDateFormat();
            DateFormat df = DateFormat.getDateInstance();

            TextView resultDate = findViewById(R.id.todayDate);
            resultDate.setText(df.format(today));
            resultDate.setVisibility(View.VISIBLE);

            if (game.getGameMode() == BaseGame.Mode.THREE_CARDS) {
                for (int i = 0; i < cardIds.size(); i++) {
                    String drawableName = game.getDrawableName((int) cardIds.get(i));
                    // getIdentifier resolves the drawable and the name string by the same resource
                    // name; it returns 0 when no resource matches, which makes getString throw.
                    int id = getResources().getIdentifier(drawableName, "drawable", getPackageName());
                    int nameId = getResources().getIdentifier(drawableName, "string", getPackageName());
                    String name = getResources().getString(nameId);

                    results.add(new GameResultCard(id, name, ""));
                }

                SharedPreferences preferences = this.getSharedPreferences("localPreferences", MODE_PRIVATE);
                // The stored value is split on dashes and its second field is parsed as the XML
                // entry number; for a stored value "a-12" the lookup uses 12. A value without a
                // dash would fail at index 1.
                String dailyTarot = preferences.getString("dailyTarot", "");
                String[] cardInfo = dailyTarot.split("-");
                String[] lookUp = new String[0];
                try {
                    lookUp = TarotApplication.findInXml(getApplicationContext(), Integer.parseInt(cardInfo[1]));
                } catch (XmlPullParserException | IOException e) {
                    e.printStackTrace();
                }
                // The lookup returns an array whose second element holds the reading; the literal
                // text "0x27" inside it is replaced by an apostrophe before display.
                if (lookUp.length > 0) {
                    dailyTarotText = lookUp[1];
                    dailyTarotText = dailyTarotText.replaceAll("0x27", "'");
                }
                TextView interpretationText = findViewById(R.id.cardText);
                interpretationText.setText(dailyTarotText);
            } else if (game.getGameMode() == BaseGame.Mode.FOUR_CARDS) {
                for (int i = 0; i < cardIds.size(); i++) {
                    int cardId = (int) cardIds.get(i);
                    String cardDrawable = game.getDrawableName(cardId);
                    String cardName = game.getCardNameStringResource(cardId);
                    int id = getResources().getIdentifier(cardDrawable, "drawable", getPackageName());
                    int nameId = getResources().getIdentifier(cardName, "string", getPackageName());
                    String cardText;
                    int textId;

                    // The card position chooses the text family: position 0 uses resultamor, 1
                    // resulttrabajo, 2 resultsalud and 3 resultmarsella; a fifth card would match
                    // no case and add no result.
                    switch (i) {
                        case 0:
                            cardText = GameUtils.concat("resultamor", cardId);
                            textId = getResources().getIdentifier(cardText, "string", getPackageName());
                            results.add(new GameResultCard(id, getResources().getString(nameId), getResources().getString(textId)));
                            break;
                        case 1:
                            cardText = GameUtils.concat("resulttrabajo", cardId);
                            textId = getResources().getIdentifier(cardText, "string", getPackageName());
                            results.add(new GameResultCard(id, getResources().getString(nameId), getResources().getString(textId)));
                            break;
                        case 2:
                            cardText = GameUtils.concat("resultsalud", cardId);
                            textId = getResources().getIdentifier(cardText, "string", getPackageName());
                            results.add(new GameResultCard(id, getResources().getString(nameId), getResources().getString(textId)));
                            break;
                        case 3:
                            cardText = GameUtils.concat("resultmarsella", cardId);
                            textId = getResources().getIdentifier(cardText, "string", getPackageName());
                            results.add(new GameResultCard(id, getResources().getString(nameId), getResources().getString(textId)));
                            break;
                    }
                }
            } else if (game.getGameMode() == BaseGame.Mode.FIVE_CARDS) {
                for (int i = 0; i < cardIds.size(); i++) {
                    String drawableName = game.getDrawableName((int) cardIds.get(i));
                    int id = getResources().getIdentifier(drawableName, "drawable", getPackageName());
                    int nameId = getResources().getIdentifier(game.getCardNameStringResource((int) cardIds.get(i)), "string", getPackageName());
                    // Builds the string resource name by plain concatenation, so card id 7 looks
                    // up "resultmarsella7".
                    String textName = "resultmarsella" + cardIds.get(i);
                    int textId = getResources().getIdentifier(textName, "string", getPackageName());

                    results.add(new GameResultCard(id, getResources().getString(nameId), getResources().getString(textId)));
                }
            }
        } else if (GameUtils.isGame(game, "CoupleGame")) {

            for (int i = 0; i < cardIds.size(); i++) {
                String drawableName = game.getDrawableName((int) cardIds.get(i));
                int id = getResources().getIdentifier(drawableName, "drawable", getPackageName());
                int nameId = getResources().getIdentifier(drawableName, "string", getPackageName());
                String name = getResources().getString(nameId);

                results.add(new GameResultCard(id, name, ""));
            }

            // The couple lookup key is the two ids in ascending order separated by a space, so
            // cards 7 and 3 and cards 3 and 7 both look up "3 7".
            String[] lookUp = new String[0];
            try {
                if ((int) cardIds.get(0) > (int) cardIds.get(1)) {
                    String id = cardIds.get(1) + " " + cardIds.get(0);
                    lookUp = TarotApplication.findInCoupleXml(getApplicationContext(), id);
                } else {
                    String id = cardIds.get(0) + " " + cardIds.get(1);
                    lookUp = TarotApplication.findInCoupleXml(getApplicationContext(), id);
                }
            } catch (Exception e) {
                // Any failure in the lookup, including fewer than two cards, leaves the screen;
                // lookUp then stays empty and coupleText stays empty.
                onBackPressed();
            }

            if (lookUp.length > 0) {
                coupleText = lookUp[1];
                coupleText = coupleText.replaceAll("0x27", "'");
            }
            TextView interpretationText = findViewById(R.id.cardText);
            interpretationText.setText(coupleText);
        } else if (!GameUtils.isGame(game, "YesNoGame") && game.getGameMode() != BaseGame.Mode.YES_NO) {
            String cardDrawable;
            String cardName;
            String cardText;
            int id;
            int nameId;
            int textId;
            if (GameUtils.isGame(game, "BirthCardGame")) {
                int cardId;
                try {
                    // Integer division folds the drawn id into a card number, then it is clamped
                    // to 1..22: id 40 gives 2, id 5 gives 0 and becomes 1, id 400 gives 25 and
                    // becomes 22.
                    cardId = ((int) cardIds.get(0)) / 16;
                } catch (IndexOutOfBoundsException e) {
                    cardId = 1;
                    onBackPressed();
                }

                if (cardId < 1) cardId = 1;
                if (cardId > 22) cardId = 22;

                cardDrawable = game.getDrawableName(cardId);
                cardName = game.getCardNameStringResource(cardId);
                cardText = GameUtils.concat("resultmarsella", cardId);
                id = getResources().getIdentifier(cardDrawable, "drawable", getPackageName());
                nameId = getResources().getIdentifier(cardName, "string", getPackageName());
                textId = getResources().getIdentifier(cardText, "string", getPackageName());
                birthCardTextId = getResources().getIdentifier(game.getCardTextStringResource(cardId), "string", getPackageName());
                // The text is HTML: a grey bold "interpretation" heading over the birth card
                // reading, a blank line, then a grey bold "meaning" heading over the general card
                // meaning.
                String brief = "<font color='#bbbbbb'>" + "<b>" + getResources().getString(R.string.interpretation) + "</b>" + "</font>" + "<br/>" + getResources().getString(birthCardTextId) + "<br/><br/>" + "<font color='#bbbbbb'>" + "<b>" + getResources().getString(R.string.meaning) + "</b>" + "</font>" + "<br/>" + getResources().getString(textId);
                results.add(new GameResultCard(id, getResources().getString(nameId), brief));

                Intent intent = getIntent();
                int birthDay = intent.getIntExtra("day", UNSET);
                int birthMonth = intent.getIntExtra("month", UNSET);
                int birthYear = intent.getIntExtra("year", UNSET);

                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, birthYear);
                calendar.set(Calendar.MONTH, birthMonth);
                calendar.set(Calendar.DATE, birthDay);
            } else if (GameUtils.isGame(game, "DailyCardGame")) {
                int cardId;
                try {
                    cardId = ((int) cardIds.get(0));
                } catch (IndexOutOfBoundsException e) {
                    cardId = 1;
                    onBackPressed();
                }

                cardDrawable = game.getDrawableName(cardId);
                cardName = game.getCardNameStringResource(cardId);
                cardText = GameUtils.concat("resultmarsella", cardId);
                id = getResources().getIdentifier(cardDrawable, "drawable", getPackageName());
                nameId = getResources().getIdentifier(cardName, "string", getPackageName());
                textId = getResources().getIdentifier(cardText, "string", getPackageName());
                // Kept in a field because shareResultImage passes this same reading to the share
                // image.
                dailyCardTextId = getResources().getIdentifier(game.getCardTextStringResource(cardId), "string", getPackageName());
                String brief = "<font color='#bbbbbb'>" + "<b>" + getResources().getString(R.string.interpretation) + "</b>" + "</font>" + "<br/>" + getResources().getString(dailyCardTextId) + "<br/><br/>" + "<font color='#bbbbbb'>" + "<b>" + getResources().getString(R.string.meaning) + "</b>" + "</font>" + "<br/>" + getResources().getString(textId);
                results.add(new GameResultCard(id, getResources().getString(nameId), brief));

            } else if (GameUtils.isGame(game, "YesNoGame")) {
                for (int i = 0; i < cardIds.size(); i++) {
                    cardDrawable = game.getDrawableName((int) cardIds.get(i));
                    cardName = game.getCardNameStringResource((int) cardIds.get(i));
                    cardText = game.getCardTextStringResource((int) cardIds.get(i));
                    id = getResources().getIdentifier(cardDrawable, "drawable", getPackageName());
                    nameId = getResources().getIdentifier(cardName, "string", getPackageName());
                    textId = getResources().getIdentifier(cardText, "string", getPackageName());

                    try {
                        // getString throws Resources.NotFoundException, a RuntimeException, when
                        // getIdentifier returned 0, so a card without a name or text closes the
                        // screen instead of crashing.
                        results.add(new GameResultCard(id, getResources().getString(nameId), getResources().getString(textId)));
                    } catch (RuntimeException e) {
                        finish();
                    }
                }
            } else if (!GameUtils.isGame(game, "DailyTarotGame")) {
                for (int i = 0; i < cardIds.size(); i++) {
                    cardDrawable = game.getDrawableName((int) cardIds.get(i));
                    cardName = game.getCardNameStringResource((int) cardIds.get(i));
                    cardText = game.getCardTextStringResource((int) cardIds.get(i));
                    id = getResources().getIdentifier(cardDrawable, "drawable", getPackageName());
                    nameId = getResources().getIdentifier(cardName, "string", getPackageName());
                    textId = getResources().getIdentifier(cardText, "string", getPackageName());

                    try {
                        // Same guard as above: an unresolved name or text resource finishes the
                        // activity.
                        results.add(new GameResultCard(id, getResources().getString(nameId), getResources().getString(textId)));
                    } catch (RuntimeException e) {
                        finish();
                    }
                }
            }
        } else if (game.getGameMode() != BaseGame.Mode.THREE_CARDS && game.getGameMode() != BaseGame.Mode.FIVE_CARDS) {
            try {
                int id = getResources().getIdentifier(game.getDrawableName((int) cardIds.get(0)), "drawable", getPackageName());
                int nameId = getResources().getIdentifier(game.getCardNameStringResource((int) cardIds.get(0)), "string", getPackageName());
                int textId = getResources().getIdentifier(game.getCardTextStringResource((int) cardIds.get(0)), "string", getPackageName());

                results.add(new GameResultCard(id, getResources().getString(nameId), getResources().getString(textId)));
            } catch (IndexOutOfBoundsException e) {
                onBackPressed();
            }
        } else {
            TextView resultDate = findViewById(R.id.todayDate);
            resultDate.setVisibility(View.GONE);
            TextView interpretationText = findViewById(R.id.interpretationText);
            interpretationText.setVisibility(View.GONE);

            // whether each card, by its id, counts as a "yes"
            Boolean[] answerTable = new Boolean[]{true/*1*/, true/*2*/, true/*3*/, false/*4*/, true/*5*/, true/*6*/, false/*7*/, true/*8*/, true/*9*/, false/*10*/, true/*11*/, true/*12*/, false/*13*/, true/*14*/, true/*15*/, false/*16*/, true/*17*/, true/*18*/, false/*19*/, true/*20*/, true/*21*/, false/*22*/, true/*23*/, false/*24*/, true/*25*/, true/*26*/, true/*27*/, true/*28*/, false/*29*/, false/*30*/, true/*31*/, true/*32*/, true/*33*/, false/*34*/, false/*35*/, true/*36*/};

            // Card id c is looked up at index c - 1, so id 1 reads the first entry; an id above 36
            // or below 1 would throw.
            List<Boolean> answers = Arrays.asList(answerTable);

            int yes = 0;
            int no = 0;

            for (Integer c : (ArrayList<Integer>) cardIds) {
                if (answers.get(c - 1)) {
                    yes++;
                } else {
                    no++;
                }
            }

            TextView yesno = findViewById(R.id.cardText);
            yesno.setTextSize(42);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            yesno.setLayoutParams(params);
            yesno.setPadding(0, 50, 0, 0);

            // A tie counts as yes: with five cards, three yes and two no gives yes, and in an even
            // split yes is not smaller than no, so yes is shown too.
            if (yes < no) {
                yesno.setText(R.string.no);
            } else {
                yesno.setText(R.string.yes);
            }

            for (int i = 0; i < cardIds.size(); i++) {
                String drawableName = game.getDrawableName((int) cardIds.get(i));
                int id = getResources().getIdentifier(drawableName, "drawable", getPackageName());
                int nameId = getResources().getIdentifier(game.getCardNameStringResource((int) cardIds.get(i)), "string", getPackageName());
                int textId = getResources().getIdentifier(game.getCardTextStringResource((int) cardIds.get(i)), "string", getPackageName());

                results.add(new GameResultCard(id, getResources().getString(nameId), getResources().getString(textId)));
            }

        }

        // Add the related card to the result of one-card games
        if (game.getGameMode() == BaseGame.Mode.ONE_CARD && !GameUtils.isGame(game, "BirthCardGame")) {
            try {
                // The related card index mirrors the drawn id within the deck size: with
                // maxSelectedCards of 10, card 3 gives index 8 and card 10 gives index 1.
                int index = game.maxSelectedCards - (int) cardIds.get(0) + 1;
                int textId = getResources().getIdentifier(game.getCardNameStringResource(index), "string", getPackageName());
                // Appends to the first result's text in place, so the related card shows in the
                // list and in any image built from results.get(0).
                results.get(0).text += "\n\n" + getResources().getString(R.string.related_card) + ": " + getResources().getString(textId);
            } catch (IndexOutOfBoundsException e) {
                // An empty results list or card list only logs here; the screen still opens
                // without the related card.
                e.printStackTrace();
            }
        }

        setTitle(getString(game.getNameStringId()));

        // Swap the first two selected cards
        if (cardIds.size() > 1) {
            // Done after all results are built, so only cardIds changes order; the results list
            // keep the drawn order.
            Collections.swap(cardIds, 0, 1);
        }

        // set the events on the buttons on the footer
        Button newGameButton = findViewById(R.id.gameRestartButton);
        try {
            // Each click listener gets an integer that selects its action: 0 restarts, 1 to 5 are
            // the share buttons and 6 and 7 the rating buttons. A layout without the restart
            // button only logs the NullPointerException.
            newGameButton.setOnClickListener(new ResultClickListener(this, 0));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        if ((GameUtils.isGame(game, "CoupleGame") || GameUtils.isGame(game, "DailyTarotGame") || GameUtils.isGame(game, "DailyCardGame") || GameUtils.isGame(game, "BirthCardGame") || GameUtils.isGame(game, "AngelsGame"))) {

            // Share buttons appear only for the listed games in one-, two- or three-card mode;
            // they are inflated into the share_card container, and every other case leaves that
            // container empty.
            if (game.getGameMode() == BaseGame.Mode.ONE_CARD || game.getGameMode() == BaseGame.Mode.TWO_CARDS || game.getGameMode() == BaseGame.Mode.THREE_CARDS) {
                // social share buttons
                LinearLayout facebookCard = findViewById(R.id.share_card);
                View shareFacebook = getLayoutInflater().inflate(R.layout.social_share, facebookCard);
                AppCompatImageButton shareIg = shareFacebook.findViewById(R.id.shareFacebook);
                AppCompatImageButton shareMessenger = shareFacebook.findViewById(R.id.shareFacebookMessenger);
                AppCompatImageButton shareTwitter = shareFacebook.findViewById(R.id.shareTwitter);
                AppCompatImageButton shareInstagram = shareFacebook.findViewById(R.id.shareInstagram);
                AppCompatImageButton shareWhatsapp = shareFacebook.findViewById(R.id.shareWhatsapp);

                shareIg.setOnClickListener(new ResultClickListener(this, 1));
                shareMessenger.setOnClickListener(new ResultClickListener(this, 2));
                shareTwitter.setOnClickListener(new ResultClickListener(this, 3));
                shareInstagram.setOnClickListener(new ResultClickListener(this, 4));
                shareWhatsapp.setOnClickListener(new ResultClickListener(this, 5));
            }
        }

        // rating buttons
        LinearLayout rateFooter = findViewById(R.id.rate_footer);
        // The rating footer is looked up without a null check; if it is missing, findViewById on
        // it throws before the try block.
        ImageButton yesButton = rateFooter.findViewById(R.id.yesButton);
        try {
            yesButton.setOnClickListener(new ResultClickListener(this, 6));
            ImageButton noButton = rateFooter.findViewById(R.id.noButton);
            noButton.setOnClickListener(new ResultClickListener(this, 7));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the image builder by the game's simple class name; any other game, or an empty
     * results list, shares nothing. One-card images always use the first result.
     */
    public final void shareResultImage() {
        if (!results.isEmpty()) {
            switch (game.getClass().getSimpleName()) {
                case "BirthCardGame":
                    Intent intent = getIntent();
                    // Birth date extras fall back to 0 when absent and are set on a Calendar field
                    // by field to give the date printed on the image.
                    int birthDay = intent.getIntExtra("day", 0);
                    int birthMonth = intent.getIntExtra("month", 0);
                    int birthYear = intent.getIntExtra("year", 0);

                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, birthYear);
                    calendar.set(Calendar.MONTH, birthMonth);
                    calendar.set(Calendar.DATE, birthDay);

                    ShareImageUtils.createOneCardDateImage(getApplicationContext(), calendar.getTime(), results.get(0), getResources().getString(R.string.game_name_birthcard), getString(birthCardTextId));
                    break;

                case "DailyCardGame":
                    ShareImageUtils.createOneCardDateImage(getApplicationContext(), Calendar.getInstance().getTime(), results.get(0), getResources().getString(R.string.game_name_cardoftheday), getString(dailyCardTextId));
                    break;

                case "DailyTarotGame":
                    // The daily tarot image takes all results plus the XML reading loaded in
                    // onCreate; it stays empty if that lookup failed.
                    ShareImageUtils.createDailyTarotImage(getApplicationContext(), Calendar.getInstance().getTime(), results, dailyTarotText);
                    break;

                case "CoupleGame":
                    ShareImageUtils.createCoupleTarotImage(getApplicationContext(), results, coupleText);
                    break;

                case "AngelsGame":
                    ShareImageUtils.createOneCardImage(getApplicationContext(), results.get(0), getString(R.string.game_name_angeles), results.get(0).text);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Facebook callback manager so share dialogs can report
        // back.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Without a game there is no pre-game screen to go to: the screen just closes.
        if (game == null) {
            super.onBackPressed();
            return;
        }
        Intent nextIntent;
        // A game with more than one allowed mode returns to the multi-mode pre-game screen,
        // otherwise to the single-mode one.
        if (game.allowedModes.size() > 1) {
            nextIntent = new Intent(this, PreGameMultiModeActivity.class);
        } else {
            nextIntent = new Intent(this, PreGameSingleModeActivity.class);
        }

        // Every game but BirthCardGame is reset before being handed back, so the birth card game
        // keeps its state.
        if (!GameUtils.isGame(game, "BirthCardGame")) {
            game.reset();
        }

        // Clearing the task makes the pre-game screen the only one left, so Back from there does
        // not return to this result.
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        nextIntent.putExtra("game", game);
        startActivity(nextIntent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Emptying both lists and dropping the RecyclerView reference releases the card data and
        // views once the screen is gone.
        this.results.clear();
        this.cardIds.clear();

        this.resultList = null;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onRestoreInstanceState(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Premium users never see the banner; others get it only once it has loaded, and load is
        // asked for again on each resume either way.
        if (!BillingHelper.premium) {
            if (AdsManager.bannerLoader.state.getValue() == Banner.State.LOADED) {
                showBanner();
                AdSize adSize = AdsManager.bannerLoader.adSize;
                float scale = Resources.getSystem().getDisplayMetrics().density;
                NestedScrollView scrollView = findViewById(R.id.scrollView);

                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
                // adSize.height is in dp and is converted to pixels by the display density, so a
                // 50 dp banner at density 2.0 gives a 100 px bottom margin that keeps the list
                // above the banner.
                margins.setMargins(0, 0, 0, (int) (adSize.height * scale));
                scrollView.setLayoutParams(margins);
            }

            AdsManager.bannerLoader.load(this);
        } else {
            hideBanner();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(savedInstanceState, outPersistentState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // restore game state
        this.game = (BaseGame) savedInstanceState.getSerializable("game");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // save game state
        outState.putSerializable("game", this.game);
    }
}
