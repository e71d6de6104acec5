// Stand-in for firebase-dynamic-links' DynamicLink (not served by Maven Central): builds the long
// link locally from the prefix and the parameters set on it.
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DynamicLink private constructor(val uri: Uri) {

    class Builder internal constructor() {
        private var link: Uri? = null
        private var domainUriPrefix: String = ""
        private val query = LinkedHashMap<String, String>()

        fun setLink(link: Uri): Builder = apply { this.link = link }

        fun setDomainUriPrefix(prefix: String): Builder = apply { domainUriPrefix = prefix }

        fun setAndroidParameters(parameters: AndroidParameters): Builder = apply { query.putAll(parameters.values) }

        fun setSocialMetaTagParameters(parameters: SocialMetaTagParameters): Builder =
            apply { query.putAll(parameters.values) }

        fun setGoogleAnalyticsParameters(parameters: GoogleAnalyticsParameters): Builder =
            apply { query.putAll(parameters.values) }

        /**
         * Unlike the library, which rejects a build when no domain prefix was set, this stub
         * builds a link even if setDomainUriPrefix was never called.
         */
        fun buildDynamicLink(): DynamicLink {
            val builder = Uri.parse(domainUriPrefix).buildUpon()
            link?.let { builder.appendQueryParameter("link", it.toString()) }
            for ((key, value) in query) {
                builder.appendQueryParameter(key, value)
            }
            return DynamicLink(builder.build())
        }

        /** No link service here: the short link is the long link. */
        fun buildShortDynamicLink(): Task<ShortDynamicLink> =
            Tasks.forResult(ShortDynamicLink(buildDynamicLink().uri))
    }

    class AndroidParameters internal constructor(internal val values: Map<String, String>) {
        class Builder(packageName: String) {
            private val values = linkedMapOf("apn" to packageName)

            fun setMinimumVersion(minimumVersion: Int): Builder = apply { values["amv"] = minimumVersion.toString() }

            fun build(): AndroidParameters = AndroidParameters(values)
        }
    }

    class SocialMetaTagParameters internal constructor(internal val values: Map<String, String>) {
        class Builder {
            private val values = LinkedHashMap<String, String>()

            fun setTitle(title: String): Builder = apply { values["st"] = title }

            fun setDescription(description: String): Builder = apply { values["sd"] = description }

            fun setImageUrl(imageUrl: Uri): Builder = apply { values["si"] = imageUrl.toString() }

            fun build(): SocialMetaTagParameters = SocialMetaTagParameters(values)
        }
    }

    class GoogleAnalyticsParameters internal constructor(internal val values: Map<String, String>) {
        class Builder {
            private val values = LinkedHashMap<String, String>()

            fun setSource(source: String?): Builder = apply { if (source != null) values["utm_source"] = source }

            fun build(): GoogleAnalyticsParameters = GoogleAnalyticsParameters(values)
        }
    }
}
