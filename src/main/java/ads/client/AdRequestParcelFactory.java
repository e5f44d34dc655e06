/*
 * Builds an AdRequestParcel from AdRequestData and mixes in the global RequestConfig held by
 * AdsManager. build works out the test-device flag from the device hash and takes the extras
 * stored under AdMobAdapter's class name. It also walks the current stack to find the class that
 * called loadAd on one of the SDK's ad classes. The same class serves as a MapProvider that maps
 * the MobileAds class name to a MobileAdsComponent.
 */
package ads.client;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public final class AdRequestParcelFactory implements provider.MapProvider {
    public static final AdRequestParcelFactory INSTANCE = new AdRequestParcelFactory();

    public static AdRequestParcel build(Context context, AdRequestData requestData) {
        List list;
        // An empty keyword set gives null, never an empty list. Otherwise the result is an
        // unmodifiable copy in the set's iteration order.
        Set set = requestData.keywords;
        if (set.isEmpty()) {
            list = null;
        } else {
            list = Collections.unmodifiableList(new ArrayList(set));
        }
        config.RequestConfig requestConfig = AdsManager.getInstance().requestConfig;
        util.DeviceUtil deviceUtil = ClientComponents.instance.deviceUtil;
        String deviceHash = util.DeviceUtil.getDeviceHash(context);
        // The device counts as a test device if its hash is in the request's own test devices or
        // in the configured test-device ids.
        boolean isTestDevice = requestData.testDevices.contains(deviceHash) || new ArrayList(requestConfig.testDeviceIds).contains(deviceHash);
        String name = AdMobAdapter.class.getName();
        Bundle networkExtras = requestData.networkExtras;
        // getBundle returns null when no extras sit under that class name. The parcel's
        // constructor then uses an empty Bundle instead.
        Bundle adapterExtras = networkExtras.getBundle(name);
        Context applicationContext = context.getApplicationContext();
        String callerClassName = null;
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int index = 0;
            // Finds the frame calling loadAd on one of the SDK's ad classes and takes the class that called it
            while (true) {
                int next = index + 1;
                // The loop stops one frame before the end, so stackTrace[next] always exists. If
                // no frame matches, callerClassName stays null. Example: for frames [..., a listed
                // class's loadAd, com.foo.Main.onCreate], the result is com.foo.Main.
                if (next >= stackTrace.length) {
                    break;
                }
                StackTraceElement stackTraceElement = stackTrace[index];
                String className = stackTraceElement.getClassName();
                if ("loadAd".equalsIgnoreCase(stackTraceElement.getMethodName())) {
                    // Both the method name and the class name are compared ignoring case. A loadAd
                    // on any unlisted class is passed over.
                    if (util.DeviceUtil.firstLoaderClass.equalsIgnoreCase(className) || util.DeviceUtil.secondLoaderClass.equalsIgnoreCase(className) || util.DeviceUtil.thirdLoaderClass.equalsIgnoreCase(className) || util.DeviceUtil.fourthLoaderClass.equalsIgnoreCase(className) || util.DeviceUtil.fifthLoaderClass.equalsIgnoreCase(className) || util.DeviceUtil.sixthLoaderClass.equalsIgnoreCase(className)) {
                        callerClassName = stackTrace[next].getClassName();
                        break;
                    }
                    index = next;
                } else {
                    index = next;
                }
            }
            if (packageName != null) {
                // Shortens the package name to its first three parts
                StringTokenizer stringTokenizer = new StringTokenizer(packageName, ".");
                StringBuilder sb = new StringBuilder();
                // Example: com.example.app.debug becomes com.example.app, and a name with three or
                // fewer parts stays whole.
                if (stringTokenizer.hasMoreElements()) {
                    sb.append(stringTokenizer.nextToken());
                    for (int remaining = 2; remaining > 0 && stringTokenizer.hasMoreElements(); remaining--) {
                        sb.append(".");
                        sb.append(stringTokenizer.nextToken());
                    }
                    packageName = sb.toString();
                }
                // A caller inside the app's own package is not reported
                if (callerClassName != null && callerClassName.contains(packageName)) {
                    callerClassName = null;
                }
            } else {
                callerClassName = null;
            }
        }
        config.RequestConfig currentConfig = AdsManager.getInstance().requestConfig;
        // Fixed values: versionCode 8, timestampMillis and categoryCode -1, secondaryFlag false,
        // and null label, requestOptions, location, contentUrl, publisherTag, metadata and
        // extraText. requestType is raised to at least -1, so -5 becomes -1. exclusions and
        // urlList are copied, so later changes to requestData do not reach the parcel.
        return new AdRequestParcel(8, -1L, adapterExtras, -1, list, isTestDevice, Math.max(requestData.requestType, -1), false, null, null, null, null, networkExtras, requestData.extraBundle, Collections.unmodifiableList(new ArrayList(requestData.exclusions)), null, callerClassName, requestData.requestFlag, null, currentConfig.configTag, Collections.max(Arrays.asList(null, ""), new AdapterOrderComparator()), new ArrayList(requestData.urlList), requestData.requestValue, null, currentConfig.configMode.getValue(), requestData.requestTime);
    }

    @Override // provider.MapProvider
    public Map getAdapterMap() {
        HashMap hashMap = new HashMap();
        hashMap.put("com.google.android.gms.ads.MobileAds", new MobileAdsComponent());
        return hashMap;
    }
}
