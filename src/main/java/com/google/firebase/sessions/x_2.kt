package com.google.firebase.sessions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Maps each stored preferences snapshot to session data and passes it downstream.
class x_2(
    @JvmField val c: FlowCollector<Any?>,
    @JvmField val d: SessionDatastoreImpl,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast throws unless upstream emits only Preferences; a missing key is passed on as
        // null.
        val preferences = value as Preferences
        c.emit(q_2(preferences[o_2.c]))
    }
}
