/*
 * Keeps the views of the shared result layout as fields, so callers reach them without id lookups.
 * inflate builds the tree from fragment_result_share without attaching it, finds each child by id,
 * and wraps the header and share row in their own bindings. getRoot returns the top view for the
 * caller to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.tarot.R;

/**
 * Binds the result screens that share their reading (couple, dated, birth): header, cards, the
 * reading's text, the share row, the stub of the date row and the new-selection button.
 */
public final class CoupleResultBinding implements ViewBinding {
    public final View root;

    public final ButtonRowBinding header;

    public final RecyclerView resultList;

    public final TextView inputText;

    public final ToolbarBinding shareRow;

    /**
     * Stays a ViewStub until inflated. Inflating it puts the new view in its place in the parent,
     * and the stub itself leaves the tree.
     */
    public final ViewStub dateStub;

    public final Button newSelectionButton;

    public CoupleResultBinding(final View root, final ButtonRowBinding header, final RecyclerView resultList, final TextView inputText, final ToolbarBinding shareRow, final ViewStub dateStub, final Button newSelectionButton) {
        this.root = root;
        this.header = header;
        this.resultList = resultList;
        this.inputText = inputText;
        this.shareRow = shareRow;
        this.dateStub = dateStub;
        this.newSelectionButton = newSelectionButton;
    }

    /**
     * Passing false means viewGroup only supplies layout parameters; adding the root is the
     * caller's job. Each child is looked up by id anywhere under the root.
     */
    public static CoupleResultBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View view = layoutInflater.inflate(R.layout.fragment_result_share, viewGroup, false);
        return new CoupleResultBinding(view,
                ButtonRowBinding.bind(ViewBindings.findChildViewById(view, R.id.header)),
                ViewBindings.findChildViewById(view, R.id.resultList),
                ViewBindings.findChildViewById(view, R.id.inputText),
                ToolbarBinding.bind(ViewBindings.findChildViewById(view, R.id.shareRow)),
                ViewBindings.findChildViewById(view, R.id.dateStub),
                ViewBindings.findChildViewById(view, R.id.newSelectionButton));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
