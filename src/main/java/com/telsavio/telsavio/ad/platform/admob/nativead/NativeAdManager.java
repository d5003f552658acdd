/*
 * Process-wide static registries keyed by ad unit id: one NativeLoadState per unit, one show
 * listener per unit, and per-object AdListeners. NativeLoader replaces a unit's state on each real
 * load, and the state is queried for loading or held ads. Its event callbacks read the show
 * listener and fan out to the unit's AdListener map.
 */
package com.telsavio.telsavio.ad.platform.admob.nativead;

import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.telsavio.telsavio.listener.IAdShowListener;

import java.util.HashMap;
import java.util.Map;

public class NativeAdManager {
  /**
   * Created lazily, so read it through getLoaders rather than directly.
   */
  public static Map<String, NativeLoadState> loaders;
  public static Map<String, IAdShowListener> showListeners;
  /**
   * The outer key is the unit id and the inner key is an object id, so each object has at most one
   * listener per unit.
   */
  public static Map<String, Map<String, AdListener>> adListeners = new HashMap<>();

  public static Map<String, NativeLoadState> getLoaders() {
    if(null == loaders) {
      loaders = new HashMap<>();
    }
    return loaders;
  }

  public static NativeLoadState getLoader(String adUnitId) {
    return getLoaders().get(adUnitId);
  }

  public static NativeLoadState createState() {
    return new NativeLoadState();
  }

  /**
   * Does nothing when the unit has no state yet. It only swaps the loader of an existing state.
   */
  public static void attachLoader(String adUnitId, AdLoader adLoader) {
    NativeLoadState nativeLoadState = getLoader(adUnitId);
    if (nativeLoadState == null) {
      return;
    }
    nativeLoadState.setAdLoader(adLoader);
    getLoaders().put(adUnitId, nativeLoadState);
  }

  /**
   * Always returns a new, empty state registered for the unit. It has no loader, so isLoading and
   * hasAd are false until they are set.
   */
  public static NativeLoadState replaceState(String adUnitId) {
    Map<String, NativeLoadState> map = getLoaders();
    map.remove(adUnitId);
    NativeLoadState nativeLoadState = createState();
    map.put(adUnitId, nativeLoadState);
    return nativeLoadState;
  }

  /**
   * An unknown unit counts as not loading.
   */
  public static boolean isLoading(String adUnitId) {
    NativeLoadState nativeLoadState = getLoader(adUnitId);
    if (nativeLoadState == null) {
      return false;
    }
    return nativeLoadState.isLoading();
  }

  public static boolean hasAd(String adUnitId) {
    NativeLoadState nativeLoadState = getLoader(adUnitId);
    if (nativeLoadState == null) {
      return false;
    }
    return nativeLoadState.hasAd();
  }

  /**
   * Returns null both before any listener was set and for a unit that has none.
   */
  public static IAdShowListener getShowListener(String adUnitId) {
    if(null == showListeners) {
      return null;
    }
    if(showListeners.containsKey(adUnitId)) {
      return showListeners.get(adUnitId);
    }
    return null;
  }

  /**
   * A later call for the same unit replaces the earlier listener.
   */
  public static void setShowListener(String adUnitId, IAdShowListener showListener) {
    if(null == showListeners) {
      showListeners = new HashMap<>();
    }
    showListeners.remove(adUnitId);
    showListeners.put(adUnitId, showListener);
  }

  // Removes the state only when it has no request id or belongs to the given request
  public static void clearLoader(String adUnitId, String requestId) {
    Map<String, NativeLoadState> stateMap = getLoaders();
    if (!stateMap.containsKey(adUnitId)) {
      return;
    }
    NativeLoadState loadState = stateMap.get(adUnitId);
    // For example, with a stored request id "A", calling with "B" keeps the state. A state with no
    // request id yet is removed for any caller.
    if (loadState != null
        && loadState.getRequestId() != null
        && !loadState.getRequestId().equals(requestId)) {
      return;
    }
    stateMap.remove(adUnitId);
  }

  /**
   * Looking up an unknown unit stores an empty map for it as a side effect, so callers can iterate
   * the result directly.
   */
  public static Map<String, AdListener> getAdListeners(String unitId) {
    if (adListeners == null) {
      adListeners = new HashMap<>();
    }
    Map<String, AdListener> listeners = adListeners.get(unitId);
    if(listeners == null) {
      listeners = new HashMap<>();
      adListeners.put(unitId, listeners);
    }
    return listeners;
  }

  /**
   * An empty unit id is ignored. A null object id is also ignored, but the unit's empty map is
   * still created first. The same object id replaces its earlier listener.
   */
  public static void addAdListener(String unitId, String objId, AdListener adListener) {
    if(TextUtils.isEmpty(unitId)) {
      return;
    }
    Map<String, AdListener> listeners = getAdListeners(unitId);
    if (objId == null) {
      return;
    }
    listeners.put(objId, adListener);
  }

  public static void removeAdListener(String unitId, String objId) {
    if(TextUtils.isEmpty(unitId)) {
      return;
    }
    Map<String, AdListener> listeners = getAdListeners(unitId);
    if (objId == null) {
      return;
    }
    listeners.remove(objId);
  }

  /**
   * Drops the whole map; the next getAdListeners call for this unit recreates it empty.
   */
  public static void removeAdListeners(String unitId) {
    if(TextUtils.isEmpty(unitId)) {
      return;
    }
    adListeners.remove(unitId);
  }
}
