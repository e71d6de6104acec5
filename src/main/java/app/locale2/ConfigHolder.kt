/*
 * Holds one LocaleProviderImpl, created lazily on first access and then shared.
 */
package app.locale2

object ConfigHolder {

    val provider: LocaleProvider by lazy { LocaleProviderImpl() }

}
