package com.app.wrench.smartprojectBeta2.customDataClasses.DistributionListpage;

/**
 * The row type given when parsing a distribution list's external users. No caller reads a user's
 * fields, so it declares none.
 */
public class DistributionUserExternal {
}
