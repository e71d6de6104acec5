// Stand-in for com.google.firebase.dynamiclinks.ktx (Firebase Dynamic Links KTX, not served by the
// registry): the extension the app calls.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
