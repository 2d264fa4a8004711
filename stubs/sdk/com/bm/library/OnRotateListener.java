// Stand-in for the PhotoView library (not served by any registry): told of a two-finger turn by RotateGestureDetector.
package com.bm.library;

public interface OnRotateListener {
    void onRotate(float degrees, float focusX, float focusY);
}
