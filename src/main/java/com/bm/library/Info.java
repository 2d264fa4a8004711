/*
 * Holds a snapshot of an image's layout state: four rectangles, a pivot point, a scale, a rotation
 * and a scale type, all kept in package-private fields.
 */
package com.bm.library;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

public class Info {
    RectF suppRect = new RectF();
    RectF baseRect = new RectF();
    RectF matchRect = new RectF();
    RectF viewRect = new RectF();
    PointF pivot = new PointF();
    float mScale;
    ImageView.ScaleType scaleType;
    float rotation;

    /**
     * Each rect and the pivot are copied by value into this object's own instances, so later
     * changes to the caller's objects leave the snapshot as it was.
     */
    public Info(RectF suppRect, RectF baseRect, RectF matchRect, RectF viewRect,PointF pivot, float mScale, float rotation, ImageView.ScaleType scaleType) {
        this.suppRect.set(suppRect);
        this.baseRect.set(baseRect);
        this.matchRect.set(matchRect);
        this.mScale = mScale;
        this.scaleType = scaleType;
        this.rotation = rotation;
        this.viewRect.set(viewRect);
        this.pivot.set(pivot);
    }
}
