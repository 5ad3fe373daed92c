/*
 * Forwards each change of observed data to the fragment's adapter, replacing the adapter's items
 * with the emitted list.
 */
package io.legado.app.ui.book.import_.local;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListObserver implements Observer<Object> {
    public final SmartRecognitionFragment fragment;

    public ListObserver(SmartRecognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object eventObj) {
        // The cast is unchecked; a value that is not a List throws ClassCastException.
        List searchResultBook = (List) eventObj;
        fragment.getAdapter().setItems(searchResultBook);
    }
}
