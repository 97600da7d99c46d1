/*
 * Draws a horizontal row of coloured squares, each with its formatted numeric value centred
 * beneath it, and lets the user pick one square by tapping. The caller supplies two parallel
 * arrays: numeric values, and colour resource ids. onSizeChanged turns them into the rectangles
 * and fill paints lists, which share indices with the numeric array and drive onDraw and
 * hit-testing. A tap toggles selectedIndex, and getRectangleSelected and getSelectedNumericValue
 * expose it. Set both arrays before the view is laid out, because they are only read when sizes
 * change and when drawing.
 */
package com.sellelin.ui.waterTest.test;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sellelin.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WaterTestView extends View {
    public static final Companion Companion = new Companion(null);
    /**
     * -1 means no square is selected; otherwise this is an index into rectangles and
     * numericValueArray.
     */
    private int selectedIndex = -1;
    private float[] numericValueArray = new float[0];
    private int[] colourValueArray = new int[0];
    /**
     * US symbols force '.' as the decimal separator in every locale; "#.#" keeps at most one
     * decimal, so 7.0 shows as "7" and 6.54 as "6.5".
     */
    private final DecimalFormat valueFormat = new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US));
    private final ArrayList rectangles = new ArrayList();
    private final ArrayList fillPaints = new ArrayList();
    private float defaultStrokeWidth;
    private float defaultRectSize;
    private float rectSpacing;
    private float textSize;
    private float strokeWidth;
    private float rectSize;
    private Paint strokePaint;
    private Paint textPaint;
    private float textHeight;

    public WaterTestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The squares are separated by a positive rectSpacing, so at most one contains the point;
     * touches in gaps or on labels change nothing.
     */
    private final void handleTap(float x, float y) {
        Iterator it = this.rectangles.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (((Rect) next).contains((int) x, (int) y)) {
                toggleSelection(i);
            }
            i = nextIndex;
        }
    }

    private final void toggleSelection(int index) {
        if (index == -1) {
            return;
        }
        // Tapping the already selected square clears the selection, and tapping another square
        // moves it there.
        if (index == this.selectedIndex) {
            this.selectedIndex = -1;
        } else {
            this.selectedIndex = index;
        }
        // Redraws the view so the selection outline follows the new index.
        invalidate();
    }

    private final void createRectangles(int width, int height) {
        // Rebuild from scratch so repeated size changes do not duplicate entries
        this.rectangles.clear();
        this.fillPaints.clear();
        // Only numeric indices are iterated, so colourValueArray must be at least this long or the
        // colour lookup below throws.
        int size = getNumericValueArray().length;
        for (int i = 0; i < size; i++) {
            // With density 1 and zero padding (size 40, spacing 8), index 2 starts at x = 96 and
            // spans 96 to 136.
            int left = getPaddingLeft() + ((int) (i * (this.rectSize + this.rectSpacing)));
            int top = getPaddingTop();
            float side = this.rectSize;
            this.rectangles.add(new Rect(left, top, ((int) side) + left, ((int) side) + top));
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            // Each entry is a colour resource id, resolved to an ARGB colour here.
            paint.setColor(ContextCompat.getColor(getContext(), this.colourValueArray[i]));
            this.fillPaints.add(paint);
        }
    }

    public WaterTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");

        // Converts dp defaults to pixels; at density 2 the stroke is 4px, the square 80px, the
        // spacing 16px and the text 30px.
        float density = context.getResources().getDisplayMetrics().density;
        this.defaultStrokeWidth = 2.0f * density;
        this.defaultRectSize = 40.0f * density;
        this.rectSpacing = 8.0f * density;
        this.textSize = 15.0f * density;

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.WaterTestView, defStyleAttr, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        // XML attributes strokeWidth and rectSize override the density-based defaults; spacing and
        // text size cannot be set this way.
        this.strokeWidth = obtainStyledAttributes.getDimension(R.styleable.WaterTestView_strokeWidth, this.defaultStrokeWidth);
        this.rectSize = obtainStyledAttributes.getDimension(R.styleable.WaterTestView_rectSize, this.defaultRectSize);
        // The TypedArray is released only after both dimensions have been read from it.
        obtainStyledAttributes.recycle();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(context, R.color.defaultColor));
        paint.setStrokeWidth(this.strokeWidth);
        this.strokePaint = paint;

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(ContextCompat.getColor(context, R.color.defaultColor));
        paint2.setTextAlign(Paint.Align.CENTER);
        paint2.setTextSize(this.textSize);
        this.textPaint = paint2;

        // Font-metric top is negative and bottom is positive, so this is the full line height
        // reserved under the squares.
        this.textHeight = Math.abs(this.textPaint.getFontMetrics().top - this.textPaint.getFontMetrics().bottom);
    }

    public final int[] getColourValueArray() {
        return this.colourValueArray;
    }

    public final float[] getNumericValueArray() {
        return this.numericValueArray;
    }

    public final boolean getRectangleSelected() {
        return this.selectedIndex != -1;
    }

    public final float getSelectedNumericValue() {
        // Returns -1.0 when nothing is selected; getRectangleSelected tells that apart from a real
        // value.
        if (this.selectedIndex == -1) {
            return -1.0f;
        }
        return getNumericValueArray()[this.selectedIndex];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        Iterator it = this.rectangles.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Rect rect = (Rect) next;
            // fillPaints is built in the same loop as rectangles, so both lists share index i.
            canvas.drawRect(rect, (Paint) this.fillPaints.get(i));
            // The label baseline sits one text height below the square and is centred on it
            // horizontally.
            canvas.drawText(this.valueFormat.format(Float.valueOf(getNumericValueArray()[i])), rect.centerX(), rect.bottom + this.textHeight, this.textPaint);
            if (i == this.selectedIndex) {
                // The outline is drawn after the fill so it stays visible on top.
                canvas.drawRect(rect, this.strokePaint);
            }
            i = nextIndex;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Subtracts one spacing so there is no gap after the last square; 3 values of 40 plus 8
        // spacing give 136.
        int length = (int) (getNumericValueArray().length * (this.rectSize + this.rectSpacing) - this.rectSpacing);
        int width = length + getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom() + ((int) (this.textHeight + this.rectSize));
        setMeasuredDimension(View.resolveSizeAndState(width, widthMeasureSpec, 0), View.resolveSizeAndState(height, heightMeasureSpec, 0));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // This is the only place rectangles are rebuilt, so changing the arrays later has no
        // effect until the next size change.
        createRectangles(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Integer action = event != null ? Integer.valueOf(event.getActionMasked()) : null;
        // Consuming ACTION_DOWN is needed to receive the matching ACTION_UP, where the tap is
        // handled.
        if (action != null && action.intValue() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (action == null || action.intValue() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        handleTap(event.getX(), event.getY());
        return true;
    }

    public final void setColourValueArray(int[] colourValueArray) {
        Intrinsics.checkNotNullParameter(colourValueArray, "<set-?>");
        // Only stores the array; it does not trigger a layout or redraw.
        this.colourValueArray = colourValueArray;
    }

    public final void setNumericValueArray(float[] numericValueArray) {
        Intrinsics.checkNotNullParameter(numericValueArray, "<set-?>");
        this.numericValueArray = numericValueArray;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
