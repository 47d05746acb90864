/*
 * Binds Problem pairs to subtraction cards, reusing the addition card layout. Each pair is ordered
 * so that the larger number is on top and the result is never negative. Values in the list are not
 * changed, and a null list gives zero rows.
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

public class SubtractionAdapter extends RecyclerView.Adapter {
    public final List<Problem> items;

    public SubtractionAdapter(List<Problem> items) { this.items = items; }

    public class SubtractionHolder extends RecyclerView.ViewHolder{
        public final TextView addend1;
        public final TextView addend2;
        public SubtractionHolder(View view) {
            super(view);
            addend1 = (TextView)view.findViewById(R.id.worksheet_sum_addend1);
            addend2 = (TextView)view.findViewById(R.id.worksheet_sum_addend2);
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.worksheet_addition_format, parent, false);
        return new SubtractionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because only SubtractionHolder instances are created here.
        SubtractionHolder subtraction_hold = (SubtractionHolder) holder;
        if(items !=null) {
            Problem problem = items.get(position);
            // The branches choose the top number by comparing values, whatever the variable names
            // say.
            Integer subtrahend = problem.addend1, minuend = problem.addend2;
            // Example: 15 and 42 fall to the second branch and show "42" over "- 15".
            if(subtrahend > minuend){
                subtraction_hold.addend1.setText(Integer.toString(subtrahend));
                subtraction_hold.addend2.setText("- "+Integer.toString(minuend));
            }else if(minuend > subtrahend){
                subtraction_hold.addend1.setText(Integer.toString(minuend));
                subtraction_hold.addend2.setText("- "+Integer.toString(subtrahend));
            }else{
                // Equal values would subtract to zero, so the top becomes their sum: 8 and 8 show
                // "16" over "- 8", giving 8.
                subtraction_hold.addend1.setText(Integer.toString(subtrahend+minuend));
                subtraction_hold.addend2.setText("- "+Integer.toString(minuend));
            }
        }
    }
    @Override
    public int getItemCount() {
        if(items != null) {
            return items.size();
        }else{
            return 0;
        }
    }
}
