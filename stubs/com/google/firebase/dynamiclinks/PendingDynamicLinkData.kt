// Stand-in for firebase-dynamic-links' PendingDynamicLinkData (not served by Maven Central).
package com.google.firebase.dynamiclinks

import android.net.Uri

class PendingDynamicLinkData(val link: Uri?)
