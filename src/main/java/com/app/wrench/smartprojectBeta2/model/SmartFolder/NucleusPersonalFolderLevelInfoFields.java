/*
 * One named field with a value type code and a string value, read through Gson and exposed through
 * getters only. The value stays a string whatever ValueType holds.
 */
package com.app.wrench.smartprojectBeta2.model.SmartFolder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NucleusPersonalFolderLevelInfoFields {

	@SerializedName("FieldName")
	@Expose
	private String FieldName;

	@SerializedName("ValueType")
	@Expose
	private int ValueType;

	@SerializedName("Value")
	@Expose
	private String Value;

	public String getFieldName() {
		return FieldName;
	}

	public int getValueType() {
		return ValueType;
	}

	public String getValue() {
		return Value;
	}
}
