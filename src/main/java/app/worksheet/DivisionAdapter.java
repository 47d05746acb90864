/*
 * Binds Problem pairs to division cards, reusing the addition card layout, with the first value as
 * the dividend and the second as the divisor. Before each number is shown, it is adjusted so that
 * the division leaves no remainder. A null list gives zero rows.
 */
package app.worksheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.jalvenor.mathsworksheetfree.R;

import java.util.List;

public class DivisionAdapter extends RecyclerView.Adapter {
    public final List<Problem> items;

    public DivisionAdapter(List<Problem> items) { this.items = items; }

    public class DivisionHolder extends RecyclerView.ViewHolder{
        public TextView addend1, addend2;
        public DivisionHolder(View view) {
            super(view);
            addend1 = view.findViewById(R.id.worksheet_sum_addend1);
            addend2 = view.findViewById(R.id.worksheet_sum_addend2);
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.worksheet_addition_format, parent, false);
        return new DivisionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DivisionHolder addition_holder = (DivisionHolder) holder;
        if(items !=null) {
            Problem problem = items.get(position);
            Integer divisor = problem.addend2;
            Integer dividend = problem.addend1;
            // raise the dividend to the next multiple of the divisor so the division has no remainder
            if(divisor !=0 && dividend != 0) {
                 // Example: dividend 23 and divisor 5 give a remainder of 3, so 2 is added and
                 // "25" over "÷ 5" is shown.
                 Integer remainder = dividend % divisor;
                 if(remainder !=0) { dividend += divisor - remainder; }
             } else if (divisor !=0) {
                 // A zero dividend with a nonzero divisor is replaced by 123 and then rounded up;
                 // with divisor 4 the remainder 3 makes it 124.
                 dividend = 123;
                 Integer remainder = dividend % divisor;
                 if(remainder !=0) { dividend += divisor - remainder; }
             }else{
                 // A zero divisor becomes 2, which avoids dividing by zero, and the dividend is
                 // rounded up to even; 7 would become 8.
                 divisor = 2;
                 Integer remainder = dividend % divisor;
                 if(remainder !=0) { dividend += divisor - remainder; }
             } addition_holder.addend1.setText(Integer.toString(dividend));
            // The adjusted numbers are display-only locals; the Problem in the list keeps its
            // original values.
            addition_holder.addend2.setText("÷ " + Integer.toString(divisor));
        }
    }
    @Override
    public int getItemCount() {
        if(items != null) {
            return items.size();
        } else {
            return 0;
        }
    }
}
