package com.zalmevio.analytics

/**
 * Parent of the SDK's process-wide managers.
 */
abstract class BaseManager
