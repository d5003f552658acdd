/*
 * Renders one promotion bean from a native ad into a container and wires up its clicks. The
 * constructor caches the bean and sets up two layouts. showAd picks one layout at random, inflates
 * it and lets bindViews fill in text and images and attach click listeners. It then reports either
 * the impression or the bind failure, swaps the view in and records the show with
 * TelsaVioPushManager. Each click notifies the listener, records the click, opens the promotion
 * through ClickHandler with a UTM suffix that carries the chosen image size, and reports a click
 * event with an elapsed time.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.report.AdReportUtils;
import com.telsavio.telsavio.ad.report.TryNotifies;
import com.telsavio.telsavio.listener.IAdShowListener;
import com.telsavio.telsavio.util.EntersPromise;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NativePushBinder {

    public com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioNativeAd adData;
    public TelsaVioPushBean pushBean;
    public List<Integer> layoutIds;
    /**
     * Set by bindViews to "m" or "s" and read at click time to build the utm_content value.
     */
    public String imageSize;

    public NativePushBinder(com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioNativeAd adData) {
        this.adData = adData;
        // The bean is taken from adData once here; showAd, bindViews and the click listeners use
        // this field afterwards.
        this.pushBean = adData.getPushBean();
        initLayoutIds();
    }

    /**
     * Index 0 is the layout bound with the medium image and index 1 the one with the small image,
     * matching the cases in bindViews.
     */
    public final void initLayoutIds(){
        layoutIds = new ArrayList<>();
        layoutIds.add(0, com.telsavio.telsavio.SonSubgroups.ExactProlog.telsavio_native_view_2);
        layoutIds.add(1, com.telsavio.telsavio.SonSubgroups.ExactProlog.telsavio_native_view_3);
    }

    /**
     * Set by showAd before bindViews runs; with two layouts it is 0 or 1, and it also feeds the
     * ids passed on show and click.
     */
    public int selectedIndex;

    public void showAd(ViewGroup viewGroup, IAdShowListener listener,String position,String channel){
        // This checks adData's current bean, while the rest of the method uses the pushBean cached
        // in the constructor.
        if(adData.getPushBean() == null) return;
        selectedIndex = new java.util.Random().nextInt(layoutIds.size());

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = inflater.inflate(layoutIds.get(selectedIndex), null);

        String scene = "";

        // Any Throwable while reading the scene leaves it empty, so reporting still goes ahead.
        try {
            scene = adData.getAdReqScene();
        }catch (Throwable e){
        }
        try{
            // Event 31 is reported only if bindViews finishes; any Exception from binding or from
            // the report itself goes to the catch.
            bindViews(itemView, pushBean, listener,position,channel);
            AdReportUtils.reportAdActionImpression(
                    viewGroup.getContext(),
                    31,
                    "native",
                    "telsavio",
                    "telsavio",
                    adData.getAdUnitId(),
                    "",
                    pushBean.getCid(),
                    adData.getAdCacheId(),
                    adData.getCacheTime(),
                    position,
                    -9999,
                    "",
                    channel,
                    -1L,
                    scene
            );
        }catch (Exception e){
            // On failure, TryNotifies.TrimmingTurkish is called and event 32 is reported with the
            // exception message; the view is still added and the show is still recorded below.
            TryNotifies.TrimmingTurkish(viewGroup.getContext(),
                    adData.getPlatformType(), adData.getAdUnitId(),
                    pushBean.getCid());
            AdReportUtils.reportAdActionImpression(
                    viewGroup.getContext(),
                    32,
                    "native",
                    "telsavio",
                    "telsavio",
                    adData.getAdUnitId(),
                    "",
                    pushBean.getCid(),
                    adData.getAdCacheId(),
                    adData.getCacheTime(),
                    position,
                    0,
                    e.getMessage(),
                    channel,
                    -1L,
                    scene
            );
            e.printStackTrace();
        }

        // The id passed here and on clicks is the cid plus the layout index, e.g. cid "abc" with
        // layout 1 gives "abc1".
        TryNotifies.FieldTennis(viewGroup.getContext(), adData.getPlatformType(),
                adData.getAdUnitId(), pushBean.getCid()+selectedIndex);

        // Replaces whatever the container held with this single view.
        viewGroup.removeAllViews();
        viewGroup.addView(itemView);

        // Recording the show stores the last show time and raises the show count that canShow
        // checks against the interval and showTotal.
        TelsaVioPushManager.getInstance().recordShow(
                TelsaVioPushManager.getInstance().buildKey(
                        adData.getPlatformId(), pushBean.getCid()));
        if (listener != null) {
            listener.onShow(adData.getAdCacheId(), adData.getPlatformType(), adData.getAdUnitId());
        }
    }

    public final void bindViews(View itemView,
                           TelsaVioPushBean pushBean,
                           IAdShowListener listener,String position,String channel) throws Exception {
        // Both layouts must contain these ids; a missing text or button view comes back null,
        // setText below then throws, and showAd catches that.
        TextView title = itemView.findViewById(com.telsavio.telsavio.SonSubgroups.EntersPromise.txt_content_ad_title);
        TextView desc = itemView.findViewById(com.telsavio.telsavio.SonSubgroups.EntersPromise.txt_content_ad_desc);
        ImageView imgContent = itemView.findViewById(com.telsavio.telsavio.SonSubgroups.EntersPromise.img_content_ad_content);
        ImageView imgLogo = itemView.findViewById(com.telsavio.telsavio.SonSubgroups.EntersPromise.img_content_ad_logo);
        TextView btn = itemView.findViewById(com.telsavio.telsavio.SonSubgroups.EntersPromise.tv_content_ad_action);

        title.setText(pushBean.getPushTitle());
        desc.setText(pushBean.getPushDesc());
        btn.setText(pushBean.getBtnDesc());

        String scene = "";
        try {
            scene = adData.getAdReqScene();
        }catch (Throwable e){
        }
        // Copied into a final local so the anonymous click listeners can capture it.
        final String finalScene = scene;

        // 布局 0 显示中图，布局 1 显示小图；logo 圆角随布局变化
        int logoSize = 0;
        // Only 0 and 1 are handled. The image gets a dimen_6dp dimension in both cases, and the
        // logo size is dimen_6dp for layout 0 and dimen_8dp for layout 1.
        switch (selectedIndex){
            case 0:
                logoSize = com.telsavio.telsavio.SonSubgroups.FieldTennis.dimen_6dp;
                EntersPromise.VoltsEncoded(itemView.getContext(), imgContent, pushBean.getMidImgUrl(),
                        (int)itemView.getContext().getResources().getDimension(logoSize)
                        ,false,true,false,true);
                imageSize = "m";
                break;
            case 1:
                logoSize = com.telsavio.telsavio.SonSubgroups.FieldTennis.dimen_8dp;
                EntersPromise.VoltsEncoded(itemView.getContext(), imgContent, pushBean.getSmallImgUrl(),
                        (int)itemView.getContext().getResources().getDimension(com.telsavio.telsavio.SonSubgroups.FieldTennis.dimen_6dp)
                        ,false,false,true,true);
                imageSize = "s";
                break;
        }

        // logoSize holds a resource id, not pixels, and getDimension converts it; if no case
        // matched, id 0 would fail to resolve.
        EntersPromise.ZincLatin(itemView.getContext(), imgLogo, pushBean.getLogoUrl(),
                (int)itemView.getContext().getResources().getDimension(logoSize));

        // A tap on the card body reports click type 1; the button listener below repeats the same
        // steps but reports type 2.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(adData.getAdCacheId(), adData.getPlatformType(),
                            adData.getAdUnitId(), 1);
                }
                TryNotifies.DeleteHockey(view.getContext(), adData.getPlatformType(),
                        adData.getAdUnitId(), pushBean.getCid()+selectedIndex);
                // Raises the stored click count that canShow compares with openTotal.
                TelsaVioPushManager.getInstance().recordClick(
                        TelsaVioPushManager.getInstance().buildKey(
                                adData.getPlatformId(),pushBean.getCid()));
                // The suffix's utm_content is size={m} or size={s}, depending on the layout bound,
                // and buildUtmUrl URL-encodes it.
                ClickHandler.openByPushType(itemView.getContext(), pushBean,
                        ClickHandler.buildUtmUrl("_native",
                                pushBean.getCid(), "size={"+imageSize+"}"));

                long nativeTime = 0;
                // Reads a time stored under file_key_ plus the ad unit id, passing the current
                // time as the fallback argument.
                String filePath = "file_key_" + adData.getAdUnitId();
                long saveLoadTime = com.bribeza.cache.storage.TryNotifies.DirectionAzerbaijani(
                        filePath, System.currentTimeMillis());
                // A positive stored time gives elapsed milliseconds, e.g. a time stored 4000 ms
                // ago gives 4000; otherwise the raw current time is reported.
                if (saveLoadTime > 0) {
                    nativeTime = System.currentTimeMillis() - saveLoadTime;
                } else {
                    nativeTime = System.currentTimeMillis();
                }

                // Event 41 is the click report, sent after navigation has been started.
                AdReportUtils.reportAdActionImpression(
                        view.getContext(),
                        41,
                        "native",
                        "telsavio",
                        "telsavio",
                        adData.getAdUnitId(),
                        "",
                        pushBean.getCid(),
                        adData.getAdCacheId(),
                        adData.getCacheTime(),
                        position,
                        -9999,
                        "",
                        channel,
                        nativeTime,
                        finalScene
                );

            }
        });
        // A separate listener for the button, so button taps reach the listener as click type 2.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(adData.getAdCacheId(), adData.getPlatformType(),
                            adData.getAdUnitId(), 2);
                }
                TryNotifies.DeleteHockey(view.getContext(), adData.getPlatformType(),
                    adData.getAdUnitId(), pushBean.getCid()+selectedIndex);
                TelsaVioPushManager.getInstance().recordClick(
                    TelsaVioPushManager.getInstance().buildKey(
                        adData.getPlatformId(),pushBean.getCid()));
                ClickHandler.openByPushType(itemView.getContext(), pushBean,
                        ClickHandler.buildUtmUrl("_native",
                                pushBean.getCid(), "size={"+imageSize+"}"));

                long nativeTime = 0;
                String filePath = "file_key_" + adData.getAdUnitId();
                long saveLoadTime = com.bribeza.cache.storage.TryNotifies.DirectionAzerbaijani(
                        filePath, System.currentTimeMillis());
                if (saveLoadTime > 0) {
                    nativeTime = System.currentTimeMillis() - saveLoadTime;
                } else {
                    nativeTime = System.currentTimeMillis();
                }
                // Same event 41 payload as a card tap; only the click type given to the listener
                // differs.
                AdReportUtils.reportAdActionImpression(
                        view.getContext(),
                        41,
                        "native",
                        "telsavio",
                        "telsavio",
                        adData.getAdUnitId(),
                        "",
                        pushBean.getCid(),
                        adData.getAdCacheId(),
                        adData.getCacheTime(),
                        position,
                        -9999,
                        "",
                        channel,
                        nativeTime,
                        finalScene
                );
            }
        });
    }
}
