package com.galnera.callpho.views;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The gallery's layout: a LinearLayoutManager that tells which item sits in the middle and
 * whether the gallery is being dragged.
 */
public class GallaryLayoutManager extends LinearLayoutManager {

    public int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    public GallaryLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        scrollState = state;
    }

    public int getScrollState() {
        return scrollState;
    }

    /**
     * The adapter position of the item whose middle is nearest the middle of the gallery, or
     * RecyclerView.NO_POSITION while nothing is laid out.
     */
    public int getCenterPosition() {
        int center = getWidth() / 2;
        int best = RecyclerView.NO_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2 - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getPosition(child);
            }
        }
        return best;
    }
}
