/*
 * Colours the image walkthrough's ViewPager and keeps the activity's page state in step with it.
 * onPageScrolled blends the background between adjacent page colours on every drag frame.
 * onPageSelected then writes currentPage, which WalkThroughScrollListener also writes, and moves
 * the indicator. It snaps the background to the page's own colour and picks which of nextButton
 * and finishButton to show. The colors array is indexed by page position, so it must hold one
 * entry per page.
 */
package app.starter.walkthrough;

import android.animation.ArgbEvaluator;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zaldeto.arccustomerapp.view.starter.AppWalkThroughActivity;

import app.util.UiHelper;

/**
 * Page listener of the image walkthrough. While a page is dragged the background blends from its
 * color to the next page's color; a settled page becomes currentPage, moves the indicator, and
 * the last page swaps the next button for the finish button.
 */
public class WalkThroughPageChangeListener implements ViewPager.OnPageChangeListener {
    public final AppWalkThroughActivity activity;
    public final ArgbEvaluator evaluator;
    /**
     * One ARGB colour per page, in page order. colors.length - 1 is taken as the last page's
     * index, so a pager with more pages than colours would index past the array.
     */
    public final int[] colors;

    public WalkThroughPageChangeListener(AppWalkThroughActivity activity, ArgbEvaluator evaluator, int[] colors) {
        this.activity = activity;
        this.evaluator = evaluator;
        this.colors = colors;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The last page has no next color, so it blends with itself.
        int next = position == colors.length - 1 ? position : position + 1;
        // positionOffset runs from 0 to 1 across the drag. With 3 pages, position 0 and offset 0.5
        // give the halfway mix of colors[0] and colors[1]; at position 2 both ends are colors[2],
        // so the colour stays fixed.
        int colorUpdate = (Integer) evaluator.evaluate(positionOffset, colors[position], colors[next]);
        activity.viewPager.setBackgroundColor(colorUpdate);
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        activity.pageIndicator.setSelection(position);
        // Sets the page's exact colour so the background doesn't stay at the last blended value
        // when the scroll callbacks stop short of offset 0.
        activity.viewPager.setBackgroundColor(colors[position]);
        if (position == colors.length - 1) {
            UiHelper.hideViews(activity.nextButton);
            UiHelper.showViews(activity.finishButton);
        } else {
            UiHelper.showViews(activity.nextButton);
            UiHelper.hideViews(activity.finishButton);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
