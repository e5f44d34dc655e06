/*
 * Sends Firebase Analytics events for app actions, taking each event's name from the map shared
 * with AnalyticsHelper. The three-argument log reports the opening of one of a fixed set of
 * readings as the standard select-item event, with the reading's name and a label for the game
 * mode, and logs nothing for any other type. The two-argument log sends the mapped name itself as
 * the event and fails when a type has no name. A nested EventType enum is declared here too,
 * separate from the EventManager.EventType that both methods accept.
 */
package com.braravia.tarot.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.util.ArrayUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.manager.AnalyticsHelper;
import com.braravia.tarot.manager.EventManager;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Objects;

public class EventUtils {
    /**
     * This is the same map object as AnalyticsHelper.eventNames, so entries added through either
     * reference are seen by both log methods.
     */
    public static final EnumMap<EventManager.EventType, String> eventNames = AnalyticsHelper.eventNames;

    public static void log(Context context, EventManager.EventType eventType, BaseGame.Mode mode){
        // Only these opening events are reported by this overload. For any other type the method
        // returns without logging. The array and the mode map are rebuilt on every call.
        EventManager.EventType[] eventsType = new EventManager.EventType[] {
                EventManager.EventType.OPEN_DAILY_TAROT, EventManager.EventType.OPEN_DAILY_CARD, EventManager.EventType.OPEN_BIRTH_CARD,
                EventManager.EventType.OPEN_MARSEILLES_TAROT, EventManager.EventType.OPEN_YASNO_TAROT, EventManager.EventType.OPEN_LOVE_TAROT,
                EventManager.EventType.OPEN_COUPLE_TAROT, EventManager.EventType.OPEN_HEALTH_TAROT, EventManager.EventType.OPEN_WORK_TAROT,
                EventManager.EventType.OPEN_CELTIC_TAROT, EventManager.EventType.OPEN_EGYPTIAN_TAROT, EventManager.EventType.OPEN_GYPSY_TAROT,
                EventManager.EventType.OPEN_ANGELS_TAROT
        };

        // These labels become the METHOD parameter. A mode with no entry here makes modes.get
        // return null, so METHOD is sent as null.
        HashMap<BaseGame.Mode, String> modes = new HashMap<>();
        modes.put(BaseGame.Mode.YES_NO, "Yes No");
        modes.put(BaseGame.Mode.ONE_CARD, "One card");
        modes.put(BaseGame.Mode.TWO_CARDS, "Two cards");
        modes.put(BaseGame.Mode.THREE_CARDS, "Three cards");
        modes.put(BaseGame.Mode.FOUR_CARDS, "Four cards");
        modes.put(BaseGame.Mode.FIVE_CARDS, "Five cards");
        modes.put(BaseGame.Mode.TEN_CARDS, "Ten cards");

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        if(ArrayUtils.contains(eventsType, eventType)){
            Bundle params = new Bundle();
            // The mapped name travels as a parameter rather than as the event name. For example, a
            // listed opening in THREE_CARDS mode is logged as SELECT_ITEM with METHOD "Three
            // cards".
            params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, (String) eventNames.get(eventType));
            params.putString(FirebaseAnalytics.Param.METHOD,modes.get(mode));
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, params);
        }


    }

    /**
     * Accepts any type and uses its mapped name as the Firebase event name, with an empty
     * parameter bundle.
     */
    public static void log(Context context, EventManager.EventType eventType){
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        String eventName = (String) eventNames.get(eventType);
        // Throws NullPointerException before anything is logged when the type has no entry in
        // eventNames.
        Objects.requireNonNull(eventName);
        mFirebaseAnalytics.logEvent(eventName, params);
    }

    /**
     * Both log methods take EventManager.EventType, so these constants are never looked up in
     * eventNames.
     */
    public enum EventType {
        OPEN_DAILYTAROT,
        OPEN_DAYCARD,
        OPEN_BIRTHCARD,

        OPEN_MARSEILLES_TAROT,
        OPEN_YESNO_TAROT,
        OPEN_LOVE_TAROT,
        OPEN_COUPLE_TAROT,
        OPEN_HEALTH_TAROT,
        OPEN_WORK_TAROT,
        OPEN_CELTIC_TAROT,
        OPEN_EGIPTIAN_TAROT,
        OPEN_GIPSY_TAROT,
        OPEN_ANGELS_TAROT,
        OPEN_OSHOZEN_TAROT,

        /* Open other apps */
        OPEN_APP_HOROSCOPE,
        OPEN_APP_ORACULUM,
        OPEN_APP_NUMEROLOGY,
        OPEN_APP_PALMISTRY,

        /* Share this Dailytarot */
        SHARE_DAILYTAROT_INSTAGRAM,
        SHARE_DAILYTAROT_FACEBOOK,
        SHARE_DAILYTAROT_FACEBOOK_MESSENGER,
        SHARE_DAILYTAROT_TWITTER,
        SHARE_DAILYTAROT_WHATSAPP,

        /* Share this Coupletarot */
        SHARE_COUPLETAROT_INSTAGRAM,
        SHARE_COUPLETAROT_FACEBOOK,
        SHARE_COUPLETAROT_FACEBOOK_MESSENGER,
        SHARE_COUPLETAROT_TWITTER,
        SHARE_COUPLETAROT_WHATSAPP,


        /* Share this Daycard */
        SHARE_DAYCARD_INSTAGRAM,
        SHARE_DAYCARD_FACEBOOK,
        SHARE_DAYCARD_FACEBOOK_MESSENGER,
        SHARE_DAYCARD_TWITTER,
        SHARE_DAYCARD_WHATSAPP,

        /* Share this Birthcard */
        SHARE_BIRTHCARD_INSTAGRAM,
        SHARE_BIRTHCARD_FACEBOOK,
        SHARE_BIRTHCARD_FACEBOOK_MESSENGER,
        SHARE_BIRTHCARD_TWITTER,
        SHARE_BIRTHCARD_WHATSAPP,

        /* Share this Compatibility Angels */
        SHARE_ANGELS_INSTAGRAM,
        SHARE_ANGELS_FACEBOOK,
        SHARE_ANGELS_FACEBOOK_MESSENGER,
        SHARE_ANGELS_TWITTER,
        SHARE_ANGELS_WHATSAPP

    }
}
