/*
 * Renders an image of the current reading and hands it to one social app through a send intent,
 * logging one analytics event per app and game type. Each public shareTo method picks a package
 * name, with a fallback package for Facebook and Messenger, and does nothing if that app is not
 * installed. It then tests the game type in a fixed order, calls a ShareImageUtils renderer and
 * then shareImage. shareImage turns the fixed file image.png in the app's files directory into a
 * content URI and starts a chooser restricted to that package.
 */
package app.share;

import cards.CardItem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.StrictMode;

import com.braravia.tarot.R;
import com.braravia.tarot.game.AngelsGame;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.game.BirthCardGame;
import com.braravia.tarot.game.CoupleGame;
import com.braravia.tarot.game.DailyCardGame;
import com.braravia.tarot.game.DailyTarotGame;
import com.braravia.tarot.manager.AnalyticsHelper;
import com.braravia.tarot.manager.EventManager;
import com.braravia.tarot.utils.ShareImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * Helper methods for sharing images to various social networks.
 */
public abstract class ShareHelper {
    /**
     * Checks if an app is installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for an absent package, so reaching the
        // return means it is installed; the returned info, and the activities GET_ACTIVITIES asks
        // for, are not used.
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // Only NameNotFoundException is caught; any other exception from the lookup propagates
            // to the caller.
            return false;
        }
    }

    /**
     * Shares an image to the given package name.
     */
    public static void shareImage(Activity activity, String packageName, String message) {
        // Replace the VM policy with a default one that has no checks enabled.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // setVmPolicy is process-wide, so the empty policy stays in effect for the rest of the
        // process, not just for this share.
        StrictMode.setVmPolicy(builder.build());

        // The path is the same on every call whatever the target app or game, which is why each
        // shareTo branch renders before calling here.
        String imagePath = activity.getApplicationContext().getFilesDir() + File.separator + "image.png";
        File imageFile = new File(imagePath);

        // The authority is the package name plus ".FileProvider"; it becomes the URI's authority
        // below, and fileProvider.roots supplies the named directories the file must lie under.
        paths.FileRoots fileProvider = paths.FileRoots.forAuthority(activity.getApplicationContext(), activity.getApplicationContext().getPackageName() + ".FileProvider");

        String path;
        try {
            // The canonical form resolves symbolic links and ".." segments so it can be compared
            // with root paths; an IOException becomes an unchecked IllegalArgumentException, so
            // callers need no try block.
            path = imageFile.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + imageFile);
        }

        // Find the entry with the longest matching path.
        Map.Entry<String, File> mostSpecific = null;
        // Example: with roots "/a" and "/a/files" both containing "/a/files/image.png", "/a/files"
        // is kept because its path is longer; on equal lengths the first root met stays, since the
        // test is strictly greater.
        for (Map.Entry<String, File> root : fileProvider.roots.entrySet()) {
            final String rootPath = root.getValue().getPath();
            if (paths.FileRoots.isUnderRoot(path, rootPath)
                    && (mostSpecific == null || rootPath.length() > mostSpecific.getValue().getPath().length())) {
                mostSpecific = root;
            }
        }

        // No configured root contains the file, so no URI can be built and nothing is shared.
        if (mostSpecific == null) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        }

        // Start at first char of path under root
        final String rootPath = mostSpecific.getValue().getPath();
        String subPath;
        // Both branches drop the separator: root "/a/files" (length 8) gives substring(9) of
        // "/a/files/image.png" = "image.png", and root "/a/files/" (length 9) gives substring(9)
        // as well.
        if (rootPath.endsWith("/")) {
            subPath = path.substring(rootPath.length());
        } else {
            subPath = path.substring(rootPath.length() + 1);
        }

        // Build the content URI from the root name and the path below it
        final String temp = Uri.encode(mostSpecific.getKey()) + '/' + Uri.encode(subPath, "/");
        Uri uri = new Uri.Builder().scheme("content")
                .authority(fileProvider.authority).encodedPath(temp).build();

        imageFile.exists();
        uri.toString();

        Intent share = new Intent(Intent.ACTION_SEND);
        // The two Facebook packages get the app id as source_application and no EXTRA_TEXT, so the
        // message is dropped for them; every other package, Messenger included, receives the
        // message as text.
        if (packageName.equals("com.facebook.katana") || packageName.equals("com.facebook.lite")) {
            share.putExtra("source_application", activity.getString(R.string.fb_app_id));
        } else {
            share.putExtra(Intent.EXTRA_TEXT, message);
        }
        // Restricts the intent to the chosen app; the chooser below wraps it with the
        // share_image_via title.
        share.setPackage(packageName);
        share.setType("image/*");
        // The read grant lets the receiving app open the content URI without holding its own
        // permission for this app's files.
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Marks this point in the task so the activity started here is cleared when the task is
        // next reset.
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        // The chooser starts only after the URI is built, so a missing root throws before any app
        // is opened.
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_image_via)));
    }

    /**
     * Shares the current reading to WhatsApp.
     */
    public static void shareToWhatsApp(Activity activity, BaseGame game, ArrayList<CardItem> displayedCards, String horoscope) {
        // The WhatsApp path does nothing, neither render nor event, when the package is not
        // installed.
        String packageName = "com.whatsapp";
        // The current time is the image date for the daily tarot and daily card branches; the
        // birth card branch uses the game's selectedDate instead.
        Date date = Calendar.getInstance().getTime();
        if (isPackageInstalled(activity, packageName)) {
            // Branches are tried in order and the first match wins; a DailyTarotGame in any mode
            // other than THREE_CARDS skips this one, and a game matching no branch shares nothing
            // and logs nothing.
            if (game instanceof DailyTarotGame && game.getGameMode() == BaseGame.Mode.THREE_CARDS) {
                ShareImageUtils.createDailyTarotImage(activity.getApplicationContext(), date, displayedCards, horoscope);
                // The message is share_text followed by a Play Store link built from this app's
                // package name and an App Store link.
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                // Logged only after shareImage returns, so an IllegalArgumentException thrown from
                // it leaves no event.
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_DAILY_TAROT_WHATSAPP);
            } else if (game instanceof DailyCardGame) {
                // Uses only the first card, with its own text as the body; displayedCards must not
                // be empty or get(0) throws.
                ShareImageUtils.createOneCardDateImage(activity.getApplicationContext(), date, displayedCards.get(0), activity.getString(game.getNameStringId()), displayedCards.get(0).text);
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_DAILY_CARD_WHATSAPP);
            } else if (game instanceof CoupleGame) {
                // Passes the whole card list and the horoscope text, unlike the one-card branches.
                ShareImageUtils.createCoupleTarotImage(activity.getApplicationContext(), displayedCards, horoscope);
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_COUPLE_TAROT_WHATSAPP);
            } else if (game instanceof BirthCardGame) {
                // Dated with the birth date the result screen set, like the card of the day.
                ShareImageUtils.createOneCardDateImage(activity.getApplicationContext(), ((BirthCardGame) game).selectedDate, displayedCards.get(0), activity.getString(game.getNameStringId()), displayedCards.get(0).text);
                // Like the daily card, the birth card image takes the first card's text as its
                // body and ignores horoscope.
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_BIRTH_CARD_WHATSAPP);
            } else if (game instanceof AngelsGame && game.getGameMode() == BaseGame.Mode.ONE_CARD) {
                // Angels readings are shared only in ONE_CARD mode, with horoscope as the body
                // text and no date, unlike the dated branches that use the card's text.
                ShareImageUtils.createOneCardImage(activity.getApplicationContext(), displayedCards.get(0), activity.getString(game.getNameStringId()), horoscope);
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_ANGELS_WHATSAPP);
            }
        }
    }

    /**
     * Shares the current reading to Twitter.
     */
    public static void shareToTwitter(Activity activity, BaseGame game, ArrayList<CardItem> displayedCards, String horoscope) {
        // Same branch order and renderers as shareToWhatsApp; only the package name and the logged
        // event types differ.
        String packageName = "com.twitter.android";
        Date date = Calendar.getInstance().getTime();
        if (isPackageInstalled(activity, packageName)) {
            if (game instanceof DailyTarotGame && game.getGameMode() == BaseGame.Mode.THREE_CARDS) {
                ShareImageUtils.createDailyTarotImage(activity.getApplicationContext(), date, displayedCards, horoscope);
                // Twitter is not one of the Facebook packages, so shareImage attaches this message
                // as EXTRA_TEXT.
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_DAILY_TAROT_TWITTER);
            } else if (game instanceof DailyCardGame) {
                ShareImageUtils.createOneCardDateImage(activity.getApplicationContext(), date, displayedCards.get(0), activity.getString(game.getNameStringId()), displayedCards.get(0).text);
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_DAILY_CARD_TWITTER);
            } else if (game instanceof CoupleGame) {
                ShareImageUtils.createCoupleTarotImage(activity.getApplicationContext(), displayedCards, horoscope);
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_COUPLE_TAROT_TWITTER);
            } else if (game instanceof BirthCardGame) {
                // Dated with the birth date the result screen set, like the card of the day.
                ShareImageUtils.createOneCardDateImage(activity.getApplicationContext(), ((BirthCardGame) game).selectedDate, displayedCards.get(0), activity.getString(game.getNameStringId()), displayedCards.get(0).text);
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_BIRTH_CARD_TWITTER);
            } else if (game instanceof AngelsGame && game.getGameMode() == BaseGame.Mode.ONE_CARD) {
                ShareImageUtils.createOneCardImage(activity.getApplicationContext(), displayedCards.get(0), activity.getString(game.getNameStringId()), horoscope);
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_ANGELS_TWITTER);
            }
        }
    }

    /**
     * Shares the current reading to Facebook.
     */
    public static void shareToFacebook(Activity activity, BaseGame game, ArrayList<CardItem> displayedCards, String horoscope) {
        // Tries the main app first and the lite app second; when neither is installed packageName
        // is cleared and the isEmpty check below skips all rendering and logging.
        String packageName = "com.facebook.katana";
        if (!isPackageInstalled(activity, packageName)) {
            // Try the lite version
            packageName = "com.facebook.lite";
            // The lite app is checked only when the main app is missing, so with both installed
            // the main one receives the share.
            if (!isPackageInstalled(activity, packageName)) {
                // Abort if both aren't installed
                packageName = "";
            }
        }
        if (!packageName.isEmpty()) {
            // Taken only once an app is found, and used as in the other shareTo methods.
            Date date = Calendar.getInstance().getTime();
            if (game instanceof DailyTarotGame && game.getGameMode() == BaseGame.Mode.THREE_CARDS) {
                ShareImageUtils.createDailyTarotImage(activity.getApplicationContext(), date, displayedCards, horoscope);
                // For either Facebook package shareImage sends the app id instead of text, so this
                // message is built but never attached.
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_DAILY_TAROT_FACEBOOK);
            } else if (game instanceof DailyCardGame) {
                // The one-card branches read displayedCards.get(0) here too, so an empty list
                // throws before anything is shared.
                ShareImageUtils.createOneCardDateImage(activity.getApplicationContext(), date, displayedCards.get(0), activity.getString(game.getNameStringId()), displayedCards.get(0).text);
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_DAILY_CARD_FACEBOOK);
            } else if (game instanceof CoupleGame) {
                ShareImageUtils.createCoupleTarotImage(activity.getApplicationContext(), displayedCards, horoscope);
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_COUPLE_TAROT_FACEBOOK);
            } else if (game instanceof BirthCardGame) {
                // Dated with the birth date the result screen set, like the card of the day.
                ShareImageUtils.createOneCardDateImage(activity.getApplicationContext(), ((BirthCardGame) game).selectedDate, displayedCards.get(0), activity.getString(game.getNameStringId()), displayedCards.get(0).text);
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_BIRTH_CARD_FACEBOOK);
            } else if (game instanceof AngelsGame && game.getGameMode() == BaseGame.Mode.ONE_CARD) {
                ShareImageUtils.createOneCardImage(activity.getApplicationContext(), displayedCards.get(0), activity.getString(game.getNameStringId()), horoscope);
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_ANGELS_FACEBOOK);
            }
        }
    }

    /**
     * Shares the current reading to Messenger.
     */
    public static void shareToMessenger(Activity activity, BaseGame game, ArrayList<CardItem> displayedCards, String horoscope) {
        // Falls back from the main Messenger app to the lite one, clearing packageName when
        // neither is installed, as shareToFacebook does.
        String packageName = "com.facebook.orca";
        if (!isPackageInstalled(activity, packageName)) {
            packageName = "com.facebook.mlite";
            if (!isPackageInstalled(activity, packageName)) {
                packageName = "";
            }
        }
        if (!packageName.isEmpty()) {
            Date date = Calendar.getInstance().getTime();
            if (game instanceof DailyTarotGame && game.getGameMode() == BaseGame.Mode.THREE_CARDS) {
                ShareImageUtils.createDailyTarotImage(activity.getApplicationContext(), date, displayedCards, horoscope);
                // Messenger packages are not in shareImage's Facebook check, so unlike
                // shareToFacebook the message text is attached here.
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_DAILY_TAROT_FACEBOOK_MESSENGER);
            } else if (game instanceof DailyCardGame) {
                ShareImageUtils.createOneCardDateImage(activity.getApplicationContext(), date, displayedCards.get(0), activity.getString(game.getNameStringId()), displayedCards.get(0).text);
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_DAILY_CARD_FACEBOOK_MESSENGER);
            } else if (game instanceof CoupleGame) {
                ShareImageUtils.createCoupleTarotImage(activity.getApplicationContext(), displayedCards, horoscope);
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_COUPLE_TAROT_FACEBOOK_MESSENGER);
            } else if (game instanceof BirthCardGame) {
                // Dated with the birth date the result screen set, like the card of the day.
                ShareImageUtils.createOneCardDateImage(activity.getApplicationContext(), ((BirthCardGame) game).selectedDate, displayedCards.get(0), activity.getString(game.getNameStringId()), displayedCards.get(0).text);
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_BIRTH_CARD_FACEBOOK_MESSENGER);
            } else if (game instanceof AngelsGame && game.getGameMode() == BaseGame.Mode.ONE_CARD) {
                ShareImageUtils.createOneCardImage(activity.getApplicationContext(), displayedCards.get(0), activity.getString(game.getNameStringId()), horoscope);
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_ANGELS_FACEBOOK_MESSENGER);
            }
        }
    }

    /**
     * Shares the current reading to Instagram.
     */
    public static void shareToInstagram(Activity activity, BaseGame game, ArrayList<CardItem> displayedCards, String horoscope) {
        // Same flow as shareToWhatsApp with Instagram events; the install check here is given the
        // application context rather than the activity.
        String packageName = "com.instagram.android";
        Date date = Calendar.getInstance().getTime();
        if (isPackageInstalled(activity.getApplicationContext(), packageName)) {
            if (game instanceof DailyTarotGame && game.getGameMode() == BaseGame.Mode.THREE_CARDS) {
                // As in each shareTo method, the event reaches AnalyticsHelper only after the
                // image is rendered and the chooser started.
                ShareImageUtils.createDailyTarotImage(activity.getApplicationContext(), date, displayedCards, horoscope);
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_DAILY_TAROT_INSTAGRAM);
            } else if (game instanceof DailyCardGame) {
                ShareImageUtils.createOneCardDateImage(activity.getApplicationContext(), date, displayedCards.get(0), activity.getString(game.getNameStringId()), displayedCards.get(0).text);
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_DAILY_CARD_INSTAGRAM);
            } else if (game instanceof CoupleGame) {
                ShareImageUtils.createCoupleTarotImage(activity.getApplicationContext(), displayedCards, horoscope);
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_COUPLE_TAROT_INSTAGRAM);
            } else if (game instanceof BirthCardGame) {
                // Dated with the birth date the result screen set, like the card of the day.
                ShareImageUtils.createOneCardDateImage(activity.getApplicationContext(), ((BirthCardGame) game).selectedDate, displayedCards.get(0), activity.getString(game.getNameStringId()), displayedCards.get(0).text);
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_BIRTH_CARD_INSTAGRAM);
            } else if (game instanceof AngelsGame && game.getGameMode() == BaseGame.Mode.ONE_CARD) {
                ShareImageUtils.createOneCardImage(activity.getApplicationContext(), displayedCards.get(0), activity.getString(game.getNameStringId()), horoscope);
                shareImage(activity, packageName, activity.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName() + " - https://itunes.apple.com/app/idAPP_STORE_ID");
                AnalyticsHelper.logEvent(activity.getApplicationContext(),
                        EventManager.EventType.SHARE_ANGELS_INSTAGRAM);
            }
        }
    }
}
