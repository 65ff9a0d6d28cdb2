/*
 * Robolectric tests that call four callback adapters by hand and check what they leave behind: the
 * interstitial load listener and the loader it feeds, the Volley error forwarder, the
 * winning-dialog click listener and the privacy-policy span.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.android.volley.VolleyError
import com.kwad.sdk.api.KsInterstitialAd
import com.landevel.gtsdrain.R
import com.xm.ark.base.net.ICommonRequestListener
import com.xm.ark.privacyAgreement.PrivacyAgreementAgainDialog
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2
import com.xm.ark.support.functions.WinningDialog.`GeneralWinningDialog2$3`
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdCallbacksTest {
    @Test
    fun ksLoadFailuresTryNextSourceAndLoadedAdReportsToListener() {
        val loader = KsInterstitialLoader()
        var next = 0
        loader.nextLoader = Runnable { next++ }
        val listener = KsInterstitialLoadListener(loader)
        // An error, an empty list and a null list each count as a failure: each calls nextLoader
        // once (next goes from 0 to 3) and adds one entry to failures, the error as code plus
        // message, the other two as empty strings.
        listener.onError(3, "bad")
        listener.onInterstitialAdLoad(emptyList())
        listener.onInterstitialAdLoad(null)
        assertEquals(3, next)
        assertEquals(listOf("3bad", "", ""), loader.failures)

        val events = mutableListOf<String>()
        loader.adListener = object : SimpleAdListener() {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdClicked() { events += "clicked" }
            override fun onAdShowed() { events += "showed" }
            override fun onAdClosed() { events += "closed" }
            override fun onSkippedVideo() { events += "skipped" }
        }
        // The fake ad keeps whatever interaction listener the loader installs, so the test can
        // later fire its callbacks as the SDK would.
        var set: KsInterstitialAd.AdInteractionListener? = null
        val ad = object : KsInterstitialAd {
            override fun getMediaExtraInfo(): Map<String, Any> = mapOf("price" to 1)
            override fun setAdInteractionListener(l: KsInterstitialAd.AdInteractionListener) { set = l }
        }
        listener.onInterstitialAdLoad(listOf(ad))
        assertSame(ad, loader.interstitialAd)
        assertSame(loader.interactionListener, set)
        assertEquals(mapOf("price" to 1), loader.mediaExtraInfo)
        // SDK callbacks are expected to reach the app listener under its own names: onAdShow as
        // onAdShowed, onPageDismiss as onAdClosed, onSkippedAd as onSkippedVideo; the one click
        // sets clicks to 1.
        set!!.run { onAdClicked(); onAdShow(); onPageDismiss(); onSkippedAd() }
        assertEquals(listOf("loaded", "clicked", "showed", "closed", "skipped"), events)
        assertEquals(1, loader.clicks)
    }

    @Test
    fun errorMessageReachesOnFail() {
        var got: String? = null
        ErrorMessageForwarder(ICommonRequestListener { got = it }).onErrorResponse(VolleyError("timeout"))
        assertEquals("timeout", got)
    }

    @Test
    fun winningDialogClickClicksFirstChildAndFinishes() {
        // An activity whose container has no child must still finish on click; the second case
        // adds a clickable child and expects the click to reach it as well.
        val empty = Robolectric.buildActivity(GeneralWinningDialog2::class.java).setup().get()
        WinningDialogClickListener(`GeneralWinningDialog2$3`(empty)).onClick(View(empty))
        assertTrue(empty.isFinishing)
        val dialog = Robolectric.buildActivity(GeneralWinningDialog2::class.java).setup().get()
        var clicked = false
        GeneralWinningDialog2.getContainer(dialog).addView(View(dialog).apply { setOnClickListener { clicked = true } })
        WinningDialogClickListener(`GeneralWinningDialog2$3`(dialog)).onClick(View(dialog))
        assertTrue(clicked && dialog.isFinishing)
    }

    @Test
    fun privacyPolicySpanReports2AndOpensThePolicyPage() {
        val app = RuntimeEnvironment.getApplication()
        var result = 0
        // The span is expected to pass 2 to the dialog's callback and to start a VIEW intent on
        // the privacy_policy_url string, which the test reads back from the application's
        // started-activity queue.
        PrivacyPolicySpan(PrivacyAgreementAgainDialog(app) { result = it }).onClick(View(app))
        assertEquals(2, result)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(app.getString(R.string.privacy_policy_url), intent.dataString)
    }
}
