/*
 * Bundles the app's shared collaborators into one immutable holder: each is passed once to the
 * single constructor and exposed as a public final field, so callers read members directly and
 * nothing can be reassigned afterwards.
 */
package app.di;

import java.util.concurrent.Executor;

public final class AppDependencies {
    public final io.reactivex.internal.operators.flowable.E_2 scheduler;

    public final io.reactivex.internal.operators.flowable.E_2 observeScheduler;

    public final GameRepository gameRepository;

    public final datasource.CardSource cardSource;

    public final DailyCardStore dailyCardStore;

    public final UserStore userStore;

    public final TarotDeck tarotDeck;

    public final GameStore gameStore;

    public final CardMapper cardMapper;

    public final settings.SettingsStore settingsStore;

    public final EventLogger eventLogger;

    public final NetworkClient networkClient;

    public final prefs.PreferenceStore preferenceStore;

    public final ImageLoader imageLoader;

    public final Executor executor;

    /**
     * preferenceStore precedes networkClient here, though the fields list them the other way
     * round, so callers must follow this parameter order; scheduler and observeScheduler share a
     * type, so swapping those two still compiles and lands in the wrong field.
     */
    public AppDependencies(final io.reactivex.internal.operators.flowable.E_2 scheduler, final io.reactivex.internal.operators.flowable.E_2 observeScheduler, final GameRepository gameRepository, final datasource.CardSource cardSource, final DailyCardStore dailyCardStore, final UserStore userStore, final TarotDeck tarotDeck, final GameStore gameStore, final CardMapper cardMapper, final settings.SettingsStore settingsStore, final EventLogger eventLogger, final prefs.PreferenceStore preferenceStore, final NetworkClient networkClient, final ImageLoader imageLoader, final Executor executor) {
        this.scheduler = scheduler;
        this.observeScheduler = observeScheduler;
        this.gameRepository = gameRepository;
        this.cardSource = cardSource;
        this.dailyCardStore = dailyCardStore;
        this.userStore = userStore;
        this.tarotDeck = tarotDeck;
        this.gameStore = gameStore;
        this.cardMapper = cardMapper;
        this.settingsStore = settingsStore;
        this.eventLogger = eventLogger;
        this.networkClient = networkClient;
        this.preferenceStore = preferenceStore;
        this.imageLoader = imageLoader;
        // Every argument is stored as given; none is checked for null.
        this.executor = executor;
    }
}
