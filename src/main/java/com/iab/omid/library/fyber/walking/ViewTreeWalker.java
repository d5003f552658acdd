/*
 * Walks tracked views on the main thread about every 200 ms, builds JSON trees from them and hands
 * the trees to a TreeDataHolder, then reports the view count and elapsed time to listeners. start
 * posts processRunnable at once and idleRunnable after 200 ms on a main-looper handler.
 * idleRunnable keeps reposting both while scheduledHandler is set, and stop clears that handler.
 * Each pass runs resetState, processPendingViews and reportTiming in that order, and these share
 * viewCount, obstructionViews, trackObstructions and processStartNanos. dispatchView hands the
 * node processor this walker as its callback, and each visited view re-enters through
 * DeleteHockey(View, ...) to descend further.
 */
package com.iab.omid.library.fyber.walking;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.BasalCaption;

import com.iab.omid.library.fyber.adsession.EntersPromise;
import com.iab.omid.library.fyber.d.FieldTennis;
import com.iab.omid.library.fyber.e.ViewReference;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ViewTreeWalker implements com.iab.omid.library.fyber.c.DeleteHockey.DeleteHockey_2 {
   /**
    * Set by scheduleProcessing and cleared by removePendingProcess. Once it is null, idleRunnable
    * stops rescheduling.
    */
   public static Handler scheduledHandler = null;
   /**
    * The single shared walker, created when the class loads, that processRunnable processes.
    */
   public static ViewTreeWalker instance = new ViewTreeWalker();
   /**
    * Main-looper handler that reset uses to run flushPending on the main thread.
    */
   public static Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * Always processes the shared instance, not whichever walker scheduled it.
    */
   public static final Runnable processRunnable = new Runnable() {
      public void run() {
         ViewTreeWalker.runProcess(ViewTreeWalker.getInstance());
      }
   };
   // Processes the tree now and reschedules itself every 200 ms while a handler is set.
   public static final Runnable idleRunnable = new Runnable() {
      public void run() {
         if (ViewTreeWalker.getScheduledHandler() != null) {
            ViewTreeWalker.getScheduledHandler().post(ViewTreeWalker.getProcessRunnable());
            ViewTreeWalker.getScheduledHandler().postDelayed(ViewTreeWalker.getIdleRunnable(), 200L);
         }

      }
   };
   /**
    * Untracked obstruction views found in the current pass. resetState clears the list, and the
    * end of processPendingViews hands it to every session.
    */
   public final List<ViewReference> obstructionViews = new ArrayList<>();
   public List<ViewTreeWalker.TreeListener> treeListeners = new ArrayList<>();
   /**
    * True for a pass once any session's AmharicMapping() returned true in resetState.
    */
   public boolean trackObstructions = false;
   public TreeDataHolder dataHolder;
   public SonSubgroups viewTracker;
   /**
    * Clock reading taken in resetState and subtracted in reportTiming. It is treated as
    * nanoseconds.
    */
   public long processStartNanos;
   /**
    * Views visited in the current pass, counted in DeleteHockey(View, ...) and reported to
    * listeners.
    */
   public int viewCount;
   public com.iab.omid.library.fyber.c.SonSubgroups nodeProvider;

   public ViewTreeWalker() {
      this.viewTracker = new SonSubgroups();
      this.nodeProvider = new com.iab.omid.library.fyber.c.SonSubgroups();
      this.dataHolder = new TreeDataHolder(new SonSubgroups$TrimmingTurkish());
   }

   public static Handler getScheduledHandler() {
      return scheduledHandler;
   }

   public static ViewTreeWalker getInstance() {
      return instance;
   }

   public static Runnable getProcessRunnable() {
      return processRunnable;
   }

   public static Runnable getIdleRunnable() {
      return idleRunnable;
   }

   public static TreeDataHolder getDataHolder(ViewTreeWalker walker) {
      return walker.dataHolder;
   }

   public static void runProcess(ViewTreeWalker walker) {
      walker.processAll();
   }

   /**
    * Order matters: resetState zeroes the counters and records the start time that reportTiming
    * subtracts after processPendingViews has filled them.
    */
   public final void processAll() {
      this.resetState();
      this.processPendingViews();
      this.reportTiming();
   }

   /**
    * Returns true when the tracker knows an id for the view. The caller then stops descending, so
    * that view's children are not walked.
    */
   public final boolean addIdIfPresent(View view, JSONObject json) {
      String id = this.viewTracker.DeleteHockey(view);
      if (id != null) {
         com.iab.omid.library.fyber.d.SonSubgroups.BadStrings(json, id);
         com.iab.omid.library.fyber.d.SonSubgroups.FieldTennis(json, this.viewTracker.LowercaseRename(view));
         this.viewTracker.AbbreviationSpouse();
         return true;
      } else {
         return false;
      }
   }

   /**
    * A view is visited only if FieldTennis.TrimmingTurkish accepts it and its category is not
    * UNDERLYING_VIEW. Its JSON is then attached to parentJson and it is counted.
    */
   @Override
   public void DeleteHockey(View view, com.iab.omid.library.fyber.c.DeleteHockey nodeProcessor, JSONObject parentJson, boolean isParentTracked) {
      if (FieldTennis.TrimmingTurkish(view)) {
         c viewType = this.viewTracker.DirectionAzerbaijani(view);
         if (viewType != c.UNDERLYING_VIEW) {
            JSONObject viewJson = nodeProcessor.a(view);
            com.iab.omid.library.fyber.d.SonSubgroups.DirectionAzerbaijani(parentJson, viewJson);
            // A view with an id ends its branch here. Only views without an id get tracked info,
            // obstruction checks and recursion.
            if (!this.addIdIfPresent(view, viewJson)) {
               boolean hasTrackedInfo = this.addTrackedInfo(view, viewJson);
               boolean isTracked;
               // Tracked status is inherited: a tracked parent makes every descendant reached
               // through dispatchView tracked. For example, parent true with no info here still
               // gives true.
               if (isParentTracked || hasTrackedInfo) {
                  isTracked = true;
               } else {
                  isTracked = false;
               }

               // Obstructions are collected only when neither they nor any ancestor is tracked,
               // and only in passes that set trackObstructions.
               if (this.trackObstructions && viewType == c.OBSTRUCTION_VIEW && !isTracked) {
                  this.obstructionViews.add(new ViewReference(view));
               }

               this.dispatchView(view, nodeProcessor, viewJson, viewType, isTracked);
            }

            // Counted even when addIdIfPresent stopped the descent.
            ++this.viewCount;
         }
      }
   }

   /**
    * Has no effect while already running, because scheduleProcessing returns early when a handler
    * exists.
    */
   public void start() {
      this.scheduleProcessing();
   }

   /**
    * Stops scheduling and drops all listeners, then posts flushPending to the main thread.
    */
   public void reset() {
      this.stop();
      this.treeListeners.clear();
      mainHandler.post(new Runnable() {
         public void run() {
            ViewTreeWalker.getDataHolder(ViewTreeWalker.this).flushPending();
         }
      });
   }

   /**
    * Ignores a listener that is already registered, so each listener is notified once per pass.
    */
   public void addListener(ViewTreeWalker.TreeListener listener) {
      if (!this.treeListeners.contains(listener)) {
         this.treeListeners.add(listener);
      }

   }

   /**
    * Copies the tracker's info for the view into its JSON. The return value feeds the isTracked
    * decision in DeleteHockey(View, ...).
    */
   public final boolean addTrackedInfo(View view, JSONObject json) {
      SonSubgroups.DeleteHockey trackedInfo = this.viewTracker.BadStrings(view);
      if (trackedInfo != null) {
         com.iab.omid.library.fyber.d.SonSubgroups.RequestProcess(json, trackedInfo);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Adds a child node for the session only when the tracker has a value for sessionKey; otherwise
    * json is left unchanged.
    */
   public final void addSessionInfo(String sessionKey, View view, JSONObject json) {
      com.iab.omid.library.fyber.c.DeleteHockey nodeProcessor = this.nodeProvider.SonSubgroups();
      String sessionValue = this.viewTracker.SonSubgroups(sessionKey);
      if (sessionValue != null) {
         JSONObject sessionJson = nodeProcessor.a(view);
         com.iab.omid.library.fyber.d.SonSubgroups.BadStrings(sessionJson, sessionKey);
         com.iab.omid.library.fyber.d.SonSubgroups.LowercaseRename(sessionJson, sessionValue);
         com.iab.omid.library.fyber.d.SonSubgroups.DirectionAzerbaijani(json, sessionJson);
      }

   }

   public void removeListener(ViewTreeWalker.TreeListener listener) {
      if (this.treeListeners.contains(listener)) {
         this.treeListeners.remove(listener);
      }

   }

   /**
    * Runs at the start of every pass. The session loop stops at the first session whose
    * AmharicMapping() is true.
    */
   public final void resetState() {
      this.viewCount = 0;
      this.obstructionViews.clear();
      this.trackObstructions = false;

      for (EntersPromise session : com.iab.omid.library.fyber.b.DeleteHockey.DeleteHockey().RequestProcess()) {
         if (session.AmharicMapping()) {
            this.trackObstructions = true;
            break;
         }
      }

      this.processStartNanos = com.iab.omid.library.fyber.d.TrimmingTurkish.DeleteHockey();
   }

   public void stop() {
      this.removePendingProcess();
   }

   /**
    * The boolean tells the node processor whether the category is PARENT_VIEW. processPendingViews
    * relies on this to start the walk from a null root.
    */
   public final void dispatchView(View view, com.iab.omid.library.fyber.c.DeleteHockey nodeProcessor, JSONObject json, c viewType, boolean isTracked) {
      nodeProcessor.DeleteHockey(view, json, this, viewType == c.PARENT_VIEW, isTracked);
   }

   public final void reportTiming() {
      long now = com.iab.omid.library.fyber.d.TrimmingTurkish.DeleteHockey();
      this.notifyListeners(now - this.processStartNanos);
   }

   @BasalCaption
   public void processPendingViews() {
      // TryNotifies runs before any key set is read, and ExactProlog runs after all dispatching,
      // so the two bracket the pass on the tracker.
      this.viewTracker.TryNotifies();
      long timestamp = com.iab.omid.library.fyber.d.TrimmingTurkish.DeleteHockey();
      com.iab.omid.library.fyber.c.DeleteHockey nodeProcessor = this.nodeProvider.DeleteHockey();
      if (this.viewTracker.EntersPromise().size() > 0) {
         // Each key in viewTracker.EntersPromise() gets its own tree and a one-element key set,
         // both sent through dispatchFull.
         for (String sessionKey : this.viewTracker.EntersPromise()) {
            JSONObject json = nodeProcessor.a(null);
            this.addSessionInfo(sessionKey, this.viewTracker.FieldTennis(sessionKey), json);
            com.iab.omid.library.fyber.d.SonSubgroups.TrimmingTurkish(json);
            HashSet<String> sessionKeys = new HashSet<>();
            sessionKeys.add(sessionKey);
            this.dataHolder.dispatchFull(json, sessionKeys, timestamp);
         }
      }

      // The shared tree is built only when DiphthongHelper() has keys. With none, flushPending is
      // dispatched instead and no obstructions are sent.
      if (this.viewTracker.DiphthongHelper().size() > 0) {
         JSONObject json = nodeProcessor.a(null);
         // Starts the recursive walk from a null view marked PARENT_VIEW and untracked, so tracked
         // status starts false at the roots.
         this.dispatchView(null, nodeProcessor, json, c.PARENT_VIEW, false);
         com.iab.omid.library.fyber.d.SonSubgroups.TrimmingTurkish(json);
         this.dataHolder.dispatchPartial(json, this.viewTracker.DiphthongHelper(), timestamp);
         // obstructionViews is filled by the walk just above, so it must be read after
         // dispatchView returns.
         if (this.trackObstructions) {
            for (EntersPromise session : com.iab.omid.library.fyber.b.DeleteHockey.DeleteHockey().RequestProcess()) {
               session.EstonianTone(this.obstructionViews);
            }
         }
      } else {
         this.dataHolder.flushPending();
      }

      this.viewTracker.ExactProlog();
   }

   /**
    * Each listener gets the count and the duration truncated to milliseconds; for example,
    * 2,700,000 ns gives 2 ms. TreeTimingListener instances also receive the raw nanoseconds.
    */
   public final void notifyListeners(long durationNanos) {
      if (this.treeListeners.size() > 0) {
         for (ViewTreeWalker.TreeListener listener : this.treeListeners) {
            listener.onTreeProcessed(this.viewCount, TimeUnit.NANOSECONDS.toMillis(durationNanos));
            if (listener instanceof ViewTreeWalker.TreeTimingListener) {
               ((ViewTreeWalker.TreeTimingListener) listener).onTreeProcessedNano(this.viewCount, durationNanos);
            }
         }
      }

   }

   /**
    * Removes only idleRunnable from the handler. Nulling scheduledHandler lets a later
    * scheduleProcessing create a fresh one.
    */
   public final void removePendingProcess() {
      Handler handler = scheduledHandler;
      if (handler != null) {
         handler.removeCallbacks(idleRunnable);
         scheduledHandler = null;
      }

   }

   /**
    * Returns early when a handler already exists, so repeated starts do not stack loops. Otherwise
    * the first pass runs as soon as possible and later passes follow every 200 ms through
    * idleRunnable.
    */
   public final void scheduleProcessing() {
      if (scheduledHandler == null) {
         scheduledHandler = new Handler(Looper.getMainLooper());
         scheduledHandler.post(processRunnable);
         scheduledHandler.postDelayed(idleRunnable, 200L);
      }

   }

   /**
    * Listener that also receives the duration in nanoseconds, right after onTreeProcessed.
    */
   public interface TreeTimingListener extends ViewTreeWalker.TreeListener {
      void onTreeProcessedNano(int viewCount, long durationNanos);
   }

   /**
    * Called after each pass with the number of views visited and the pass duration in
    * milliseconds.
    */
   public interface TreeListener {
      void onTreeProcessed(int viewCount, long durationMillis);
   }
}
