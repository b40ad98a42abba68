/*
 * Shows a list of picked files as rows with a preview, the file name and its extension badge, and
 * lets the user remove rows. Each non-PDF row starts a FetchImageAsyncTask that reads the image's
 * dimensions off the main thread and then hands Picasso a resize target that fits half the screen
 * width. The preview ImageView is tagged with its file on every bind, and the task checks that tag
 * before loading, so a recycled row only shows its current file. The remove button edits the
 * shared list directly and then notifies the optional OnFileUploadInterface listener.
 */
package se.elderel.android.adapter;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.domain.ImageSize;
import se.elderel.android.helper.BitmapUtil;
import se.elderel.android.helper.DeviceUtil;

public class FileUploadAdapter extends RecyclerView.Adapter<FileUploadAdapter.ViewHolder> {

    /**
     * Backing list, handed out as-is by getFileList; callers that add files through it must notify
     * the adapter themselves.
     */
    private List<File> fileList = new ArrayList<>();
    private OnFileUploadInterface onFileUploadInterface;
    private Activity activity;

    public FileUploadAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public FileUploadAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_upload, parent, false));
    }

    @Override
    public void onBindViewHolder(FileUploadAdapter.ViewHolder holder, int position) {
        // Yields an empty string when the path has no extension, and the compare below is
        // case-sensitive, so a file ending in "PDF" still goes down the decode path.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(fileList.get(position)).toString());

        // Tagged before the task starts, so the tag always names the file most recently bound to
        // this view.
        holder.previewImageView.setTag(fileList.get(position));

        if (!extension.equals("pdf")) {
            // Every bind starts a new decode task for the holder's ImageView; the view is tagged
            // with its current file so a late result from an earlier bind is dropped.
            FetchImageAsyncTask fetchImageAsyncTask = new FetchImageAsyncTask(fileList.get(position), holder.previewImageView);
            fetchImageAsyncTask.execute();
        } else {
            // For a PDF, any pending Picasso load from an earlier bind is cancelled and the old
            // preview is cleared, so a recycled row shows no image.
            Picasso.get().cancelRequest(holder.previewImageView);
            holder.previewImageView.setImageBitmap(null);
        }

        // Hides the badge for files without an extension; the empty text set below then has no
        // visible effect.
        if (TextUtils.isEmpty(extension)) {
            holder.extensionTextView.setVisibility(TextView.GONE);
        } else {
            holder.extensionTextView.setVisibility(TextView.VISIBLE);
        }

        holder.extensionTextView.setText(extension);
        holder.fileNameTextView.setText(fileList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    public List<File> getFileList() {
        return fileList;
    }

    /**
     * Copies the list into a new array, so later removals do not change the returned array.
     */
    public File[] getFileArray() {
        File[] files = new File[fileList.size()];
        return fileList.toArray(files);
    }

    public void setOnFileUploadInterface(OnFileUploadInterface onFileUploadInterface) {
        this.onFileUploadInterface = onFileUploadInterface;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private View removeButton;
        private ImageView previewImageView;
        private TextView fileNameTextView;
        private TextView extensionTextView;

        public ViewHolder(View view) {
            super(view);
            previewImageView = (ImageView) view.findViewById(R.id.previewImage);
            fileNameTextView = (TextView) view.findViewById(R.id.fileNameTextView);
            extensionTextView = (TextView) view.findViewById(R.id.extensionTextView);
            removeButton = view.findViewById(R.id.removeButton);
            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the row removed is the row's current position;
                    // NO_POSITION during a pending layout change makes the click do nothing.
                    int position = getAdapterPosition();

                    if (position != RecyclerView.NO_POSITION) {
                        // The list is changed before notifyItemRemoved so RecyclerView sees the
                        // new count when it animates the removal.
                        fileList.remove(position);
                        notifyItemRemoved(position);

                        if (onFileUploadInterface != null) {
                            onFileUploadInterface.onClickRemoveButton();
                        }
                    }
                }
            });
        }

    }

    public interface OnFileUploadInterface {
        void onClickRemoveButton();
    }

    /**
     * Runs the dimension math on a background thread and the Picasso load on the main thread in
     * onPostExecute.
     */
    public class FetchImageAsyncTask extends AsyncTask<Void, Void, ImageSize> {

        private ImageView imageView;
        private File file;

        public FetchImageAsyncTask(File file, ImageView imageView) {
            this.file = file;
            this.imageView = imageView;
        }

        @Override
        protected ImageSize doInBackground(Void... params) {
            ImageSize imageSize = BitmapUtil.decodeImageSize(this.file);
            // Example: a display 1080 px wide gives halfScreenWidth 540 and targetHeight 810, a
            // 2:3 box.
            int halfScreenWidth = DeviceUtil.getDisplayWidth(activity) / 2;
            int targetHeight = halfScreenWidth * 3 / 2;
            double widthHeightRatio;
            double suggestedWidth;
            double suggestedHeight;

            // Landscape images are scaled to the half width: 4000x3000 gives ratio 0.135 and a
            // target of 540x405. Others are scaled to the target height: 3000x4000 gives ratio
            // 0.2025 and 607x810, because the cast truncates 607.5.
            if (imageSize.isLandscape()) {
                widthHeightRatio = (double) halfScreenWidth / imageSize.getWidth();
                suggestedWidth = widthHeightRatio * imageSize.getWidth();
                suggestedHeight = widthHeightRatio * imageSize.getHeight();
            } else {
                widthHeightRatio = (double) targetHeight / imageSize.getHeight();
                suggestedWidth = widthHeightRatio * imageSize.getWidth();
                suggestedHeight = widthHeightRatio * imageSize.getHeight();
            }

            return new ImageSize((int) suggestedWidth, (int) suggestedHeight);
        }

        @Override
        protected void onPostExecute(ImageSize imageSize) {
            super.onPostExecute(imageSize);

            if (!file.equals(imageView.getTag())) {
                return;
            }

            // When either suggested side is not positive, the image is loaded at its own size
            // instead of being resized.
            if (imageSize.getWidth() > 0 && imageSize.getHeight() > 0) {
                Picasso.get().load(file).resize(imageSize.getWidth(), imageSize.getHeight()).into(imageView);
            } else {
                Picasso.get().load(file).into(imageView);
            }
        }
    }

}
