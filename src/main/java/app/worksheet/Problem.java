/*
 * Holds the two integer operands of one worksheet problem, without validation.
 */
package app.worksheet;

public class Problem {
    public int addend1;
    public int addend2;
    public Problem(int number1, int number2) {
        this.addend1 = number1;
        this.addend2 = number2;
    }
}
