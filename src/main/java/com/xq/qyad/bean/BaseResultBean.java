/*
 * Gson fills these public fields from the answer JSON; a missing code stays 0 and so counts as
 * failure.
 */
package com.xq.qyad.bean;

/**
 * The server's answer: code 200 is a success, anything else a failure described by msg.
 */
public class BaseResultBean {

    public int code;
    public String msg;

    public boolean doesSuccess() {
        return code == 200;
    }
}
