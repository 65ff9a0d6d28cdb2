/*
 * Hosts DocumentFragment in a plain FragmentActivity and checks that its visible title bar starts
 * with the name from the DOC_NAME argument and follows later values of showDocName. commitNow
 * creates the view synchronously, and the idle after setting the value lets the LiveData observer
 * run on the main looper.
 */
package com.noah.filemanager.fragment

import android.os.Bundle
import android.os.Looper
import android.view.View

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DocumentFragmentTest {
    @Test
    fun titleBarShowsTheDocumentName() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DocumentFragment().apply { arguments = Bundle().apply { putString(DocumentFragment.DOC_NAME, "report.pdf") } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val title = fragment.binding.titleBar.titleText
        assertEquals(View.VISIBLE, fragment.binding.titleBar.root.visibility)
        assertEquals("report.pdf", title.text.toString())
        fragment.showDocName.value = "notes.txt"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("notes.txt", title.text.toString())
    }
}
