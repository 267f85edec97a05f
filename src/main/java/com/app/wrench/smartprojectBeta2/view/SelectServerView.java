/*
 * Callbacks for server selection: two separate error methods, plus two methods that each receive a
 * URL string.
 */
package com.app.wrench.smartprojectBeta2.view;

public interface SelectServerView {

    public void selectServerResponseError(String response);
    public void selectServerError(String error);
    void isValidUrl(final String url);
    void selectServerUrlString(String url);
}
