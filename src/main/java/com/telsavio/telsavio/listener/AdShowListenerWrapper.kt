package com.telsavio.telsavio.listener

import android.content.Context

/** The forwarding show listener (DeleteHockey) under the name the reward manager writes. */
open class AdShowListenerWrapper(context: Context, delegate: IAdShowListener?) : DeleteHockey(context, delegate)
