/*
 * LiveData observer that writes each new document name, joined after a decoded prefix, into the
 * document fragment's title bar text.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.noah.filemanager.databinding.FragmentDocumentBinding;
import com.noah.filemanager.fragment.DocumentFragment;

public final class DocumentNameObserver implements Observer {
    public final DocumentFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        DocumentFragment documentFragment = this.fragment;
        // The observed value must be a String, or this cast throws ClassCastException.
        String showDocName = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentFragment, StringHelper.decode(""));
        ((FragmentDocumentBinding) documentFragment.binding).titleBar.titleText
                .setText(kotlin.jvm.internal.Intrinsics.stringPlus(StringHelper.decode(""), showDocName));
    }

    public DocumentNameObserver(DocumentFragment documentFragment) {
        this.fragment = documentFragment;
    }
}
