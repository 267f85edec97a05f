package com.app.wrench.smartprojectBeta2.customDataClasses;

import java.io.Serializable;

/**
 * An entry of the "SearchObjectCustomList" a Bundle may carry to DocumentAdd. No caller reads an
 * entry's fields, so it declares none.
 */
public class SearchObjectCustom implements Serializable {
}
