// Stand-in for com.tencent.mmkv.MMKVLogLevel (Tencent MMKV), whose native library cannot load on the JVM.
package com.tencent.mmkv;

/**
 * Only LevelInfo; MMKV also has debug, warning, error and none levels.
 */
public enum MMKVLogLevel {
    LevelInfo
}
