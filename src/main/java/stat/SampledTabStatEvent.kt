/*
 * Main-tab statistic event that reports only when a random draw stays within a remotely set sample
 * value.
 */
package stat

import app.remoteconfig.RemoteSettings
import com.teltavik.book.main.stat.MainTabStatEvent
import kotlin.random.Random
import kotlin.random.nextInt

class SampledTabStatEvent(override val action: MainTabStatEvent.Action) : MainTabStatEvent("tab_main") {
  override fun reportSampled() {
    var sample =
      RemoteSettings.reportEventMainSample.takeIf { it > 0 } ?: 10000
    val r = Random.nextInt(0..999)
    // With r in 0..999, a sample of 500 reports on 501 of 1000 draws; the 10000 fallback for
    // non-positive settings always reports.
    if (r > sample) return

    report()
  }
}
