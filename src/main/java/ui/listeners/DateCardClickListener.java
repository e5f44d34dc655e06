/*
 * Click handler that shares a date reading through ShareHelper. It passes the fragment's activity,
 * its game value, the card list and the title of the first card. Index values cycle through five
 * share methods.
 */
package ui.listeners;

import android.view.View;

import com.braravia.tarot.ui.result.ResultDateFragment;

import java.util.ArrayList;

import cards.CardItem;
import app.share.ShareHelper;

public final class DateCardClickListener implements View.OnClickListener {
    
    public final ResultDateFragment fragment;
    public final ArrayList cards;
    /**
     * 0 and 5 shareToFacebook, 1 and 6 shareToInstagram, 2 and 7 shareToWhatsApp, 3 and 8
     * shareToMessenger, and 4 or any other value shareToTwitter. For example, index 7 shares
     * through shareToWhatsApp.
     */
    public final int index;
    
    public DateCardClickListener(ResultDateFragment fragment, ArrayList cards, int index) {
        this.fragment = fragment;
        this.cards = cards;
        this.index = index;
    }
    
    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                // Every branch reads cards.get(0), so an empty list throws
                // IndexOutOfBoundsException before any sharing starts.
                ShareHelper.shareToFacebook(fragment.requireActivity(), fragment.game, cards, ((CardItem) cards.get(0)).title);
                break;
            case 1:
                ShareHelper.shareToInstagram(fragment.requireActivity(), fragment.game, cards, ((CardItem) cards.get(0)).title);
                break;
            case 2:
                ShareHelper.shareToWhatsApp(fragment.requireActivity(), fragment.game, cards, ((CardItem) cards.get(0)).title);
                break;
            case 3:
                ShareHelper.shareToMessenger(fragment.requireActivity(), fragment.game, cards, ((CardItem) cards.get(0)).title);
                break;
            case 4:
                ShareHelper.shareToTwitter(fragment.requireActivity(), fragment.game, cards, ((CardItem) cards.get(0)).title);
                break;
            case 5:
                ShareHelper.shareToFacebook(fragment.requireActivity(), fragment.game, cards, ((CardItem) cards.get(0)).title);
                break;
            case 6:
                ShareHelper.shareToInstagram(fragment.requireActivity(), fragment.game, cards, ((CardItem) cards.get(0)).title);
                break;
            case 7:
                ShareHelper.shareToWhatsApp(fragment.requireActivity(), fragment.game, cards, ((CardItem) cards.get(0)).title);
                break;
            case 8:
                ShareHelper.shareToMessenger(fragment.requireActivity(), fragment.game, cards, ((CardItem) cards.get(0)).title);
                break;
            default:
                // Negative indices and indices of 9 or more also fall through to shareToTwitter.
                ShareHelper.shareToTwitter(fragment.requireActivity(), fragment.game, cards, ((CardItem) cards.get(0)).title);
                break;
        }
    }
}
