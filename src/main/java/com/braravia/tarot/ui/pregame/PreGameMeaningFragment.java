/*
 * Lists the four tarot decks as vertical rows, each a PreGameItem holding a BaseGame.CardsType
 * plus three ints. The adapter runs with mode argument 3 and a FragmentHost built with this
 * fragment and 22. openDeck turns a chosen item into navigation to nav_preview, with the deck
 * under the "deck" argument key.
 */
package com.braravia.tarot.ui.pregame;

import host.FragmentHost;

import adapters.ModeAdapter;

import items.PreGameItem;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseBindingFragment;

import app.binding.NestedRecyclerBinding;

import com.braravia.tarot.manager.AppCallbacks;
import com.braravia.tarot.R;
import com.braravia.tarot.game.BaseGame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PreGameMeaningFragment extends BaseBindingFragment<NestedRecyclerBinding> {
    public PreGameMeaningFragment() {
        super(new AppCallbacks(19));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setTitle(2131886172);

        RecyclerView recyclerView = binding.recyclerView;

        List<PreGameItem> items = Arrays.asList(
                new PreGameItem(BaseGame.CardsType.MARSEILLE, 2131886909, 2131886171, 2131165571),
                new PreGameItem(BaseGame.CardsType.EGYPTIAN, 2131886907, 2131886169, 2131165445),
                new PreGameItem(BaseGame.CardsType.GYPSY, 2131886908, 2131886170, 2131165480),
                new PreGameItem(BaseGame.CardsType.ANGELS, 2131886901, 2131886168, 2131165357)
        );

        // Arrays.asList gives a fixed-size list, and copying it into an ArrayList makes the
        // adapter's list resizable.
        ArrayList<PreGameItem> itemArrayList = new ArrayList<>(items);
        FragmentHost host = new FragmentHost(this, 22);
        ModeAdapter adapter = new ModeAdapter(requireContext(), itemArrayList, 3);
        adapter.host = host;

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    public final void openDeck(PreGameItem item) {
        Bundle args = new Bundle();
        // item.deck is stored as a Serializable, so a reader must use this exact "deck" key.
        args.putSerializable("deck", item.deck);

        navigate(R.id.nav_preview, args);
    }


}
