/*
 * One property name and integer value pair, sent inside the objectProperties list of a snag group
 * details request.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjectProperty {
    @SerializedName("PROPERTY")

    @Expose
    private String pROPERTY;
    /**
     * A null value is written only when the Gson instance serializes nulls; otherwise the
     * PROPERTY_VALUE key is dropped.
     */
    @SerializedName("PROPERTY_VALUE")
    @Expose
    private Integer pROPERTYVALUE;

    public String getPROPERTY() {
        return pROPERTY;
    }

    public void setPROPERTY(String pROPERTY) {
        this.pROPERTY = pROPERTY;
    }

    public Integer getPROPERTYVALUE() {
        return pROPERTYVALUE;
    }

    public void setPROPERTYVALUE(Integer pROPERTYVALUE) {
        this.pROPERTYVALUE = pROPERTYVALUE;
    }

}
