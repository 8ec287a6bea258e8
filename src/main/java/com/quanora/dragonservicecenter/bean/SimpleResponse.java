package com.quanora.dragonservicecenter.bean;

/**
 * The envelope of every API reply: {"returnData":{"head":{"code","msg"},"body":...}}, the shape
 * of SimpleNotBodyResponse.
 */
public class SimpleResponse<T> extends SimpleNotBodyResponse<T> {
}
