package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBinding;

public final class DrawerBinding implements ViewBinding {
    /**
     * content holds either a TextView or a LayoutBinding depending on kind, so callers must check
     * kind before casting it.
     */
    public final Object content;

    public final int kind;

    public final View header;

    public final ViewGroup root;

    public final View footer;

    /**
     * type must be 0 to 3 for a ConstraintLayout root. Any other value makes getRoot cast to
     * DrawerLayout and throw.
     */
    public DrawerBinding(
        final ConstraintLayout root,
        final TextView content,
        final ImageView header,
        final TextView footer,
        final int type
    ) {
        this.kind = type;
        this.root = root;
        this.content = content;
        this.header = header;
        this.footer = footer;
    }

    /**
     * Always kind 4. The second DrawerLayout goes into footer and the NavigationView into header.
     */
    public DrawerBinding(final DrawerLayout drawerLayout, final LayoutBinding layoutBinding, final DrawerLayout drawerLayout2, final NavigationView navigationView) {
        this.kind = 4;
        this.root = drawerLayout;
        this.content = layoutBinding;
        this.footer = drawerLayout2;
        this.header = navigationView;
    }

    @Override
    public final View getRoot() {
        // kinds 0 to 3 are rooted in a ConstraintLayout, the drawer kind in a DrawerLayout
        switch (this.kind) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (ConstraintLayout) this.root;
            case 2:
                return (ConstraintLayout) this.root;
            case 3:
                return (ConstraintLayout) this.root;
            default:
                return (DrawerLayout) this.root;
        }
    }
}
