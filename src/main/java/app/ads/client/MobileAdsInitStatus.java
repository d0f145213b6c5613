package app.ads.client;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.initialization.InitializationStatus;

import ads.core.AdSizeUtils;
import config.RequestConfig;
import core.MobileAdsClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Shared singleton that reports initialization status and builds ad load requests from a snapshot.
 */
public final class MobileAdsInitStatus implements InitializationStatus {
    public static final MobileAdsInitStatus INSTANCE = new MobileAdsInitStatus();

    /**
     * Builds the load request from the snapshot and global mediation settings; the positional
     * arguments below must match the AdLoadRequest constructor order.
     */
    public static AdRequestParcel createAdResponse(Context context, AdSnapshot snapshot) {
        Set requestedTypes = snapshot.requestedAdTypes;
        // An empty set becomes null, not an empty list; otherwise it becomes a read-only copy.
        List requestedAdTypes = requestedTypes.isEmpty() ? null : Collections.unmodifiableList(new ArrayList(requestedTypes));
        RequestConfig settings = MobileAdsClient.getInstance().requestConfiguration;
        AdSizeUtils adSizeUtilsINSTANCE = AdSizeConstants.UTILS.INSTANCE;
        String sizeKey = AdSizeUtils.getSizeKey(context);
        // True when the device size key is in the snapshot's excluded categories or in the
        // configured mediated adapters.
        boolean isListedSizeKey = snapshot.excludedCategories.contains(sizeKey) || new ArrayList(settings.mediatedAdapters).contains(sizeKey);
        String adapterName = AdMobAdapter.class.getName();
        Bundle bundle = snapshot.customTargeting.getBundle(adapterName);
        Context applicationContext = context.getApplicationContext();
        String reflectionClass;
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            // Find the class that called loadAd on one of the known ad classes
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String foundClassName = null;
            // Stops one short of the end so that stackTrace[i + 1], the frame that called loadAd,
            // is always in range.
            for (int i = 0; i + 1 < stackTrace.length; i++) {
                StackTraceElement currentStack = stackTrace[i];
                String className = currentStack.getClassName();
                if ("loadAd".equalsIgnoreCase(currentStack.getMethodName()) && (AdSizeUtils.ADAPTER_CLASS_1.equalsIgnoreCase(className) || AdSizeUtils.ADAPTER_CLASS_2.equalsIgnoreCase(className) || AdSizeUtils.ADAPTER_CLASS_3.equalsIgnoreCase(className) || AdSizeUtils.ADAPTER_CLASS_4.equalsIgnoreCase(className) || AdSizeUtils.ADAPTER_CLASS_5.equalsIgnoreCase(className) || AdSizeUtils.ADAPTER_CLASS_6.equalsIgnoreCase(className))) {
                    foundClassName = stackTrace[i + 1].getClassName();
                    break;
                }
            }
            reflectionClass = foundClassName;
            if (packageName != null) {
                // Keep at most the first three parts of the package name
                StringTokenizer stringTokenizer = new StringTokenizer(packageName, ".");
                StringBuilder sb = new StringBuilder();
                if (stringTokenizer.hasMoreElements()) {
                    sb.append(stringTokenizer.nextToken());
                    int tokensToTake = 2;
                    while (tokensToTake > 0 && stringTokenizer.hasMoreElements()) {
                        sb.append(".");
                        sb.append(stringTokenizer.nextToken());
                        tokensToTake--;
                    }
                    packageName = sb.toString();
                }
                // A caller is kept only when one was found and its name does not contain the
                // trimmed package. For example, "com.example.app.feature" trims to
                // "com.example.app", so a caller "com.example.app.ui.Main" yields null.
                if (reflectionClass == null || reflectionClass.contains(packageName)) {
                    reflectionClass = null;
                }
            } else {
                reflectionClass = null;
            }
        } else {
            reflectionClass = null;
        }
        settings = MobileAdsClient.getInstance().requestConfiguration;
        // Clamps to at least -1, so -5 becomes -1.
        int mediaType = Math.max(snapshot.mediaType, -1);

        List<String> testDeviceList = Arrays.asList(new String[]{null, settings.maxAdContentRating});
        Comparator<String> comparator = new IndexComparator();
        String maxString = (String) Collections.max(testDeviceList, comparator);
        ArrayList keywords = new ArrayList(snapshot.keywords);
        List blockedTypes = Collections.unmodifiableList(new ArrayList(snapshot.blockedTypes));
        int enumValue = androidx.fragment.app.uffc2uff82uffc2uffa2uffc2uffa2uff80uffc2uff84uffc3.OooO0o(1);
        AdRequestParcel response = new AdRequestParcel(8, -1L, bundle, -1, requestedAdTypes, isListedSizeKey, mediaType, false, null, null, null, null, snapshot.customTargeting, snapshot.extras, blockedTypes, snapshot.contentUrl, reflectionClass, snapshot.explicitlyFlagged, null, -1, maxString, keywords, snapshot.sourceCode, snapshot.appId, enumValue, snapshot.timestamp);
        return response;
    }

    @Override
    public Map getAdapterStatusMap() {
        HashMap status = new HashMap();
        status.put("com.google.android.gms.ads.MobileAds", new AdapterStatusInfo());
        return status;
    }
}
