package app.worksheet;

import java.util.ArrayList;

/**
 * A plain mutable pair of operands. Each adapter decides how to show and adjust them.
 */
public class Problem {
    public int addend1;
    public int addend2;
    public Problem(int number1, int number2) {
        new ArrayList<>();
        new ArrayList<>();
        this.addend1 = number1;
        this.addend2 = number2;
    }
}
