/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.app.wrench.smartprojectBeta2.Tabs_Create_Ncr;

public class CreateNcrTab2Fragment {
}
