/*
 * Turns DataStore preferences into session data through y_2 kind 0, which maps each snapshot via
 * x_2. A background coroutine started at construction stores each result in c.
 */
package com.google.firebase.sessions

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SessionDatastoreImpl(
    @JvmField val backgroundDispatcher: CoroutineContext,
    @JvmField val dataStore: DataStore<Preferences>,
) {

    /**
     * Null until the first snapshot is collected.
     */
    @JvmField
    val c = AtomicReference<Any?>()

    /**
     * A read error emits empty preferences once, then the flow ends and c stops updating.
     */
    @JvmField
    val firebaseSessionDataFlow = y_2(
        dataStore.data.catch { emit(emptyPreferences()) },
        this,
        0,
    )

    init {
        // Keeps the latest session data read from the datastore.
        CoroutineScope(backgroundDispatcher).launch {
            firebaseSessionDataFlow.collect { c.set(it) }
        }
    }
}
