package com.zalmevio.analytics

/**
 * Options a Flutter host passes at initialisation; the Android entry points pass none.
 */
class FlutterOptions
