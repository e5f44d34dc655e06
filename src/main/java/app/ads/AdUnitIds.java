/*
 * Holds four fixed lists of strings, built once in the static initializer when the class first
 * loads: three groups of ad unit IDs and one list of test device IDs, with three entries each.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class AdUnitIds {

    /**
     * The fields are final but each list is an ordinary mutable ArrayList, so any caller can add
     * or remove entries and every other reader sees the change.
     */
    public static final ArrayList adUnitIdsPrimary;
    public static final ArrayList adUnitIdsSecondary;
    public static final ArrayList adUnitIdsTertiary;

    public static final ArrayList testDeviceIds;

    static {
        ArrayList first = new ArrayList();
        String[] appIds0 = {"YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2", "YOUR_AD_UNIT_ID_3"};
        first.addAll(Arrays.asList(appIds0));
        adUnitIdsPrimary = first;
        ArrayList second = new ArrayList();
        String[] appIds1 = {"YOUR_AD_UNIT_ID_4", "YOUR_AD_UNIT_ID_5", "YOUR_AD_UNIT_ID_6"};
        second.addAll(Arrays.asList(appIds1));
        adUnitIdsSecondary = second;
        ArrayList third = new ArrayList();
        String[] appIds2 = {"YOUR_AD_UNIT_ID_7", "YOUR_AD_UNIT_ID_8", "YOUR_AD_UNIT_ID_9"};
        third.addAll(Arrays.asList(appIds2));
        adUnitIdsTertiary = third;
        ArrayList fourth = new ArrayList();
        String[] devices = {"YOUR_TEST_DEVICE_ID_1", "YOUR_TEST_DEVICE_ID_2", "YOUR_TEST_DEVICE_ID_3"};
        fourth.addAll(Arrays.asList(devices));
        testDeviceIds = fourth;
    }
}
