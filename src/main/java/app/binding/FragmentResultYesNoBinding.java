/*
 * Inflates the yes/no result layout and exposes its header, answer text, card list and button as
 * fields. inflate builds the tree without attaching it, finds each child by id, and wraps the
 * header in ButtonRowBinding. getRoot returns the top view for the caller to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.tarot.R;

/**
 * Binds the yes/no result screen: header, answer, the drawn cards and the new-selection button.
 */
public final class FragmentResultYesNoBinding implements ViewBinding {
    public final View root;

    public final ButtonRowBinding header;

    public final TextView answerText;

    public final RecyclerView resultList;

    public final Button newSelectionButton;

    public FragmentResultYesNoBinding(final View root, final ButtonRowBinding header, final TextView answerText, final RecyclerView resultList, final Button newSelectionButton) {
        this.root = root;
        this.header = header;
        this.answerText = answerText;
        this.resultList = resultList;
        this.newSelectionButton = newSelectionButton;
    }

    /**
     * The resultList found here still needs an adapter and layout manager from the caller before
     * it shows cards.
     */
    public static FragmentResultYesNoBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View view = layoutInflater.inflate(R.layout.fragment_result_yes_no, viewGroup, false);
        return new FragmentResultYesNoBinding(view,
                ButtonRowBinding.bind(ViewBindings.findChildViewById(view, R.id.header)),
                ViewBindings.findChildViewById(view, R.id.answerText),
                ViewBindings.findChildViewById(view, R.id.resultList),
                ViewBindings.findChildViewById(view, R.id.newSelectionButton));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
