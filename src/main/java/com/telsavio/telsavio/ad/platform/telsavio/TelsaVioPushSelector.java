/*
 * Chooses one push ad bean for an ad type and reports it to a TelsaVioLoadListener. requestAd gets
 * beans from TelsaVioPushManager, drops beans whose package is installed or that canShow rejects,
 * and picks one at random by weight. loadBean then preloads a logo and calls onLoad. An empty
 * list, no pick, or any exception ends in onLoadFailed instead. adType and beans are instance
 * state set during requestAd and read by the other methods.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.listener.TelsaVioLoadListener;
import com.telsavio.telsavio.util.ImageUtils;
import com.telsavio.telsavio.util.PackageUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class TelsaVioPushSelector {

    /**
     * Set by requestAd and read by isAvailable, so isAvailable always uses the type of the latest
     * request.
     */
    public int adType;

    /**
     * Replaced on every refreshBeans call, and filtered in place there.
     */
    public List<TelsaVioPushBean> beans;

    public TelsaVioLoadListener loadListener;

    /**
     * Set this before requestAd. Every notification checks for null, so without a listener the
     * results are silently dropped.
     */
    public void setLoadListener(TelsaVioLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void requestAd(@NonNull Context context, int adType) {
        // Stored first because isAvailable, reached later through loadBean, reads the field rather
        // than a parameter.
        this.adType = adType;
        try {
            refreshBeans(context,adType);
            // When this list is empty or null, refreshBeans has already called refreshPushBeans,
            // so this request fails.
            if (beans == null || beans.size() == 0) {
                notifyLoadFailed();
                return;
            }
            // The weighted pick works on a copy, so the beans list itself is not changed by it.
            CopyOnWriteArrayList<TelsaVioPushBean> beansA = new CopyOnWriteArrayList<>(beans);
            TelsaVioPushBean selector = pickWeighted(beansA);
            if (selector == null) {
                notifyLoadFailed();
                return;
            }
            loadBean(context,selector);
        } catch (Exception e) {
            // Any exception from the steps above is reported as a failure, and the exception is
            // dropped.
            if (loadListener != null) {
                loadListener.onLoadFailed();
            }
        }
    }

    public final void loadBean(@NonNull Context context,TelsaVioPushBean bean){

        // Only the first bean in beans that passes isAvailable has its logo preloaded. If none
        // passes, preloadLogo returns without preloading.
        TelsaVioPushBean availableBean = pickAvailable(context);
        preloadLogo(context, availableBean);
        if (loadListener != null){
            loadListener.onLoad(bean);
        }
    }

    public final void preloadLogo(@NonNull Context context, TelsaVioPushBean bean) {
        if (bean == null) {
            return;
        }
        ImageUtils.preloadImage(context,bean.getLogoUrl(),true);
    }

    public TelsaVioPushBean pickAvailable(@NonNull Context context){
        if (beans == null || beans.size() == 0){
            return null;
        }
        // The scan goes in list order, so an earlier bean wins over a later one.
        for (int i = 0;i< beans.size();i++){
            TelsaVioPushBean bean = beans.get(i);
            if (isAvailable(context,bean)){
                return bean;
            }
        }
        return null;
    }

    public boolean isAvailable(Context context, TelsaVioPushBean bean){
        // The context and the bean itself are not used beyond its cid. The check is canShow with
        // 0.0 and the two NUM_ONE constants.
        return TelsaVioPushManager.getInstance().canShow(adType,bean.getCid(),0.0,TelsaVioConstants.NUM_ONE_A,TelsaVioConstants.NUM_ONE_B);
    }

    public final void refreshBeans(@NonNull Context context,int adType) {
        beans = TelsaVioPushManager.getInstance().getPushBeans(context);
        if (beans == null || beans.size() == 0) {
            // An empty or null result starts a refresh and leaves beans as it was returned, so the
            // current request fails.
            TelsaVioPushManager.getInstance().refreshPushBeans(context);
            return;
        }
        Iterator<TelsaVioPushBean> iterator = beans.iterator();
        while (iterator.hasNext()){
            TelsaVioPushBean next = iterator.next();
            // Installed packages are removed first, so canShow is never asked about them.
            if (PackageUtils.isInstalled(context,next.getPkg())){
                // Iterator.remove lets the list shrink during the walk without a
                // ConcurrentModificationException, provided the list supports removal.
                iterator.remove();
                continue;
            }
            if (!TelsaVioPushManager.getInstance().canShow(adType,next.getCid(),0,TelsaVioConstants.NUM_ONE_A,TelsaVioConstants.NUM_ONE_B)){
                iterator.remove();
            }
        }
        // If filtering removed every bean, a refresh is also requested.
        if (beans.size() == 0){
            TelsaVioPushManager.getInstance().refreshPushBeans(context);
        }
    }

    public final void notifyLoadFailed() {
        if (loadListener != null) {
            loadListener.onLoadFailed();
        }
    }

    // Each bean gets a slice of the random range inversely proportional to its weight.
    public final TelsaVioPushBean pickWeighted(CopyOnWriteArrayList<TelsaVioPushBean> cache) {
        if (cache == null || cache.size() == 0) {
            return null;
        }
        // Each slice is the reciprocal of the bean's weight, so weights must be nonzero because
        // of the division below.
        double range = 1;
        List<Double> indexCount = new ArrayList<>();
        double indexValue = 0;
        for (int k = 0; k < cache.size(); k++) {
            // Example: weights 2 and 4 give slices 0.5 and 0.25, and cumulative bounds 0.5 and
            // 0.75.
            indexValue += range / cache.get(k).getWeight();
            indexCount.add(indexValue);
        }
        // One bound is added per bean in the loop above, so both sizes match after it.
        if (cache.size() != indexCount.size()) {
            return null;
        }
        // A new Random is created on every call.
        Random random = new Random();
        // nextDouble yields 0 (inclusive) to 1 (exclusive), so the value lies in [0, total).
        double indexRandom = random.nextDouble() * indexValue;
        new StringBuilder().append("telsavio cache size==").append(cache.size()).append(";;random range==").append(indexValue).append(" ;;random==").append(indexRandom);
        for (int n = 0; n < cache.size(); n++) {
            // With <=, a value equal to a bound picks the earlier bean. With bounds 0.5 and 0.75,
            // 0 to 0.5 picks the first bean (2 of 3) and above 0.5 the second.
            if (indexRandom <= indexCount.get(n)) {
                new StringBuilder().append("telsavio cache index==").append(n).append(";;indexValue==").append(indexCount.get(n));
                return cache.get(n);
            }
        }
        return null;
    }
}
