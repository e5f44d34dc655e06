/*
 * Click handler that shares a birth reading through ShareHelper. Each branch passes the fragment's
 * activity, its game value, the card list and the title of the first card, and index picks the
 * share method.
 */
package ui.listeners;

import android.view.View;

import com.braravia.tarot.ui.result.ResultBirthFragment;

import java.util.ArrayList;

import cards.CardItem;
import app.share.ShareHelper;

public final class BirthCardClickListener implements View.OnClickListener {
    
    public final ResultBirthFragment fragment;
    public final ArrayList cards;
    /**
     * 0 shareToWhatsApp, 1 shareToMessenger, 2 shareToTwitter, 3 shareToFacebook; any other value
     * shareToInstagram.
     */
    public final int index;
    
    public BirthCardClickListener(ResultBirthFragment fragment, ArrayList cards, int index) {
        this.fragment = fragment;
        this.cards = cards;
        this.index = index;
    }
    
    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                // cards must not be empty, since cards.get(0) on an empty list throws
                // IndexOutOfBoundsException.
                ShareHelper.shareToWhatsApp(fragment.requireActivity(), fragment.game, cards, ((CardItem) cards.get(0)).title);
                break;
            case 1:
                ShareHelper.shareToMessenger(fragment.requireActivity(), fragment.game, cards, ((CardItem) cards.get(0)).title);
                break;
            case 2:
                ShareHelper.shareToTwitter(fragment.requireActivity(), fragment.game, cards, ((CardItem) cards.get(0)).title);
                break;
            case 3:
                ShareHelper.shareToFacebook(fragment.requireActivity(), fragment.game, cards, ((CardItem) cards.get(0)).title);
                break;
            default:
                ShareHelper.shareToInstagram(fragment.requireActivity(), fragment.game, cards, ((CardItem) cards.get(0)).title);
                break;
        }
    }
}
