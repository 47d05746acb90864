/*
 * Covers worksheet rules without going through the dialogs. It checks WorksheetViewModel's digit
 * limits, MainActivity's column count for multiplication, and how DivisionAdapter and
 * SubtractionAdapter rewrite a Problem before showing it. Adapters are bound by hand with a
 * throwaway FrameLayout parent, and the first row's two text views are read back as one string.
 */
package app.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.jalvenor.mathsworksheetfree.MainActivity;
import in.jalvenor.mathsworksheetfree.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorksheetRulesTest {
    /**
     * Each of the 20 problems must have addends in [0, limit1) and [0, limit2).
     */
    private static void assertBelow(List<Problem> problems, int limit1, int limit2) {
        assertEquals(20, problems.size());
        for (Problem problem : problems) {
            assertTrue(problem.addend1 >= 0 && problem.addend1 < limit1);
            assertTrue(problem.addend2 >= 0 && problem.addend2 < limit2);
        }
    }

    @Test
    public void digitCountsSetTheLimitsAndOthersGiveOneDigit() {
        WorksheetViewModel model = new WorksheetViewModel();
        int limit = 1;
        for (int digits = 1; digits <= 9; digits++) {
            // limit walks 10, 100, up to 1000000000, which still fits in an int.
            limit *= 10;
            assertBelow(model.generateProblemsForDigitCount(digits), limit, limit);
            // The second count is 10 - digits, so its limit is 10^(10 - digits). For digits 3,
            // 1000000000 / 1000 * 10 = 10^7.
            assertBelow(model.generateProblems(digits, 10 - digits), limit, 1000000000 / limit * 10);
        }
        // A count of -1, and counts of 0 and 10 below, each fall back to one digit; a ten-digit
        // limit, 10^10, would not fit in an int.
        assertBelow(model.generateProblemsForDigitCount(-1), 10, 10);
        assertBelow(model.generateProblems(0, 10), 10, 10);
    }

    @Test
    public void multiplicationHasFourColumnsOnlyForSmallOperands() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row gives the dividend and divisor fields, then the span expected. 4 and 3 give
        // four columns, while 4 and 4, or 5 and 1, give three.
        int[][] cases = {{4, 3, 4}, {4, 4, 3}, {5, 1, 3}};
        for (int[] c : cases) {
            activity.dividend = c[0];
            activity.divisor = c[1];
            activity.onGenerateMultiplication(null);
            // Idling runs the fragment transaction, so the container holds the new worksheet
            // before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            MultiplicationWorksheetFragment worksheet = (MultiplicationWorksheetFragment) activity
                    .getSupportFragmentManager().findFragmentById(R.id.fragment_worksheet_container);
            assertEquals(c[2], ((GridLayoutManager) worksheet.recyclerView.getLayoutManager()).getSpanCount());
        }
    }

    private static String show(RecyclerView.Adapter adapter) {
        // View type 0 and position 0, so only the first problem is shown.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(
                new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, 0);
        return ((TextView) holder.itemView.findViewById(R.id.worksheet_sum_addend1)).getText() + " "
                + ((TextView) holder.itemView.findViewById(R.id.worksheet_sum_addend2)).getText();
    }

    private static List<Problem> one(int number1, int number2) {
        return Arrays.asList(new Problem(number1, number2));
    }

    @Test
    public void divisionRaisesTheDividendToAWholeResult() {
        // 7 ÷ 3 becomes 9 ÷ 3, the next multiple of 3; 6 is already a multiple and stays.
        assertEquals("9 ÷ 3", show(new DivisionAdapter(one(7, 3))));
        assertEquals("6 ÷ 3", show(new DivisionAdapter(one(6, 3))));
        assertEquals("124 ÷ 4", show(new DivisionAdapter(one(0, 4))));
        // A zero divisor is shown as 2, and 5 is then raised to 6 against it.
        assertEquals("6 ÷ 2", show(new DivisionAdapter(one(5, 0))));
        assertEquals("0 ÷ 2", show(new DivisionAdapter(one(0, 0))));
    }

    @Test
    public void subtractionPutsTheLargerOnTopAndDoublesAnEqualPair() {
        // Whichever order the pair comes in, 8 goes on top.
        assertEquals("8 - 3", show(new SubtractionAdapter(one(3, 8))));
        assertEquals("8 - 3", show(new SubtractionAdapter(one(8, 3))));
        // Equal operands double the top, so 5 and 5 become 10 - 5 and the answer is 5 rather than
        // 0.
        assertEquals("10 - 5", show(new SubtractionAdapter(one(5, 5))));
    }
}
