/*
 * Draws one line of text from a list and, on a background thread, rolls it upward so the next line
 * slides in from below, looping to the first line after the last. The roll thread and an optional
 * overflow thread write position, rollOffset and scrollOffsetX, which onDraw reads, and ask for
 * redraws with postInvalidate. setContent starts the loop through play; onStop or detaching sets
 * stopped, which ends the roll thread after any roll in progress completes. Sizes used for drawing
 * come from onLayout, so they are zero until the first layout.
 */
package com.dw.xlj.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dw.xlj.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字滚动的View
 */
public class MessageRollView extends View {

    /**
     * 文案
     */
    private List<String> content = new ArrayList<>();
    /**
     * 行数
     */
    private int lineNumber = 1;
    /**
     * 滚动位移距离
     */
    private float rollDistance;
    /**
     * 当前显示的文案索引
     */
    private int position = 0;

    /**
     * 文案在Y轴上的偏移量
     */
    private float rollOffset = 0.0f;

    /**
     * 是否居中
     */
    private boolean center;

    /**
     * 控件高度
     */
    private float viewHeight;

    /**
     * 文字绘制的X轴起点
     */
    private float textX;

    /**
     * 子线程，轮播文案
     */
    private Thread rollThread;

    /**
     * 轮播时间间隔 单位：毫秒
     */
    private long rollInterval = 5000;

    /**
     * 是否停止轮播
     */
    private volatile boolean stopped = false;

    /**
     * 子线程，处理文字超出控件宽度滚动
     */
    private Thread overflowThread;

    /**
     * 控件宽度
     */
    private float viewWidth;

    /**
     * 文字宽度与控件宽度的差值，用来滚动文字超出宽度
     */
    private int overflowWidth;

    /**
     * 实时滚动距离,当前视图X轴偏移量
     */
    private int scrollOffsetX;

    /**
     * 自定义视图画笔
     */
    private Paint paint;

    /**
     * 上下文
     */
    private Context mContext;

    public boolean isCenter() {
        return center;
    }

    /**
     * Takes effect at the next draw; while center is true the roll thread starts no overflow
     * scroll.
     */
    public void setCenter(boolean center) {
        this.center = center;
        postInvalidate();
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public MessageRollView(Context context) {
        this(context, null);
    }

    public MessageRollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageRollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(Utils.dip2px(mContext, 12.0f));
        paint.setColor(0xFF666666);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The super result is replaced at once; in UNSPECIFIED mode both helpers return 0, so the
        // view then measures 0 by 0.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * 测量宽度
     * @param measureSpec 参数
     * @return 返回尺寸宽度
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                // Padding is not added. For example, strings measuring 80 and 120 px give a width
                // of 120, and no more than the size allowed.
                for (int i = 0; i < content.size(); i++) {
                    int textWidth = (int) paint.measureText(content.get(i));
                    if (textWidth > result) {
                        result = textWidth;
                    }
                }
                result = Math.min(result, size);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 测量高度
     * @param measureSpec 参数
     * @return 返回尺寸高度
     */
    private int measureHeight(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                Paint.FontMetrics fm = paint.getFontMetrics();
                // Exactly one line tall; for example a font top of -14 and bottom of 4 gives 18.
                // Unlike the width, this is not limited to the allowed size.
                result = (int) (fm.bottom - fm.top);
                break;
            default:
                break;
        }
        return result;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        // A null or empty list is ignored, so the old content stays and play is not called. A
        // shorter list starts again at its first line.
        if (content != null && content.size() > 0) {
            if (position >= content.size()) position = 0;
            // The list itself is stored, not a copy, so later changes by the caller show up in the
            // next draw.
            this.content = content;
            // play starts a roll thread only when none is alive, so repeated calls add no threads.
            play();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (content != null && content.size() > 0) {

            float textWidth = paint.measureText(content.get(position));
            // Centered text starts half the free width in: a view 300 px wide with text 200 px
            // wide gives textX 50, and text wider than the view gives a negative start.
            if (center) {
                textX = (viewWidth - textWidth) / 2;
            } else {
                textX = getPaddingLeft();
            }

            //使用文字垂直居中时的基线
            int baseLine = getBaseline(paint);
            // The current line sits on the centered baseline, shifted left by the overflow scroll
            // and lifted by rollOffset as a roll proceeds.
            canvas.drawText(content.get(position), textX - scrollOffsetX, baseLine - rollOffset, paint);


            // rollDistance, set just below, is how far the text is lifted before the next line
            // takes over; the next line starts at viewHeight + textHeight and after that lift
            // lands on the baseline. Example: viewHeight 18, textHeight 18 and baseline 14 give
            // rollDistance 22, and the next line then sits at 36 - 22 = 14.
            float textHeight = paint.getFontMetrics().bottom - paint.getFontMetrics().top;

            //需要滚动的距离
            rollDistance = viewHeight + textHeight - baseLine;
            int secondPosition;

            // Wraps to the first line after the last; with a single line the same text rolls in
            // behind itself.
            if (position < content.size() - 1) {
                secondPosition = position + 1;
            } else {
                secondPosition = 0;
            }

            textWidth = paint.measureText(content.get(secondPosition));


            if (center) {
                textX = (viewWidth - textWidth) / 2;
            } else {
                textX = getPaddingLeft();
            }

            // The next line starts below the visible area and ignores scrollOffsetX, so it enters
            // at its normal start even while the current line is scrolled.
            canvas.drawText(content.get(secondPosition), textX, viewHeight + textHeight - rollOffset, paint);

        }

    }

    /**
     * 开始轮播
     */
    public void play() {
        // Does nothing for an empty list. Clearing stopped lets a stopped view restart, and a roll
        // thread that is still alive is reused rather than replaced.
        if (content != null && content.size() != 0) {
            if (stopped) {
                stopped = false;
            }
            if (rollThread == null || !rollThread.isAlive()) {
                rollThread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // The first draw comes at once; the first roll waits a full rollInterval.
                        postInvalidate();

                        try {
                            Thread.sleep(rollInterval);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The loop goes on after stopped is set until rollOffset is back at zero,
                        // so a roll in progress finishes instead of freezing halfway.
                        while (!stopped || rollOffset != 0.0f) {
                            try {
                                // Each tick lifts the text 1 px every 5 ms; a rollDistance of 22
                                // takes 23 ticks, about 115 ms.
                                if (rollOffset <= rollDistance) {
                                    rollOffset++;
                                    Thread.sleep(5);
                                    postInvalidate();
                                } else {
                                    // Once the lift passes rollDistance the offset returns to zero
                                    // and position moves on, wrapping to 0 after the last, so the
                                    // line that slid in is now drawn as the current one.
                                    rollOffset = 0.0f;
                                    if (position < content.size() - 1) {
                                        position++;
                                    } else {
                                        position = 0;
                                    }
                                    //不适用于居中滚动
                                    if (!center) {
                                        // A new overflow thread starts on every line change. It
                                        // scrolls the current line left 1 px every 20 ms by the
                                        // amount it is wider than the view, pausing 1 s at each
                                        // end and repeating; text 350 px wide in a 300 px view
                                        // scrolls 50 px in about 1 s. It stops once the next roll
                                        // moves rollOffset off zero.
                                        overflowThread = new Thread() {
                                            @Override
                                            public void run() {
                                                super.run();
                                                try {
                                                    float textWidth = paint.measureText(content.get(position));
                                                    if (textWidth > viewWidth) {
                                                        overflowWidth = (int) (textWidth - viewWidth);
                                                    } else {
                                                        overflowWidth = 0;
                                                    }

                                                    while (overflowWidth > 0 && rollOffset == 0 && !isInterrupted()) {

                                                        if (overflowWidth > scrollOffsetX) {
                                                            if (scrollOffsetX == 0) {
                                                                Thread.sleep(1000);
                                                            }
                                                            scrollOffsetX++;
                                                            Thread.sleep(20);
                                                        } else {
                                                            Thread.sleep(1000);
                                                            scrollOffsetX = 0;
                                                        }
                                                        if (!isInterrupted()) {
                                                            postInvalidate();
                                                        }

                                                    }
                                                    // When the next roll begins the scroll offset snaps
                                                    // back, so both lines draw from their normal start.
                                                    scrollOffsetX = 0;
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    interrupt();
                                                }

                                            }
                                        };
                                        overflowThread.start();
                                    }
                                    // The pause between rolls, during which any overflow scroll
                                    // runs.
                                    Thread.sleep(rollInterval);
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
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached for onDraw and the overflow thread; both stay 0 until the first layout.
        viewHeight = getHeight();
        viewWidth = getWidth();
    }

    /**
     * 获取文字在控件中垂直居中时的基线Y轴坐标
     * @param paint 画笔
     * @return 返回基线的Y轴坐标
     */
    public int getBaseline(Paint paint) {
        // ascent is negative, so for height 18, ascent -14 and descent 4 this gives 9 - 4 + 9 =
        // 14, centering the ascent-to-descent span in the height.
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int baseline = getHeight() / 2 - fm.descent;
        return baseline + (fm.descent - fm.ascent) / 2;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the overflow thread is interrupted; the roll thread sees stopped and ends on its
        // own after its current wait or roll.
        stopped = true;
        if (overflowThread != null) {
            if (!overflowThread.isInterrupted()) {
                overflowThread.interrupt();
            }
        }
    }

    public void onStop() {
        // Unlike detaching, this leaves any overflow thread running, and play clears the flag
        // again.
        stopped = true;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        // Must be below the content size because onDraw indexes content with it directly;
        // setContent resets out-of-range values, but this setter does not.
        this.position = position;
    }
}
