/*
 * Builds the table that maps event types to their names. Every entry is put in the constructor, so
 * the table is complete as soon as it is built. The class is package-private, so only code in the
 * manager package can create it.
 */
package com.braravia.tarot.manager;

import java.util.EnumMap;

/**
 * Maps every event type to the string looked up for it. EnumMap iterates in the enum's declaration
 * order, not in the order of these puts, and get returns null for a type with no entry.
 */
class EventNames extends EnumMap<EventManager.EventType, String> {
    /**
     * keyType must be EventManager.EventType.class, because EnumMap.put throws ClassCastException
     * for keys of any other enum.
     */
    public EventNames(Class keyType) {
        super(keyType);
        // The reading screens use readable titles. The app-open and share entries below use
        // snake_case names instead. Editing any string changes the value every lookup for that
        // type returns.
        this.put(EventManager.EventType.OPEN_DAILY_TAROT, "Daily Tarot");
        // Each type should be put only once, since a second put for the same type replaces the
        // earlier name.
        this.put(EventManager.EventType.OPEN_DAILY_CARD, "Card of the day");
        this.put(EventManager.EventType.OPEN_BIRTH_CARD, "Birth card");
        this.put(EventManager.EventType.OPEN_MARSEILLES_TAROT, "Marseilles Tarot");
        this.put(EventManager.EventType.OPEN_YASNO_TAROT, "Yes No Tarot");
        this.put(EventManager.EventType.OPEN_LOVE_TAROT, "Love Tarot");
        this.put(EventManager.EventType.OPEN_COUPLE_TAROT, "Couple Tarot");
        this.put(EventManager.EventType.OPEN_HEALTH_TAROT, "Health Tarot");
        this.put(EventManager.EventType.OPEN_WORK_TAROT, "Work Tarot");
        this.put(EventManager.EventType.OPEN_CELTIC_TAROT, "Celtic Tarot");
        this.put(EventManager.EventType.OPEN_EGYPTIAN_TAROT, "Egyptian Tarot");
        this.put(EventManager.EventType.OPEN_GYPSY_TAROT, "Gipsy Tarot");
        this.put(EventManager.EventType.OPEN_ANGELS_TAROT, "Angels Tarot");
        this.put(EventManager.EventType.OPEN_WEEKLY_TAROT, "Weekly Tarot");
        this.put(EventManager.EventType.OPEN_APP_HOROSCOPE, "open_app_horscope");
        this.put(EventManager.EventType.OPEN_APP_ORACULUM, "open_app_oraculum");
        this.put(EventManager.EventType.OPEN_APP_NUMEROLOGY, "open_app_numerology");
        this.put(EventManager.EventType.OPEN_APP_PALMISTRY, "open_app_palmistry");
        // Share names follow share_<reading>_<channel>. The suffixes inst, fb, fbm, tw and wa
        // match the INSTAGRAM, FACEBOOK, FACEBOOK_MESSENGER, TWITTER and WHATSAPP constants, the
        // same five for each reading.
        this.put(EventManager.EventType.SHARE_DAILY_TAROT_INSTAGRAM, "share_daily_inst");
        this.put(EventManager.EventType.SHARE_DAILY_TAROT_FACEBOOK, "share_daily_fb");
        this.put(EventManager.EventType.SHARE_DAILY_TAROT_FACEBOOK_MESSENGER, "share_daily_fbm");
        this.put(EventManager.EventType.SHARE_DAILY_TAROT_TWITTER, "share_daily_tw");
        this.put(EventManager.EventType.SHARE_DAILY_TAROT_WHATSAPP, "share_daily_wa");
        // The daily card's share names use daycard, not the DAILY_CARD wording of the enum
        // constants.
        this.put(EventManager.EventType.SHARE_DAILY_CARD_INSTAGRAM, "share_daycard_inst");
        this.put(EventManager.EventType.SHARE_DAILY_CARD_FACEBOOK, "share_daycard_fb");
        this.put(EventManager.EventType.SHARE_DAILY_CARD_FACEBOOK_MESSENGER, "share_daycard_fbm");
        this.put(EventManager.EventType.SHARE_DAILY_CARD_TWITTER, "share_daycard_tw");
        this.put(EventManager.EventType.SHARE_DAILY_CARD_WHATSAPP, "share_daycard_wa");
        this.put(EventManager.EventType.SHARE_BIRTH_CARD_INSTAGRAM, "share_birthcard_inst");
        this.put(EventManager.EventType.SHARE_BIRTH_CARD_FACEBOOK, "share_birthcard_fb");
        this.put(EventManager.EventType.SHARE_BIRTH_CARD_FACEBOOK_MESSENGER, "share_birthcard_fbm");
        this.put(EventManager.EventType.SHARE_BIRTH_CARD_TWITTER, "share_birthcard_tw");
        this.put(EventManager.EventType.SHARE_BIRTH_CARD_WHATSAPP, "share_birthcard_wa");
        this.put(EventManager.EventType.SHARE_COUPLE_TAROT_INSTAGRAM, "share_couple_inst");
        this.put(EventManager.EventType.SHARE_COUPLE_TAROT_FACEBOOK, "share_couple_fb");
        this.put(EventManager.EventType.SHARE_COUPLE_TAROT_FACEBOOK_MESSENGER, "share_couple_fbm");
        this.put(EventManager.EventType.SHARE_COUPLE_TAROT_TWITTER, "share_couple_tw");
        this.put(EventManager.EventType.SHARE_COUPLE_TAROT_WHATSAPP, "share_couple_wa");
        // These angels entries also cover every game that ResultClickListener does not name, since
        // it falls back to SHARE_ANGELS_.
        this.put(EventManager.EventType.SHARE_ANGELS_INSTAGRAM, "share_angels_inst");
        this.put(EventManager.EventType.SHARE_ANGELS_FACEBOOK, "share_angels_fb");
        this.put(EventManager.EventType.SHARE_ANGELS_FACEBOOK_MESSENGER, "share_angels_fbm");
        this.put(EventManager.EventType.SHARE_ANGELS_TWITTER, "share_angels_tw");
        // Every prefix-and-channel pair that ResultClickListener can form has an entry here: five
        // readings times five channels gives 25 share names.
        this.put(EventManager.EventType.SHARE_ANGELS_WHATSAPP, "share_angels_wa");
    }
}
