/*
 * Stand-in for the Easemob chat SDK's EaseMobException: a chat-server error with its code.
 */
package com.easemob.exceptions;

public class EaseMobException extends Exception {

    private int errorCode;

    public EaseMobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
