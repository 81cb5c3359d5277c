/*
 * Holds the editor's list of media entries, draws each one as a tile and uploads the ones not yet
 * sent. The adapter works on the caller's list itself: a delete tap removes from that list, and
 * each upload writes its result back into the entry, so the editor sees both. uploadFile marks
 * entries as uploading, starts their uploads and redraws. The upload callbacks later call onDone
 * or onFail, which end the uploading state and redraw. An entry is therefore uploaded, uploading,
 * or ready to be tried again.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang.postnews;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynerex.jyrmtlibrary.base.BaseInitActivity;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.utils.BitmapUtils;
import com.cynerex.zjy.mainapp.news.utils.UpLoadUtils;

import java.io.File;
import java.util.List;

/**
 * Media grid of the post editor. Index 0 is the add tile (type 2); every other entry shows its
 * local file with a delete mark and its upload state. uploadFile sends each entry that is not yet
 * uploaded through the app's file upload (UpLoadUtils): a picture is compressed and is its own
 * cover, a video is sent as it is and a frame of it is sent as its cover.
 */
public class ShequnEditorFileAdapter extends BaseAdapter {

    /**
     * Upload replies are paths; they are joined to this base, as the avatar upload does.
     */
    private static final String UPLOAD_BASE = "http://files.portal.example:5577/data/upload/";

    BaseInitActivity mContext;
    List<FileUploadBean> data;
    /**
     * One uploader instance is shared by every upload this adapter starts.
     */
    UpLoadUtils upLoadUtils = new UpLoadUtils();

    public ShequnEditorFileAdapter(BaseInitActivity context, List<FileUploadBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so after a delete the same id can name a different entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are recycled, so every branch below sets each child's visibility, image and
        // listener again instead of relying on the inflated defaults.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shequn_editor_file, parent, false);
        }
        ImageView iv_pic = convertView.findViewById(R.id.iv_item_shequn_file);
        ImageView iv_play = convertView.findViewById(R.id.iv_item_shequn_file_play);
        ImageView iv_delete = convertView.findViewById(R.id.iv_item_shequn_file_delete);
        TextView tv_state = convertView.findViewById(R.id.tv_item_shequn_file_state);
        FileUploadBean bean = data.get(position);
        if (bean.getType() == 2) {
            // Clearing first stops a pending image load from a recycled tile from landing over the
            // add icon.
            Glide.with(mContext).clear(iv_pic);
            iv_pic.setImageResource(R.mipmap.ic_add_img);
            iv_play.setVisibility(View.GONE);
            iv_delete.setVisibility(View.GONE);
            tv_state.setVisibility(View.GONE);
            return convertView;
        }
        Glide.with(mContext).load(new File(bean.getPath())).centerCrop().into(iv_pic);
        iv_play.setVisibility(bean.getType() == 1 ? View.VISIBLE : View.GONE);
        iv_delete.setVisibility(View.VISIBLE);
        // The listener removes the entry object rather than an index, so it hits the right entry
        // even after earlier deletions have shifted the list.
        iv_delete.setOnClickListener(v -> {
            data.remove(bean);
            notifyDataSetChanged();
        });
        if (bean.isUpload) {
            tv_state.setVisibility(View.GONE);
        } else {
            tv_state.setVisibility(View.VISIBLE);
            tv_state.setText(bean.isUploading ? "上传中" : "上传失败");
        }
        return convertView;
    }

    /**
     * Starts the upload of every entry that is neither uploaded nor uploading, so a failed entry
     * is tried again on the next call.
     */
    public void uploadFile() {
        for (int i = 0; i < data.size(); i++) {
            FileUploadBean bean = data.get(i);
            if (bean.getType() == 2 || bean.isUpload || bean.isUploading) {
                continue;
            }
            // The flag is set before the upload starts, so a second uploadFile call during the
            // upload skips this entry.
            bean.isUploading = true;
            if (bean.getType() == 0) {
                uploadPic(bean, i);
            } else {
                uploadVideo(bean, i);
            }
        }
        // Redraws once, so the started entries show the uploading text.
        notifyDataSetChanged();
    }

    private void uploadPic(FileUploadBean bean, int index) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding bounds only reads the picture's size without loading its pixels. The stored
        // width and height are those of the original file, not of the compressed copy.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(bean.getPath(), options);
        bean.width = options.outWidth;
        bean.height = options.outHeight;
        File file = BitmapUtils.compressImageWithName(BitmapUtils.getSmallBitmap(bean.getPath()),
                System.currentTimeMillis() + "_" + index + ".jpg");
        if (file == null) {
            onFail(bean);
            return;
        }
        upLoadUtils.uploadImage(file, new UpLoadUtils.UpLoadListener() {
            @Override
            public void uploadSuccess(String url) {
                bean.setUpload_url(UPLOAD_BASE + url);
                bean.setCover_url(UPLOAD_BASE + url);
                onDone(bean);
            }

            @Override
            public void uploadFail() {
                onFail(bean);
            }
        });
    }

    private void uploadVideo(FileUploadBean bean, int index) {
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(bean.getPath());
            // Missing width or height metadata makes parseInt throw. The catch then leaves width
            // and height as they were, and frame stays null.
            int w = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int h = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // A portrait recording is stored landscape with a rotation of 90 or 270.
            boolean turned = "90".equals(rotation) || "270".equals(rotation);
            // Example: a 1920x1080 recording with rotation 90 is stored as width 1080 and height
            // 1920.
            bean.width = turned ? h : w;
            bean.height = turned ? w : h;
            frame = retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Released in finally so the retriever is freed on failure too; an exception from
                // release itself is ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        File cover = BitmapUtils.compressImageWithName(frame, System.currentTimeMillis() + "_" + index + "_cover.jpg");
        // Without a cover file the video is not sent at all, and the entry is marked failed.
        if (cover == null) {
            onFail(bean);
            return;
        }
        upLoadUtils.uploadImage(new File(bean.getPath()), new UpLoadUtils.UpLoadListener() {
            @Override
            public void uploadSuccess(String url) {
                bean.setUpload_url(UPLOAD_BASE + url);
                // The cover is sent only after the video succeeds, and onDone waits for both. If
                // the cover fails, upload_url stays set but isUpload stays false, so the next
                // uploadFile sends the video again.
                upLoadUtils.uploadImage(cover, new UpLoadUtils.UpLoadListener() {
                    @Override
                    public void uploadSuccess(String coverUrl) {
                        bean.setCover_url(UPLOAD_BASE + coverUrl);
                        onDone(bean);
                    }

                    @Override
                    public void uploadFail() {
                        onFail(bean);
                    }
                });
            }

            @Override
            public void uploadFail() {
                onFail(bean);
            }
        });
    }

    private void onDone(FileUploadBean bean) {
        // Clearing isUploading and setting isUpload together keep the entry out of every later
        // uploadFile pass.
        bean.isUploading = false;
        bean.isUpload = true;
        notifyDataSetChanged();
    }

    private void onFail(FileUploadBean bean) {
        // isUpload stays false, so the next uploadFile retries the entry, and it shows the failure
        // text until then.
        bean.isUploading = false;
        T.show(mContext, "上传失败，请删除后重新选择");
        notifyDataSetChanged();
    }
}
