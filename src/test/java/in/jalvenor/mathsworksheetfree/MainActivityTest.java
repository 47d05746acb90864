/*
 * Drives MainActivity under Robolectric as a user would. A menu button opens an AlertDialog for
 * one operation, spinners or list items pick digit counts, and the positive button puts a
 * worksheet fragment into fragment_worksheet_container. The helpers bind every row of that
 * fragment's RecyclerView through its own adapter and parse the two text lines back into numbers,
 * so checks run on what is shown. Further tests cover cancelling, going back to the menu and the
 * review request that follows, keeping problems and dialog choices across recreate(), and the menu
 * banner following the activity lifecycle.
 */
package in.jalvenor.mathsworksheetfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.Log;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.ReviewHelper;
import app.helper.ReviewRequestListener;
import app.worksheet.MenuFragment;
import app.worksheet.SubtractionDialogFragment;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so tests can recreate or step the activity; after recreate, activity must be read again
     * from it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Draining the main looper runs fragment transactions posted during setup.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog open(int buttonId) {
        activity.findViewById(buttonId).performClick();
        idle();
        // ShadowDialog tracks the most recently shown dialog, which is the one the click just
        // opened.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private Fragment generate(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive click only posts the fragment swap, so idling lets it finish before the
        // container is read.
        idle();
        return worksheet();
    }

    private Fragment worksheet() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_worksheet_container);
    }

    private static void pick(AlertDialog dialog, int spinnerId, int position) {
        ((Spinner) dialog.findViewById(spinnerId)).setSelection(position);
        // Spinner selection callbacks are posted, so they must run before the dialog is confirmed.
        idle();
    }

    /** Each cell's two lines, bound through the worksheet's own adapter. */
    private static List<String[]> cells(Fragment worksheet) {
        RecyclerView view = worksheet.getView().findViewById(R.id.recycler_view_addition_worksheet);
        RecyclerView.Adapter adapter = view.getAdapter();
        List<String[]> cells = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // One holder per row, made with the RecyclerView as parent and bound by hand, so rows
            // off screen are read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(view, 0);
            adapter.bindViewHolder(holder, i);
            cells.add(new String[] {
                    ((TextView) holder.itemView.findViewById(R.id.worksheet_sum_addend1)).getText().toString(),
                    ((TextView) holder.itemView.findViewById(R.id.worksheet_sum_addend2)).getText().toString()});
        }
        return cells;
    }

    private static GridLayoutManager grid(Fragment worksheet) {
        RecyclerView view = worksheet.getView().findViewById(R.id.recycler_view_addition_worksheet);
        return (GridLayoutManager) view.getLayoutManager();
    }

    private static AdView banner(Fragment worksheet) {
        return worksheet.getView().findViewById(R.id.adView);
    }

    /** Checks 20 cells of "a" over "sign b" below the limits, and returns their operands. */
    private static List<int[]> operands(Fragment worksheet, String sign, int topLimit, int bottomLimit) {
        List<String[]> cells = cells(worksheet);
        assertEquals(20, cells.size());
        List<int[]> operands = new ArrayList<>();
        for (String[] cell : cells) {
            // The second line is the sign, a space, then the operand. substring(2) relies on the
            // sign being one character, which holds for +, -, x and ÷.
            assertTrue(cell[1], cell[1].startsWith(sign + " "));
            int a = Integer.parseInt(cell[0]), b = Integer.parseInt(cell[1].substring(2));
            assertTrue(a + " " + b, a < topLimit && b < bottomLimit);
            operands.add(new int[] {a, b});
        }
        return operands;
    }

    @Test
    public void additionShowsTwentyProblemsOfThePickedDigitCount() {
        AlertDialog dialog = open(R.id.button_addition);
        // List position 1 picks two-digit numbers, hence the limit of 100 checked below.
        dialog.getListView().performItemClick(null, 1, 1);
        Fragment worksheet = generate(dialog);
        int largest = 0;
        for (int[] problem : operands(worksheet, "+", 100, 100)) {
            largest = Math.max(largest, Math.max(problem[0], problem[1]));
        }
        assertTrue(largest >= 10);
        assertEquals(3, grid(worksheet).getSpanCount());
        // Addition lays its grid out horizontally; multiplication below uses vertical.
        assertEquals(RecyclerView.HORIZONTAL, grid(worksheet).getOrientation());
        assertNotNull(banner(worksheet).m.i);
    }

    @Test
    public void subtractionPutsTheLargerNumberOnTopWithOneDigitByDefault() {
        // With no choice made, the dialog gives one digit. The top can reach 18 because an equal
        // pair such as 9 and 9 is doubled.
        Fragment worksheet = generate(open(R.id.button_subtraction));
        for (int[] problem : operands(worksheet, "-", 19, 10)) {
            assertTrue(problem[0] >= problem[1]);
        }
        assertEquals(3, grid(worksheet).getSpanCount());
        assertNotNull(banner(worksheet).m.i);
    }

    @Test
    public void multiplicationTakesBothSpinnersAndShowsFourColumns() {
        AlertDialog dialog = open(R.id.button_multiplication);
        // Opening the dialog sets both fields to 1 before any spinner moves.
        assertEquals(Integer.valueOf(1), activity.dividend);
        assertEquals(Integer.valueOf(1), activity.divisor);
        // Positions 3 and 1 give the limits 10000 and 100 checked below.
        pick(dialog, R.id.multiplicandSpinner, 3);
        pick(dialog, R.id.multiplierSpinner, 1);
        Fragment worksheet = generate(dialog);
        operands(worksheet, "x", 10000, 100);
        assertEquals(4, grid(worksheet).getSpanCount());
        assertEquals(RecyclerView.VERTICAL, grid(worksheet).getOrientation());
        assertNotNull(banner(worksheet).m.i);
    }

    @Test
    public void divisionShowsWholeDivisionsInThreeColumns() {
        AlertDialog dialog = open(R.id.button_division);
        // Position 1 of the dividend spinner; each dividend must come out a whole multiple of its
        // divisor.
        pick(dialog, R.id.dividendSpinner, 1);
        Fragment worksheet = generate(dialog);
        for (int[] problem : operands(worksheet, "÷", 200, 10)) {
            assertEquals(0, problem[0] % problem[1]);
        }
        assertEquals(3, grid(worksheet).getSpanCount());
        assertNotNull(banner(worksheet).m.i);
    }

    @Test
    public void cancelClosesEachDialogAndLeavesTheMenu() {
        for (int button : new int[] {R.id.button_addition, R.id.button_subtraction,
                R.id.button_multiplication, R.id.button_division}) {
            AlertDialog dialog = open(button);
            // The negative button closes the dialog without adding a fragment or a back stack
            // entry.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            assertFalse(dialog.isShowing());
            assertNull(worksheet());
            assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        }
    }

    @Test
    public void backFromAWorksheetAsksForAReviewAndBringsBackAWorkingMenu() throws Exception {
        generate(open(R.id.button_addition));
        // Going back from the worksheet puts MenuFragment into the container and starts the review
        // request.
        activity.onBackPressed();
        idle();
        assertTrue(worksheet() instanceof MenuFragment);
        // No Play Store here: the request fails, and the listener logs it.
        for (int i = 0; i < 50 && ShadowLog.getLogsForTag("ReviewRequestListener").isEmpty(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("ReviewRequestListener").get(0).type);
        // The menu restored by going back must still open dialogs, found under the tag Subtraction
        // Fragment.
        worksheet().getView().findViewById(R.id.button_subtraction).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Subtraction Fragment")
                instanceof SubtractionDialogFragment);
    }

    @Test
    public void rotationKeepsTheSameProblems() {
        for (int button : new int[] {R.id.button_addition, R.id.button_subtraction,
                R.id.button_multiplication, R.id.button_division}) {
            List<String[]> before = cells(generate(open(button)));
            // recreate() builds a new activity instance, so activity is read again from the
            // controller.
            controller.recreate();
            activity = controller.get();
            idle();
            List<String[]> after = cells(worksheet());
            // All 20 rows must match line for line, showing the problems are kept rather than
            // generated anew.
            for (int i = 0; i < 20; i++) {
                assertEquals(before.get(i)[0], after.get(i)[0]);
                assertEquals(before.get(i)[1], after.get(i)[1]);
            }
            // Going back to the menu lets the next loop pass click its button.
            activity.onBackPressed();
            idle();
        }
    }

    @Test
    public void rotationWithTheDigitDialogOpenKeepsThePickedCount() {
        // Item 2 picks three digits, and the dialog is left open across recreate.
        open(R.id.button_addition).getListView().performItemClick(null, 2, 2);
        controller.recreate();
        activity = controller.get();
        idle();
        // The dialog comes back as a new fragment found by its tag, and its own dialog is
        // confirmed as before.
        DialogFragment restored = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Addition Fragment");
        int largest = 0;
        for (int[] problem : operands(generate((AlertDialog) restored.getDialog()), "+", 1000, 1000)) {
            largest = Math.max(largest, Math.max(problem[0], problem[1]));
        }
        // With limits of 1000, a largest operand of at least 100 shows the three-digit choice
        // survived.
        assertTrue(largest >= 100);
    }

    @Test
    public void theMenuBannerLoadsAtStartAndFollowsTheActivity() {
        // The banner's state follows the controller: paused, then resumed, then destroyed.
        assertNotNull(activity.adView.m.i);
        controller.pause();
        assertEquals("paused", activity.adView.m.i.state);
        controller.resume();
        assertEquals("resumed", activity.adView.m.i.state);
        // Controller steps must run in lifecycle order, so pause comes before stop and destroy.
        controller.pause().stop().destroy();
        assertEquals("destroyed", activity.adView.m.i.state);
    }

    @Test
    public void aSuccessfulReviewRequestLaunchesTheFlowOnTheActivity() {
        List<Activity> launched = new ArrayList<>();
        // The fake is subclassed to record which activity the flow is launched on.
        FakeReviewManager manager = new FakeReviewManager(activity) {
            @Override
            public Task<Void> launchReviewFlow(Activity on, ReviewInfo info) {
                launched.add(on);
                return super.launchReviewFlow(on, info);
            }
        };
        // The fake's requestReviewFlow task is already complete, so onComplete can be called
        // straight away with it.
        new ReviewRequestListener(new ReviewHelper(activity, activity), manager)
                .onComplete(manager.requestReviewFlow());
        assertEquals(activity, launched.get(0));
    }
}
