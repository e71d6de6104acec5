/*
 * Kinds of message native code sends to the page, each mapped to the string held in msgType.
 */
package com.teltavik.book.webview.jsbridge.data

enum class NativeMessageType (val msgType:String){
    MSG_COUNTRY_SELECT("msg_country_select"),
    MSG_REFRESH_PRODUCT("msg_refresh_product"),
    MSG_REFRESH_MY_VIP("msg_refresh_my_vip"),
    MSG_BACK("msg_back"),
    MSG_COIN_CHANGE("msg_coin_change"),
    MSG_LIFECYCLE("msg_lifecycle");
}
