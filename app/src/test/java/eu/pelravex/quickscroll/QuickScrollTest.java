/*
 * Builds a 100-row ListView beside a DefaultScrollbarWithIndicator and connects them through a
 * ScrollActionNotifier, a GroupedListPositionNotifier and a QuickScroll. It then presses the
 * scrollbar's track halfway and checks that the list jumps there and the indicator shows that
 * row's group, and that the indicator hides again on release.
 */
package eu.pelravex.quickscroll;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import eu.pelravex.quickscroll.fillers.HeaderProvider;
import eu.pelravex.quickscroll.fillers.TextViewFiller;
import eu.pelravex.quickscroll.views.DefaultScrollbarWithIndicator;

/** A grouped list with the quick scroll attached, as the README example wires it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuickScrollTest {

    private static final String[] GROUPS = {"A", "B", "C", "D", "E"};

    @Test
    public void draggingTheHandleMovesTheListAndShowsTheGroupHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> items = new ArrayList<String>();
        // Rows are named by group and index, 20 per group: row 50 is C50, since 50 / 20 = 2 picks
        // C.
        for (int i = 0; i < 100; i++) {
            items.add(GROUPS[i / 20] + i);
        }
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items));
        DefaultScrollbarWithIndicator bar = new DefaultScrollbarWithIndicator(activity);
        LinearLayout root = new LinearLayout(activity);
        // Zero width with weight 1 gives the list all the width the scrollbar's wrapped width
        // leaves.
        root.addView(list, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.setContentView(root);

        TextView indicator = new TextView(activity);
        TextViewFiller filler = new TextViewFiller(indicator, new HeaderProvider<CharSequence>() {
            @Override
            public CharSequence getHeader(int position) {
                // Must agree with the group starts passed below (0, 20, 40, 60, 80).
                return GROUPS[position / 20];
            }
        });
        ScrollActionNotifier notifier = new ScrollActionNotifier();
        bar.init(indicator, notifier, new View(activity));
        GroupedListPositionNotifier positions = new GroupedListPositionNotifier(list, filler, bar, filler, bar,
                Arrays.asList(0, 20, 40, 60, 80));
        QuickScroll quickScroll = new QuickScroll(positions, list, new HeaderHandler() {
            @Override
            public void handleHeader() {
            }
        });
        notifier.registerListener(quickScroll.getOnScrollListener());
        notifier.registerListener(positions);
        notifier.registerListener(bar);
        // Runs the posted layout passes, so the track and the handle have real heights before they
        // are measured.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Relies on the scrollbar's child order: child 1 is the track, and the track's child 1 is
        // the handle.
        ViewGroup track = (ViewGroup) bar.getChildAt(1);
        View handle = track.getChildAt(1);
        // Half of the handle's free travel, which the test expects to land on the list's midpoint:
        // 100 rows × 0.5 = row 50, in group C.
        float middle = (track.getHeight() - handle.getHeight()) / 2f;
        long now = SystemClock.uptimeMillis();
        track.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, middle, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals(50, list.getFirstVisiblePosition());
        assertEquals("C", indicator.getText().toString());

        // Releasing at the same point hides the indicator without further idling.
        track.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, middle, 0));
        assertEquals(View.GONE, indicator.getVisibility());
    }
}
