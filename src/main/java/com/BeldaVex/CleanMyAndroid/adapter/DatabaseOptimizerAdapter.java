/*
 * Lists database files in a RecyclerView with a single row type and reports which of them are
 * selected for optimizing. Each row binds one File. getFilesToOptimize filters the same list by a
 * per-path flag read through DeleteChecker, where a file with no stored flag counts as selected.
 */
package com.BeldaVex.CleanMyAndroid.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.BeldaVex.CleanMyAndroid.R;
import com.BeldaVex.CleanMyAndroid.adapter.viewholder.DatabaseFileViewHolder;
import com.storage.prefs.DeleteChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DatabaseOptimizerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<?> items;



    public DatabaseOptimizerAdapter(Context context, List<?> items) {

        this.inflater = LayoutInflater.from(context);
        // The caller's list is kept, not copied. It must be non-null for getItemCount and hold
        // only File objects.
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;

        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.viewholder_database_optimizer, parent, false);
                holder = new DatabaseFileViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final DatabaseFileViewHolder dbOptimizerViewHolder = (DatabaseFileViewHolder) holder;

        // Binding is skipped for a null list or a position outside it, which leaves the row as it
        // was.
        if(position > -1 && items != null && position < items.size())dbOptimizerViewHolder.bind((File) items.get(position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public ArrayList<File> getFilesToOptimize() {
        ArrayList<File> filesToClean = new ArrayList<>();

        for (File databaseFile: ((ArrayList<File>) items)) {
            // The default of true includes every file that has never been toggled. The cast in the
            // loop needs the list to be an ArrayList, or it throws ClassCastException.
            if(DeleteChecker.getBoolean(databaseOptimizerKey(databaseFile), true))filesToClean.add(databaseFile);
        }
        return filesToClean;
    }

    private String databaseOptimizerKey(File databaseFile)
    {
        // Example: the path /data/app.db gives the key /data/app.db_DatabaseOptimizer.
        return databaseFile.getAbsolutePath() + "_DatabaseOptimizer";
    }
}
