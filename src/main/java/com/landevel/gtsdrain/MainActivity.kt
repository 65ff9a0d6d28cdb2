/*
 * Hosts NatureHomeFragment in a FrameLayout built in code.
 */
package com.landevel.gtsdrain

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.landevel.gtsdrain.home.NatureHomeFragment

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container needs an id so the fragment transaction below can target it.
        setContentView(FrameLayout(this).apply { id = R.id.home_container })
        // After recreation the fragment manager restores the fragment itself; adding it again
        // would show two copies.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.home_container, NatureHomeFragment()).commit()
        }
    }
}
