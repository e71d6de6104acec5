/*
 * Lists the app's distribution channels, each with its string identifier.
 */
package com.teltavik.global.channel

/**
 * app 各渠道定义
 */
enum class AppChannel(val channel: String) {
    GP("gp"),
    GOOGLE_PLAY("google-play"),
    OFFICIAL("official"),
    GOOGLE("google");
}
