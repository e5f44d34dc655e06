/*
 * Inflates the result list layout and keeps its header, list and button as fields. inflate creates
 * the tree without attaching it, finds each child by id and wraps the header in ButtonRowBinding.
 * getRoot hands back the top view for the caller to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.tarot.R;

/**
 * Binds the result list screen: the feedback/rate header, the card list and the new-selection
 * button.
 */
public final class FragmentResultBinding implements ViewBinding {
    public final View root;

    public final ButtonRowBinding header;

    public final RecyclerView resultList;

    public final Button newSelectionButton;

    public FragmentResultBinding(final View root, final ButtonRowBinding header, final RecyclerView resultList, final Button newSelectionButton) {
        this.root = root;
        this.header = header;
        this.resultList = resultList;
        this.newSelectionButton = newSelectionButton;
    }

    /**
     * viewGroup only supplies layout parameters; attaching the returned root is up to the caller.
     */
    public static FragmentResultBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View view = layoutInflater.inflate(R.layout.fragment_result, viewGroup, false);
        return new FragmentResultBinding(view,
                ButtonRowBinding.bind(ViewBindings.findChildViewById(view, R.id.header)),
                ViewBindings.findChildViewById(view, R.id.resultList),
                ViewBindings.findChildViewById(view, R.id.newSelectionButton));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
