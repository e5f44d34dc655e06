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

import androidx.navigation.NavOptions;

import app.ui.BaseBindingFragment;

import app.binding.DatePickerBinding;

import com.braravia.tarot.R;
import com.braravia.tarot.game.BaseGame;

import java.util.Calendar;
import java.util.Objects;

/**
 * Needs a BaseGame under "game", taken from saved state or from the arguments. Without one it
 * navigates up and sets neither the title nor the confirm listener.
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
        // The key "game" must match the reads in onViewCreated and onViewStateRestored and the
        // argument put in showDatePicker.
        outState.putSerializable("game", game);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Saved state takes precedence over the arguments, so a recreated fragment keeps the game
        // it had.
        if (savedInstanceState != null) {
            // The untyped getSerializable is deprecated from API 33, so newer versions go through
            // SavedStateCompat.
            if (Build.VERSION.SDK_INT >= 33) {
                game = (BaseGame) SavedStateCompat.getGame(savedInstanceState);
            } else {
                game = (BaseGame) savedInstanceState.getSerializable("game");
            }
        } else if (getArguments() != null) {
            game = (BaseGame) BundleCompat.getSerializable(getArguments(), "game", BaseGame.class);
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
    public final void onViewStateRestored(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            game = (BaseGame) savedInstanceState.getSerializable("game");
        }
        super.onViewStateRestored(savedInstanceState);
    }

    public final void showDatePicker() {
        Bundle args = new Bundle();
        args.putSerializable("game", game);
        args.putInt("year", ((DatePickerBinding) binding).datePicker.getYear());
        // DatePicker months are zero-based: January is 0 and December is 11.
        args.putInt("month", ((DatePickerBinding) binding).datePicker.getMonth());
        args.putInt("day", ((DatePickerBinding) binding).datePicker.getDayOfMonth());
        // The birth card: the day of the year (1..366) over 16, clamped to 1..22.
        Calendar birthDate = Calendar.getInstance();
        birthDate.set(args.getInt("year"), args.getInt("month"), args.getInt("day"));
        int cardId = Math.min(Math.max(birthDate.get(Calendar.DAY_OF_YEAR) / 16, 1), 22);
        game.result.clear();
        game.result.add(cardId);
        NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.nav_meaning, false).build();
        navigateWithOptions(R.id.action_nav_datepicker_to_nav_datepicker_dialog, args, options);
    }
}
