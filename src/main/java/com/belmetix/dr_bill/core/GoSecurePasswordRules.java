/*
 * Holds a handle to a native password-rules check created from a password. The success flag and
 * error message are read through that handle until delete releases it.
 */
package com.belmetix.dr_bill.core;

public final class GoSecurePasswordRules {
    long mNativeObj;

    public GoSecurePasswordRules(String password) {
        mNativeObj = init(password);
    }

    public final boolean get_isSuccess() {return do_get_isSuccess(mNativeObj);}
    public final String get_errorMessage() {return do_get_errorMessage(mNativeObj);}

    private static native long init(String password);
    private static native boolean do_get_isSuccess(long me);
    private static native String do_get_errorMessage(long me);

    public synchronized void delete() {
        // Setting the handle to zero after the release means later delete calls, including the one
        // from finalize, skip the native free.
        if (mNativeObj != 0) {
            do_delete(mNativeObj);
            mNativeObj = 0;
        }
    }
    @Override
    protected void finalize() throws Throwable {
        try { delete(); } finally { super.finalize(); }
    }
    private static native void do_delete(long me);

    /*package*/ GoSecurePasswordRules(InternalPointerMarker dummy, long ptr) { mNativeObj = ptr; }
}
