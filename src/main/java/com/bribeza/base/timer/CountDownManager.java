/*
 * Keeps countdown timers of type SonSubgroups in two maps that share this object's lock:
 * timersById gives each id one timer, created on first use, and timersByView links a view's id to
 * the timer it shows. bind is the usual path: it finds or creates the timer, links the view, then
 * passes the view, duration and callback to the timer. Both maps are created lazily, and clearAll
 * calls TrimmingTurkish on every timer and empties both maps.
 */
package com.bribeza.base.timer;

import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理计时器
 */
public class CountDownManager {

    public static final String TAG = "CountDownTask";

    public static CountDownManager instance;

    /**
     * Creates the shared instance on the first call; later calls return that same object unless
     * the public field is reassigned.
     */
    public static CountDownManager getInstance() {
        if (instance == null) {
            instance = new CountDownManager();
        }
        return instance;
    }


    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    //按id维护计时体
    public volatile Map<Long, SonSubgroups> timersById;
    //一个view 一个计时task
    public volatile SparseArray<SonSubgroups> timersByView;

    public CountDownManager() {
    }


    /**
     * Only looks up: returns null when the id has no timer, and creates neither a map nor a timer.
     */
    public SonSubgroups get(long timeId) {
        return getOrCreate(timeId, false);
    }


    /**
     * 关联view和计时任务
     *
     * @param view     绑定的view
     * @param duration 倒计时总时长
     * @param timeId   多个倒计时关联的唯一id
     */
    public CountDownManager bind(View view, long duration, long timeId, SonSubgroups.DiphthongHelper callback) {
        // The view is linked before the timer receives it, so any other timer bound to this view
        // has already had RequestProcess(view) called on it.
        SonSubgroups timer = getOrCreate(timeId, true);
        put(view, timer);
        timer.ExpansionVersion(view, duration, callback);
        return this;
    }


    /**
     * 根据view绑定计时体
     *
     * @return 该view之前绑定的计时体
     */
    public final SonSubgroups put(View view, SonSubgroups timer) {
        if (timersByView == null) {
            synchronized (this) {
                if (timersByView == null) {
                    timersByView = new SparseArray<>();
                }
            }
        }
        // The key is the view's id, so two views with the same id share one slot, and a later put
        // replaces the earlier entry.
        ViewKey viewAware = new ViewKey(view);
        int key = viewAware.getId();
        synchronized (this) {
            SonSubgroups oldTimer = timersByView.get(key);
            // Putting the same timer again changes nothing. A different old timer gets
            // RequestProcess(view) before append overwrites its entry at this key.
            if (oldTimer != timer) {
                if (oldTimer != null) {
                    oldTimer.RequestProcess(view);
                }
                timersByView.append(key, timer);
            }
            return oldTimer;
        }
    }

    /**
     * 解除view与计时的绑定
     */
    public void unbind(View view) {
        //移除旧内容
        SonSubgroups timer = removeViewTimer(view);
        // This check runs after the removal. If that view was the last bound one, clearAll also
        // empties timersById; otherwise only the timer that held the view gets
        // RequestProcess(view).
        boolean notUse = false;
        if (timersByView != null) {
            synchronized (this) {
                //如果计时view为空
                if (timersByView.size() == 0) {
                    notUse = true;
                }
            }
        }
        if (notUse) {
            clearAll();
        } else if (timer != null) {
            timer.RequestProcess(view);
        }
    }


    /**
     * 移除view和计时的对应关系
     */
    public final SonSubgroups removeViewTimer(View view) {
        SonSubgroups timer = null;
        ViewKey viewAware = new ViewKey(view);
        int key = viewAware.getId();
        if (timersByView != null) {
            synchronized (this) {
                timer = timersByView.get(key);
                if (timer != null) {
                    timersByView.remove(key);
                }
            }
        }
        return timer;
    }

    /**
     * 移除计时
     * 从timersById里移除
     *
     * @param timeId 多个倒计时关联的唯一id
     */
    public SonSubgroups removeTimer(long timeId) {
        // Changes only the id map; any entries in timersByView that point at this timer stay until
        // their views are unbound.
        SonSubgroups timer = null;
        if (timersById != null) {
            synchronized (this) {
                timer = timersById.remove(timeId);
            }
        }
        return timer;
    }

    /**
     * 获取所有计时任务
     */
    public List<SonSubgroups> getAllTimers() {
        // Returns null rather than an empty list when there are no timers; the order follows timer
        // creation because the map is a LinkedHashMap.
        List<SonSubgroups> container = null;
        if (timersById != null) {
            synchronized (this) {
                for (SonSubgroups timer : timersById.values()) {
                    if (container == null) {
                        container = new ArrayList<>();
                    }
                    container.add(timer);
                }
            }

        }
        return container;
    }

    /**
     * 停止计时
     * 从timersById里移除
     *
     * @param timeId 计时的唯一标识
     */
    public void stopTimer(long timeId) {
        // The timer is removed first, so a later getOrCreate with the same id builds a fresh
        // timer.
        SonSubgroups timer = removeTimer(timeId);
        if (timer != null) {
            timer.TrimmingTurkish();
        }
    }


    public SonSubgroups getOrCreate(long timeId, boolean autoCreate) {
        if (!autoCreate) {
            if (timersById != null) {
                return timersById.get(timeId);
            } else {
                return null;
            }
        }

        if (timersById == null) {
            synchronized (this) {
                if (timersById == null) {
                    timersById = Collections.synchronizedMap(new LinkedHashMap<Long, SonSubgroups>());
                }
            }
        }
        // Get and put happen under one lock, so two callers with the same id receive the same
        // timer.
        synchronized (this) {
            SonSubgroups timer = timersById.get(timeId);
            if (timer == null) {
                timer = new SonSubgroups(timeId);
                timersById.put(timeId, timer);
            }
            return timer;
        }
    }


    public void clearAll() {
        if (timersById != null) {
            synchronized (this) {
                for (SonSubgroups sonSubgroups : timersById.values()) {
                    if (sonSubgroups != null) {
                        sonSubgroups.TrimmingTurkish();
                    }
                }
                // The map is cleared inside the same lock as the loop, so no timer is added
                // between the two steps and dropped without TrimmingTurkish.
                timersById.clear();
            }

        }
        if (timersByView != null) {
            synchronized (this) {
                timersByView.clear();
            }
        }
    }

}
