/*
 * Lets a form screen collect up to three files, from the camera or the document picker, and show
 * them in a two-column grid. A camera shot is written to a file whose path is built before the
 * capture intent starts and kept across recreation. A picked document is resolved to a local path
 * through FileUtils; when that gives nothing, it is copied into the cache on a background task.
 * All three routes end in handleFileUpload, which validates when asked and adds the file to the
 * adapter. Each list change then refreshes the delegate, the add-file area, the empty-state view
 * and the grid height, so subclasses must set addFileWrapperView and noFilesEmptyStateView before
 * calling connectRecyclerView.
 */
package se.elderel.android.fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import se.elderel.android.R;
import se.elderel.android.adapter.FileUploadAdapter;
import se.elderel.android.fragments.delegate.UploadFileDelegate;
import se.elderel.android.fragments.studycertificate.FileStatus;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.FileUtils;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.permission.PermissionGrant;
import se.elderel.android.view.decorator.UploadFileDecorator;

@SuppressWarnings({"ResultOfMethodCallIgnored", "ConstantConditions"})
public class UploadFileFragment extends SuperFormFragment {
    private static final String TAG = UploadFileFragment.class.getSimpleName();
    private static final String URI_SCHEME_CONTENT = "content";
    // The two request codes tell onActivityResult whether a result came from the camera or from
    // the document picker.
    private static final int CAPTURE_IMAGE_INTENT_REQUEST_CODE = 1;
    private static final int STORED_FILE_INTENT_REQUEST_CODE = 2;
    private static final String CAPTURE_FILE_NAME_PREFIX = "intyg-";
    private static final String CAPTURE_FILE_NAME_DATE_FORMAT = "MM-dd_HHmms";
    private static final String CAPTURE_FILE_NAME_EXTENSION_JPEG = ".jpg";
    // Number of bytes read per pass when copying a document into the cache.
    private static final int FILE_READ_BUFFER_SIZE = 1024;
    // Once the adapter holds this many files, updateUploadContainer hides the add-file area.
    private static final int MAX_FILES_UPLOAD_LIMIT = 3;
    // Bundle key under which the pending camera path survives recreation.
    private static final String STATE_CAMERA_CAPTURE_FILE_PATH = "cameraCaptureFilePath";

    protected FileUploadAdapter adapter;
    protected RecyclerView fileUploadRecyclerView;
    protected View addFileWrapperView;
    protected View noFilesEmptyStateView;

    private PermissionGrant cameraPermissionGrant;
    // Set by buildCaptureFilePath before the camera starts and read back when the camera result
    // arrives. It is kept in the saved instance state.
    private String cameraCaptureFilePath;

    private UploadFileDelegate uploadFileDelegate;

    // The delegate is told of every list change through didChangeFileList; while it is null, no
    // one is told.
    public void setUploadFileDelegate(UploadFileDelegate uploadFileDelegate) {
        this.uploadFileDelegate = uploadFileDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring the path lets a camera result that arrives after the fragment was recreated
        // still find its file.
        if (savedInstanceState != null) {
            cameraCaptureFilePath = savedInstanceState.getString(STATE_CAMERA_CAPTURE_FILE_PATH);
        }
        cameraPermissionGrant = new PermissionGrant(this);

        // The adapter exists before any view does; connectRecyclerView attaches it later.
        adapter = new FileUploadAdapter(getActivity());

        // After a removal, the grid height, delegate, add-file area and empty state are all
        // re-derived from the adapter's current count.
        adapter.setOnFileUploadInterface(new FileUploadAdapter.OnFileUploadInterface() {
            @Override
            public void onClickRemoveButton() {
                resizeRecyclerView();
                didChangeFileList();
                updateUploadContainer(adapter.getItemCount());

                displayEmptyStateView(adapter.getItemCount() == 0);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null when no capture path has been built yet.
        outState.putString(STATE_CAMERA_CAPTURE_FILE_PATH, cameraCaptureFilePath);
    }

    protected void connectRecyclerView(RecyclerView recyclerView) {
        fileUploadRecyclerView = recyclerView;
        // Two columns, which resizeRecyclerView relies on when it counts rows.
        fileUploadRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        fileUploadRecyclerView.setHasFixedSize(false);
        fileUploadRecyclerView.setAdapter(adapter);
        fileUploadRecyclerView.addItemDecoration(new UploadFileDecorator());

        // The empty state is shown here regardless of the count, and the add-file area is set from
        // the count the adapter starts with.
        displayEmptyStateView(true);
        didChangeFileList();
        updateUploadContainer(adapter.getItemCount());
    }

    // Either view may be null, in which case that route is not wired.
    protected void setUploadListeners(View cameraView, View storeView) {
        if (cameraView != null) {
            cameraView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    capturePicture();
                }
            });
        }
        if (storeView != null) {
            storeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    browseFiles();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAPTURE_IMAGE_INTENT_REQUEST_CODE) {
            // The returned intent is not read, because the camera wrote to the path passed as
            // EXTRA_OUTPUT. Camera files are added with validateFile false, so they are never
            // size- or type-checked.
            if (resultCode == Activity.RESULT_OK) {
                handleFileUpload(cameraCaptureFilePath, false);
            } else if (resultCode != Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity(), getResources().getString(R.string.localized_failed_try_again), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == STORED_FILE_INTENT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Uri fileUri = data.getData();

                // Stays empty if FileUtils.getPath throws, which sends the document down the
                // remote-copy route.
                String filePath = "";
                try {
                    filePath = FileUtils.getPath(getActivity(), fileUri);
                } catch (Exception e) {
                    Log.e(TAG, "Error getting file uri", e);
                }
                // With a local path, the file is validated and its MIME type is looked up from the
                // Uri; otherwise the content is copied on a background task.
                if (!TextUtils.isEmpty(filePath)) {
                    handleFileUpload(filePath, true, fileUri);
                } else {
                    handleRemoteFileUpload(fileUri);
                }
            } else if (resultCode != Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity(), getResources().getString(R.string.localized_failed_try_again), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Copies a picked document into the app cache off the main thread. Weak references keep the
    // task from holding the fragment or activity alive. file and fileStatus are set in the
    // background and read back in onPostExecute.
    private static class GetRemoteFileAsyncTask extends AsyncTask<Void, Void, Boolean> {
        private final WeakReference<UploadFileFragment> fragment;
        private final WeakReference<ContextWrapper> contextWrapper;
        private final Uri uri;
        private File file;
        private FileStatus fileStatus;

        public GetRemoteFileAsyncTask(UploadFileFragment fragment, ContextWrapper contextWrapper, Uri uri) {
            this.fragment = new WeakReference<>(fragment);
            this.contextWrapper = new WeakReference<>(contextWrapper);
            this.uri = uri;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            String fileName = "";
            String mimeType;

            // Only content URIs are queried for metadata and validated; other schemes skip
            // validation and take their name from the path.
            if (uri.getScheme().equalsIgnoreCase(URI_SCHEME_CONTENT)) {
                ContentResolver contentResolver = contextWrapper.get().getContentResolver();
                mimeType = contentResolver.getType(uri);
                if (!TextUtils.isEmpty(mimeType)) {
                    mimeType.substring(mimeType.lastIndexOf("/") + 1);
                }

                Cursor returnCursor = contextWrapper.get().getContentResolver().query(uri, null, null, null, null);

                // The display name and size are read from the first row of the query result.
                int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                returnCursor.moveToFirst();

                fileName = returnCursor.getString(nameIndex);
                long size = returnCursor.getLong(sizeIndex);

                returnCursor.close();

                fileStatus = FileUtils.validateFileUpload(size, mimeType);
                // A failed check returns before any copy, so file stays null and onPostExecute
                // only shows the alert.
                if (fileStatus != FileStatus.SUCCESS) {
                    return false;
                }
            }

            // For example, the path "/docs/report.pdf" has its last slash at index 5, so the name
            // becomes "report.pdf".
            if (TextUtils.isEmpty(fileName)) {
                fileName = uri.getPath();
                int cut = fileName.lastIndexOf('/');

                if (cut != -1) {
                    fileName = fileName.substring(cut + 1);
                }
            }

            // Keep only the last path segment so the copy stays inside the cache directory
            fileName = new File(fileName).getName();

            InputStream input = null;
            OutputStream output = null;

            try {
                ContentResolver contentResolver = contextWrapper.get().getContentResolver();

                String type = contentResolver.getType(uri);

                input = contentResolver.openInputStream(uri);
                // Each copy goes into its own cache subdirectory, so equal display names do not collide.
                File copyDir = File.createTempFile("upload", "", contextWrapper.get().getCacheDir());
                // createTempFile reserves a unique name; deleting that file and making a directory
                // at the same path reuses the name for the directory.
                copyDir.delete();
                copyDir.mkdir();
                file = new File(copyDir, fileName);
                output = new FileOutputStream(file);

                byte[] buffer = new byte[FILE_READ_BUFFER_SIZE];

                int read;

                // read returns -1 at end of stream, and only the bytes actually read are written.
                // A 2500-byte file is copied as 1024, 1024 and 452 bytes.
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }

                output.flush();
            } catch (IOException e) {
                Log.e(TAG, "Error reading remote file data", e);
                if (file != null) {
                    file.delete();
                }
                file = null;
                return false;
            } finally {
                // Both streams are closed on every path; a close failure is only logged and does
                // not change the result.
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException e) {
                    Log.e(TAG, "Error closing input/output streams", e);
                }
            }

            // An IOException during the copy is logged, the partial copy is deleted and the result
            // is false.
            return true;
        }

        @Override
        protected void onPostExecute (Boolean result) {
            UploadFileFragment uploadFileFragment = fragment.get();
            // If the fragment is gone, the result is dropped without touching any view.
            if (uploadFileFragment == null) {
                super.onPostExecute(result);
                return;
            }
            if (file != null) {
                // The copy is added without a second check, since content URIs were already
                // validated before copying.
                uploadFileFragment.handleFileUpload(file.getPath(), false);
            }

            // For a non-content URI, fileStatus stays null, and showErrorAlert ignores null, so a
            // failed copy there shows no alert.
            if (!result && fileStatus != FileStatus.SUCCESS) {
                uploadFileFragment.showErrorAlert(fileStatus);
            }
            super.onPostExecute(result);
        }
    }

    private void handleRemoteFileUpload(Uri fileUri) {
        // The activity serves as the ContextWrapper that supplies the content resolver and cache
        // directory.
        new GetRemoteFileAsyncTask(this, getActivity(), fileUri).execute();
    }

    private void handleFileUpload(String filePath, boolean validateFile) {
        handleFileUpload(filePath, validateFile, null);
    }

    // The MIME type comes from the Uri through the resolver when one is given, otherwise from the
    // file. With validateFile false, fileStatus stays null and the file is added unchecked.
    private void handleFileUpload(String filePath, boolean validateFile, Uri uri) {
        File file = new File(filePath);
        String mimeType;

        if (uri != null) {
            mimeType = FileUtils.getMimeType(uri, getActivity());
        } else {
            mimeType = FileUtils.getMimeType(file);
        }

        FileStatus fileStatus = null;
        if (validateFile) {
            fileStatus = FileUtils.validateFileUpload(file.length(), mimeType);
        }

        if (!validateFile || fileStatus == FileStatus.SUCCESS) {
            setThumbnailAndFileName(file, mimeType);
        } else {
            showErrorAlert(fileStatus);
        }
    }

    // Only the size and extension errors produce an alert; any other status, including null, shows
    // nothing.
    private void showErrorAlert(FileStatus fileStatus) {
        if (fileStatus == FileStatus.ERROR_FILE_SIZE) {
            AlertUtil.showErrorAlert(getActivity(), getResources().getString(R.string.localized_file_too_big));
        } else if (fileStatus == FileStatus.ERROR_FILE_EXTENSION) {
            AlertUtil.showErrorAlert(getActivity(), getResources().getString(R.string.localized_invalid_file_format));
        }
    }

    // Creates an empty file in the app's external pictures directory. createTempFile inserts
    // generated characters between the prefix and ".jpg". It also stores the path in
    // cameraCaptureFilePath, which is read when the result arrives. Any exception yields null.
    private String buildCaptureFilePath() {
        File photoFile;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(CAPTURE_FILE_NAME_DATE_FORMAT);
            String timeStamp = sdf.format(new Date());
            String imageFileName = CAPTURE_FILE_NAME_PREFIX + timeStamp + "_";
            File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            File imageFile = File.createTempFile(imageFileName, CAPTURE_FILE_NAME_EXTENSION_JPEG, storageDir);
            cameraCaptureFilePath = imageFile.getAbsolutePath();
            photoFile = imageFile;
        } catch (Exception ex) {
            photoFile = null;
            Log.e(TAG, "Error creating file", ex);
        }

        // Returns null on failure. The only caller checks for null before using the path.
        return photoFile == null ? null : photoFile.getAbsolutePath();
    }

    private void capturePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String captureFilePath = buildCaptureFilePath();
        if (captureFilePath == null) {
            Toast.makeText(getActivity(), getResources().getString(R.string.localized_failed_try_again), Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(captureFilePath);
        // The authority is the package name plus ".provider", which must match a FileProvider the
        // app declares, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName()
                        + ".provider", file);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, CAPTURE_IMAGE_INTENT_REQUEST_CODE);
    }

    protected void browseFiles() {
        // Any openable type is offered; disallowed types are rejected later by validateFileUpload.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        startActivityForResult(intent, STORED_FILE_INTENT_REQUEST_CODE);
    }

    private void setThumbnailAndFileName(final File imageFile, String mimeType) {
        // The file is added to the list before didChangeFileList runs, so the delegate sees the
        // new count.
        adapter.getFileList().add(imageFile);
        adapter.notifyDataSetChanged();

        didChangeFileList();
        updateUploadContainer(adapter.getItemCount());
        displayEmptyStateView(false);

        resizeRecyclerView();
    }

    private void resizeRecyclerView() {
        if (adapter.getItemCount() == 0) {
            fileUploadRecyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // Rows are the item count divided by two, rounded up. Each row is three quarters of
            // the display width. On a 1080-pixel display with 3 files, that is 2 rows of (540 * 3)
            // / 2 = 810 pixels each, 1620 in all, plus 24 dp.
            int rows = (int) Math.ceil((double) adapter.getItemCount() / 2);
            int heightPerRow = ((DeviceUtil.getDisplayWidth(getActivity()) / 2) * 3) / 2;

            fileUploadRecyclerView.getLayoutParams().height = (rows * heightPerRow) + DeviceUtil.dpToPx(24);
        }
    }

    private void didChangeFileList() {
        if (uploadFileDelegate != null) {
            uploadFileDelegate.didChangeFile();
        }
    }

    private void updateUploadContainer(int itemCount) {
        // Counts from 0 to 2 show the add-file area; 3 or more hide it.
        if (itemCount < MAX_FILES_UPLOAD_LIMIT) {
            addFileWrapperView.setVisibility(View.VISIBLE);
        } else {
            addFileWrapperView.setVisibility(View.GONE);
        }
    }

    private void displayEmptyStateView(boolean display) {
        noFilesEmptyStateView.setVisibility(ViewUtil.visibilityFromBoolean(display));
    }
}
