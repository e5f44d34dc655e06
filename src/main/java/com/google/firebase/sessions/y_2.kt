package com.google.firebase.sessions

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Wraps an upstream flow; the kind selects how collected values are passed on.
class y_2(
    @JvmField val d: Flow<Any?>,
    @JvmField val e: Any?,
    @JvmField val c: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Kind 0 needs e to be a SessionDatastoreImpl; any other kind casts e to C4.c.
        when (c) {
            0 -> d.collect(x_2(collector, e as SessionDatastoreImpl))
            else -> {
                // A new flag for each collection, so every collector starts with it false.
                val ref = Ref.BooleanRef()
                d.collect(kotlinx.coroutines.flow.L_2(ref, collector, e as C4.c))
            }
        }
    }
}
