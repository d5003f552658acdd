/*
 * Runs at app startup through androidx.startup, after YoloStorageHttpInitializer, to build one
 * Gson instance and share it with both GsonUtils and a Retrofit builder. Request maps built with
 * GsonUtils and Retrofit response bodies are therefore handled by the same Gson. The builder is
 * stored in ServiceTable under "yolo_http_key" for service creation elsewhere.
 */
package com.bribeza.repository.http.initializer

import android.content.Context

import androidx.startup.Initializer as SonSubgroups

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder
import com.bribeza.cache.storage.initializer.YoloStorageHttpInitializer
import com.bribeza.http.api.ServiceTable
import com.bribeza.repository.http.gson.KotlinJsonTypeAdapterFactory
import com.bribeza.repository.http.retrofit.adapter.flow.FlowCallAdapterFactory

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class YoloRepositoryHttpInitializer : SonSubgroups<Boolean> {
  override fun create(context: Context): Boolean {
    val gson = GsonBuilder()
      .registerTypeAdapterFactory(
        KotlinJsonTypeAdapterFactory.create(
          true
        )
      )
      .setObjectToNumberStrategy(com.bribeza.repository.http.gson.FlexibleNumberStrategy())
      .create()
    GsonUtils.setGsonDelegate(gson)
    ServiceTable.setBuilder(
      "yolo_http_key",
      Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(FlowCallAdapterFactory.create())
    )
    return true
  }

  /**
   * androidx.startup runs the listed initializer before create here, so the storage setup is done
   * first.
   */
  override fun dependencies(): List<Class<out SonSubgroups<*>>> =
    listOf(YoloStorageHttpInitializer::class.java)
}
