/*
 * A property name and value pair, written through setters only.
 */
package com.app.wrench.smartprojectBeta2.model.SmartFolder;

public class NucleusObjectProperties {

    private String PROPERTY;
    /**
     * Held as Object so the overloads can store a String, an int boxed to Integer, or an int
     * array. The last call wins, and Gson writes the value according to its runtime type.
     */
    private Object PROPERTY_VALUE;

    public void setPROPERTY(String PROPERTY) {
        this.PROPERTY = PROPERTY;
    }

    public void setPROPERTY_VALUE(String PROPERTY_VALUE) {
        this.PROPERTY_VALUE = PROPERTY_VALUE;
    }

    public void setPROPERTY_VALUE(int PROPERTY_VALUE) {
        this.PROPERTY_VALUE = PROPERTY_VALUE;
    }

    public void setPROPERTY_VALUE(int PROPERTY_VALUE[]) {
        this.PROPERTY_VALUE = PROPERTY_VALUE;
    }
}
