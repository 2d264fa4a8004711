/*
 * Shows one line of a string list at a time and slides it upward while the next line rises from
 * below, wrapping to the first line after the last. A background thread drives it: it waits
 * entryPauseMillis, then raises scrollOffset by one pixel every stepMillis with postInvalidate
 * until the offset passes rollDistance. It then resets the offset, advances position and waits
 * again. onDraw reads position and scrollOffset and also computes the rollDistance the thread
 * compares against. setContent or play starts the thread, and stop or detaching ends it at the
 * next pause between lines.
 */
package com.dw.xlj.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.utils.Utils;

import java.util.List;

public class RollView extends View {

    private Context mContext;
    private Paint paint;
    /**
     * scrollOffset is the upward shift in pixels. rollDistance is recomputed on each draw. textX
     * is reused for both drawn lines. These fields are shared with the roll thread.
     */
    private float scrollOffset  = 0.0f,rollDistance,textX;
    /**
     * Index of the line currently on top. The incoming line is the next index, wrapping to 0.
     */
    private int position = 0;
    /**
     * Taken from onLayout and used for centring and the incoming line's start.
     */
    private int viewHeight,viewWidth;
    private boolean stopped = false,textCenter=false;
    /**
     * entryPauseMillis is the pause in ms on each entry; stepMillis is the ms per 1-pixel step.
     */
    private long entryPauseMillis = 5000, stepMillis = 5;
    /**
     * Kept so play starts no second thread while this one is alive.
     */
    private Thread rollThread;
    //需要滚动的内容
    private List<String> content;

    /**
     * 每一次滚动的行数，现在只显示一行。
     */
    private int lineNumber =1;

    public int getLineNumber() {
        return lineNumber;
    }

    public RollView(Context context) {
        this(context, null);
    }

    public RollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }

    public List<String> getContent() {
        return content;
    }

    /**
     * A null or empty list is ignored and the old content stays. A non-empty list starts rolling,
     * at its first line when it is shorter than the position.
     */
    public void setContent(List<String> content) {
        if (content != null && content.size() > 0) {
            // Example: a list of 3 with position 5 restarts at index 0.
            if (position >= content.size()) position = 0;
            this.content = content;
            this.play();
        }
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(Utils.dip2px(mContext, 11));
        paint.setColor(ContextCompat.getColor(mContext, R.color.gray_text));

    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (content != null && content.size() > 0) {
            //进入位移前先画第一条
            if (textCenter) {
                // Example: view 200 px wide, text 80 px wide, so textX is 60.
                float textWidth = paint.measureText(content.get(position));
                textX = (viewWidth - textWidth) / 2;
            } else {
                textX = 0;
            }
            int baseline = getTextBaseline(paint);
            canvas.drawText(content.get(position), textX, baseline - scrollOffset, paint);
            //计算字高的方式
            float extraSpace = paint.getFontMetrics().bottom - paint.getFontMetrics().top;
            // Example: viewHeight 40, extraSpace 15, baseline 25 gives 30. After 30 steps the
            // incoming line is at 55-30=25, the same baseline the outgoing line started on.
            rollDistance = viewHeight + extraSpace - baseline;

            int nextPosition;
            if (position < (content.size() - 1)) {
                nextPosition = position + 1;
            } else {
                nextPosition = 0;
            }
            //居中
            if (textCenter) {
                float textWidth = paint.measureText(content.get(nextPosition));
                textX = (viewWidth - textWidth) / 2;
            } else {
                textX = 0;
            }
            // The incoming line starts extraSpace below the bottom edge, so it is out of view at
            // offset 0.
            canvas.drawText(content.get(nextPosition), textX, viewHeight + extraSpace - scrollOffset, paint);
        }
    }

    public void play() {
        if (content == null || content.size() == 0) {
            return;
        }
        // Clearing the flag also lets a still-running thread keep going instead of exiting.
        if (stopped) {
            stopped = false;
        }
        if (rollThread == null || !rollThread.isAlive()) {
            rollThread = new Thread() {
                @Override
                public void run() {
                    super.run();

                    // Draws the first line once before the initial pause.
                    postInvalidate();

                    try {
                        Thread.sleep(entryPauseMillis);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    while (true) {

                        // Exits only when the offset is 0, so a stop never freezes text mid-slide.
                        // The scroll finishes first.
                        if (stopped && scrollOffset == 0) {
                            break;
                        }
                        try {
                            // The comparison is inclusive, so the offset goes one pixel past
                            // rollDistance before the swap.
                            if (scrollOffset <= rollDistance) {


                                    scrollOffset = scrollOffset + 1;
                                    Thread.sleep(stepMillis);
                                    postInvalidate();

                            } else {


                                    // The swap and pause happen off the UI thread. The next draw
                                    // shows the new line at rest.
                                    scrollOffset = 0;
                                    if (position < (content.size() - 1)) {
                                        position++;
                                    } else {
                                        position = 0;
                                    }
                                    Thread.sleep(entryPauseMillis);

                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }


                }

            };
            rollThread.start();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewHeight = getHeight();
        viewWidth = getWidth();
    }

    public int getTextBaseline(Paint paint) {
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Example: height 40, ascent -10, descent 3 gives 20-3=17, plus offset (3+10)/2=6, which
        // is 23.
        int baseline = getHeight() / 2 - fontMetrics.descent;
        int offset = (fontMetrics.descent - fontMetrics.ascent) / 2;
        return (baseline + offset);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Rolling stops after the current slide completes.
        stopped = true;
    }

    public void stop() {
        stopped = true;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        // Used as-is as an index into content on the next draw.
        this.position = position;
    }

    public boolean isTextCenter() {
        return textCenter;
    }

    public void setTextCenter(boolean textCenter) {
        // Takes effect on the next draw.
        this.textCenter = textCenter;
    }
}
