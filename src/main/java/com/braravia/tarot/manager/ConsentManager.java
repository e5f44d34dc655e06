/*
 * Groups the two consent enums as nested types; the abstract outer class has no members of its
 * own.
 */
package com.braravia.tarot.manager;

/**
 * The consent states and the ad permissions they lead to, published by ConsentHelper2.
 */
public abstract class ConsentManager {

    public enum State {
        UNKNOWN,
        REQUESTING,
        REQUIRED,
        OBTAINED,
        NOT_REQUIRED
    }

    public enum Permission {
        UNDEFINED,
        NO_ADS,
        NON_PERSONALIZED_ADS,
        PERSONALIZED_ADS
    }
}
