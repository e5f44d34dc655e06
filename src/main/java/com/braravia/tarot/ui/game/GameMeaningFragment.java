/*
 * Shows a vertical list of card meanings for one deck. onViewCreated resolves the deck field, sets
 * a title, fills a list of MeaningCardItem rows for that deck and hands it to setupRecycler.
 * setupRecycler wires a ModeAdapter, a click target and a layout manager into the binding's
 * RecyclerView. The deck field is the one piece of state shared across methods.
 * onSaveInstanceState writes it, and both onViewCreated and the later onViewStateRestored read it
 * back under the same key. Every case casts binding to NestedListBinding, so the view must already
 * exist when onViewCreated runs.
 */
package com.braravia.tarot.ui.game;

import factories.BindingFactory;

import savedstate.SavedStateCompat;

import adapters.ModeAdapter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseBindingFragment;

import app.binding.NestedListBinding;

import meaning.MeaningClickTarget;

import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.model.MeaningCardItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Lists card meanings for one deck. The deck is a BaseGame.CardsType stored under "deck", taken
 * from saved state or from the arguments. With no deck it navigates up.
 */
public class GameMeaningFragment extends BaseBindingFragment {
    /**
     * Null until onViewCreated or onViewStateRestored sets it. onSaveInstanceState writes whatever
     * it holds, null included.
     */
    public BaseGame.CardsType deck;

    /**
     * This class never assigns binding itself and has no onCreateView. Whatever the base class
     * builds from this factory must therefore be a NestedListBinding, because onViewCreated casts
     * it to that type.
     */
    public GameMeaningFragment() {
        super(new BindingFactory(22));
    }

    /**
     * Enums serialize by name, so a restored value is the same constant and still matches a case
     * in the switch.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The key "deck" must match the reads in onViewCreated and onViewStateRestored.
        outState.putSerializable("deck", deck);
    }

    /**
     * Resolves the deck, then picks one of the switch cases. Each case sets its own title, builds
     * its list and calls setupRecycler with its own click target. If no deck is found, the method
     * returns before any adapter is set.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Saved state takes precedence over the arguments, so a recreated fragment shows the deck
        // it had.
        if (savedInstanceState != null) {
            // On API 33 and up the read goes through SavedStateCompat. Below that, the untyped
            // getSerializable is used and its result is cast.
            if (Build.VERSION.SDK_INT >= 33) {
                deck = (BaseGame.CardsType) SavedStateCompat.getCardsType(savedInstanceState);
            } else {
                // A stored value that is not a CardsType throws ClassCastException at this cast.
                deck = (BaseGame.CardsType) savedInstanceState.getSerializable("deck");
            }
        } else if (getArguments() != null) {
            // Returns null when the "deck" entry is missing, which the null check below then
            // handles.
            deck = (BaseGame.CardsType) BundleCompat.getSerializable(getArguments(), "deck", BaseGame.CardsType.class);
        }

        // Catches both a missing entry and a null that was saved earlier. Returning here leaves
        // the RecyclerView with no adapter and the title unchanged.
        if (deck == null) {
            navigateUp();
            return;
        } else {
            Objects.toString(deck);
        }
        // A fresh list on each call, filled by exactly one case. Its order is the order passed to
        // the adapter.
        ArrayList<MeaningCardItem> cards = new ArrayList<>();
        // Only four constants have a case. Any other CardsType value, if the enum has one, sets no
        // title and no adapter. A null deck would throw here, but the check above rules that out.
        switch (deck) {
            case ANGELS:
                // Each case sets its title before the list is built, so the title is in place even
                // while the list is empty.
                setTitle(2131886901);
                // 39 rows. Each one passes three resource ids and then three zeros. The rows are
                // in this written order, not in ascending id order, so adding a card means placing
                // it at the position it should show.
                cards.addAll(Arrays.asList(
                        new MeaningCardItem(2131165344, 2131886110, 2131887262, 0, 0, 0),
                        new MeaningCardItem(2131165355, 2131886121, 2131887273, 0, 0, 0),
                        new MeaningCardItem(2131165366, 2131886132, 2131887284, 0, 0, 0),
                        new MeaningCardItem(2131165377, 2131886143, 2131887295, 0, 0, 0),
                        new MeaningCardItem(2131165378, 2131886144, 2131887296, 0, 0, 0),
                        new MeaningCardItem(2131165379, 2131886145, 2131887297, 0, 0, 0),
                        new MeaningCardItem(2131165380, 2131886146, 2131887298, 0, 0, 0),
                        new MeaningCardItem(2131165381, 2131886147, 2131887299, 0, 0, 0),
                        new MeaningCardItem(2131165382, 2131886148, 2131887300, 0, 0, 0),
                        new MeaningCardItem(2131165345, 2131886111, 2131887263, 0, 0, 0),
                        new MeaningCardItem(2131165346, 2131886112, 2131887264, 0, 0, 0),
                        new MeaningCardItem(2131165347, 2131886113, 2131887265, 0, 0, 0),
                        new MeaningCardItem(2131165348, 2131886114, 2131887266, 0, 0, 0),
                        new MeaningCardItem(2131165349, 2131886115, 2131887267, 0, 0, 0),
                        new MeaningCardItem(2131165350, 2131886116, 2131887268, 0, 0, 0),
                        new MeaningCardItem(2131165351, 2131886117, 2131887269, 0, 0, 0),
                        new MeaningCardItem(2131165352, 2131886118, 2131887270, 0, 0, 0),
                        new MeaningCardItem(2131165353, 2131886119, 2131887271, 0, 0, 0),
                        new MeaningCardItem(2131165354, 2131886120, 2131887272, 0, 0, 0),
                        new MeaningCardItem(2131165356, 2131886122, 2131887274, 0, 0, 0),
                        new MeaningCardItem(2131165357, 2131886123, 2131887275, 0, 0, 0),
                        new MeaningCardItem(2131165358, 2131886124, 2131887276, 0, 0, 0),
                        new MeaningCardItem(2131165359, 2131886125, 2131887277, 0, 0, 0),
                        new MeaningCardItem(2131165360, 2131886126, 2131887278, 0, 0, 0),
                        new MeaningCardItem(2131165361, 2131886127, 2131887279, 0, 0, 0),
                        new MeaningCardItem(2131165362, 2131886128, 2131887280, 0, 0, 0),
                        new MeaningCardItem(2131165363, 2131886129, 2131887281, 0, 0, 0),
                        new MeaningCardItem(2131165364, 2131886130, 2131887282, 0, 0, 0),
                        new MeaningCardItem(2131165365, 2131886131, 2131887283, 0, 0, 0),
                        new MeaningCardItem(2131165367, 2131886133, 2131887285, 0, 0, 0),
                        new MeaningCardItem(2131165368, 2131886134, 2131887286, 0, 0, 0),
                        new MeaningCardItem(2131165369, 2131886135, 2131887287, 0, 0, 0),
                        new MeaningCardItem(2131165370, 2131886136, 2131887288, 0, 0, 0),
                        new MeaningCardItem(2131165371, 2131886137, 2131887289, 0, 0, 0),
                        new MeaningCardItem(2131165372, 2131886138, 2131887290, 0, 0, 0),
                        new MeaningCardItem(2131165373, 2131886139, 2131887291, 0, 0, 0),
                        new MeaningCardItem(2131165374, 2131886140, 2131887292, 0, 0, 0),
                        new MeaningCardItem(2131165375, 2131886141, 2131887293, 0, 0, 0),
                        new MeaningCardItem(2131165376, 2131886142, 2131887294, 0, 0, 0)
                ));
                // The click target receives the fragment and a number that differs per deck: 2
                // here, 1 for Gypsy, 0 for Marseille and 3 for Egyptian. Changing one of these
                // numbers changes which deck the click handling is given.
                setupRecycler(((NestedListBinding) binding).recyclerView, cards, new MeaningClickTarget(this, 2));
                // Without this break, the Gypsy case would also run. It would reset the title and
                // install a second adapter over this one.
                break;
            case GYPSY:
                // Same shape as the Angels case, with its own title.
                setTitle(2131886908);
                // 36 rows, each with three ids and three zeros in the trailing slots.
                cards.addAll(Arrays.asList(
                        new MeaningCardItem(2131165458, 2131887015, 2131887428, 0, 0, 0),
                        new MeaningCardItem(2131165469, 2131887026, 2131887439, 0, 0, 0),
                        new MeaningCardItem(2131165480, 2131887037, 2131887450, 0, 0, 0),
                        new MeaningCardItem(2131165488, 2131887045, 2131887458, 0, 0, 0),
                        new MeaningCardItem(2131165489, 2131887046, 2131887459, 0, 0, 0),
                        new MeaningCardItem(2131165490, 2131887047, 2131887460, 0, 0, 0),
                        new MeaningCardItem(2131165491, 2131887048, 2131887461, 0, 0, 0),
                        new MeaningCardItem(2131165492, 2131887049, 2131887462, 0, 0, 0),
                        new MeaningCardItem(2131165493, 2131887050, 2131887463, 0, 0, 0),
                        new MeaningCardItem(2131165459, 2131887016, 2131887429, 0, 0, 0),
                        new MeaningCardItem(2131165460, 2131887017, 2131887430, 0, 0, 0),
                        new MeaningCardItem(2131165461, 2131887018, 2131887431, 0, 0, 0),
                        new MeaningCardItem(2131165462, 2131887019, 2131887432, 0, 0, 0),
                        new MeaningCardItem(2131165463, 2131887020, 2131887433, 0, 0, 0),
                        new MeaningCardItem(2131165464, 2131887021, 2131887434, 0, 0, 0),
                        new MeaningCardItem(2131165465, 2131887022, 2131887435, 0, 0, 0),
                        new MeaningCardItem(2131165466, 2131887023, 2131887436, 0, 0, 0),
                        new MeaningCardItem(2131165467, 2131887024, 2131887437, 0, 0, 0),
                        new MeaningCardItem(2131165468, 2131887025, 2131887438, 0, 0, 0),
                        new MeaningCardItem(2131165470, 2131887027, 2131887440, 0, 0, 0),
                        new MeaningCardItem(2131165471, 2131887028, 2131887441, 0, 0, 0),
                        new MeaningCardItem(2131165472, 2131887029, 2131887442, 0, 0, 0),
                        new MeaningCardItem(2131165473, 2131887030, 2131887443, 0, 0, 0),
                        new MeaningCardItem(2131165474, 2131887031, 2131887444, 0, 0, 0),
                        new MeaningCardItem(2131165475, 2131887032, 2131887445, 0, 0, 0),
                        new MeaningCardItem(2131165476, 2131887033, 2131887446, 0, 0, 0),
                        new MeaningCardItem(2131165477, 2131887034, 2131887447, 0, 0, 0),
                        new MeaningCardItem(2131165478, 2131887035, 2131887448, 0, 0, 0),
                        new MeaningCardItem(2131165479, 2131887036, 2131887449, 0, 0, 0),
                        new MeaningCardItem(2131165481, 2131887038, 2131887451, 0, 0, 0),
                        new MeaningCardItem(2131165482, 2131887039, 2131887452, 0, 0, 0),
                        new MeaningCardItem(2131165483, 2131887040, 2131887453, 0, 0, 0),
                        new MeaningCardItem(2131165484, 2131887041, 2131887454, 0, 0, 0),
                        new MeaningCardItem(2131165485, 2131887042, 2131887455, 0, 0, 0),
                        new MeaningCardItem(2131165486, 2131887043, 2131887456, 0, 0, 0),
                        new MeaningCardItem(2131165487, 2131887044, 2131887457, 0, 0, 0)
                ));
                // Target number 1 for this deck.
                setupRecycler(((NestedListBinding) binding).recyclerView, cards, new MeaningClickTarget(this, 1));
                // Stops execution before the Marseille case overwrites the title and the adapter.
                break;
            case MARSEILLE:
                // Same shape again, with its own title.
                setTitle(2131886909);
                // 22 rows. This is the only deck whose rows fill all six id slots; the other decks
                // pass 0 in the last three.
                cards.addAll(Arrays.asList(
                        new MeaningCardItem(2131165562, 2131887084, 2131887500, 2131887240, 2131887540, 2131887584),
                        new MeaningCardItem(2131165573, 2131887095, 2131887511, 2131887251, 2131887551, 2131887595),
                        new MeaningCardItem(2131165577, 2131887099, 2131887515, 2131887255, 2131887555, 2131887599),
                        new MeaningCardItem(2131165578, 2131887100, 2131887516, 2131887256, 2131887556, 2131887600),
                        new MeaningCardItem(2131165579, 2131887101, 2131887517, 2131887257, 2131887557, 2131887601),
                        new MeaningCardItem(2131165580, 2131887102, 2131887518, 2131887258, 2131887558, 2131887602),
                        new MeaningCardItem(2131165581, 2131887103, 2131887519, 2131887259, 2131887559, 2131887603),
                        new MeaningCardItem(2131165582, 2131887104, 2131887520, 2131887260, 2131887560, 2131887604),
                        new MeaningCardItem(2131165583, 2131887105, 2131887521, 2131887261, 2131887561, 2131887605),
                        new MeaningCardItem(2131165563, 2131887085, 2131887501, 2131887241, 2131887541, 2131887585),
                        new MeaningCardItem(2131165564, 2131887086, 2131887502, 2131887242, 2131887542, 2131887586),
                        new MeaningCardItem(2131165565, 2131887087, 2131887503, 2131887243, 2131887543, 2131887587),
                        new MeaningCardItem(2131165566, 2131887088, 2131887504, 2131887244, 2131887544, 2131887588),
                        new MeaningCardItem(2131165567, 2131887089, 2131887505, 2131887245, 2131887545, 2131887589),
                        new MeaningCardItem(2131165568, 2131887090, 2131887506, 2131887246, 2131887546, 2131887590),
                        new MeaningCardItem(2131165569, 2131887091, 2131887507, 2131887247, 2131887547, 2131887591),
                        new MeaningCardItem(2131165570, 2131887092, 2131887508, 2131887248, 2131887548, 2131887592),
                        new MeaningCardItem(2131165571, 2131887093, 2131887509, 2131887249, 2131887549, 2131887593),
                        new MeaningCardItem(2131165572, 2131887094, 2131887510, 2131887250, 2131887550, 2131887594),
                        new MeaningCardItem(2131165574, 2131887096, 2131887512, 2131887252, 2131887552, 2131887596),
                        new MeaningCardItem(2131165575, 2131887097, 2131887513, 2131887253, 2131887553, 2131887597),
                        new MeaningCardItem(2131165576, 2131887098, 2131887514, 2131887254, 2131887554, 2131887598)
                ));
                // Target number 0 for this deck.
                setupRecycler(((NestedListBinding) binding).recyclerView, cards, new MeaningClickTarget(this, 0));
                // Needed for the same reason as the breaks above; otherwise the Egyptian case
                // would run next.
                break;
            case EGYPTIAN:
                // The last handled deck, with its own title.
                setTitle(2131886907);
                // 22 rows, each with three ids and three zeros, like Angels and Gypsy.
                cards.addAll(Arrays.asList(
                        new MeaningCardItem(2131165430, 2131886863, 2131887384, 0, 0, 0),
                        new MeaningCardItem(2131165441, 2131886874, 2131887395, 0, 0, 0),
                        new MeaningCardItem(2131165445, 2131886878, 2131887399, 0, 0, 0),
                        new MeaningCardItem(2131165446, 2131886879, 2131887400, 0, 0, 0),
                        new MeaningCardItem(2131165447, 2131886880, 2131887401, 0, 0, 0),
                        new MeaningCardItem(2131165448, 2131886881, 2131887402, 0, 0, 0),
                        new MeaningCardItem(2131165449, 2131886882, 2131887403, 0, 0, 0),
                        new MeaningCardItem(2131165450, 2131886883, 2131887404, 0, 0, 0),
                        new MeaningCardItem(2131165451, 2131886884, 2131887405, 0, 0, 0),
                        new MeaningCardItem(2131165431, 2131886864, 2131887385, 0, 0, 0),
                        new MeaningCardItem(2131165432, 2131886865, 2131887386, 0, 0, 0),
                        new MeaningCardItem(2131165433, 2131886866, 2131887387, 0, 0, 0),
                        new MeaningCardItem(2131165434, 2131886867, 2131887388, 0, 0, 0),
                        new MeaningCardItem(2131165435, 2131886868, 2131887389, 0, 0, 0),
                        new MeaningCardItem(2131165436, 2131886869, 2131887390, 0, 0, 0),
                        new MeaningCardItem(2131165437, 2131886870, 2131887391, 0, 0, 0),
                        new MeaningCardItem(2131165438, 2131886871, 2131887392, 0, 0, 0),
                        new MeaningCardItem(2131165439, 2131886872, 2131887393, 0, 0, 0),
                        new MeaningCardItem(2131165440, 2131886873, 2131887394, 0, 0, 0),
                        new MeaningCardItem(2131165442, 2131886875, 2131887396, 0, 0, 0),
                        new MeaningCardItem(2131165443, 2131886876, 2131887397, 0, 0, 0),
                        new MeaningCardItem(2131165444, 2131886877, 2131887398, 0, 0, 0)
                ));
                // Target number 3 for this deck.
                setupRecycler(((NestedListBinding) binding).recyclerView, cards, new MeaningClickTarget(this, 3));
                // Last case. Leaving out this break changes nothing now, but a case added below
                // would then run as well.
                break;
        }
    }

    /**
     * Runs after onViewCreated. On recreation it reads the same saved value again and overwrites
     * the deck field. Unlike onViewCreated, it uses the untyped getSerializable on every API
     * level.
     */
    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        // The bundle is null on first creation, so the deck taken from the arguments stays in
        // place.
        if (savedInstanceState != null) {
            deck = (BaseGame.CardsType) savedInstanceState.getSerializable("deck");
        }
        // The super call restores the saved state of the view hierarchy, such as the
        // RecyclerView's scroll position. That position applies to the adapter set up in
        // onViewCreated.
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Called once from each handled case, after the list is filled, and builds a new adapter every
     * time. The fragment must be attached, because requireContext throws IllegalStateException
     * otherwise.
     */
    public final void setupRecycler(RecyclerView recyclerView, ArrayList<MeaningCardItem> cards, MeaningClickTarget handler) {
		Context context = requireContext();
		ModeAdapter adapter = new ModeAdapter(context, cards, 2);
        // The click target goes on the adapter's field rather than through the constructor. It is
        // set before the adapter is attached to the view.
        adapter.host = handler;
        final Context context2 = requireContext();
        // Vertical and not reversed, so the first row of the list is at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(context2, RecyclerView.VERTICAL, false));
        // The adapter is attached last, so the first layout already has the layout manager and the
        // click target in place.
        recyclerView.setAdapter(adapter);
    }
}
