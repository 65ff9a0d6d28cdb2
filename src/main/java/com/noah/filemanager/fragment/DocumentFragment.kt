/*
 * Inflates FragmentDocumentBinding in onCreateView, which is what makes the lateinit binding
 * readable. Once the view exists, it feeds showDocName to a DocumentNameObserver tied to the
 * view's lifecycle, so updates stop when the view is destroyed.
 */
package com.noah.filemanager.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.noah.filemanager.databinding.FragmentDocumentBinding
import unnamed.DocumentNameObserver

/** A document page under a title bar that shows the document's name. */
class DocumentFragment : Fragment() {
    lateinit var binding: FragmentDocumentBinding
    /** Starts as the DOC_NAME argument. */
    val showDocName = MutableLiveData<String>()

    companion object {
        const val DOC_NAME = "doc_name"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showDocName.observe(viewLifecycleOwner, DocumentNameObserver(this))
        // Runs again each time the view is recreated and resets the value to the argument. Without
        // a DOC_NAME argument nothing is set, and the observer is not called.
        arguments?.getString(DOC_NAME)?.let { showDocName.value = it }
    }
}
