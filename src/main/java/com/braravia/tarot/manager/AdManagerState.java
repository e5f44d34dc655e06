/*
 * Lists the three states that ads start-up can be in.
 */
package com.braravia.tarot.manager;

/**
 * Mobile Ads start-up state, published by AdsManager.state.
 */
public enum AdManagerState {
    NOT_INITIALIZED,
    INITIALIZING,
    INITIALIZED
}
