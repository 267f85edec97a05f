/*
 * Carries a list of Integer document ids, kept by reference.
 */
package com.app.wrench.smartprojectBeta2.event;

import java.util.List;

public class SnagTabEvent {

    List<Integer> docIdList;

    public SnagTabEvent(List<Integer> docIdList) {
        this.docIdList = docIdList;
    }

    public List<Integer> getDocIdList() {
        return docIdList;
    }
}
