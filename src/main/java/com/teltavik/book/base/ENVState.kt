package com.teltavik.book.base

/**
 * @describe 环境配置
 */
enum class ENVState(val state: String) {

    /**
     * The state string is the lowercase environment key.
     */
    Dev("dev"), // 开发环境
    Test("test"), // 测试环境
    Prod("prod") // 生产环境
}
