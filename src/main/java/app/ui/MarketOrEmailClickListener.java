/*
 * Dialog button listener that either opens the app's store listing or starts a plain-text feedback
 * e-mail, chosen by the action code given at construction. Action 0 takes the store path, and
 * every other value takes the e-mail path. Both paths start activities through the held fragment.
 * The e-mail path calls requireContext, so it needs the fragment attached, while the store path
 * does nothing when the fragment is detached.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;

import ui.listeners.CardListFragment;

public final class MarketOrEmailClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final CardListFragment fragment;

    public MarketOrEmailClickListener(CardListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            default:
                // compose a feedback e-mail, preferring a Gmail client when one is installed
                CardListFragment target = fragment;
                Intent emailIntent = new Intent("android.intent.action.SEND");
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                emailIntent.putExtra("android.intent.extra.SUBJECT", "Tarot Gratis - Android");
                emailIntent.setType("text/plain");
                PackageManager packageManager = target.requireContext().getPackageManager();
                List activities = packageManager.queryIntentActivities(emailIntent, 0);
                ResolveInfo resolveInfo = null;
                // Keeps the last matching activity, not the first: if two clients match, the one
                // later in the query order wins.
                for (Iterator it = activities.iterator(); it.hasNext(); ) {
                    ResolveInfo next = (ResolveInfo) it.next();
                    if (next.activityInfo.packageName.endsWith(".gm") || next.activityInfo.name.toLowerCase().contains("gmail")) {
                        resolveInfo = next;
                    }
                }
                // With no match, the intent stays implicit and the system resolves it to any
                // handler of a text/plain SEND.
                if (resolveInfo != null) {
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    emailIntent.setClassName(activityInfo.packageName, activityInfo.name);
                }
                target.startActivity(emailIntent);
                break;
            case 0:
                // open the app's page in the store, falling back to the web page
                CardListFragment fragment = this.fragment;
                Context context = fragment.getContext();
                // getContext returns null once the fragment is detached, and the click then does
                // nothing.
                if (context != null) {
                    try {
                        Uri marketUri = Uri.parse("market://details?id=" + context.getPackageName());
                        Intent marketIntent = new Intent("android.intent.action.VIEW", marketUri);
                        marketIntent.addFlags(1208483840);
                        fragment.startActivity(marketIntent);
                    } catch (ActivityNotFoundException e) {
                        Uri fallbackUri = Uri.parse("http://play.google.com/store/apps/details?id=" + fragment.requireContext().getPackageName());
                        Intent fallbackIntent = new Intent("android.intent.action.VIEW", fallbackUri);
                        fragment.startActivity(fallbackIntent);
                    }
                }
                break;
        }
    }
}
