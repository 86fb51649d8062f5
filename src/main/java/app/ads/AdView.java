/*
 * Sizes and places one child so that it sits centered in this view group. onMeasure takes the size
 * of the child at index 0 when that child exists and is not GONE, and otherwise uses the pixel
 * size from getAdSize, or zero. It then raises the size to the suggested minimums and resolves it
 * against the parent's specs. onLayout centers the same child from the sizes measured there, so it
 * relies on onMeasure having run first.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import adapi.AdDimensions;
import adapi.AdEventListener;

import adutil.AdLog;

/**
 * Centers its single child. The ad accessors are unimplemented stubs.
 */
public final class AdView extends ViewGroup {

    protected AdView(Context context) {
        super(context);
    }

    public void setAdListener(@RecentlyNonNull AdEventListener adListener) {
        throw (RuntimeException) null;
    }

    public void setAdSize(@RecentlyNonNull AdDimensions adSize) {
        throw (RuntimeException) null;
    }

    @RecentlyNullable public AdDimensions getAdSize() {
        throw (RuntimeException) null;
    }

    @RecentlyNonNull
    public AdEventListener getAdListener() {throw (RuntimeException) null;}

    public void setAdUnitId(@RecentlyNonNull String adUnitId) {
        throw (RuntimeException) null;
    }

    @RecentlyNonNull
    public String getAdUnitId() {
        throw (RuntimeException) null;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View view = getChildAt(0);
        if (view != null && view.getVisibility() != GONE) {
            final int childWidth = view.getMeasuredWidth();
            final int childHeight = view.getMeasuredHeight();
            // Offsets are relative to this view: a 300-pixel-wide view with a 250-pixel child
            // gives childLeft (300 - 250) / 2 = 25. A child wider than the view gets a negative
            // offset and spills past both edges.
            final int childLeft = (right - left - childWidth) / 2;
            final int childTop = (bottom - top - childHeight) / 2;
            view.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;

        View child = getChildAt(0);
        if (child != null && child.getVisibility() != GONE) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        } else {
            AdDimensions adSize = null;
            // A NullPointerException from getAdSize is logged rather than propagated, and the size
            // then falls back to zero.
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                AdLog.logError("Unable to retrieve ad size.", e);
            }
            Context context = getContext();
            if (adSize != null) {
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            } else {
                width = 0;
                height = 0;
            }
        }

        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());

        // resolveSize lets an EXACTLY spec replace the wanted size and caps it under AT_MOST, so a
        // wanted 320 under AT_MOST 300 becomes 300.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

}
