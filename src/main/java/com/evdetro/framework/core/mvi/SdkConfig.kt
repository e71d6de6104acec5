package com.evdetro.framework.core.mvi

/**
 * Settings of the default page state views, handed to the error state view that
 * SdkInitializer's provider builds.
 */
class SdkConfig
