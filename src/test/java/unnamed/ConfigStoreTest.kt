/*
 * Robolectric tests of ConfigStore's stored getters and setters and its daily reset, expecting the
 * defaults 0, true and false before anything is written.
 */
package unnamed

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigStoreTest {
    @Test
    fun gettersReadWhatSettersStored() {
        assertEquals(0, ConfigStore.getQuickenPage())
        assertTrue(ConfigStore.isConfigFirstProgress())
        assertFalse(ConfigStore.isWallpaperSet())
        ConfigStore.setQuickenPage(3)
        ConfigStore.setConfigFirstProgress(false)
        ConfigStore.setWallpaperSet(true)
        ConfigStore.setOpenVipTime(42L)
        assertEquals(3, ConfigStore.getQuickenPage())
        assertFalse(ConfigStore.isConfigFirstProgress())
        assertTrue(ConfigStore.isWallpaperSet())
        assertEquals(42L, ConfigStore.getOpenVipTime())
    }

    @Test
    fun resetDailyClearsCountersOncePerDay() {
        val prefs = ConfigStore.getPrefs()
        ConfigStore.setQuickenPage(4)
        ConfigStore.setJunkCleanPage(2)
        ConfigStore.resetDaily()
        assertEquals(0, ConfigStore.getQuickenPage() + ConfigStore.getJunkCleanPage())
        val firstRun = prefs.getLong("kfoat_dkqweqfkdkdf", 0L)
        assertNotEquals(0L, firstRun)
        ConfigStore.setQuickenPage(5)
        // A second reset on the same day leaves the counter at 5.
        ConfigStore.resetDaily()
        assertEquals(5, ConfigStore.getQuickenPage())
        // Moving kfoatid_dkcvdffalsldf two days back (2 × 86 400 000 ms) makes the next reset
        // clear the counter again. kfoat_dkqweqfkdkdf, already set to 7, is not rewritten.
        prefs.putLong("kfoatid_dkcvdffalsldf", System.currentTimeMillis() - 2 * 86_400_000L)
        prefs.putLong("kfoat_dkqweqfkdkdf", 7L)
        ConfigStore.resetDaily()
        assertEquals(0, ConfigStore.getQuickenPage())
        assertEquals(7L, prefs.getLong("kfoat_dkqweqfkdkdf", 0L))
    }

    @Test
    fun imageRestorationPhotoIsPickedOnceIn20To500() {
        // The photo count is drawn once within 20..500 and then kept, so a second read returns the
        // same value.
        val picked = ConfigStore.getImageRestorationPhoto()
        assertTrue(picked in 20..500)
        assertEquals(picked, ConfigStore.getImageRestorationPhoto())
    }
}
