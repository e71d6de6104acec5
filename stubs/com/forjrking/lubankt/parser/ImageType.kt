// Stand-in for Luban-kt's ImageType (com.forjrking.lubankt is not served by Maven Central): the
// image kinds a parser can report.
package com.forjrking.lubankt.parser

/**
 * Only UNKNOWN here, unlike Luban-kt's enum, which also names the formats its parser detects.
 */
enum class ImageType {
    UNKNOWN
}
