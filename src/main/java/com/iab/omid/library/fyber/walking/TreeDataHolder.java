/*
 * Keeps the most recent tree JSON, which is set through a and read through b. Flush, full and
 * partial dispatch requests become task objects handed to the dispatcher's DiphthongHelper. Each
 * task is built with a reference to this holder, and the full and partial tasks also carry the
 * JSON, the session key set and the timestamp.
 */
package com.iab.omid.library.fyber.walking;

import androidx.annotation.BasalCaption;

import java.util.HashSet;

import org.json.JSONObject;

public class TreeDataHolder implements SonSubgroups$DiphthongHelper.SonSubgroups {
   public JSONObject treeData;
   public final SonSubgroups$TrimmingTurkish dispatcher;

   public TreeDataHolder(SonSubgroups$TrimmingTurkish dispatcher) {
      this.dispatcher = dispatcher;
   }

   public void flushPending() {
      this.dispatcher.DiphthongHelper(new SonSubgroups$RequestProcess(this));
   }

   public void dispatchFull(JSONObject json, HashSet<String> sessionKeys, long timestamp) {
      this.dispatcher.DiphthongHelper(new SonSubgroups$FieldTennis(this, sessionKeys, json, timestamp));
   }

   public void dispatchPartial(JSONObject json, HashSet<String> sessionKeys, long timestamp) {
      this.dispatcher.DiphthongHelper(new SonSubgroups$BadStrings(this, sessionKeys, json, timestamp));
   }

   @Override
   @BasalCaption
   public void a(JSONObject json) {
      this.treeData = json;
   }

   @Override
   @BasalCaption
   public JSONObject b() {
      return this.treeData;
   }
}
