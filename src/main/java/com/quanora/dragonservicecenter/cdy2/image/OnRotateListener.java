package com.quanora.dragonservicecenter.cdy2.image;

/**
 * This interface is used as a listener that response to rotate events.
 * 此接口用作响应旋转事件的侦听器。
 *
 */
interface OnRotateListener {

    /**
     * This method is used to handle rotate events.
     * 此方法用于处理旋转事件。
     *
     * @param degrees rotate degrees.
     * @param x rotate x position.
     * @param y rotate y position.
     */
    void onRotate(float degrees, float x, float y);
}
