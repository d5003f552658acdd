/*
 * Creates and owns a JavaScript-enabled WebView for one session id and passes it each keyed
 * resource URL. DeleteHockey runs the parent's step and then initWebView, which builds the
 * WebView, hands it to the inherited DiphthongHelper, passes the session id and every resource URL
 * with its key to RequestProcess, and records startTime. EstonianTone later detaches the WebView
 * and destroys it after a delay computed from startTime. DeleteHockey must therefore run before
 * EstonianTone for the delay to use a real elapsed time.
 */
package com.iab.omid.library.fyber.publisher;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.webkit.WebView;

import com.iab.omid.library.fyber.adsession.BadStrings;
import com.iab.omid.library.fyber.adsession.EntersPromise;
import com.iab.omid.library.fyber.adsession.TrimmingTurkish;
import com.iab.omid.library.fyber.b.RequestProcess;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class InjectingPublisher extends AdSessionStatePublisher {
   public WebView webView;
   /**
    * Stamped at the end of initWebView. While it is null, EstonianTone falls back to the shortest
    * 2 s delay.
    */
   public Long startTime = null;
   /**
    * Keyed resources whose DiphthongHelper() URLs are sent to the WebView in initWebView.
    */
   public final Map<String, BadStrings> resources;
   public final String sessionId;

   public InjectingPublisher(Map<String, BadStrings> resources, String sessionId) {
      this.resources = resources;
      this.sessionId = sessionId;
   }

   public static WebView getWebView(InjectingPublisher publisher) {
      return publisher.webView;
   }

   /**
    * Copies every entry of the context's map into one JSON object through
    * d.SonSubgroups.EntersPromise, then passes that object on with the session and context.
    */
   @Override
   public void BadStrings(EntersPromise session, TrimmingTurkish context) {
      JSONObject json = new JSONObject();
      Map<String, BadStrings> sessionResources = context.BadStrings();

      for (String key : sessionResources.keySet()) {
         com.iab.omid.library.fyber.d.SonSubgroups.EntersPromise(json, key, sessionResources.get(key));
      }

      EntersPromise(session, context, json);
   }

   @Override
   public void DeleteHockey() {
      super.DeleteHockey();
      this.initWebView();
   }

   @Override
   public void EstonianTone() {
      super.EstonianTone();
      Long start = this.startTime;
      long elapsedMillis;
      // With no start time, elapsed is taken as 4000 ms, so the delay becomes max(0, 2000) = 2000
      // ms.
      if (start == null) {
         elapsedMillis = 4000L;
      } else {
         elapsedMillis = TimeUnit.MILLISECONDS.convert(
               com.iab.omid.library.fyber.d.TrimmingTurkish.DeleteHockey() - start, TimeUnit.NANOSECONDS);
      }

      // new Handler() binds to the calling thread's looper, so this must run on a thread that has
      // one.
      Handler handler = new Handler();
      // Captured before the field is cleared below, so the delayed task destroys this WebView. For
      // example, 1000 ms elapsed gives max(3000, 2000) = 3000 ms.
      final WebView webViewToDestroy = this.webView;

      final class DestroyWebViewTask implements Runnable {
         public void run() {
            webViewToDestroy.destroy();
         }
      }

      // Destroy no sooner than 4 s after setup and no sooner than 2 s from now.
      handler.postDelayed(new DestroyWebViewTask(), Math.max(4000L - elapsedMillis, 2000L));
      this.webView = null;
   }

   @SuppressLint({"SetJavaScriptEnabled"})
   public void initWebView() {
      this.webView = new WebView(com.iab.omid.library.fyber.b.TrimmingTurkish.DeleteHockey().DiphthongHelper());
      this.webView.getSettings().setJavaScriptEnabled(true);
      this.DiphthongHelper(this.webView);
      RequestProcess.DeleteHockey().LowercaseRename(this.webView, this.sessionId);

      for (String key : this.resources.keySet()) {
         String url = this.resources.get(key).DiphthongHelper().toExternalForm();
         RequestProcess.DeleteHockey().RequestProcess(this.webView, url, key);
      }

      // Stamped after the injection loop, so EstonianTone measures elapsed time from the end of
      // setup.
      this.startTime = com.iab.omid.library.fyber.d.TrimmingTurkish.DeleteHockey();
   }
}
