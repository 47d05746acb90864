/*
 * Binds Problem pairs to multiplication cards, reusing the addition card layout, and shows the
 * first value plainly and the second after an "x". Values are shown as stored, with no adjustment.
 * A null list gives zero rows.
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

public class MultiplicationAdapter extends RecyclerView.Adapter {
    public final List<Problem> items;

    /**
     * The list is kept by reference; edits to it appear only after the adapter is notified.
     */
    public MultiplicationAdapter(List<Problem> items) { this.items = items; }

    public class MultiplicationHolder extends RecyclerView.ViewHolder {
        public TextView addend1, addend2;
        public MultiplicationHolder(View view) {
            super(view);
            addend1 = (TextView)view.findViewById(R.id.worksheet_sum_addend1);
            addend2 = (TextView)view.findViewById(R.id.worksheet_sum_addend2);
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.worksheet_addition_format, parent, false);
        return new MultiplicationHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MultiplicationHolder instances.
        MultiplicationHolder addition_holder = (MultiplicationHolder) holder;
        if(items !=null) {
            Problem problem = items.get(position);
            addition_holder.addend1.setText(Integer.toString(problem.addend1));
            // Example: a Problem of 12 and 7 shows "12" above "x 7".
            addition_holder.addend2.setText("x "+Integer.toString(problem.addend2));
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
