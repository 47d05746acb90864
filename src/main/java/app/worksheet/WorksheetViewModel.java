/*
 * Generates lists of 20 random number pairs for the worksheets. generateProblems takes a separate
 * digit count for each number and maps each to a power-of-ten upper bound, exclusive.
 * generateProblemsForDigitCount uses one digit count for both numbers. Both build and return a new
 * list on each call and store nothing in the ViewModel.
 */
package app.worksheet;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Random;

public class WorksheetViewModel extends ViewModel {


    /**
     * Common method to generate array of problems for multiplication and division
     *
     * @param multiplicand - Number of digit in multiplicand
     * @param multiplier   - Number of digit in multiplier
     * @return Array of problems - size = 20
     */
    public ArrayList<Problem> generateProblems(Integer multiplicand, Integer multiplier) {
        ArrayList<Problem> problems = new ArrayList<>();

        // Each pass creates two new Random instances and adds one pair. The list ends with exactly
        // 20 entries, which the fragments' save loops read by index.
        for (int i = 0; i < 20; i++) {
            /****Generate Addend and Addend for all digits****/
            Random random1 = new Random();
            int addendUpperLimit;
            // multiplicand is unboxed here, so null throws NullPointerException. A digit count d
            // from 1 to 9 maps to 10 to the power d, and any other value such as 0 or -1 falls
            // back to 10.
            switch (multiplicand) {
                case 1:
                    addendUpperLimit = 10;
                    break;
                case 2:
                    addendUpperLimit = 100;
                    break;
                case 3:
                    addendUpperLimit = 1000;
                    break;
                case 4:
                    addendUpperLimit = 10000;
                    break;
                case 5:
                    addendUpperLimit = 100000;
                    break;
                case 6:
                    addendUpperLimit = 1000000;
                    break;
                case 7:
                    addendUpperLimit = 10000000;
                    break;
                case 8:
                    addendUpperLimit = 100000000;
                    break;
                case 9:
                    addendUpperLimit = 1000000000;
                    break;
                default:
                    addendUpperLimit = 10;
                    break;
            }
            // nextInt returns 0 up to the limit minus 1. So multiplicand 3 gives limit 1000 and
            // addend1 between 0 and 999, and smaller values such as 7 or 0 are also possible.
            int addend1 = random1.nextInt(addendUpperLimit);

            Random random2 = new Random();
            int addend2UpperLimit;
            // The second number gets its own bound from the same mapping. For example, 4 and 1
            // pair a value in 0..9999 with one in 0..9.
            switch (multiplier) {
                case 1:
                    addend2UpperLimit = 10;
                    break;
                case 2:
                    addend2UpperLimit = 100;
                    break;
                case 3:
                    addend2UpperLimit = 1000;
                    break;
                case 4:
                    addend2UpperLimit = 10000;
                    break;
                case 5:
                    addend2UpperLimit = 100000;
                    break;
                case 6:
                    addend2UpperLimit = 1000000;
                    break;
                case 7:
                    addend2UpperLimit = 10000000;
                    break;
                case 8:
                    addend2UpperLimit = 100000000;
                    break;
                case 9:
                    addend2UpperLimit = 1000000000;
                    break;
                default:
                    addend2UpperLimit = 10;
                    break;
            }
            // The second number can be 0 for every digit count, since the range of nextInt starts
            // at 0.
            int addend2 = random2.nextInt(addend2UpperLimit);
            /**************************************************/

            Problem problem = new Problem(addend1, addend2);
            problems.add(problem);
        }
        return problems;
    }

    /**
     * Method to generate 20 random subtraction problems for a given digit count.
     *
     * @param digit number of digits allowed like 1digit, 2 digit etc
     * @return a list of subtraction problems.
     */

    public ArrayList<Problem> generateProblemsForDigitCount(int digit) {
        ArrayList<Problem> problems = new ArrayList<>();

        // The starting value 10 is overwritten in every case before it is used.
        int upperLimit = 10;
        // One Random instance serves all 40 draws in this method.
        Random random = new Random();
        int subtrahend1;
        int subtrahend2;

        // Cases 1 to 9 draw both numbers from 0 up to 10 to the power digit, exclusive, with no
        // order between them. For example, digit 2 can give 47 and 83.
        switch (digit) {
            case 1:
                for (int i = 0; i < 20; i++) {
                    //----- One digits--------
                    upperLimit = 10;
                    subtrahend1 = random.nextInt(upperLimit);
                    subtrahend2 = random.nextInt(upperLimit);
                    problems.add(new Problem(subtrahend1, subtrahend2));
                }
                break;

            case 2:
                for (int i = 0; i < 20; i++) {
                    //----Two digits---------
                    upperLimit = 100;
                    subtrahend1 = random.nextInt(upperLimit);
                    subtrahend2 = random.nextInt(upperLimit);
                    problems.add(new Problem(subtrahend1, subtrahend2));
                }
                break;
            case 3:
                for (int i = 0; i < 20; i++) {
                    //-----Three Digits
                    upperLimit = 1000;
                    subtrahend1 = random.nextInt(upperLimit);
                    subtrahend2 = random.nextInt(upperLimit);
                    problems.add(new Problem(subtrahend1, subtrahend2));
                }
                break;
            case 4:
                for (int i = 0; i < 20; i++) {
                    //----Four Digits-------
                    upperLimit = 10000;
                    subtrahend1 = random.nextInt(upperLimit);
                    subtrahend2 = random.nextInt(upperLimit);
                    problems.add(new Problem(subtrahend1, subtrahend2));
                }

                //Compare each pair; the swapped values stay in locals and the problems are left unchanged
                for (int i = 0; i < problems.size(); i++) {
                    Problem problem = problems.get(i);
                    int subtrahend1Temp;
                    int subtuahend2Temp;

                    if (problem.addend1 < problem.addend2) {
                        subtrahend1Temp = problem.addend2;
                        subtuahend2Temp = problem.addend1;
                    }
                }
                break;

            case 5:
                for (int i = 0; i < 20; i++) {
                    //----5 digits-----
                    upperLimit = 100000;
                    subtrahend1 = random.nextInt(upperLimit);
                    subtrahend2 = random.nextInt(upperLimit);
                    problems.add(new Problem(subtrahend1, subtrahend2));
                }
                break;
            case 6:
                for (int i = 0; i < 20; i++) {
                    upperLimit = 1000000;
                    subtrahend1 = random.nextInt(upperLimit);
                    subtrahend2 = random.nextInt(upperLimit);
                    problems.add(new Problem(subtrahend1, subtrahend2));
                }
                break;
            case 7:
                for (int i = 0; i < 20; i++) {
                    upperLimit = 10000000;
                    subtrahend1 = random.nextInt(upperLimit);
                    subtrahend2 = random.nextInt(upperLimit);
                    problems.add(new Problem(subtrahend1, subtrahend2));
                }
                break;
            case 8:
                for (int i = 0; i < 20; i++) {
                    upperLimit = 100000000;
                    subtrahend1 = random.nextInt(upperLimit);
                    subtrahend2 = random.nextInt(upperLimit);
                    problems.add(new Problem(subtrahend1, subtrahend2));
                }
                break;
            case 9:
                for (int i = 0; i < 20; i++) {
                    // The largest bound, 1000000000, still fits in an int (maximum 2147483647),
                    // whereas ten digits would not.
                    upperLimit = 1000000000;
                    subtrahend1 = random.nextInt(upperLimit);
                    subtrahend2 = random.nextInt(upperLimit);
                    problems.add(new Problem(subtrahend1, subtrahend2));
                }
                break;
            // Taken for 0, negative values and anything above 9, including -1 from
            // SubtractionWorksheetFragment when it has no arguments.
            default:
                for (int i = 0; i < 20; i++) {
                    //-----One Digits
                    upperLimit = 10;
                    subtrahend1 = random.nextInt(upperLimit);
                    subtrahend2 = random.nextInt(upperLimit);
                    problems.add(new Problem(subtrahend1, subtrahend2));
                }
        }
        // Every case, default included, runs 20 iterations, so the list always holds 20 pairs.
        return problems;
    }

}
