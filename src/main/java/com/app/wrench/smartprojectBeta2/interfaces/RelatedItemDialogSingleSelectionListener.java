/*
 * Callback that passes back the single related-document detail picked in a selection dialog.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import com.app.wrench.smartprojectBeta2.model.Wbs.RelatedDocumentsDetail;

public interface RelatedItemDialogSingleSelectionListener {

    public void relatedItemDialogValue(RelatedDocumentsDetail relatedDocumentsDetail);

}
