/*
 * Request body wrapper that carries a single Log value, which can be replaced after construction.
 */
package com.belmetix.dr_bill.data.api.requests;

import com.belmetix.dr_bill.data.models.Log;

public class LogRequest {
    private Log log;

    public LogRequest(Log log) {
        this.log = log;
    }

    public void setLog(Log log) {
        this.log = log;
    }
}
