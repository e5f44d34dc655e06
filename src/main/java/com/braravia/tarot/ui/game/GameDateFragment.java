package com.braravia.tarot.ui.game;

import factories.BindingFactory;

import savedstate.SavedStateCompat;

import listeners.DatePickerClickListener;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleCompat;

import app.navigation.E_2;

import app.ui2.BaseBindingFragment;

import app.binding.DatePickerBinding;

import com.braravia.tarot.R;
import com.braravia.tarot.game.BaseGame;

import java.util.Objects;

/**
 * Needs a BaseGame under "game", taken from saved state or from p. Without one it navigates up and
 * sets neither the title nor the confirm listener.
 */
public class GameDateFragment extends BaseBindingFragment {
    public BaseGame game;

    public GameDateFragment() {
        super(new BindingFactory(20));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DatePickerBinding datePickerBinding = DatePickerBinding.inflate(inflater, container);
        binding = datePickerBinding;
        return datePickerBinding.root;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The key "game" must match the reads in onViewCreated and H and the argument put in
        // showDatePicker.
        outState.putSerializable("game", game);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Saved state takes precedence over p, so a recreated fragment keeps the game it had.
        if (savedInstanceState != null) {
            // The untyped getSerializable is deprecated from API 33, so newer versions go through
            // SavedStateCompat.
            if (Build.VERSION.SDK_INT >= 33) {
                game = (BaseGame) SavedStateCompat.getGame(savedInstanceState);
            } else {
                game = (BaseGame) savedInstanceState.getSerializable("game");
            }
        } else if (p != null) {
            game = (BaseGame) BundleCompat.getSerializable(p, "game", BaseGame.class);
        }

        // This check must stay before game is dereferenced below.
        if (game == null) {
            navigateUp();
            return;
        } else {
            Objects.toString(game.getGameMode());
        }
        setTitleForGame(game);
        ((DatePickerBinding) binding).confirmButton.setOnClickListener(new DatePickerClickListener(this, 1));
    }

    @Override
    public final void H(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            game = (BaseGame) savedInstanceState.getSerializable("game");
        }
        Z = true;
    }

    public final void showDatePicker() {
        Bundle args = new Bundle();
        args.putSerializable("game", game);
        args.putInt("year", ((DatePickerBinding) binding).datePicker.getYear());
        // DatePicker months are zero-based: January is 0 and December is 11.
        args.putInt("month", ((DatePickerBinding) binding).datePicker.getMonth());
        args.putInt("day", ((DatePickerBinding) binding).datePicker.getDayOfMonth());
        E_2 options = (new E_2(false, false, R.id.nav_meaning, false, false, -1, -1, -1, -1));
        navigateWithOptions(R.id.action_nav_datepicker_to_nav_datepicker_dialog, args, options);
    }
}
