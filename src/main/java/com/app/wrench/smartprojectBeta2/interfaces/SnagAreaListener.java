/*
 * Callback that hands back the list of areas selected for a snag.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import com.app.wrench.smartprojectBeta2.model.Utilities.AreaList;

import java.util.List;

public interface SnagAreaListener {

    public void snagAreaValueSelected(List<AreaList> areaListList);
}
