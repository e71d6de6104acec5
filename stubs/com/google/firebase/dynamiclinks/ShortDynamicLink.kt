// Stand-in for firebase-dynamic-links' ShortDynamicLink (not served by Maven Central).
package com.google.firebase.dynamiclinks

import android.net.Uri

class ShortDynamicLink(val shortLink: Uri?)
