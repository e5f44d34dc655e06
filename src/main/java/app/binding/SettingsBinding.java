/*
 * Inflates the settings screen, a ScrollView root with a switch, an image button and a label for
 * sound and the same three for vibration, and keeps each as a field. Views are found with
 * findViewById on the inflated root and passed straight to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;

import com.braravia.tarot.R;

public final class SettingsBinding implements ViewBinding {
    public final ImageButton soundButton;

    public final TextView soundLabel;

    public final SwitchMaterial soundSwitch;

    public final ScrollView scrollView;

    public final ImageButton vibrationButton;

    public final TextView vibrationLabel;

    public final SwitchMaterial vibrationSwitch;

    public SettingsBinding(final ScrollView scrollView, final SwitchMaterial soundSwitch, final ImageButton soundButton, final TextView soundLabel, final SwitchMaterial vibrationSwitch, final ImageButton vibrationButton, final TextView vibrationLabel) {
        this.scrollView = scrollView;
        this.soundSwitch = soundSwitch;
        this.soundButton = soundButton;
        this.soundLabel = soundLabel;
        this.vibrationSwitch = vibrationSwitch;
        this.vibrationButton = vibrationButton;
        this.vibrationLabel = vibrationLabel;
    }

    public static SettingsBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // The view is inflated against viewGroup without being attached, so the caller still has
        // to add getRoot() to a parent.
        final View root = layoutInflater.inflate(R.layout.fragment_notifications, viewGroup, false);
        // Arguments follow the constructor's order of switch, button, label for sound then for
        // vibration; swapping two of the same type would compile and bind the wrong view.
        return new SettingsBinding((ScrollView) root,
                root.findViewById(R.id.sound_switch), root.findViewById(R.id.sound_button),
                root.findViewById(R.id.sound_label), root.findViewById(R.id.vibration_switch),
                root.findViewById(R.id.vibration_button), root.findViewById(R.id.vibration_label));
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }
}
