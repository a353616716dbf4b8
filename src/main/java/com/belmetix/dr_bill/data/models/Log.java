/*
 * Pairs a user's email with either a text message or a log file; each constructor sets just one of
 * the two, so the other getter returns null.
 */
package com.belmetix.dr_bill.data.models;

import java.io.File;

public class Log {

    private String userEmail;
    private String message;
    private File logFile;

    public Log(String userEmail, String message) {
        this.userEmail = userEmail;
        this.message = message;
    }

    public Log(String userEmail, File logFile) {
        this.userEmail = userEmail;
        this.logFile = logFile;
    }

    public String getMessage() {
        return message;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public File getLogFile() {
        return logFile;
    }

}
