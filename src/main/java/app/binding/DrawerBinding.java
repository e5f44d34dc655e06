package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.braravia.tarot.R;
import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBinding;

public final class DrawerBinding implements ViewBinding {
    /**
     * content holds either the row's ImageView or a LayoutBinding depending on kind, so callers
     * must check kind before casting it.
     */
    public final Object content;

    public final int kind;

    public final View header;

    public final ViewGroup root;

    public final View footer;

    /**
     * type must be 0 to 3 for a ConstraintLayout root. Any other value makes getRoot cast to
     * DrawerLayout and throw. The rows read the image from content and the description from
     * header.
     */
    public DrawerBinding(
        final ConstraintLayout root,
        final TextView description,
        final ImageView image,
        final TextView footer,
        final int type
    ) {
        this.kind = type;
        this.root = root;
        this.content = image;
        this.header = description;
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

    /**
     * MainActivity's drawer: the app bar with its toolbar, and the navigation view.
     */
    public static DrawerBinding inflate(LayoutInflater inflater) {
        DrawerLayout root = (DrawerLayout) inflater.inflate(R.layout.activity_main, null, false);
        CoordinatorLayout appBar = root.findViewById(R.id.app_bar_main);
        Toolbar toolbar = appBar.findViewById(R.id.toolbar);
        return new DrawerBinding(root, new LayoutBinding(0, toolbar, appBar), root, root.findViewById(R.id.nav_view));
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
