/*
 * Routes each native-ad show request through shared static gates, then to whichever pool holds an
 * ad. Public entry methods funnel into BackIteration, which reports the request and applies a 200
 * ms request window. InferNative then tries the special pool, then the normal pool. With neither
 * cached, it starts a preload, tries the telsavio pool and registers a one-shot load listener. The
 * special and normal show methods stamp a per-pool show time before asking their manager to show,
 * and their onShow callbacks reveal the container and start a refill preload. Preloads go through
 * DegreesSmaller, which picks the special or normal pool by DeleteHockey() and lets each pool load
 * at most once per 3,000 ms through this class.
 */
package com.telsavio.handler.handler;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.LayoutRes;

import com.telsavio.handler.manager.AdNormalNativeManager;
import com.telsavio.handler.manager.AdSpecialNativeManager;
import com.telsavio.handler.manager.AdTelsavioNativeManager;
import com.telsavio.telsavio.ad.bean.IAdObject;
import com.telsavio.telsavio.ad.report.AdReportUtils;
import com.telsavio.telsavio.listener.IAdLoadListener;
import com.telsavio.telsavio.listener.IAdShowListener;

/**
 * Static entry point for native ads. It picks the special native pool, the normal native pool or
 * the telsavio pool, and throttles with static timestamps. Every caller shares the same windows.
 */
public class DirectionAzerbaijani extends SonSubgroups {

    // 普通原生上次加载时间
    public static long GenreAdverb = 0;
    // 普通原生上次展示时间
    public static long ZincLatin = 0;
    // 原生展示间隔
    public static final long ExpansionVersion = 15000L;

    // 特殊原生上次加载时间
    public static long AmharicMapping = 0;
    // 特殊原生上次展示时间
    public static long SerializedGames = 0;

    // 上次请求展示时间
    public static long EstonianTone = 0;
    // 请求展示间隔
    public static final long BackIteration = 200L;

    /**
     * 是否准备好
     *
     * @param adKey
     * @return
     */
    public static boolean VoltsEncoded(String adKey) {
        // When the inherited FieldTennis() check returns true, the special pool counts as empty
        // whatever its manager holds, and ForeverKurdish treats the normal pool the same way.
        if (FieldTennis()) {
            return false;
        }
        return AdSpecialNativeManager.getInstance().isAdAvailable(adKey);
    }

    /**
     * 是否准备好
     *
     * @param adKey
     * @return
     */
    public static boolean ForeverKurdish(String adKey) {
        if (FieldTennis()) {
            return false;
        }
        return AdNormalNativeManager.getInstance().isAdAvailable(adKey);
    }

    /**
     * True when either pool has an ad for adKey; with FieldTennis() true both checks fail, so this
     * returns false. Java keeps fields and methods apart, so this method does not clash with the
     * ZincLatin timestamp field.
     */
    public static boolean ZincLatin(String adKey) {
        if (VoltsEncoded(adKey)) return true;
        if (ForeverKurdish(adKey)) return true;
        return false;
    }

    /**
     * 显示 包括询问是否准备好
     *
     * @param activity       使用场景的上下文
     * @param parent         广告容器
     * @param nativeListener 如果有缓存，返回回调 ，没有缓存 ，加载完毕也会通过这个回调回去
     */
    public static void GenreAdverb(
            @NonNull Activity activity,
            ViewGroup parent,
            String location,
            String adKey,
            IAdLoadListener nativeListener,
            FieldTennis showCallback) {
        // Layout -1 is passed, and nativeListener is kept so a no-cache request can hand a later
        // load to the caller instead of showing it.
        BackIteration(activity, parent, -1, location, adKey, nativeListener, showCallback);
    }

    /**
     * 显示 包括询问是否准备好
     *
     * @param activity 使用场景的上下文
     * @param parent   广告容器
     */
    public static void AmharicMapping(
            @NonNull Activity activity,
            ViewGroup parent,
            String location,
            String adKey,
            FieldTennis showCallback) {
        // Goes through ExpansionVersion with layout -1 and no load listener, so any later load is
        // shown into parent directly.
        ExpansionVersion(activity, parent, -1, location, adKey, showCallback);
    }

    /**
     * 显示 包括询问是否准备好
     *
     * @param activity       使用场景的上下文
     * @param parent         广告容器
     * @param type           广告类型
     */
    public static void ExpansionVersion(
            @NonNull Activity activity,
            ViewGroup parent,
            @LayoutRes int type,
            String location,
            String adKey,
            FieldTennis showCallback) {
        // With a null load listener, LateSafety and PureInvite answer a later load by calling
        // ExpansionVersion again, which re-enters this gate chain.
        BackIteration(activity, parent, type, location, adKey, null, showCallback);
    }

    public static void BackIteration(
            @NonNull Activity context,
            ViewGroup parent,
            @LayoutRes int type,
            String location,
            String adKey,
            IAdLoadListener nativeListener,
            FieldTennis showCallback) {

        // Every call, even one a later gate rejects, first sends an impression report tagged with
        // SerializedGames(adKey), which itself queries both pools for that key.
        boolean destroyed = context.isDestroyed();
        boolean finishing = context.isFinishing();
        StringBuilder sb = new StringBuilder();
        sb.append("activity state");
        sb.append(", activity.isDestroyed=");
        sb.append(destroyed);
        sb.append(";;");
        sb.append("activity.isFinishing=");
        sb.append(finishing);

        //记录上报  广告展示触发
        AdReportUtils.reportAdActionImpression(
                context,
                30,
                "native",
                "",
                "",
                "",
                "",
                "",
                "",
                -1,
                location,
                -9999,
                "",
                SerializedGames(adKey),
                -1,
                "");

        // With SetsSubtracting false the request ends after a second report; no load is started
        // and no listener is registered.
        if (!SetsSubtracting) {
            //记录上报  类型禁用
            AdReportUtils.reportAdActionImpression(
                    context,
                    28,
                    "native",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    -1,
                    location,
                    -9885,
                    "",
                    SerializedGames(adKey),
                    -1,
                    "");
            return;
        }

        // Requests closer than 200 ms to the last accepted one are reported and dropped. For
        // example, an accepted call at 1,000 ms blocks one at 1,150 ms (150 < 200), while one at
        // 1,200 ms passes because 200 is not below 200.
        if (System.currentTimeMillis() - EstonianTone < BackIteration) {
            //记录上报  广告展示受限
            AdReportUtils.reportAdActionImpression(
                    context,
                    29,
                    "native",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    -1,
                    location,
                    -9999,
                    "",
                    SerializedGames(adKey),
                    -1,
                    "");

            return;
        }
        // Only accepted requests move the window, so a burst of rejected calls does not push the
        // next accepted time further out.
        EstonianTone = System.currentTimeMillis();

        // The 200 ms stamp is already set here, so a request that InferNative then drops for a
        // null parent or a bad location still blocks the next 200 ms.
        InferNative(context, parent, type, location, adKey, nativeListener, showCallback);
    }

    public static void InferNative(@NonNull Activity context,
                                   ViewGroup parent,
                                   @LayoutRes int type,
                                   String location,
                                   String adKey,
                                   IAdLoadListener nativeListener,
                                   FieldTennis showCallback) {

        // A null parent, or a location rejected by BadStrings, ends the request silently, with no
        // report, load or listener.
        if (parent == null) {
            return;
        }

        if (BadStrings(location)) {
            return;
        }

        // Unlike the two silent returns above, this exit is reported before returning.
        if (FieldTennis()) {
            //记录上报  类型禁用
            AdReportUtils.reportAdActionImpression(
                    context,
                    28,
                    "native",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    -1,
                    location,
                    -9999,
                    "",
                    SerializedGames(adKey),
                    -1,
                    "");
            return;
        }

        // The special pool wins over the normal one. If ElevatedResolving's 15,000 ms window then
        // blocks the show, the request ends with nothing shown and no fallback to the normal or
        // telsavio pool.
        if (VoltsEncoded(adKey)) {
            ElevatedResolving(context, parent, type, location, adKey, showCallback);
            return;
        }

        // A normal ad is cached. It is shown, a special preload starts, and when DeleteHockey() is
        // true a one-shot special load listener is registered. A later special load success goes to nativeListener, or is
        // shown through ExpansionVersion and so passes every request gate again.
        if (ForeverKurdish(adKey)) {
            CheckInterleaving(context, parent, type, location, adKey, showCallback);
            // These steps run right after CheckInterleaving returns, whether or not its 15,000 ms
            // window let the show through, so a blocked normal show still triggers the preload and
            // the listener.
            PredictedUnused(context, "show_succeed", adKey);
            if (DeleteHockey()) {
                PureInvite(context, parent, type, location, nativeListener, showCallback);
            }
            return;
        }

        // Neither pool has an ad. A preload starts with location "no_cache", the telsavio pool is
        // tried at once, and a one-shot listener is registered so the first later load can fill
        // parent.
        DegreesSmaller(context, "no_cache", adKey);
        // A telsavio show here does not cancel the listener registered next, so a later load can
        // still reach parent or nativeListener.
        TsLoader(context, location, adKey, parent, showCallback);
        LateSafety(context, parent, type, location, adKey, nativeListener, showCallback);
    }

    /**
     * 等待普通原生加载完成
     *
     * @param loadListener 外来加载监听
     */
    public static void LateSafety(
            @NonNull Activity activity,
            ViewGroup parent,
            @LayoutRes int type,
            String location,
            String adKey,
            IAdLoadListener loadListener,
            FieldTennis showCallback) {
        // DeleteHockey() picks the pool to wait on, which matches the pool DegreesSmaller just
        // chose to preload.
        if (!DeleteHockey()) {
            // Each call registers a new anonymous listener, so several no-cache requests each wait
            // for their own success callback.
            AdNormalNativeManager.getInstance().registerLoadListener(new IAdLoadListener() {
                @Override
                public void onLoadSuccess(IAdObject adObject, String s, int i) {
                    // A caller's listener receives the ad object itself and nothing is shown here;
                    // without one, the request is replayed through ExpansionVersion and all its
                    // gates.
                    if (loadListener != null) {
                        loadListener.onLoadSuccess(adObject, s, i);
                    } else {
                        DirectionAzerbaijani.ExpansionVersion(activity, parent, type, location, adKey, showCallback);
                    }
                    // The listener removes itself only after a success; onLoadFailed keeps it
                    // registered, so it keeps waiting for the next successful normal load.
                    AdNormalNativeManager.getInstance().removeLoadListener(this);
                }

                @Override
                public void onLoadFailed(String message, String location, int type, String errorCode,
                                         String extra) {

                }
            });
        } else {
            PureInvite(activity, parent, type, location, loadListener, showCallback);
        }
    }

    /**
     * 等待特殊原生加载完成
     *
     * @param loadListener 外来加载监听
     */
    public static void PureInvite(
            @NonNull Activity activity,
            ViewGroup parent,
            @LayoutRes int type,
            String location,
            IAdLoadListener loadListener,
            FieldTennis showCallback) {
        // Same one-shot pattern as LateSafety but on the special manager; again only a success
        // removes the listener.
        AdSpecialNativeManager.getInstance().registerLoadListener(new IAdLoadListener() {
            @Override
            public void onLoadSuccess(IAdObject adObject, String s, int i) {
                if (loadListener != null) {
                    loadListener.onLoadSuccess(adObject, s, i);
                } else {
                    // No adKey reaches this method, so the replay passes null as adKey.
                    DirectionAzerbaijani.ExpansionVersion(activity, parent, type, location, null, showCallback);
                }
                AdSpecialNativeManager.getInstance().removeLoadListener(this);
            }

            @Override
            public void onLoadFailed(String message, String location, int type, String errorCode, String extra) {

            }
        });
    }

    /**
     * 预加载原生广告
     *
     * @param context
     * @param location
     * @param adKey
     */
    public static void DegreesSmaller(@NonNull Context context, String location, String adKey) {
        // Picks one pool per call, special when DeleteHockey() is true and normal otherwise; both
        // callees apply their own throttles.
        if (DeleteHockey()) {
            PredictedUnused(context, location, adKey);
        } else {
            SiteSubject(context, location, adKey);
        }
    }

    /**
     * 预加载原生特殊广告
     *
     * @param context
     * @param location
     * @param adKey
     */
    public static void PredictedUnused(@NonNull Context context, String location, String adKey) {

        // Gates run in order: SetsSubtracting, 3,000 ms since the last special load,
        // FieldTennis(), DeleteHockey(). The DeleteHockey() check matters for callers that skip
        // DegreesSmaller, such as InferNative's cached-normal branch.
        if (!SetsSubtracting) return;
        // With a load at 10,000 ms, a call at 13,000 ms is blocked because 3,000 <= 3,000, and one
        // at 13,001 ms goes through.
        if (System.currentTimeMillis() - AmharicMapping <= 3000) {
            return;
        }

        if (FieldTennis()) return;
        if (!DeleteHockey()) return;

        AdSpecialNativeManager.getInstance().loadAd(context, location);
        // The stamp is taken only when loadAd is issued, so rejected calls leave the 3,000 ms
        // window unchanged.
        AmharicMapping = System.currentTimeMillis();
    }

    /**
     * 预加载原生普通广告
     *
     * @param context
     * @param location
     * @param adKey
     */
    public static void SiteSubject(@NonNull Context context, String location, String adKey) {

        if (!SetsSubtracting) return;
        // Same 3,000 ms rule as PredictedUnused, but kept in GenreAdverb, so normal and special
        // loads are throttled independently; there is no DeleteHockey() gate here.
        if (System.currentTimeMillis() - GenreAdverb <= 3000) {
            return;
        }

        if (FieldTennis()) return;

        AdNormalNativeManager.getInstance().loadAd(context, location, adKey);
        GenreAdverb = System.currentTimeMillis();
    }

    /**
     * 加载yoadx原生广告，并预加载原生广告
     *
     * @param context
     * @param location
     * @param adKey
     */
    public static void LevelUnderage(Context context, String location, String adKey) {
        // The telsavio load has no throttle in this method; only the native preload after it is
        // rate-limited.
        AdTelsavioNativeManager.getInstance().loadAd(context, location, adKey);
        DegreesSmaller(context, location, adKey);
    }

    /**
     * 获取原生广告 扩量值
     *
     * @param adKey
     * @return
     */
    public static String SerializedGames(String adKey) {
        // Returns the special manager's value only when a special ad is available for adKey. In
        // every other case, including FieldTennis() true, the normal manager's value is returned.
        if (VoltsEncoded(adKey)) {
            return AdSpecialNativeManager.getInstance().getCloudListTypeName(adKey);
        }
        if (ForeverKurdish(adKey)) {
            return AdNormalNativeManager.getInstance().getCloudListTypeName(adKey);
        }
        return AdNormalNativeManager.getInstance().getCloudListTypeName(adKey);
    }

    /**
     * 显示yoadx原生广告
     *
     * @param activity
     * @param location
     * @param adKey
     * @param parent
     * @param showCallback
     */
    public static void TsLoader(@NonNull Context activity, String location, String adKey, ViewGroup parent,
                                FieldTennis showCallback) {

        //试试能不能展示原生广告
        long showSpecialTime = System.currentTimeMillis() - SerializedGames;//特殊原生展示频率限制
        // A telsavio ad is shown only if no special or normal native ad was shown in the last 15,000
        // ms. For example, after a normal show at 100,000 ms, telsavio is blocked until 115,000 ms.
        // Neither timestamp is updated here.
        if (showSpecialTime < ExpansionVersion) {
            return;
        }
        long showNormalTime = System.currentTimeMillis() - ZincLatin;//普通原生展示频率限制
        if (showNormalTime < ExpansionVersion) {
            return;
        }

        //判断yoadx是否可以展示原生广告
        if (AdTelsavioNativeManager.getInstance().isAdAvailable(adKey)) {

            // Reached only when the telsavio pool reports an ad for adKey; otherwise the method
            // returns without starting a load.
            Context appContext = activity.getApplicationContext();
            AdTelsavioNativeManager.getInstance().show(appContext, location, adKey, parent,
                    new IAdShowListener() {
                        @Override
                        public void onShow(String s, String s1, String s2) {
                            // Both parent and its parent are made visible, so parent must sit
                            // inside a View container when onShow fires.
                            parent.setVisibility(View.VISIBLE);
                            ((View) parent.getParent()).setVisibility(View.VISIBLE);
                            if (showCallback != null) {
                                showCallback.onShow();
                            }
                            // After a telsavio show, the telsavio pool reloads with location
                            // "show_succeed".
                            AdTelsavioNativeManager.getInstance().loadAd(appContext, "show_succeed", adKey);
                        }

                        @Override
                        public void onClick(String s, String s1, String s2) {

                        }

                        @Override
                        public void onDismiss(String s, String s1, String s2) {

                        }

                    }
            );
        }
    }

    /**
     * 显示普通原生
     *
     * @param context      容器
     * @param parent       宿主
     * @param location     当前位置
     * @param showCallback 当广告展示后触发
     */
    public static void CheckInterleaving(@NonNull Activity context,
                                         ViewGroup parent,
                                         @LayoutRes int tsLoader,
                                         String location, String adKey, FieldTennis showCallback) {
        // A normal show is refused within 15,000 ms of the last one. For example, a last show at
        // 40,000 ms blocks a call at 50,000 ms (10,000 < 15,000). The refusal returns without
        // calling showCallback.
        long duration = System.currentTimeMillis() - ZincLatin;
        if (duration < ExpansionVersion) {
            StringBuilder sb = new StringBuilder();
            sb.append("normal native show ad is so frequently...");
            sb.append(";;");
            sb.append("duration = ");
            sb.append(duration);
            sb.append(";;");
            sb.append("mLastShowNormalTime=");
            sb.append(ZincLatin);
            return;
        }
        // The stamp is set when the show is requested, before onShow. A show that never reaches
        // onShow therefore still blocks normal shows, and telsavio shows through TsLoader, for
        // 15,000 ms.
        ZincLatin = System.currentTimeMillis();
        final Context appContext = context.getApplicationContext();//获取上下文

        // tsLoader is the layout passed by the entry point; GenreAdverb and AmharicMapping pass
        // -1.
        AdNormalNativeManager.getInstance().show(appContext, location, adKey, parent, tsLoader,
                new IAdShowListener() {
                    @Override
                    public void onShow(String s, String s1, String s2) {
                        parent.setVisibility(View.VISIBLE);
                        ((View) parent.getParent()).setVisibility(View.VISIBLE);
                        if (showCallback != null) {
                            showCallback.onShow();
                        }
                        // A successful show starts a refill through DegreesSmaller, which may load
                        // the special rather than the normal pool depending on DeleteHockey().
                        DirectionAzerbaijani.DegreesSmaller(appContext, "show_succeed", adKey);//预加载平台广告
                    }

                    @Override
                    public void onClick(String s, String s1, String s2) {
                        // Clicks go first to SonSubgroups.EstonianTone(location), then to the
                        // caller's DeleteHockey() callback.
                        SonSubgroups.EstonianTone(location);
                        if (showCallback != null) {
                            showCallback.DeleteHockey();
                        }
                    }

                    @Override
                    public void onDismiss(String s, String s1, String s2) {

                    }
                });
    }

    /**
     * 显示特殊原生广告
     *
     * @param context
     * @param parent
     * @param location
     * @param adKey
     * @param showCallback
     */
    public static void ElevatedResolving(@NonNull Context context,
                                         ViewGroup parent,
                                         @LayoutRes int tsLoader,
                                         String location,
                                         String adKey,
                                         FieldTennis showCallback) {
        // Special shows have their own 15,000 ms window in SerializedGames, separate from the
        // normal pool's ZincLatin. A show from one pool does not block the other, but both block
        // TsLoader.
        long showTime = System.currentTimeMillis() - SerializedGames;//原生展示频率限制
        if (showTime < ExpansionVersion) {
            return;
        }
        // As with normal shows, the stamp is taken on request, not on onShow.
        SerializedGames = System.currentTimeMillis();
        Context appContext = context.getApplicationContext();

        AdSpecialNativeManager.getInstance().show(appContext, location, adKey, parent, tsLoader,
                new IAdShowListener() {
                    @Override
                    public void onShow(String s, String s1, String s2) {
                        parent.setVisibility(View.VISIBLE);
                        ((View) parent.getParent()).setVisibility(View.VISIBLE);
                        if (showCallback != null) {
                            showCallback.onShow();
                        }
                        DirectionAzerbaijani.DegreesSmaller(appContext, "show_succeed", adKey);//预加载平台广告
                    }

                    @Override
                    public void onClick(String s, String s1, String s2) {
                        SonSubgroups.EstonianTone(location);
                        if (showCallback != null) {
                            showCallback.DeleteHockey();
                        }
                    }

                    @Override
                    public void onDismiss(String s, String s1, String s2) {

                    }
                });
    }

    /**
     * Callback for a shown native ad. onShow runs after the container is made visible, and
     * DeleteHockey() runs on a click after SonSubgroups.EstonianTone(location). Neither runs when
     * a gate drops the request, since no gate here calls back on refusal.
     */
    public interface FieldTennis {

        // 广告被点击时触发
        void DeleteHockey();

        void onShow();
    }

}
