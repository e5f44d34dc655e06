/*
 * Base for binding-backed fragments that fill a RecyclerView with an InfoAdapter and look up
 * resources by name. Every helper except text calls requireContext, so they need the fragment to
 * be attached.
 */
package ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapters.InfoAdapter;
import app.ui.BaseBindingFragment;
import app.ui.ViewBindingFactory;

import androidx.viewbinding.ViewBinding;

public abstract class CardListFragment<B extends ViewBinding> extends BaseBindingFragment<B> {

    public final void setupGrid(RecyclerView recyclerView, ArrayList mItems,
            int columns) {
        // Grids use adapter mode 0 and lists use mode 2.
        InfoAdapter adapter = new InfoAdapter(0, mItems);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), columns));
        recyclerView.setAdapter(adapter);
    }

    public final void setupList(RecyclerView recyclerView, ArrayList mItems) {
        InfoAdapter adapter = new InfoAdapter(2, mItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
    }
    public final int drawableId(String resName){
        // Looks up a drawable by name in the app's own package at runtime. It returns 0 when the
        // name does not exist.
        return getResources().getIdentifier(resName, "drawable", requireContext().getPackageName());
    }
    public final int stringId(String resName){
        // The same lookup for strings. Passing a 0 result to text makes getString throw.
        return getResources().getIdentifier(resName, "string", requireContext().getPackageName());
    }
    public final String text(int resId) {
        return getString(resId);
    }

    public CardListFragment(ViewBindingFactory inflater) {
        super(inflater);
    }
}
