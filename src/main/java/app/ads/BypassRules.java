/*
 * Holds per-format lists of device model fragments and the lazily computed bypass decisions built
 * from them. Each decision is a Kotlin lazy whose check class reads remote config and Build.MODEL
 * on the first getValue. It then caches the Boolean for the rest of the process, so a later
 * remote-config change has no effect until restart. The banner, native and interstitial lists are
 * consulted by their checks only when the remote "bypass_config" value is blank.
 */
package app.ads;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class BypassRules {
    public static final BypassRules instance = new BypassRules();
    public static final List<String> bannerBypassModels = CollectionsKt.listOf(new String[]{"TA-1032", "TA-1020", "TA-1038", "M7Go_2019", "M545", "SM-J410", "KE5j", "KE5k", "V75", "AGS-W09", "AGS-L09", "AGS-L03", "vivo 1904", "vivo 1906", "vivo 2015", "KC8", "5004R", "RMX3063", "BD2d", "8505X", "KD7h", "TECNO BD3"});
    public static final List<String> nativeBypassModels = CollectionsKt.listOf(new String[]{"SM-A013", "TA-1032", "TA-1020", "TA-1038", "M7Go_2019", "X653", "CPH1909", "M545", "SM-J410", "KE5j", "KE5k", "V75", "SM-A015", "XT2025-1", "XT2025-2", "XT2053-1", "XT2053-2", "PAGA0004IN", "PAGA0033IN", "Camon i 4", "Cool 1904", "AGS-W09", "AGS-L09", "AGS-L03", "vivo 1904", "vivo 1906", "vivo 2015", "KC8", "5004R", "RMX3063", "BD2d", "8505X", "KD7h", "TECNO BD3"});
    public static final List<String> interstitialBypassModels = CollectionsKt.listOf(new String[]{"TA-1032", "TA-1020", "TA-1038", "SM-T500", "SM-T505", "M7Go_2019", "X00HD", "X00ID", "X00IS", "X00HDA", "ZC554KL", "M545", "SM-J410", "KE5j", "KE5k", "V75", "AGS-W09", "AGS-L09", "AGS-L03", "vivo 1904", "vivo 1906", "vivo 2015", "KC8", "5004R", "RMX3063", "BD2d", "8505X", "KD7h", "TECNO BD3"});
    public static final List<BypassModelBean> outdatedDeviceModels = CollectionsKt.listOf(new BypassModelBean[]{new BypassModelBean("moto e(7)", 2306867200L), new BypassModelBean("moto e(7) power", 2306867200L), new BypassModelBean("Redmi 7", 2306867200L), new BypassModelBean("moto g(8) play", 2306867200L), new BypassModelBean("moto g(7) play", 2306867200L), new BypassModelBean("moto g pure", 2306867200L), new BypassModelBean("CPH2083", 2306867200L), new BypassModelBean("RMX1941", 2306867200L), new BypassModelBean("M2003J15SC", 3355443200L)});
    public static final List<BypassModelBean> legacyDeviceModels = CollectionsKt.listOf(new BypassModelBean("RMX1851", 4404019200L));

    static {
        // The banner check is created here but not stored.
        LazyKt.lazy(new BannerBypassCheck());
    }

    /**
     * These are lazy rather than eager, so remote config is read only when a native or
     * interstitial decision is first requested, not when this class loads.
     */
    public static final Lazy nativeBypass = LazyKt.lazy(new NativeBypassCheck());
    public static final Lazy interstitialBypass = LazyKt.lazy(new InterstitialBypassCheck());

    /**
     * The first call runs InterstitialBypassCheck. Every later call returns the same cached
     * Boolean, whatever the device or config state is by then.
     */
    public static boolean isInterstitialBypassed() {
        return ((Boolean) interstitialBypass.getValue()).booleanValue();
    }
}
