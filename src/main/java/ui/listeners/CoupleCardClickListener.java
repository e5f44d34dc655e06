/*
 * Click handler that shares a couple reading through ShareHelper. The caption is the text of the
 * binding's inputText field, read at the moment of the click, rather than a card title.
 */
package ui.listeners;

import android.view.View;

import com.braravia.tarot.ui.result.ResultCoupleFragment;

import java.util.ArrayList;

import app.binding.CoupleResultBinding;
import app.share.ShareHelper;

public final class CoupleCardClickListener implements View.OnClickListener {
    
    public final ResultCoupleFragment fragment;
    public final ArrayList cards;
    /**
     * 0 shareToWhatsApp, 1 shareToMessenger, 2 shareToTwitter, 3 shareToFacebook; any other value
     * shareToInstagram.
     */
    public final int index;
    
    public CoupleCardClickListener(ResultCoupleFragment fragment, ArrayList cards, int index) {
        this.fragment = fragment;
        this.cards = cards;
        this.index = index;
    }
    
    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                // binding is cast to CoupleResultBinding, so the fragment must hold that binding
                // when the click happens. An empty field yields an empty caption.
                ShareHelper.shareToWhatsApp(fragment.requireActivity(), fragment.game, cards, ((CoupleResultBinding) fragment.binding).inputText.getText().toString());
                break;
            case 1:
                ShareHelper.shareToMessenger(fragment.requireActivity(), fragment.game, cards, ((CoupleResultBinding) fragment.binding).inputText.getText().toString());
                break;
            case 2:
                ShareHelper.shareToTwitter(fragment.requireActivity(), fragment.game, cards, ((CoupleResultBinding) fragment.binding).inputText.getText().toString());
                break;
            case 3:
                ShareHelper.shareToFacebook(fragment.requireActivity(), fragment.game, cards, ((CoupleResultBinding) fragment.binding).inputText.getText().toString());
                break;
            default:
                ShareHelper.shareToInstagram(fragment.requireActivity(), fragment.game, cards, ((CoupleResultBinding) fragment.binding).inputText.getText().toString());
                break;
        }
    }
}
