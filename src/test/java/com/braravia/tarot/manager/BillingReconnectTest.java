/*
 * Checks BillingHelper's reconnect after a lost billing connection, starting each test connected
 * with a 1000 ms retry delay. Together the tests show that each disconnect schedules a retry with
 * the current delay and then doubles the delay for the next one, capped at 900000 ms, fifteen
 * minutes. A successful reconnect puts the delay back to 1000 ms.
 */
package com.braravia.tarot.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.braravia.tarot.manager.BillingConnectionListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BillingReconnectTest {

    @Before
    public void setUp() {
        BillingHelper.billingState.setValue(BillingState.NOT_CONNECTED);
        BillingHelper.retryDelayMs = 1000L;
        BillingHelper.startConnection(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lostConnectionReconnectsAfterTheDelay() {
        new BillingConnectionListener().onBillingServiceDisconnected();
        assertEquals(BillingState.DISCONNECTED, BillingHelper.billingState.getValue());

        // The retry is due at 1000 ms, the delay held before this disconnect doubled it to 2000,
        // so 999 ms leaves the state DISCONNECTED and one more millisecond reconnects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(BillingState.DISCONNECTED, BillingHelper.billingState.getValue());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // Connected again: the state has moved on and the delay is back to its start.
        assertNotEquals(BillingState.DISCONNECTED, BillingHelper.billingState.getValue());
        assertEquals(1000L, BillingHelper.retryDelayMs);
    }

    @Test
    public void reconnectDelayDoublesUpToFifteenMinutes() {
        BillingConnectionListener stateListener = new BillingConnectionListener();
        // From 1000 each call doubles: 2000 up to 512000, then 1024000 passes the cap and is held
        // at 900000. The looper never runs between calls, so no reconnect resets the delay.
        long[] expected = {2000, 4000, 8000, 16000, 32000, 64000, 128000, 256000, 512000, 900000, 900000};
        for (long delay : expected) {
            stateListener.onBillingServiceDisconnected();
            assertEquals(delay, BillingHelper.retryDelayMs);
        }
    }
}
