/*
 * Renders shareable images of tarot readings and saves each one as a PNG under a single fixed name
 * in the app's private files. Every create method follows the same order: it trims the result text
 * with truncateToLimit, loads the font asset, makes a blank 1024 by 1024 bitmap and paints the
 * gradient. It then lays out the title, an optional date, the card images with their names, the
 * result, the get-it badge and the URL line, and finally passes the bitmap to saveImageToFile.
 * drawText only wraps the text; each caller positions it by translating the canvas. Images are
 * decoded unscaled and then stretched to fixed sizes by getResizedBitmap.
 */
package com.braravia.tarot.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.braravia.tarot.R;
import com.braravia.tarot.card.GameResultCard;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class ShareImageUtils {

  /**
   * Every create method writes to this one name, so each new image replaces the previous one.
   */
  private static final String IMAGE_FILENAME = "image.png";
  private static final Integer TEXT_SIZE_CARDNAME = 24;
  private static final Integer TEXT_SIZE_RESULT = 34;
  private static final Integer TEXT_SIZE_DATETIME = 28;
  private static final String FILE_FONT = "Poppins-Regular.ttf";
  /**
   * This is half of 1024. createBlankBitmap doubles both sizes, so the canvas is 1024 by 1024.
   */
  private static final Integer IMAGE_WIDTH = 1024 / 2;
  private static final Integer IMAGE_HEIGHT = 1024 / 2;
  /**
   * Card images are stretched to exactly this size. CARD_HEIGHT also serves as the vertical unit
   * for most text and image positions.
   */
  private static final Integer CARD_WIDTH = 75;
  private static final Integer CARD_HEIGHT = 150;
  /**
   * The limit applies to the summed sentence lengths in truncateToLimit, with the dots not
   * counted.
   */
  private static final Integer MAX_LENGTH_RESULT = 380;
  /**
   * Final size of the get-it badge: 280 by 50.
   */
  private static final Integer GETIT_WIDTH = 560 / 2;
  private static final Integer GETIT_HEIGHT = 100 / 2;
  /**
   * Stored as a string and parsed with Integer.parseInt at each use, which puts the title's top at
   * y = 24.
   */
  private static final String MARGIN_TITLE = "24";
  private static final String FULL_STOP_CHARACTER = ".";
  private static final String URL_21 = "cards.example";

  public static Bitmap createBlankBitmap() {
    // RGB_565 has no alpha channel, and each pixel takes 2 bytes, so the bitmap holds 1024 * 1024
    // * 2 = 2,097,152 bytes.
    Bitmap newBitmap = Bitmap.createBitmap(IMAGE_WIDTH * 2, IMAGE_HEIGHT * 2, Bitmap.Config.RGB_565);
    newBitmap.setDensity(320);
    return newBitmap;
  }


  public static void drawBackground(Canvas c) {
    // The gradient runs down from y = 0 to y = the canvas width, which matches the height because
    // the canvas is square. CLAMP extends the end color past that point.
    LinearGradient shader = new LinearGradient(0, 0, 0, c.getWidth(), Color.parseColor("#4c2b5c"), Color.parseColor("#9e21b4"), Shader.TileMode.CLAMP);
    Paint paintRect = new Paint();
    paintRect.setShader(shader);
    c.drawRect(new RectF(0, 0, c.getWidth(), c.getHeight()), paintRect);
  }

  public static Bitmap loadCardImage(Context context, int currentCardId) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // With inScaled false, the pixels keep the resource's own size instead of being scaled for
    // screen density, so the resize always starts from the same source.
    options.inScaled = false;
    Bitmap cardImage = BitmapFactory.decodeResource(context.getResources(), currentCardId, options);


    // Width and height are scaled independently, so every card becomes 75 by 150 whatever its
    // aspect ratio.
    return getResizedBitmap(cardImage, CARD_WIDTH, CARD_HEIGHT);
  }

  /**
   * Needs at least two cards, because cards.get(0) and cards.get(1) throw
   * IndexOutOfBoundsException otherwise. Any further cards are ignored.
   */
  public static void createCoupleTarotImage(Context context, List<? extends GameResultCard> cards, String result) {
    String cardResult = truncateToLimit(result);
    String fontFile = FILE_FONT;

    Typeface plainTypeface = Typeface.createFromAsset(context.getAssets(), fontFile);
    Bitmap bitmapCard = createBlankBitmap();
    Canvas c = new Canvas(bitmapCard);
    // Text width after a 40 px margin on each side is 1024 - 80 = 944. Every layout is this wide
    // and centered, so its text centers on x = translate x + 472.
    int totalWidth = c.getWidth() - 40 * 2;
    drawBackground(c);

    // Draw title

    StaticLayout staticLayoutTitle = drawText(plainTypeface, TEXT_SIZE_RESULT, totalWidth, context.getString(R.string.game_name_couple));

    c.save();
    // StaticLayout draws at the canvas origin, so the canvas is moved to the text's top-left
    // corner first. It is restored afterwards so the next item starts from an untranslated canvas.
    c.translate(40, Integer.parseInt(MARGIN_TITLE));
    staticLayoutTitle.draw(c);

    c.restore();
    // Draw First Image

    Bitmap bitmapCard1 = loadCardImage(context, cards.get(0).imageId);

    c.save();
    // 40 + (472 - 75) = 437 is the left edge of a card that ends at the canvas middle. Subtracting
    // 150 puts the first card at x = 287, y = 150.
    c.drawBitmap(bitmapCard1, 40 + (totalWidth / 2 - CARD_WIDTH) - CARD_WIDTH * 2, CARD_HEIGHT, null);
    c.restore();

    StaticLayout staticLayoutC1 = drawText(plainTypeface, TEXT_SIZE_CARDNAME, totalWidth, cards.get(0).name);

    c.save();
    // Shifting the centered layout left by 150 puts the name's center at -110 + 472 = 362, the
    // first card's right edge. The name starts at y = 455.
    c.translate(40 - CARD_WIDTH * 2, CARD_HEIGHT * 3 + 5);
    staticLayoutC1.draw(c);
    c.restore();

    // Draw Second Image

    Bitmap bitmapCard2 = loadCardImage(context, cards.get(1).imageId);

    c.save();
    // The second card sits at 437 + 150 = 587, mirroring the first card about x = 437.
    c.drawBitmap(bitmapCard2, 40 + (totalWidth / 2 - CARD_WIDTH) + CARD_WIDTH * 2, CARD_HEIGHT, null);
    c.restore();

    StaticLayout staticLayoutC2 = drawText(plainTypeface, TEXT_SIZE_CARDNAME, totalWidth, cards.get(1).name);

    c.save();
    c.translate(40 + CARD_WIDTH * 2, CARD_HEIGHT * 3 + 5);
    staticLayoutC2.draw(c);
    c.restore();


    // Draw Result
    StaticLayout staticLayoutResult = drawText(plainTypeface, TEXT_SIZE_RESULT, totalWidth, cardResult);

    c.save();
    // The result starts at y = 150 * 4 - 50 = 550 and wraps to as many lines as it needs.
    c.translate(40, CARD_HEIGHT * 4 - 50);
    staticLayoutResult.draw(c);
    c.restore();

    // Draw Get it
    Bitmap getItBitmap = loadGetItImage(context);

    c.save();
    // The 280-wide badge goes at x = 40 + 472 - 280 = 232, y = 810, so its right edge meets the
    // canvas middle.
    c.drawBitmap(getItBitmap, 40 + (totalWidth / 2 - getItBitmap.getWidth()), CARD_HEIGHT * 5 + 60, null);
    c.restore();

    // Draw URL
    StaticLayout staticLayoutUrl = drawText(plainTypeface, TEXT_SIZE_RESULT, totalWidth, URL_21);

    c.save();
    // The URL line starts at y = 940, which leaves 84 px above the bottom edge.
    c.translate(40, CARD_HEIGHT * 5 + 190);
    staticLayoutUrl.draw(c);
    c.restore();

    saveImageToFile(context, bitmapCard);
  }


  /**
   * Needs at least three cards; only the first three are drawn.
   */
  public static void createDailyTarotImage(Context context, java.util.Date date, List<? extends GameResultCard> cards, String result) {
    String cardResult = truncateToLimit(result);
    String fontFile = FILE_FONT;
    // Uses the long style in the device's default locale, so the date's text and width vary with
    // the language.
    String cardDate = DateFormat.getDateInstance(DateFormat.LONG).format(date);
    Typeface plainTypeface = Typeface.createFromAsset(context.getAssets(), fontFile);
    Bitmap bitmapCard = createBlankBitmap();
    Canvas c = new Canvas(bitmapCard);
    int totalWidth = c.getWidth() - 40 * 2;
    drawBackground(c);

    // Draw title

    StaticLayout staticLayoutTitle = drawText(plainTypeface, TEXT_SIZE_RESULT, totalWidth, context.getString(R.string.game_name_dailytarot));

    c.save();
    c.translate(40, Integer.parseInt(MARGIN_TITLE));
    staticLayoutTitle.draw(c);
    c.restore();

    // Draw date
    StaticLayout staticLayoutDate = drawText(plainTypeface, TEXT_SIZE_DATETIME, totalWidth, cardDate);

    c.save();
    // The date line starts 46 px below the title's top, at y = 70.
    c.translate(40, Integer.parseInt(MARGIN_TITLE) + 46);
    staticLayoutDate.draw(c);
    c.restore();

    //Draw First Image
    Bitmap bitmapCard1 = loadCardImage(context, cards.get(0).imageId);

    c.save();
    // The cards sit at x = 437 - 300 = 137, 437 and 737, all at y = 150. Each name is shifted by
    // the same 300 and centered under its card's right edge at y = 450.
    c.drawBitmap(bitmapCard1, 40 + (totalWidth / 2 - CARD_WIDTH) - CARD_WIDTH * 4, CARD_HEIGHT, null);
    c.restore();

    StaticLayout staticLayoutC1 = drawText(plainTypeface, TEXT_SIZE_CARDNAME, totalWidth, cards.get(0).name);

    c.save();
    c.translate(40 - CARD_WIDTH * 4, CARD_HEIGHT * 3);
    staticLayoutC1.draw(c);
    c.restore();

// Draw Second Image

    Bitmap bitmapCard2 = loadCardImage(context, cards.get(1).imageId);

    c.save();
    c.drawBitmap(bitmapCard2, 40 + (totalWidth / 2 - CARD_WIDTH), CARD_HEIGHT, null);
    c.restore();

    StaticLayout staticLayoutC2 = drawText(plainTypeface, TEXT_SIZE_CARDNAME, totalWidth, cards.get(1).name);

    c.save();
    c.translate(40, CARD_HEIGHT * 3);
    staticLayoutC2.draw(c);
    c.restore();

    // Draw Third Image

    Bitmap bitmapCard3 = loadCardImage(context, cards.get(2).imageId);

    c.save();
    c.drawBitmap(bitmapCard3, 40 + (totalWidth / 2 - CARD_WIDTH) + CARD_WIDTH * 4, CARD_HEIGHT, null);
    c.restore();

    StaticLayout staticLayoutC3 = drawText(plainTypeface, TEXT_SIZE_CARDNAME, totalWidth, cards.get(2).name);

    c.save();
    c.translate(40 + CARD_WIDTH * 4, CARD_HEIGHT * 3);
    staticLayoutC3.draw(c);
    c.restore();


    // Draw Result
    StaticLayout staticLayoutResult = drawText(plainTypeface, TEXT_SIZE_RESULT, totalWidth, cardResult);

    c.save();
    c.translate(40, CARD_HEIGHT * 4 - 50);
    staticLayoutResult.draw(c);
    c.restore();

    // Draw Get it
    Bitmap getItBitmap = loadGetItImage(context);

    c.save();
    c.drawBitmap(getItBitmap, 40 + (totalWidth / 2 - getItBitmap.getWidth()), CARD_HEIGHT * 5 + 60, null);
    c.restore();

    // Draw URL
    StaticLayout staticLayoutUrl = drawText(plainTypeface, TEXT_SIZE_RESULT, totalWidth, URL_21);

    c.save();
    c.translate(40, CARD_HEIGHT * 5 + 190);
    staticLayoutUrl.draw(c);
    c.restore();

    saveImageToFile(context, bitmapCard);
  }

  /**
   * Uses the daily layout with a single card at x = 437 and a title supplied by the caller.
   */
  public static void createOneCardDateImage(Context context, java.util.Date date, GameResultCard c1, String title, String result) {
    String cardResult = truncateToLimit(result);
    String fontFile = FILE_FONT;
    String cardDate = DateFormat.getDateInstance(DateFormat.LONG).format(date);
    Typeface plainTypeface = Typeface.createFromAsset(context.getAssets(), fontFile);
    Bitmap bitmapCard = createBlankBitmap();
    Canvas c = new Canvas(bitmapCard);
    int totalWidth = c.getWidth() - 40 * 2;
    drawBackground(c);

    // Draw title

    StaticLayout staticLayoutTitle = drawText(plainTypeface, TEXT_SIZE_RESULT, totalWidth, title);

    c.save();
    c.translate(40, Integer.parseInt(MARGIN_TITLE));
    staticLayoutTitle.draw(c);
    c.restore();

    //Draw date
    StaticLayout staticLayoutDate = drawText(plainTypeface, TEXT_SIZE_DATETIME, totalWidth, cardDate);

    c.save();
    c.translate(40, Integer.parseInt(MARGIN_TITLE) + 46);
    staticLayoutDate.draw(c);
    c.restore();


    // Draw Image
    Bitmap bitmapCard1 = loadCardImage(context, c1.imageId);

    c.save();
    c.drawBitmap(bitmapCard1, 40 + (totalWidth / 2 - CARD_WIDTH), CARD_HEIGHT, null);
    c.restore();

    StaticLayout staticLayoutC = drawText(plainTypeface, TEXT_SIZE_CARDNAME, totalWidth, c1.name);

    c.save();
    c.translate(40, CARD_HEIGHT * 3);
    staticLayoutC.draw(c);
    c.restore();

    // Draw Text
    StaticLayout staticLayoutResult = drawText(plainTypeface, TEXT_SIZE_RESULT, totalWidth, cardResult);

    c.save();
    c.translate(40, CARD_HEIGHT * 4 - 50);
    staticLayoutResult.draw(c);
    c.restore();

    // Draw Get it
    Bitmap getItBitmap = loadGetItImage(context);

    c.save();
    c.drawBitmap(getItBitmap, 40 + (totalWidth / 2 - getItBitmap.getWidth()), CARD_HEIGHT * 5 + 60, null);
    c.restore();

    // Draw URL
    StaticLayout staticLayoutUrl = drawText(plainTypeface, TEXT_SIZE_RESULT, totalWidth, URL_21);

    c.save();
    c.translate(40, CARD_HEIGHT * 5 + 190);
    staticLayoutUrl.draw(c);
    c.restore();

    saveImageToFile(context, bitmapCard);
  }

  /**
   * With no date line, the card moves up to y = 115, its name to y = 415 and the result to y =
   * 490. The badge and the URL keep the shared positions.
   */
  public static void createOneCardImage(Context context, GameResultCard c1, String title, String result) {
    String cardResult = truncateToLimit(result);
    String fontFile = FILE_FONT;
    Typeface plainTypeface = Typeface.createFromAsset(context.getAssets(), fontFile);
    Bitmap bitmapCard = createBlankBitmap();
    Canvas c = new Canvas(bitmapCard);
    int totalWidth = c.getWidth() - 40 * 2;
    drawBackground(c);

    // Draw title

    StaticLayout staticLayoutTitle = drawText(plainTypeface, TEXT_SIZE_RESULT, totalWidth, title);

    c.save();
    c.translate(40, Integer.parseInt(MARGIN_TITLE));
    staticLayoutTitle.draw(c);
    c.restore();

    // Draw First Image
    Bitmap bitmapCard1 = loadCardImage(context, c1.imageId);

    c.save();
    c.drawBitmap(bitmapCard1, 40 + (totalWidth / 2 - CARD_WIDTH), CARD_HEIGHT - 35, null);
    c.restore();

    StaticLayout staticLayoutC1 = drawText(plainTypeface, TEXT_SIZE_CARDNAME, totalWidth, c1.name);

    c.save();
    c.translate(40, CARD_HEIGHT * 2 + 115);
    staticLayoutC1.draw(c);
    c.restore();

    // Draw Result
    StaticLayout staticLayoutResult = drawText(plainTypeface, TEXT_SIZE_RESULT, totalWidth, cardResult);

    c.save();
    c.translate(40, CARD_HEIGHT * 2 + 190);
    staticLayoutResult.draw(c);
    c.restore();

    // Draw Get it
    Bitmap getItBitmap = loadGetItImage(context);

    c.save();
    c.drawBitmap(getItBitmap, 40 + (totalWidth / 2 - getItBitmap.getWidth()), CARD_HEIGHT * 5 + 60, null);
    c.restore();

    // Draw URL
    StaticLayout staticLayoutUrl = drawText(plainTypeface, TEXT_SIZE_RESULT, totalWidth, URL_21);

    c.save();
    c.translate(40, CARD_HEIGHT * 5 + 190);
    staticLayoutUrl.draw(c);
    c.restore();

    saveImageToFile(context, bitmapCard);
  }

  public static Bitmap loadGetItImage(Context context) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inScaled = false;
    // Decoded unscaled like the card images, then stretched to 280 by 50.
    Bitmap getItBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.getit, options);


    return getResizedBitmap(getItBitmap, GETIT_WIDTH, GETIT_HEIGHT);
  }

  /**
   * Only builds a white, anti-aliased, centered layout that wraps at totalWidth. Nothing is drawn
   * until the caller calls draw on a translated canvas.
   */
  public static StaticLayout drawText(Typeface plainTypeface, int fontSize, int totalWidth, String cardName) {

    TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setColor(Color.parseColor("#ffffff"));
    textPaint.setTextSize(fontSize);
    textPaint.setTypeface(plainTypeface);

    // StaticLayout.Builder exists from API 23 on. Older devices use the constructor, which takes
    // the same settings in a different argument order.
    if (Build.VERSION.SDK_INT >= 23) {
      StaticLayout.Builder staticLayoutBuilder = null;
      staticLayoutBuilder = StaticLayout.Builder.obtain(cardName, 0, cardName.length(), textPaint, totalWidth);
      staticLayoutBuilder.setAlignment(Layout.Alignment.ALIGN_CENTER);
      // Same spacing and padding as the pre-23 constructor below
      staticLayoutBuilder.setLineSpacing(0.0f, 1.0f);
      staticLayoutBuilder.setIncludePad(false);
      return staticLayoutBuilder.build();
    } else {
      return new StaticLayout(cardName, textPaint, totalWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
    }
  }

  public static void saveImageToFile(Context context, Bitmap image) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    // PNG is lossless, so the quality value 100 has no effect. The whole image is encoded in
    // memory before the file is opened.
    image.compress(Bitmap.CompressFormat.PNG, 100, stream);
    byte[] byteArray = stream.toByteArray();

    try {
      String filename = IMAGE_FILENAME;
      File file = context.getFileStreamPath(filename);
      // getFileStreamPath points into the same private directory that openFileOutput writes to, so
      // any earlier image is removed first.
      if (file != null && file.exists()) {
        file.delete();
      }
      FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
      fos.write(byteArray);
      fos.flush();
      fos.close();
    } catch (Exception e) {
      // Failures are printed and then swallowed, and the caller gets no result either way.
      e.printStackTrace();
    }
  }


  /**
   * Keeps whole sentences, split at dots, while their summed lengths stay below 380, and always
   * ends the text with a dot. For example, "Ab. Cd" gives tokens "Ab" and " Cd" and the result
   * "Ab. Cd.". A 400-character first sentence becomes its first 380 characters plus a dot. An
   * empty text gives ".", and a null text throws NullPointerException.
   */
  public static String truncateToLimit(String text) {
    // split takes a regex, so the dot is escaped. Trailing empty tokens are dropped, so "Ab."
    // yields only "Ab" and the final dot isn't doubled.
    String[] textTokenizer = text.split("\\.");
    String cardResult = "";
    Integer l_resultado = 0;

    for (String token : textTokenizer) {
      // Dots removed by split aren't counted, so the kept text can run slightly past 380
      // characters once they are put back.
      l_resultado += token.length();
      if (l_resultado < MAX_LENGTH_RESULT) {

        if (cardResult.length() == 0) {
          cardResult = token;
        } else {
          String point = FULL_STOP_CHARACTER;
          cardResult = cardResult + point + token;
        }

      } else {
        // A first sentence over the limit is cut at the limit rather than dropped.
        if (cardResult.length() == 0) cardResult = token.substring(0, MAX_LENGTH_RESULT);
        break;
      }
    }
    String point = FULL_STOP_CHARACTER;
    cardResult = cardResult + point;
    return cardResult;
  }

  // Scale the bitmap to the given size
  public static Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {
    // Each axis gets its own ratio, so the aspect ratio is lost. For example, a 300 by 500 source
    // scaled to 75 by 150 uses 0.25 across and 0.3 down.
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();

    // Calculate ratio of re-sized image
    float ratioX = newWidth / (float) width;
    float ratioY = newHeight / (float) height;

    // Create matrix for post manipulation
    Matrix matrix = new Matrix();

    // Resize the bitmap
    matrix.postScale(ratioX, ratioY);

    // With filter false, the scaling uses no bilinear smoothing.
    Bitmap scaledimage = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);

    return scaledimage;
  }

}
