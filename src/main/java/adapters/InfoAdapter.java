/*
 * Feeds a RecyclerView from a raw list in one of three layouts, fixed when the adapter is built.
 * onCreateViewHolder inflates the layout for `type`, looks up each required child view by ID, and
 * wraps them in a binding and a holder. onBindViewHolder later casts that holder back and copies
 * the icon, title and text from the list element. Both methods switch on the field rather than on
 * any per-row value, so every row of one adapter shares a layout. The adapter never modifies
 * `items`, and it has no click handling.
 */
package adapters;

import app.binding.ButtonRowBinding;
import app.binding.DrawerBinding;
import app.binding.ExpandedItemBinding;

import cards.CardItem;
import cards.ExpandedInfoItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The `type` field selects the list: 0 for compact CardItem rows, 1 for CardItem cards, and
 * anything else for ExpandedInfoItem rows. Each element must match, or the cast in
 * onBindViewHolder throws.
 */
public final class InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by all three overrides, so it must agree with the holders already created and with the
     * element class stored in items.
     */
    public final int type;
    /**
     * Held by reference, not copied. Elements are read by position and cast per type with no
     * check.
     */
    public final ArrayList items;

    public InfoAdapter(final int type, final ArrayList items) {
        super();
        this.type = type;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the same list size, so the count does not depend on type; an empty
        // list shows no rows.
        switch (type) {
            case 1:
                return items.size();
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos) {
        switch (type) {
            case 1:
                // Type 1 fills a DrawerBinding: the icon goes to content, the title goes to the
                // footer text, and the description goes to header.
                InfoCardHolder holder1 = (InfoCardHolder) holder;
                CardItem item1 = ((CardItem) items.get(pos));
                DrawerBinding binding1 = holder1.binding;
                ((ImageView) binding1.content).setImageResource(item1.icon);
                // The title doubles as the image's content description, so accessibility services
                // read the same text shown in the footer.
                ImageView first = (ImageView) binding1.content;
                String title = item1.title;
                first.setContentDescription(title);
                ((TextView) binding1.footer).setText(title);
                TextView desc = (TextView) binding1.header;
                desc.setText(item1.description);
                return;
            case 0:
                // Type 0 uses a two-view row holding just the icon and the title;
                // CardItem.description is not shown in this layout.
                InfoItemHolder holder0 = (InfoItemHolder) holder;
                CardItem item = ((CardItem) items.get(pos));
                ButtonRowBinding binding = holder0.binding;
                binding.firstButton.setImageResource(item.icon);
                ImageView first0 = binding.firstButton;
                String title0 = item.title;
                first0.setContentDescription(title0);
                TextView second = (TextView) binding.secondView;
                second.setText(title0);
                return;
            default:
                // Any other type binds the expanded row, filling title, subtitle and caption from
                // separate fields while the title also labels the icon.
                ExpandedInfoHolder holder2 = (ExpandedInfoHolder) holder;
                ExpandedInfoItem item2 = ((ExpandedInfoItem) items.get(pos));
                ExpandedItemBinding binding2 = holder2.binding;
                binding2.icon.setImageResource(item2.icon);
                ImageView icon = binding2.icon;
                String title2 = item2.title;
                icon.setContentDescription(title2);
                binding2.title.setText(title2);
                binding2.subtitle.setText(item2.subtitle);
                binding2.caption.setText(item2.caption);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
        // Switches on the field, so the viewType parameter is ignored and every holder from one
        // adapter has the same class.
        switch (this.type) {
            case 1:
                LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
                View view2 = inflater2.inflate(2131427482, parent, false);
                // index2 tracks the ID currently being checked, so that when a child is null the
                // exception below names exactly that missing view.
                int index2 = 2131230920;
                // Lookups run in a fixed order and stop at the first missing child. If the
                // description is found but the icon is not, index2 holds the icon's ID when the
                // exception is built.
                TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view2, 2131230920);
                if (description != null) {
                    index2 = 2131231001;
                    ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view2, 2131231001);
                    if (icon != null) {
                        index2 = 2131231103;
                        TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view2, 2131231103);
                        if (title != null) {
                            DrawerBinding binding2 = new DrawerBinding((ConstraintLayout) view2, description, icon, title, 3);
                            return new InfoCardHolder(binding2);
                        }
                    }
                }
                // getResourceName turns the numeric ID into its resource name for the message; it
                // throws its own exception if the ID is unknown to the resources.
                String missingId2 = view2.getResources().getResourceName(index2);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
            case 0:
                LayoutInflater adapter0 = LayoutInflater.from(parent.getContext());
                // Type 0 needs two children, an ImageView and then a TextView, wrapped in a
                // ButtonRowBinding for InfoItemHolder.
                View view0 = adapter0.inflate(2131427480, parent, false);
                int index0 = 2131230857;
                ImageView first = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view0, 2131230857);
                if (first != null) {
                    index0 = 2131230863;
                    TextView second = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view0, 2131230863);
                    if (second != null) {
                        ButtonRowBinding binding0 = new ButtonRowBinding((ConstraintLayout) view0, first, second, 1);
                        return new InfoItemHolder(binding0);
                    }
                }
                String missingId0 = view0.getResources().getResourceName(index0);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId0));
            default:
                LayoutInflater adapter = LayoutInflater.from(parent.getContext());
                View view = adapter.inflate(2131427483, parent, false);
                // The expanded layout needs four children. Its caption is looked up under the same
                // ID that type 1 uses for its description text.
                int index = 2131230920;
                TextView caption = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131230920);
                if (caption != null) {
                    index = 2131231001;
                    ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131231001);
                    if (icon != null) {
                        index = 2131231019;
                        TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131231019);
                        if (subtitle != null) {
                            index = 2131231103;
                            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131231103);
                            if (title != null) {
                                ExpandedItemBinding binding = new ExpandedItemBinding((ConstraintLayout) view, caption, icon, subtitle, title);
                                return new ExpandedInfoHolder(binding);
                            }
                        }
                    }
                }
                String missingId = view.getResources().getResourceName(index);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
