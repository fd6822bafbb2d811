/*
 * Maps each item to the start of its group. The group starts must be listed in ascending order,
 * since the scan stops at the first start past the item.
 */
package eu.pelravex.quickscroll;

import android.widget.AbsListView;

import eu.pelravex.quickscroll.fillers.HeaderFiller;
import eu.pelravex.quickscroll.fillers.IndicatorFiller;

import java.util.List;

public class GroupedListPositionNotifier extends BasePositionNotifier {

    private List<Integer> groupsPositions;

    public GroupedListPositionNotifier(AbsListView listView, HeaderFiller headerFiller, HandlebarHandler handlebarHandler,
            IndicatorFiller indicatorFiller, ScrollActionListener indicatorAnimator, List<Integer> groupsPositions) {
        super(listView, headerFiller, handlebarHandler, indicatorFiller, indicatorAnimator);
        this.groupsPositions = groupsPositions;
    }

    @Override
    protected int getHeaderPosition(int itemPosition) {
        // Stays -1 when the list is empty or the item comes before every group start.
        int groupHeadersPoistion = -1;
        for (int groupPosition : groupsPositions) {
            if (groupPosition > itemPosition) {
                break;
            } else {
                // Example: starts [0, 5, 12] and item 7 keeps 0, then 5, and stops at 12,
                // returning 5.
                groupHeadersPoistion = groupPosition;
            }
        }
        return groupHeadersPoistion;
    }
}
