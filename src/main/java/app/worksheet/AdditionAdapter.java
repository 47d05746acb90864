/*
 * Binds a list of Problem values to a RecyclerView, inflating one addition card per row and
 * writing the first number plainly and the second after a plus sign. The list is kept by
 * reference, so edits to it appear only after the adapter is notified. A null list yields zero
 * rows.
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

public class AdditionAdapter extends RecyclerView.Adapter {
    public List<Problem> items;

    public AdditionAdapter(List<Problem> items) { this.items = items; }
    public class AdditionHolder extends RecyclerView.ViewHolder{
        public TextView addend1, addend2;
        public AdditionHolder(View view) {
            super(view);
            addend1 = view.findViewById(R.id.worksheet_sum_addend1);
            addend2 = view.findViewById(R.id.worksheet_sum_addend2);
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.worksheet_addition_format, parent, false);
        return new AdditionHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AdditionHolder instances.
        AdditionHolder addition_holder = (AdditionHolder) holder;
        if(items != null) {
            Problem problem = items.get(position);
            addition_holder.addend1.setText(Integer.toString(problem.addend1));
            // Example: a Problem of 34 and 57 shows "34" above "+ 57".
            addition_holder.addend2.setText("+ "+Integer.toString(problem.addend2));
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
