/*
 * Serves several list screens with one adapter class, whose fixed viewType picks the row layout,
 * the holder class and the item type. onCreateViewHolder inflates and checks the layout for that
 * type. onBindViewHolder fills the image, name and description from the item, resolving string IDs
 * through the stored context, and attaches an ItemClickListener. Taps are routed through the
 * public host field, which the owning screen assigns and ItemClickListener reads on each click.
 * Types 0, 1 and 2 pair with GameModeItem, HomeItem and MeaningCardItem, and any other value pairs
 * with PreGameItem.
 */
package adapters;

import app.binding.ButtonRowBinding;
import app.binding.DrawerBinding;

import items.HomeItem;
import items.PreGameItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.tarot.model.GameModeItem;
import com.braravia.tarot.model.MeaningCardItem;

import java.util.ArrayList;
import java.util.List;

public final class ModeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mutable and not set by the constructor; until a screen assigns an object here, taps on rows
     * do nothing. Its runtime class must match what ItemClickListener casts to for this viewType.
     */
    public Object host;
    /**
     * Chosen once per adapter, so all rows share it, and it is copied into every click listener.
     */
    public final int viewType;
    /**
     * Used only to resolve name string IDs into content descriptions during binding.
     */
    public final Context context;
    /**
     * Held by reference. For any viewType other than 0 it must be an ArrayList, because those
     * paths cast it.
     */
    public final List items;

    public ModeAdapter(final Context context, final List items, final int viewType) {
        super();
        this.viewType = viewType;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the same size, but types other than 0 cast to ArrayList first, so
        // any other List implementation throws there.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return ((ArrayList) items).size();
            case 2:
                return ((ArrayList) items).size();
            default:
                return ((ArrayList) items).size();
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos) {
        // Each bind attaches a fresh listener carrying this adapter's type. That keeps the click
        // branch in step with the holder class that onCreateViewHolder created.
        switch (viewType) {
            case 0:
                GameModeHolder holder0 = (GameModeHolder) holder;
                GameModeItem item = (GameModeItem) items.get(pos);
                DrawerBinding binding = holder0.binding;
                ((ImageView) binding.content).setImageResource(item.imageId());
                ImageView modeIcon = (ImageView) binding.content;
                // The name resource ID is used twice: it is resolved to a String for the image's
                // description and passed as an ID to setText.
                modeIcon.setContentDescription(context.getString(item.nameStringId()));
                ((TextView) binding.footer).setText(item.nameStringId());
                TextView description = (TextView) binding.header;
                description.setText(item.descriptionStringId());

                ItemClickListener listener = new ItemClickListener(this, holder0, item, 0);
                // setOnClickListener replaces the listener from any earlier bind of this recycled
                // view, so a tap acts on the item shown now.
                holder0.itemView.setOnClickListener(listener);
                return;
            case 1:
                HomeItemHolder holder1 = (HomeItemHolder) holder;
                HomeItem item1 = (HomeItem) ((ArrayList) items).get(pos);
                ButtonRowBinding binding1 = holder1.binding;
                binding1.firstButton.setImageResource(item1.icon);
                ImageView first = binding1.firstButton;
                // A HomeItem supplies only an icon and a label ID, and the label serves as both
                // the row text and the icon's description.
                int titleId = item1.labelId;
                first.setContentDescription(context.getString(titleId));
                TextView second1 = (TextView) binding1.secondView;
                second1.setText(titleId);

                ItemClickListener listener1 = new ItemClickListener(this, holder1, item1, 1);
                holder1.itemView.setOnClickListener(listener1);
                return;
            case 2:
                MeaningCardHolder holder2 = (MeaningCardHolder) holder;
                // Meaning cards bind the same way as game modes, through the item's image, name
                // and description accessors.
                MeaningCardItem item2 = (MeaningCardItem) ((ArrayList) items).get(pos);
                DrawerBinding binding2 = holder2.binding;
                ((ImageView) binding2.content).setImageResource(item2.imageId());
                ImageView cardImage = (ImageView) binding2.content;
                cardImage.setContentDescription(context.getString(item2.nameStringId()));
                ((TextView) binding2.footer).setText(item2.nameStringId());
                TextView meaning = (TextView) binding2.header;
                meaning.setText(item2.descriptionStringId());

                ItemClickListener listener2 = new ItemClickListener(this, holder2, item2, 2);
                holder2.itemView.setOnClickListener(listener2);
                return;
            default:
                PreGameMeaningHolder holder3 = (PreGameMeaningHolder) holder;
                // PreGameItem is read through fields rather than accessors. Its nameId labels the
                // image and fills the footer, and its description goes to header.
                PreGameItem item3 = (PreGameItem) ((ArrayList) items).get(pos);
                DrawerBinding binding3 = holder3.binding;
                ((ImageView) binding3.content).setImageResource(item3.imageId);
                ImageView deckImage = (ImageView) binding3.content;
                deckImage.setContentDescription(context.getString(item3.nameId));
                ((TextView) binding3.footer).setText(item3.nameId);
                TextView deckName = (TextView) binding3.header;
                deckName.setText(item3.description);

                // The value 3 is passed for every viewType outside 0 to 2. For example, viewType 7
                // still sends taps to ItemClickListener's default branch.
                ItemClickListener listener3 = new ItemClickListener(this, holder3, item3, 3);
                holder3.itemView.setOnClickListener(listener3);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Switches on the field, so the viewType parameter is ignored and all holders from one
        // adapter share a class.
        switch (this.viewType) {
            case 0:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View rootView = inflater.inflate(2131427396, parent, false);
                // modeIndex records the ID being checked, so that the exception below names the
                // first missing child.
                int modeIndex = 2131230920;
                TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131230920);
                if (description != null) {
                    modeIndex = 2131231001;
                    ImageView modeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131231001);
                    if (modeIcon != null) {
                        modeIndex = 2131231103;
                        TextView modeName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131231103);
                        if (modeName != null) {
                            DrawerBinding binding0 = new DrawerBinding((ConstraintLayout) rootView, description, modeIcon, modeName, 0);
                            return new GameModeHolder(binding0);
                        }
                    }
                }
                // Building the holder stops here with a NullPointerException that names the
                // missing view, rather than returning a holder with a null child.
                String missingId = rootView.getResources().getResourceName(modeIndex);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            case 1:
                LayoutInflater adapter = LayoutInflater.from(parent.getContext());
                View view = adapter.inflate(2131427397, parent, false);
                // Home rows need only an ImageView and a TextView, found under the same IDs that
                // the mode layout uses for its icon and name.
                int index = 2131231001;
                ImageView first = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131231001);
                if (first != null) {
                    index = 2131231103;
                    TextView second = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131231103);
                    if (second != null) {
                        ButtonRowBinding binding1 = new ButtonRowBinding((ConstraintLayout) view, first, second, 0);
                        return new HomeItemHolder(binding1);
                    }
                }
                String missingId1 = view.getResources().getResourceName(index);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
            case 2:
                LayoutInflater inflater1 = LayoutInflater.from(parent.getContext());
                View view2 = inflater1.inflate(2131427422, parent, false);
                int index2 = 2131230920;
                TextView meaning = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view2, 2131230920);
                if (meaning != null) {
                    // Meaning and pre-game layouts look up their image under an ID that differs
                    // from the one the mode layout uses for its icon.
                    index2 = 2131231009;
                    ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view2, 2131231009);
                    if (image != null) {
                        index2 = 2131231103;
                        TextView meaningName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view2, 2131231103);
                        if (meaningName != null) {
                            DrawerBinding binding2 = new DrawerBinding((ConstraintLayout) view2, meaning, image, meaningName, 1);
                            return new MeaningCardHolder(binding2);
                        }
                    }
                }
                String missingId2 = view2.getResources().getResourceName(index2);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
            default:
                LayoutInflater preInflater = LayoutInflater.from(parent.getContext());
                // The default case inflates the pre-game layout, which has the same three children
                // as the meaning layout, and wraps them for PreGameMeaningHolder.
                View preView = preInflater.inflate(2131427423, parent, false);
                int preIndex = 2131230920;
                TextView deckDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(preView, 2131230920);
                if (deckDescription != null) {
                    preIndex = 2131231009;
                    ImageView deckImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(preView, 2131231009);
                    if (deckImage != null) {
                        preIndex = 2131231103;
                        TextView deckName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(preView, 2131231103);
                        if (deckName != null) {
                            DrawerBinding binding3 = new DrawerBinding((ConstraintLayout) preView, deckDescription, deckImage, deckName, 2);
                            return new PreGameMeaningHolder(binding3);
                        }
                    }
                }
                String missingDeckId = preView.getResources().getResourceName(preIndex);
                throw new NullPointerException("Missing required view with ID: ".concat(missingDeckId));
        }
    }
}
