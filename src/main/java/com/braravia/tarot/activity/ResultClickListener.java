/*
 * Runs the action of one GameResultActivity button, as chosen at construction: back, the store
 * page, a feedback mail, or a share. A share takes the target package and the event suffix at
 * action - 1 from two parallel arrays. It has the activity produce the result image, hands the
 * image to ShareHelper with the share text, and logs an event named by a per-game prefix plus that
 * suffix.
 */
package com.braravia.tarot.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.share.ShareHelper;

import com.braravia.tarot.R;
import com.braravia.tarot.manager.EventManager;
import com.braravia.tarot.utils.EventUtils;

/**
 * GameResultActivity's buttons: 0 plays again, 1-5 share the result image to Facebook,
 * Messenger, Twitter, Instagram or WhatsApp, 6 rates the app in the store, 7 writes feedback.
 */
public final class ResultClickListener implements View.OnClickListener {
    /**
     * Indexed by action - 1 together with SHARE_EVENTS, so both arrays must keep the same length
     * and order; action 3, for example, uses index 2 of each.
     */
    private static final String[] SHARE_PACKAGES = {"com.facebook.katana", "com.facebook.orca", "com.twitter.android", "com.instagram.android", "com.whatsapp"};
    private static final String[] SHARE_EVENTS = {"FACEBOOK", "FACEBOOK_MESSENGER", "TWITTER", "INSTAGRAM", "WHATSAPP"};

    public final GameResultActivity activity;
    public final int action;

    public ResultClickListener(GameResultActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // Playing again is done by leaving the result screen the same way the back button
                // does.
                activity.onBackPressed();
                break;
            case 6:
                try {
                    // The market scheme opens the store app. If no app handles it, startActivity
                    // throws, and the catch opens the store's web page instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                break;
            case 7:
                // A plain-text send that any capable mail or messaging app can take, with a fixed
                // recipient and subject and no body.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "Tarot Gratis - Android");
                email.setType("text/plain");
                activity.startActivity(email);
                break;
            default:
                // Nothing is sent when the app is not installed.
                String packageName = SHARE_PACKAGES[action - 1];
                if (!ShareHelper.isPackageInstalled(activity, packageName)) break;
                activity.shareResultImage();
                ShareHelper.shareImage(activity, packageName, activity.getString(R.string.share_text));
                // Enum.valueOf throws IllegalArgumentException when the joined name is not an
                // EventType constant, so every prefix-and-channel pair, such as SHARE_ANGELS_ +
                // TWITTER, must exist.
                EventUtils.log(activity, EventManager.EventType.valueOf(shareEventPrefix() + SHARE_EVENTS[action - 1]));
                break;
        }
    }

    // The five games that offer sharing, by their share events' names.
    private String shareEventPrefix() {
        // Matches on the runtime class's simple name, so a subclass or a renamed game falls
        // through to SHARE_ANGELS_.
        switch (activity.game.getClass().getSimpleName()) {
            case "DailyTarotGame":
                return "SHARE_DAILY_TAROT_";
            case "DailyCardGame":
                return "SHARE_DAILY_CARD_";
            case "BirthCardGame":
                return "SHARE_BIRTH_CARD_";
            case "CoupleGame":
                return "SHARE_COUPLE_TAROT_";
            default:
                return "SHARE_ANGELS_";
        }
    }
}
