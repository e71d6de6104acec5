// Stand-in for com.google.firebase.ktx.Firebase (Firebase KTX, not served by the registry): the
// receiver of the Firebase service extensions.
package com.google.firebase.ktx

object Firebase
