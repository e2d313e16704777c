package com.eldero.tubelog;

/**
 * A page inside a pager that logs its own show event; the pager calls logPageShow once the page
 * is selected and laid out.
 */
public interface TubeLogPage {

    void logPageShow();
}
