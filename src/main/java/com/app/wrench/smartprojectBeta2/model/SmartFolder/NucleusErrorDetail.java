/*
 * One error entry of a reply, with a numeric code, a type and a message. It has getters and no
 * setters, so only Gson fills it, and missing numbers read as 0.
 */
package com.app.wrench.smartprojectBeta2.model.SmartFolder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NucleusErrorDetail{

	@SerializedName("ErrorCode")
	@Expose
	private int ErrorCode;

	@SerializedName("ErrorType")
	@Expose
	private int ErrorType;

	@SerializedName("ErrorMsg")
	@Expose
	private String ErrorMsg;

	public int getErrorCode() {
		return ErrorCode;
	}

	public int getErrorType() {
		return ErrorType;
	}

	public String getErrorMsg() {
		return ErrorMsg;
	}
}
