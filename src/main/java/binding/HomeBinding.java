/*
 * Inflates the home layout and looks up its three RecyclerViews by id in a private constructor,
 * which only inflate calls. getRoot returns the inflated tree, which is not attached to container.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braravia.tarot.R;

/**
 * The home screen: the daily, games and apps lists.
 */
public final class HomeBinding implements ViewBinding {
    public final View root;
    public final RecyclerView dailyRecycler;
    public final RecyclerView gamesRecycler;
    public final RecyclerView extrasRecycler;

    private HomeBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, so a missing list shows up as a
        // null field rather than an error here.
        dailyRecycler = root.findViewById(R.id.dailyRecycler);
        gamesRecycler = root.findViewById(R.id.gamesRecycler);
        extrasRecycler = root.findViewById(R.id.extrasRecycler);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return new HomeBinding(inflater.inflate(R.layout.fragment_home, container, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
