/*
 * Lists the .mp4 files in the record folder that ShootingActivity writes to. createView attaches
 * the inner FileAdapter to the shared files list, and onResume refills that list through
 * loadFiles, so a clip shot on another screen appears on return. Deleting a row removes the file
 * on disk and calls loadFiles again, so the rows and the empty hint always follow the folder
 * rather than being edited one by one.
 */
package com.cynerex.zjy.mainapp.video.record.waitpost;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.video.record.shoot.ShootingActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 待提交: videos shot on this phone and not submitted yet, newest first. The list is read again
 * whenever the page comes back (after shooting); a row can be deleted after a confirmation.
 */
public class WaitPostFragment extends BaseFragment {
    RecyclerView rv;
    TextView tv_empty;
    /**
     * Read by the adapter by position; loadFiles clears and refills it in place instead of
     * replacing it.
     */
    List<File> files = new ArrayList<>();
    FileAdapter adapter;

    @Override
    public void createView() {
        rv = fragmentView.findViewById(R.id.rv_wait_post);
        tv_empty = fragmentView.findViewById(R.id.tv_wait_post_empty);
        adapter = new FileAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFiles();
    }

    private void loadFiles() {
        // Skips the reload when the fragment has no activity or createView has not built the
        // adapter yet, since the folder lookup needs a Context and the refresh needs the adapter.
        if (getActivity() == null || adapter == null) return;
        files.clear();
        // Keeps only plain files ending in .mp4; listFiles returns null when the folder cannot be
        // read, which leaves the list empty.
        File[] list = ShootingActivity.getRecordDir(getActivity()).listFiles(f -> f.isFile() && f.getName().endsWith(".mp4"));
        if (list != null) {
            // Comparing b to a sorts newest first: a file modified at 2000 ms comes before one
            // modified at 1000 ms.
            Arrays.sort(list, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            files.addAll(Arrays.asList(list));
        }
        adapter.notifyDataSetChanged();
        tv_empty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_post;
    }

    class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wait_post, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // The row's file is captured in the delete lambda, so the dialog acts on the file
            // bound at this position.
            File file = files.get(position);
            Context context = holder.itemView.getContext();
            holder.tv_name.setText(file.getName());
            holder.tv_date.setText(DateFormat.format("yyyy-MM-dd HH:mm", file.lastModified()));
            holder.tv_delete.setOnClickListener(v -> DigUtils.createDefaultOkNo(context, "确定删除此视频吗?", (choice, other) -> {
                // The file is deleted only when the dialog reports choice 2; any other choice
                // leaves it untouched.
                if (choice == 2) {
                    if (file.delete()) {
                        T.show(context, context.getString(R.string.toast_delete_success));
                    } else {
                        T.show(context, context.getString(R.string.toast_delete_fail));
                    }
                    // Reloading from the folder, whether or not the delete succeeded, keeps the
                    // rows matching what is actually on disk.
                    loadFiles();
                }
            }));
        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tv_name, tv_date, tv_delete;

            Holder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_item_wait_post_name);
                tv_date = itemView.findViewById(R.id.tv_item_wait_post_date);
                tv_delete = itemView.findViewById(R.id.tv_item_wait_post_delete);
            }
        }
    }
}
