/*
 * Holds the promotion beans and the per-platform sense configs in one shared instance and decides
 * whether a promotion may be shown. Beans arrive through updateConfig, or from a locally stored
 * response under LOCAL_CONFIG_KEY when the list is empty. getWeightedBeans joins beans and configs
 * into weighted candidates. Show counts, click counts and last show times are persisted per
 * platformId_adId key; recordShow and recordClick write them and canShow reads them. Both lists
 * are synchronized wrappers, and every loop over them locks the list first.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.content.Context;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPlatformConfig;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsavioSenseConfigBean;
import com.telsavio.telsavio.cloud.bean.CloudSettings;
import com.telsavio.telsavio.listener.IAdShowListener;
import com.telsavio.telsavio.util.EntersPromise;
import com.bribeza.cache.storage.TryNotifies;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 内容推广数据中心（单例）：
 * 1. 保存推广与场景配置
 * 2. 根据权重、间隔、次数判断能否展示
 * 3. 记录最近展示时间
 * 4. 预加载图片
 */
public class TelsaVioPushManager {

    public static final String LOCAL_CONFIG_KEY = "file_key_telsavio_push_local_config";

    private static final String SP_KEY = "sp_ad_";
    /**
     * One minute in milliseconds, used to turn interval minutes into milliseconds.
     */
    private static final long MILLIS = 1000 * 60;

    /**
     * The instance is created when Holder is first used, which the first getInstance call
     * triggers.
     */
    public static class Holder {
        public static final TelsaVioPushManager INSTANCE = new TelsaVioPushManager();

        public static TelsaVioPushManager get() {
            return INSTANCE;
        }
    }

    /** 内容推广配置 */
    public List<TelsaVioPushBean> pushBeans;
    /** 感知配置 */
    public List<TelsavioSenseConfigBean> senseConfigs;
    /** 初始化标志 */
    public boolean initialized;
    public long lastUpdateTime;

    public TelsaVioPushManager() {
        // The synchronized wrappers guard single calls; loops over these lists also lock the list,
        // as the wrapper requires.
        pushBeans = Collections.synchronizedList(new ArrayList<TelsaVioPushBean>());
        senseConfigs = Collections.synchronizedList(new ArrayList<TelsavioSenseConfigBean>());
    }

    public static synchronized TelsaVioPushManager getInstance() {
        return Holder.get();
    }

    /**
     * 一次性初始化
     */
    public void initOnce(Context context) {
        // Once initialized is set, later calls return at once; the flag is set before the rest of
        // the body runs.
        if (initialized) return;
        initialized = true;
        Map<String, String> params = new HashMap<>();
        int total = 10;
        params.put("count", String.valueOf(total));
    }

    /**
     * 合并权重：把每条推广的 weight 回填到实体上
     */
    public List<TelsaVioPushBean> getWeightedBeans(int platformId) {
        List<TelsaVioPlatformConfig> platformConfigs = getPlatformConfigs(platformId);
        // Returns null when the platform has no configs or no beans are loaded; a non-null result
        // can still be empty if no cid matches.
        if (platformConfigs == null || platformConfigs.size() == 0) return null;
        List<TelsaVioPushBean> beans = new ArrayList<>();
        synchronized (pushBeans) {
            if (pushBeans == null || pushBeans.size() == 0) return null;
            for (int i = 0; i < platformConfigs.size(); i++) {
                for (int j = 0; j < pushBeans.size(); j++) {
                    TelsaVioPushBean pushBean = pushBeans.get(j);
                    // A config's adId is matched against each bean's cid, and the config weight is
                    // written onto the stored bean itself. Output follows config order: configs [B
                    // w=5, A w=2] with beans [A, B] give [B(5), A(2)].
                    if (platformConfigs.get(i).getAdId().equals(pushBean.getCid())) {
                        pushBean.setWeight(platformConfigs.get(i).getWeight());
                        beans.add(pushBean);
                    }
                }
            }
        }
        return beans;
    }

    public final List<TelsaVioPlatformConfig> getPlatformConfigs(int platformId) {
        synchronized (senseConfigs) {
            if (senseConfigs == null) return null;
            // The first sense config whose platformId matches wins; later ones with the same id
            // are ignored.
            for (TelsavioSenseConfigBean senseConfig : senseConfigs) {
                if (senseConfig.getPlatformId() == platformId) {
                    return senseConfig.getPlafromConfigs();
                }
            }
            return null;
        }
    }

    // ---------------------- 展示/点击计数 ----------------------

    public String buildKey(int platformId, String adId) {
        // E.g. platform 7 and ad "abc" give "7_abc"; this key is part of the name of every stored
        // counter.
        return platformId + "_" + adId;
    }

    /**
     * 距上次展示是否已超过间隔（分钟）
     */
    public boolean isIntervalPassed(String key, double intervalMinutes) {
        long lastTime = TryNotifies.DirectionAzerbaijani(SP_KEY + key + "_last_show_time", 0L);
        long now = System.currentTimeMillis();
        // The comparison is strictly greater: an interval of 1.5 gives 90000 ms, so a show exactly
        // 90000 ms ago does not pass yet. With the 0L default, a key that was never shown passes.
        return now - lastTime > (long) (intervalMinutes * MILLIS);
    }

    public int getShowCount(String showKey) {
        return TryNotifies.EntersPromise(SP_KEY + showKey + "_show_count", 0);
    }

    public final int getClickCount(String clickKey) {
        return TryNotifies.EntersPromise(SP_KEY + clickKey + "_click_count", 0);
    }

    public boolean canShow(int platformId, String adId, double intervalMinutes,
                           int showTotal, int openTotal) {
        // Checks run in order: interval, show cap, click cap. With showTotal 3 and 3 shows it
        // returns false, and showTotal 0 never allows a show.
        String key = buildKey(platformId, adId);
        if (!isIntervalPassed(key, intervalMinutes)) return false;
        int showCount = getShowCount(key);
        if (showCount >= showTotal) return false;
        return getClickCount(key) < openTotal;
    }

    // ---------------------- 更新配置 ----------------------

    public void updateConfig(CloudSettings prologRsp) {
        // The existing lists are cleared and refilled rather than replaced, so the list
        // loadPushBeans hands out sees the new contents; null settings leave both lists empty.
        synchronized (pushBeans) {
            if (pushBeans != null) pushBeans.clear();
            else pushBeans = Collections.synchronizedList(new ArrayList<TelsaVioPushBean>());
            if (prologRsp != null && prologRsp.getAppPushConfig() != null) {
                pushBeans.addAll(prologRsp.getAppPushConfig());
            }
        }
        synchronized (senseConfigs) {
            if (senseConfigs != null) senseConfigs.clear();
            else senseConfigs = Collections.synchronizedList(new ArrayList<TelsavioSenseConfigBean>());
            if (prologRsp != null && prologRsp.getTelsavioSenseConfig() != null) {
                senseConfigs.addAll(prologRsp.getTelsavioSenseConfig());
            }
        }
    }

    public List<TelsaVioPushBean> loadPushBeans(Context context) {
        // A non-empty live list is returned directly, so callers share the stored list; only an
        // empty list triggers initOnce and the local reload.
        if (pushBeans != null && pushBeans.size() > 0) return pushBeans;
        initOnce(context);
        com.telsavio.telsavio.server.SonSubgroups localResponse = TryNotifies.RequestProcess(LOCAL_CONFIG_KEY, null,
                com.telsavio.telsavio.server.SonSubgroups.class);
        // The stored copy replaces the list only when it holds at least one bean.
        if (localResponse != null && localResponse.DeleteHockey != null && localResponse.DeleteHockey.size() > 0) {
            synchronized (pushBeans) {
                pushBeans.clear();
                pushBeans.addAll(localResponse.DeleteHockey);
            }
        }
        return pushBeans;
    }

    /**
     * The beans a selector may pick from: a copy of the loaded ones, so its filtering leaves the
     * store untouched.
     */
    public List<TelsaVioPushBean> getPushBeans(Context context) {
        List<TelsaVioPushBean> beans = loadPushBeans(context);
        if (beans == null) return new ArrayList<>();
        // Copying iterates the list, so the lock is taken as the synchronized wrapper requires.
        synchronized (beans) {
            return new ArrayList<>(beans);
        }
    }

    /**
     * Reloads the beans from the locally stored copy of the creatives, when there is one.
     */
    public void refreshPushBeans(Context context) {
        com.telsavio.telsavio.server.SonSubgroups localResponse = TryNotifies.RequestProcess(LOCAL_CONFIG_KEY, null,
                com.telsavio.telsavio.server.SonSubgroups.class);
        // Unlike loadPushBeans, this runs even when beans are already loaded, and it keeps the
        // current list when the stored copy is missing or empty.
        if (localResponse == null || localResponse.DeleteHockey == null || localResponse.DeleteHockey.isEmpty()) return;
        synchronized (pushBeans) {
            pushBeans.clear();
            pushBeans.addAll(localResponse.DeleteHockey);
        }
    }

    public void recordClick(String key) {
        // Reads the stored click count and writes it back plus one, e.g. 2 becomes 3.
        TryNotifies.SetsSubtracting(SP_KEY + key + "_click_count", getClickCount(key) + 1);
    }

    // ---------------------- 预加载 ----------------------

    public void preloadLogos(Context context) {
        // Requests each logo ahead of display while holding the list lock.
        if (pushBeans == null || pushBeans.size() == 0) return;
        synchronized (pushBeans) {
            for (TelsaVioPushBean pushBean : pushBeans) {
                EntersPromise.LateSafety(context, pushBean.getLogoUrl(), true);
            }
        }
    }

    // ---------------------- 记录展示 ----------------------

    public void recordShow(String key) {
        // The show time is stored first, then the show count is raised.
        saveLastShowTime(key);
        afterRecordShow(key);
    }

    public final void afterRecordShow(final String key) {
        // canShow holds the ad back once this count reaches its showTotal.
        TryNotifies.SetsSubtracting(SP_KEY + key + "_show_count", getShowCount(key) + 1);
    }

    public final void saveLastShowTime(String key) {
        // isIntervalPassed measures the interval from this stored time.
        TryNotifies.SetsSubtracting(SP_KEY + key + "_last_show_time", System.currentTimeMillis());
    }

    /* The members under the names their callers write. */
    public String TryNotifies(int platformId, String adId) {
        // Same result as buildKey, e.g. (7, "abc") gives "7_abc".
        return buildKey(platformId, adId);
    }

    public void BackIteration(String key) {
        recordShow(key);
    }

    public void EstonianTone(String key) {
        recordClick(key);
    }

    public IAdShowListener SonSubgroups() {
        return getListener();
    }

    public void LowercaseRename(IAdShowListener listener) {
        setListener(listener);
    }

    /**
     * Set through setListener or LowercaseRename and read through getListener or SonSubgroups.
     */
    public IAdShowListener listener;

    public void setListener(IAdShowListener listener) {
        this.listener = listener;
    }

    public IAdShowListener getListener() {
        return listener;
    }
}
