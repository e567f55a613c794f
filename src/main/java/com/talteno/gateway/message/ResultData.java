package com.talteno.gateway.message;

import com.talteno.gateway.enums.ResCodeEnum;

/**
 * Result of one step of a gateway flow. It starts as SUCCESS; a step sets another code only when
 * it fails, and callers go on only while the code is still SUCCESS.
 */
public class ResultData<T> {

    private String code = ResCodeEnum.SUCCESS.getCode();

    private String msg;

    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
