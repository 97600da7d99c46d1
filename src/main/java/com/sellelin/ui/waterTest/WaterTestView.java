/*
 * Draws a row of coloured square bars, each labelled below with its number, and lets the user
 * select one by tapping. Callers supply parallel arrays through setNumericValueArray and
 * setColourValueArray. onMeasure sizes the view from the value count, onSizeChanged builds one
 * Rect and fill Paint per value in createBars, and onDraw paints them, outlining the bar at
 * selectedIndex. A tap ends in indexAt, which hit-tests the rectangles and passes the result to
 * toggleSelection; hasSelection and getSelectedValue report the choice.
 */
package com.sellelin.ui.waterTest;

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
import java.util.Locale;

public class WaterTestView extends View {

    private float strokeWidth = 0;

    private float defaultStrokeWidth = 0;

    /**
     * -1 means no bar is selected; otherwise it is an index into numericValues and barBounds.
     */
    private int selectedIndex = -1;

    private float barSpacing = 0;

    private float barSize = 0;

    private float defaultBarSize = 0;

    private float textSize = 0;

    private float textHeight = 0;

    private DecimalFormat valueFormat;

    /**
     * Must be set before the view is measured, since onMeasure, createBars and onDraw all read its
     * length.
     */
    private float[] numericValues;

    /**
     * Holds colour resource IDs, not colour values. createBars resolves each one with
     * ContextCompat.getColor and needs an entry for every numeric value.
     */
    private int[] colourValues;

    private Rect[] barBounds;

    private Paint[] fillPaints;

    private Paint selectedPaint;

    private Paint textPaint;

    public WaterTestView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(attributeSet, 0);
    }

    /**
     * Returns the first bar whose rectangle contains the point, truncated to whole pixels, or -1
     * for a miss, and passes that index to toggleSelection every time.
     */
    private int indexAt(float x, float y) {
        int index = -1;

        for (int i = 0; i < barBounds.length; i += 1) {
            if (barBounds[i].contains((int)x, (int)y)) {
                index = i;
                break;
            }
        }

        toggleSelection(index);

        return index;
    }

    private void readAttributes(AttributeSet attributeSet, int defaultStyle) {

        // In the layout editor, sample values are filled in so the view can be previewed.
        if (isInEditMode()) {
            setDefaultValues();
        }

        // Defaults are given in dp and scaled to pixels by density; at a density of 2 the bar
        // defaults to 80 px, the gap to 16 px and the text to 30 px.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        defaultStrokeWidth = 2 * scale;
        defaultBarSize = 40 * scale;
        barSpacing = 8 * scale;
        textSize = 15 * scale;

        TypedArray typedArray = getContext().obtainStyledAttributes(
                attributeSet,
                R.styleable.WaterTestView,
                defaultStyle,
                0
        );

        // The array is recycled only after both reads.
        strokeWidth = typedArray.getDimension(
                R.styleable.WaterTestView_strokeWidth,
                defaultStrokeWidth
        );

        barSize = typedArray.getDimension(R.styleable.WaterTestView_rectSize, defaultBarSize);

        typedArray.recycle();

        // US symbols keep a dot as the decimal separator whatever the device locale, and the
        // pattern drops a zero fraction, so 7.0 shows as 7 and 7.5 as 7.5.
        valueFormat = new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US));

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setColor(ContextCompat.getColor(getContext(), R.color.spa_black));
        selectedPaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.spa_black));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);

        Paint.FontMetrics textMetrics = textPaint.getFontMetrics();
        // The full line height from top to bottom, used both to reserve space under the bars and
        // to place the label baseline.
        textHeight = Math.abs(textMetrics.top - textMetrics.bottom);

    }

    @Override
    protected void onMeasure(int proposedWidth, int proposedHeight) {
        int neededWidth = getPaddingLeft() + getPaddingRight();

        // Allows for n bars and n - 1 gaps: six values with 80 px bars and 16 px gaps need 6 × 96
        // - 16 = 560 px plus padding.
        neededWidth += (int) ((barSize + barSpacing) * numericValues.length - barSpacing);
        int finalWidth = resolveSizeAndState(neededWidth, proposedWidth, 0);

        // One bar plus a line of text below it, plus padding.
        int neededHeight = (int)(barSize + textHeight);
        neededHeight += getPaddingTop() + getPaddingBottom();

        int finalHeight = resolveSizeAndState(neededHeight, proposedHeight, 0);

        setMeasuredDimension(finalWidth, finalHeight);
    }

    /**
     * The rectangles depend on padding and bar size, so they are rebuilt on every size change;
     * their positions do not depend on the new width or height.
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        createBars(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < barBounds.length; i += 1) {

            canvas.drawRect(barBounds[i], fillPaints[i]);
            if (i == selectedIndex) {
                canvas.drawRect(barBounds[i], selectedPaint);
            }

            // The baseline sits one text height below the bar, inside the space onMeasure
            // reserved, and the label is centred on its bar.
            canvas.drawText(
                    valueFormat.format(numericValues[i]),
                    barBounds[i].centerX(),
                    barBounds[i].bottom + textHeight,
                    textPaint
            );

        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            // Returning true on DOWN is what makes the matching UP arrive here, and the selection
            // changes only on UP.
            case MotionEvent.ACTION_DOWN:

                return true;
            case MotionEvent.ACTION_UP:
                indexAt(event.getX(), event.getY());
                return true;
            default:
                return super.onTouchEvent(event);
        }

    }

    /**
     * Tapping the selected bar clears it; tapping another bar selects that one; both cases redraw.
     */
    private void toggleSelection(int index) {
        // A touch outside every bar leaves the selection unchanged
        if (index == -1) {
            return;
        } else if (index == selectedIndex) {
            selectedIndex = -1;
        } else {
            selectedIndex = index;
        }

        invalidate();
    }

    private void setDefaultValues() {
        setNumericValueArray(new float[] {0f, 1f, 2f, 3f, 4f, 5f});
        setColourValueArray(new int[] {
                R.color.spa_black,
                R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorAccent
        });
    }

    /**
     * Bar i starts at the left padding plus i × (barSize + barSpacing). With 80 px bars and 16 px
     * gaps, bar 2 spans 192 to 272 px past the padding, and every bar's top sits at the top
     * padding.
     */
    private void createBars(int width, int height) {
        width -= getPaddingLeft() + getPaddingRight();

        barBounds = new Rect[numericValues.length];
        fillPaints = new Paint[numericValues.length];

        for (int i = 0; i < numericValues.length; i += 1) {
            int left = getPaddingLeft() + (int)(i * (barSize + barSpacing));
            int top = getPaddingTop();
            int right = left + (int)barSize;
            int bottom = top + (int)barSize;

            barBounds[i] = new Rect(left, top, right, bottom);

            Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(ContextCompat.getColor(getContext(), colourValues[i]));
            fillPaints[i] = fillPaint;
        }
    }

    public boolean hasSelection() {
        return selectedIndex != -1;
    }

    /**
     * Returns -1 when nothing is selected; hasSelection tells that case apart from a bar whose own
     * value is -1.
     */
    public float getSelectedValue() {
        if (selectedIndex == -1) {
            return -1;
        }
        return numericValues[selectedIndex];
    }

    /**
     * These accessors hand out and store the arrays themselves, so a caller's later changes to an
     * array affect the view.
     */
    public float[] getNumericValueArray() {
        return numericValues;
    }

    public int[] getColourValueArray() {
        return colourValues;
    }

    public Paint[] getPaintFillArray() {
        return fillPaints;
    }

    /**
     * Setting arrays here requests neither layout nor redraw, and createBars replaces fillPaints
     * with paints built from colourValues at the next size change.
     */
    public void setPaintFillArray(Paint[] fills) {
        fillPaints = fills;
    }

    public void setColourValueArray(int[] colours) {
        colourValues = colours;
    }

    public void setNumericValueArray(float[] numbers) {
        numericValues = numbers;
    }
}
