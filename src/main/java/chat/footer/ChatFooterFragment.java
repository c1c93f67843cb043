/*
 * Runs the chat input footer: it binds the text field and the send, speech-send, attach and cancel
 * buttons, forwards their events to a FooterPresenter, and implements FooterView so the presenter
 * can switch between keyboard and speech modes and show the typing or connection notice.
 * Attach-menu choices pass runtime permission checks before a camera, picker or location request
 * starts. onActivityResult hands the returned URI to AttachmentUploadTask, which reads it off the
 * main thread and passes the bytes to presenter.uploadAttachment. Typing in an agent session is
 * throttled into RESPONDING and LISTENING events through listeningTimer and lastTypingTime. View
 * fields and presenter stay null until onCreateView runs.
 */
package chat.footer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.snackbar.Snackbar;

import bots.BotState;
import bots.BotsConfiguration;
import bots.BotsSdk;
import bots.ConnectionState;

import app.resources.AttrIds;
import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.core.content.ContextCompat;

import app.base.BaseFragment;

import app.common2.ChatConfigBuilder;
import app.common2.Preferences;

import theme.ThemeAttributes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import card.form.FileData;

import chat.LinkTarget;

import oracle.cloud.bots.mobile.ui.fragment.footer.VisualizerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ChatFooterFragment extends BaseFragment implements FooterView {
    public static final String TAG = "c";
    /**
     * Request codes tie each permission request or started activity to its branch in
     * onRequestPermissionsResult or onActivityResult. The location branch there compares against
     * the literal 230 rather than this constant, so the two values have to be changed together.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 230;
    private static final int RECORD_AUDIO_PERMISSION_REQUEST_CODE_FRAGMENT = 378;
    private static final int RECORD_AUDIO_PERMISSION_REQUEST_CODE_SPEECHVIEW = 380;
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 495;
    /**
     * The three share codes are used only as permission request codes, passed by
     * handleShareRequest and matched in onRequestPermissionsResult. The pickers they lead to are
     * all started with FILE_PICKER_REQUEST_CODE, so onActivityResult cannot tell which share type
     * produced a result.
     */
    private static final int REQUEST_CODE_SHARE_FILE = 566;
    private static final int REQUEST_CODE_SHARE_AUDIO = 567;
    private static final int REQUEST_CODE_SHARE_VISUAL = 568;
    private static final int CAMERA_PIC_REQUEST = 675;
    private static final int FILE_PICKER_REQUEST_CODE = 685;
    /**
     * Passed as the item id for the built-in share entries, so handleShareRequest knows to open a
     * generic picker instead of looking the id up in acceptedTypesByItem.
     */
    private static final int NO_ITEM_ID = -1;
    private static final long TYPING_IDLE_THRESHOLD = 3000L;
    /**
     * Prefix of the temporary camera file names made by createImageFile.
     */
    private static final String ODAAS_IMG = "ODAAS_IMG_";
    /**
     * Preference keys: the agent-session flag is read on every keystroke in onTextChanged, and the
     * four avatar keys are read by updateTypingIndicator each time the notice is redrawn.
     */
    private static final String SINGLE_AGENT_SESSION = "isAgentSession";
    private static final String AGENT_AVATAR_IMAGE = "agentAvatarImage";
    private static final String AGENT_NAME_INITIALS = "agentNameInitials";
    private static final String AGENT_AVATAR_BACKGROUND_COLOR_NAME = "agentAvatarBackgroundColorName";
    private static final String AGENT_AVATAR_NAME_INITIALS_COLOR = "agentAvatarNameInitialsColor";
    public ConstraintLayout footerLayout;
    public ConstraintLayout speechVisualizerLayout;
    public VisualizerView speechVisualizer;
    public EditText inputField;
    public ImageButton speechSendButton;
    public ImageButton attachButton;
    public ImageButton sendButton;
    public ImageButton cancelButton;
    public ConstraintLayout typingIndicatorLayout;
    public ConstraintLayout typingMessageLayout;
    public LinearLayout typingAnimationSection;
    public LinearLayout typingFirstBubble, typingMiddleBubble, typingLastBubble;
    public TextView typingText;
    public Button retryButton;
    public TextView agentInitialsView;
    public FrameLayout agentInitialsAvatar;
    public ShapeableImageView agentAvatarView;
    public ImageView userAvatarView;
    public PopupMenu attachMenu;
    public LocationManager locationManager;
    public FooterPresenter presenter;
    /**
     * Keyed by attach-menu item id. acceptedTypesByItem holds a space-separated list of file
     * extensions, where "*" accepts every type, and requestCodesByItem holds the code handed to
     * presenter.uploadAttachment. launchFilePicker reads both for the same id, so each id needs an
     * entry in both maps.
     */
    public HashMap<Integer, String> acceptedTypesByItem = new HashMap<>();
    public HashMap<Integer, Integer> requestCodesByItem = new HashMap<>();
    /**
     * Configured menu item id saved while storage permission is being asked, so the permission
     * result can open the right picker. 0 means no item is waiting, and the result handler puts it
     * back to 0 after launching.
     */
    public int pendingShareId = 0;
    public Picasso imageLoader;
    public Timer pendingTimer;
    public Timer listeningTimer;
    public Timer typingTimer;
    public boolean agentSession;
    public String userName;
    /**
     * Epoch milliseconds of the last RESPONDING event sent from typing. It starts at 0, so on the
     * first keystroke the elapsed time is the whole current epoch time, which is far above the
     * threshold, and an event is sent at once.
     */
    public long lastTypingTime;
    public boolean typingThresholdReached;
    public FooterPresenter.PresenterListener presenterListener;
    /**
     * Set by createImageFile as "file:" plus the absolute path of the temp file. onActivityResult
     * parses it back into a Uri to decode the photo and takes the part after the last "/" as the
     * gallery file name.
     */
    public String capturedImagePath;
    /**
     * FileProvider content URI of the same temp file. It is handed to the camera as EXTRA_OUTPUT
     * and later uploaded by AttachmentUploadTask.
     */
    public Uri capturedImageUri;
    public Dialog progressDialog;
    /**
     * Request code attached to the next upload. Only launchFilePicker assigns it, and
     * onPostExecute reads it when the upload task finishes.
     */
    public int pendingRequestCode = -1;

    public Bitmap capturedBitmap;
    /**
     * Set when the speech-view permission result reports a denial in its first entry.
     * showSpeechMode then stops asking for BLUETOOTH_CONNECT again and starts speech with
     * RECORD_AUDIO alone.
     */
    public boolean bluetoothPermissionDenied;
    public String defaultInputText;

    /**
     * Inflates the footer, binds the views and creates a new presenter for each view creation.
     * Views are bound before the presenter is attached and started, so the FooterView methods the
     * presenter calls find their fields already set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_footer, container, false);

        imageLoader = new ChatConfigBuilder()
                .initImageLoader(getContext());

        bindViews(view);

        // A retained fragment instance survives activity recreation, so capturedImagePath,
        // capturedImageUri, pendingShareId and pendingRequestCode are still set when the camera or
        // picker result arrives after a configuration change.
        setRetainInstance(true);

        presenter = new FooterPresenter();
        presenter.attach(this);
        presenter.start();
        // The launch text is set before the view exists, so it is applied here.
        if (defaultInputText != null) {
            setInputText(defaultInputText);
        }

        return view;
    }


    /**
     * The presenter is destroyed together with the view it was attached to. The null check covers
     * a view that was never created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
        }
    }


    /**
     * attachMenu stays null until initAttachMenu runs, so that method has to be called before this
     * one. Dismissing here makes sure the menu starts closed.
     */
    @Override
    public void setupAttachMenuListener() {
        attachMenu.setOnMenuItemClickListener(createMenuItemListener());
        dismissAttachMenu();
    }


    @Override
    public void initAttachMenu() {
        // The popup is anchored to attachButton, so bindViews must already have run.
        attachMenu = new PopupMenu(getContext(), attachButton);
        attachMenu.inflate(MenuIds.odaas_menu_attachment);
        try {
            // Force the popup to show the menu item icons
            for (Field field : attachMenu.getClass().getDeclaredFields()) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(attachMenu);
                    Class.forName(menuPopupHelper.getClass().getName()).getMethod("setForceShowIcon", boolean.class)
                            .invoke(menuPopupHelper, Boolean.TRUE);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Iterates the configured share items without adding them to the menu
        for (Object item : BotsSdk.getConfig().getAttachmentTypes()) {
        }
    }


    /**
     * Does nothing when no view in the activity has focus, because the window token is taken from
     * the focused view.
     */
    public final void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /*
    Handles attach menu item clicks
     */
    public final PopupMenu.OnMenuItemClickListener createMenuItemListener() {
        // Returns true when the click is handled. Camera and location go through their permission
        // helpers, and the three built-in share items go through handleShareRequest with
        // NO_ITEM_ID. A configured item found in acceptedTypesByItem uses the file share path with
        // its own id. Other ids return false, so the popup treats the click as unhandled.
        return new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == ViewIds.odaas_menuitem_capture_photo) {
                    requestCameraPermission();
                } else if (id == ViewIds.odaas_menuitem_share_visual) {
                    handleShareRequest(REQUEST_CODE_SHARE_VISUAL, NO_ITEM_ID);
                } else if (id == ViewIds.odaas_menuitem_share_audio) {
                    handleShareRequest(REQUEST_CODE_SHARE_AUDIO, NO_ITEM_ID);
                } else if (id == ViewIds.odaas_menuitem_share_file) {
                    handleShareRequest(REQUEST_CODE_SHARE_FILE, NO_ITEM_ID);
                } else if (id == ViewIds.odaas_menuitem_share_location) {
                    requestLocationPermission();
                } else {
                    if (acceptedTypesByItem.containsKey(id)) {
                        handleShareRequest(REQUEST_CODE_SHARE_FILE, id);
                    } else {
                        return false;
                    }
                }
                return true;
            }
        };
    }


    /**
     * The camera needs both CAMERA and WRITE_EXTERNAL_STORAGE. If either is missing, both are
     * requested, and onRequestPermissionsResult decides on the first grant result alone before
     * calling launchCamera.
     */
    public final void requestCameraPermission() {
        if (checkPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            launchCamera();
        } else {
            requestRuntimePermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }


    /**
     * startLocationUpdates is reached only after ACCESS_FINE_LOCATION is held, either directly
     * here or from the permission result.
     */
    public final void requestLocationPermission() {
        if (checkPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
            startLocationUpdates();
        } else {
            requestRuntimePermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }


    /**
     * Picks the storage permissions for the share type: on API 33 and later the granular
     * READ_MEDIA_* set that matches the picker, and on older versions READ_EXTERNAL_STORAGE for
     * every type. When permission is missing, requestCode is reused as the permission request
     * code. A configured id is kept in pendingShareId, so granting later resumes the same choice.
     * For example, item 7 without permission stores 7, and the grant result then calls
     * launchFilePicker(7).
     */
    public final void handleShareRequest(int requestCode, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            switch (requestCode) {
                case REQUEST_CODE_SHARE_FILE:
                    // A file share on API 33 and later needs all three media permissions, so a
                    // single missing one sends the request for all three again.
                    if (checkPermissions(new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES})) {
                        if (id == NO_ITEM_ID) {
                            openDocumentPicker();
                        } else {
                            launchFilePicker(id);
                        }
                    } else {
                        if (id != NO_ITEM_ID) {
                            pendingShareId = id;
                        }
                        requestRuntimePermissions(new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO}, requestCode);
                    }
                    break;
                case REQUEST_CODE_SHARE_AUDIO:
                    if (checkPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO})) {
                        openAudioPicker();
                    } else {
                        requestRuntimePermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO}, requestCode);
                    }
                    break;
                case REQUEST_CODE_SHARE_VISUAL:
                    if (checkPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO})) {
                        openImagePicker();
                    } else {
                        requestRuntimePermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, requestCode);
                    }
                    break;
            }
        } else {
            if (checkPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                switch (requestCode) {
                    case REQUEST_CODE_SHARE_FILE:
                        if (id == NO_ITEM_ID) {
                            openDocumentPicker();
                        } else {
                            launchFilePicker(id);
                        }
                        break;
                    case REQUEST_CODE_SHARE_AUDIO:
                        openAudioPicker();
                        break;
                    case REQUEST_CODE_SHARE_VISUAL:
                        openImagePicker();
                        break;
                }
            } else {
                if (id != NO_ITEM_ID) {
                    pendingShareId = id;
                }
                requestRuntimePermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
            }
        }
    }


    public final void launchFilePicker(int id) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        String mimeTypes = acceptedTypesByItem.get(id);

        // The get result is unboxed to int, so a missing key throws NullPointerException here.
        int requestCode = requestCodesByItem.get(id);

        ArrayList<String> mimeTypesList = new ArrayList(Arrays.asList(mimeTypes.split(" ")));

        ArrayList<String> fileTypes = new ArrayList<>();
        MimeTypeMap mime = MimeTypeMap.getSingleton();

        boolean acceptAll = false;
        for (String fileType : mimeTypesList) {
            // A "*" entry ends the loop, and EXTRA_MIME_TYPES is then left out entirely. Types
            // collected before it are discarded, and the picker offers every file.
            if (fileType.equalsIgnoreCase("*")) {
                acceptAll = true;
                break;
            } else {
                fileTypes.add(mime.getMimeTypeFromExtension(fileType));
            }
        }
        String[] extensions = fileTypes.toArray(new String[fileTypes.size()]);

        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        if (!acceptAll) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, extensions);
        }

        // Assigned before the picker opens, because the upload that follows reads this field
        // rather than the activity result code.
        pendingRequestCode = requestCode;
        // If no installed app handles the intent, nothing opens and no message is shown. The same
        // holds for the other pickers and the camera.
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivityForResult(intent, FILE_PICKER_REQUEST_CODE);
        }
    }


    /**
     * Picks from the MediaStore audio collection. The returned content URI goes through the same
     * FILE_PICKER_REQUEST_CODE branch as the other pickers.
     */
    public final void openAudioPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);

        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivityForResult(intent, FILE_PICKER_REQUEST_CODE);
        }
    }


    public final void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");

        String[] mimeTypes = {"image/*", "video/*"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivityForResult(intent, FILE_PICKER_REQUEST_CODE);
        }
    }


    /**
     * Unrestricted document picker used for the built-in file share and for a granted file
     * permission with no pending item.
     */
    public final void openDocumentPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");

        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivityForResult(intent, FILE_PICKER_REQUEST_CODE);
        }
    }


    /**
     * One listener is registered on both the GPS and network providers with no minimum time or
     * distance. The first fix from either provider unregisters the listener, which ends both
     * registrations, and passes that single location to the presenter. locationManager is fetched
     * lazily once and then reused.
     */
    public final void startLocationUpdates() {
        if (locationManager == null) {
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        }
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                locationManager.removeUpdates(this);
                presenter.onLocationReceived(location);
            }
        };
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, listener);
    }


    /**
     * Reads a picked or captured URI into memory on the AsyncTask background thread, then hands
     * the FileData to the presenter on the main thread. As an inner class it uses the fragment's
     * activity, presenter and pendingRequestCode directly.
     */
    public class AttachmentUploadTask extends AsyncTask<Uri, Object, FileData> {


        @Override
        public FileData doInBackground(Uri... params) {
            Uri uri = params[0];
            // The extension is the text after the last dot. For "report.pdf" that is "pdf". With
            // no dot, lastIndexOf gives -1, plus 1 is 0, so the whole name is used, and an empty
            // name gives "".
            String fileName = getFileName(uri);
            FileNameMap map = URLConnection.getFileNameMap();
            String fileExtenstion = fileName.substring(fileName.lastIndexOf(".") + 1);
            String mimeType = null;
            // .msg files get a fixed MIME type; every other name is looked up in the JDK file-name
            // map.
            if (fileExtenstion.equalsIgnoreCase("msg")) {
                mimeType = "application/vnd.ms-outlook";
            } else {
                mimeType = map.getContentTypeFor(fileName);
            }
            // An unknown type is reported with null bytes and the stream is never opened.
            if (mimeType == null) {
                return new FileData(null, fileName);
            }
            byte[] bytes = new byte[0];

            try {

                try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
                    if (in != null) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        // The buffer is sized from available(), with a minimum size so that a
                        // stream reporting 0 available bytes is still read in chunks until the
                        // end of the stream.
                        byte[] buffer = new byte[Math.max(in.available(), 8192)];
                        int readByteCount;

                        // The connection state is checked before each chunk is written. On
                        // DISCONNECTED the loop stops with readByteCount still above 0, so the
                        // block below is skipped and the FileData carries null bytes.
                        while ((readByteCount = in.read(buffer)) > 0) {
                            if (((SessionState) presenter.getState()).getConnectionState() == ConnectionState.DISCONNECTED) {
                                out.flush();
                                out.close();
                                bytes = null;
                                break;
                            } else {
                                out.write(buffer, 0, readByteCount);
                            }
                        }

                        // Only a read that reached the end of the stream, where read returns -1,
                        // turns the collected bytes into the result.
                        if (readByteCount <= 0) {
                            out.flush();
                            bytes = out.toByteArray();
                            out.close();
                        }
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return new FileData(bytes, fileName);
        }


        /**
         * Resolves a display name: content URIs are queried for DISPLAY_NAME, file URIs use their
         * last path segment, and other or missing schemes give an empty string.
         */
        public final String getFileName(Uri uri) {
            String result = "";
            String scheme = uri.getScheme();
            if (scheme != null) {
                if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                    String[] proj = {MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                        cursor.close();
                    }
                } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                    result = uri.getLastPathSegment();
                }
            }
            return result;
        }


        @Override
        public void onPostExecute(FileData fileData) {
            // Reads pendingRequestCode when the task finishes, not when it started, so a picker
            // launch in between would change the code this upload carries.
            presenter.uploadAttachment(fileData, pendingRequestCode);
        }
    }


    /**
     * Each branch returns after a grant has restarted the action it was waiting for. A denial
     * falls through to the snackbar with that branch's message. Codes that match no branch return
     * quietly, and the speech-view branch never shows a snackbar.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        int errorMsg = StringIds.odaas_require_audio_recording_permission;
        if (requestCode == 230) {
            errorMsg = StringIds.odaas_require_location_permission;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
                return;
            }

        } else if (requestCode == RECORD_AUDIO_PERMISSION_REQUEST_CODE_SPEECHVIEW) {
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                bluetoothPermissionDenied = true;
            }
            if (checkPermissions(new String[]{Manifest.permission.RECORD_AUDIO})) {
                presenter.startSpeech();
            }
            return;
        } else if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            errorMsg = StringIds.odaas_require_camera_permission;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
                return;
            }
        } else if (requestCode == REQUEST_CODE_SHARE_AUDIO) {
            errorMsg = StringIds.odaas_require_storage_access_permission;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAudioPicker();
                return;
            }
        } else if (requestCode == REQUEST_CODE_SHARE_VISUAL) {
            errorMsg = StringIds.odaas_require_storage_access_permission;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
                return;
            }
        } else if (requestCode == REQUEST_CODE_SHARE_FILE) {
            // Every entry must be granted, and an empty array, which is what an interrupted
            // request returns, counts as a denial.
            errorMsg = StringIds.odaas_require_storage_access_permission;
            boolean allPermissions = true;
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        allPermissions = false;
                        break;
                    }
                }
            } else {
                allPermissions = false;
            }
            if (allPermissions) {
                // A saved configured item reopens its own filtered picker and is then cleared.
                // Otherwise the built-in file share falls back to the unrestricted picker.
                if (pendingShareId != 0) {
                    launchFilePicker(pendingShareId);
                    pendingShareId = 0;
                } else {
                    openDocumentPicker();
                }
                return;
            }
        } else if (requestCode == RECORD_AUDIO_PERMISSION_REQUEST_CODE_FRAGMENT) {
            errorMsg = StringIds.odaas_require_audio_recording_permission;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !bluetoothPermissionDenied) {
                    return;
                }
                presenter.startSpeech();
                return;
            }
        } else {
            return;
        }
        // Reached only on a denial in a branch that sets its own message.
        showSnackbar(errorMsg);
    }


    /**
     * Camera results are copied into the public gallery when the configuration asks for it, and
     * the captured file is then uploaded on RESULT_OK even if that copy failed. Picker results are
     * uploaded when the intent carries data. Cancelled results show no dialog and start no upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAMERA_PIC_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // Without a presenter or a state, the gallery copy is skipped but the upload below
                // still runs.
                SessionState state = presenter != null ? (SessionState) presenter.getState() : null;
                if (state != null) {
                    BotsConfiguration configuration = state.getConfiguration();
                    if (configuration != null && configuration.isSaveCapturedImages()) {
                        /*
                        Add Photo to Photos
                         */
                        String mCurrentPhotoPath = capturedImagePath.substring(capturedImagePath.lastIndexOf("/") + 1);
                        // mCurrentPhotoPath holds only the file name: "file:/x/y/name.jpg" becomes
                        // "name.jpg", which is reused as the gallery display name.
                        try {
                            String folderName = getContext().getResources().getString(StringIds.odaas_captured_image_folder);

                            // On API 29 and later the copy goes through MediaStore with IS_PENDING
                            // set, so other apps do not see a half-written image. The flag is
                            // cleared only after writeJpeg has finished. Older versions write to
                            // the public directory and register the path through DATA.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                ImageDecoder.Source source = ImageDecoder.createSource(getActivity().getContentResolver(), Uri.parse(capturedImagePath));
                                capturedBitmap = ImageDecoder.decodeBitmap(source);

                                ContentValues values = buildImageValues(mCurrentPhotoPath);
                                // With a configured folder name such as "Chat", the image goes to
                                // Pictures/Chat. With an empty one it goes to DCIM/Camera. The
                                // older branch below picks the same two locations as directories.
                                values.put(MediaStore.Images.Media.RELATIVE_PATH, !TextUtils.isEmpty(folderName) ? Environment.DIRECTORY_PICTURES + "/" + folderName : Environment.DIRECTORY_DCIM + "/Camera");
                                values.put(MediaStore.Images.Media.IS_PENDING, true);

                                ContentResolver resolver = getContext().getContentResolver();
                                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                                // A null URI from insert means no gallery entry was made, and
                                // nothing is written.
                                if (uri != null) {
                                    writeJpeg(capturedBitmap, getContext().getContentResolver().openOutputStream(uri));
                                    values.put(MediaStore.Images.Media.IS_PENDING, false);
                                    getContext().getContentResolver().update(uri, values, null, null);
                                }
                            } else { // Below Android 10
                                // The public directory is created on demand. The DATA column
                                // registers the absolute path of the written file with MediaStore.
                                File mediaStorageDir = !TextUtils.isEmpty(folderName) ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName) : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                                capturedBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), Uri.parse(capturedImagePath));
                                if (!mediaStorageDir.exists()) {
                                    mediaStorageDir.mkdirs();
                                }

                                File img = new File(mediaStorageDir, mCurrentPhotoPath);
                                try {
                                    writeJpeg(capturedBitmap, new FileOutputStream(img));
                                    ContentValues values = new ContentValues();
                                    values.put(MediaStore.Images.Media.DATA, img.getAbsolutePath());
                                    getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                                } catch (FileNotFoundException e) {
                                    if (Log.isLoggable(TAG, Log.ERROR)) {
                                        Log.e(TAG, "File could not be found:" + e.getMessage());
                                    }
                                }
                            }


                        } catch (IOException i) {
                            if (Log.isLoggable(TAG, Log.ERROR)) {
                                Log.e(TAG, "Bitmap Source is not found, or is an unsupported format, or cannot be decoded for any reason." + i.getMessage());
                            }
                        }

                    }
                }
                // The dialog cannot be cancelled by the user, so it stays up until
                // dismissProgressDialog is called.
                showProgressDialog();
                AttachmentUploadTask uploadTask = new AttachmentUploadTask();
                uploadTask.execute(capturedImageUri);
            }
        } else if (requestCode == FILE_PICKER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();

                    showProgressDialog();

                    AttachmentUploadTask uploadTask = new AttachmentUploadTask();
                    uploadTask.execute(uri);
                }
            }
        }

        // The superclass is called for every request code after this handling.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Each call builds a new Dialog and replaces the field, so dismissProgressDialog closes only
     * the most recent one.
     */
    public final void showProgressDialog() {
        progressDialog = new Dialog(requireContext());
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = inflater.inflate(LayoutIds.file_upload_progress_dialog, null);

        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(dialogLayout);
        progressDialog.setCancelable(false);
        progressDialog.create();

        progressDialog.show();
    }


    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    /**
     * clears the input edit text field
     */
    @Override
    public void clearInput() {
        // Setting text fires the TextWatcher added in bindViews, so the presenter's onTextChanged
        // also sees the cleared field. The same happens for setInputText and applyRecognizedText.
        inputField.setText(null);
    }


    /**
     * Sets the visibility of the speech send button
     */
    @Override
    public void setSpeechSendVisibility(int visibility) {
        if (speechSendButton != null) {
            speechSendButton.setVisibility(visibility);
        }
    }


    /**
     * Shows a Snackbar with the specified error message.
     *
     * @param messageId String resource id for the error message
     */
    public void showSnackbar(int messageId) {
        // Anchored to the activity's content view. requireActivity throws if the fragment is no
        // longer attached.
        Snackbar.make(requireActivity().findViewById(android.R.id.content), messageId, Snackbar.LENGTH_SHORT).show();
    }


    @Override
    public void showSpeechMode() {
        hideKeyboard();
        footerLayout.setBackground(getContext().getDrawable(DrawableIds.odaas_footer_speech_view_background));
        inputField.setBackground(AppCompatResources.getDrawable(getContext(), DrawableIds.odaas_footer_edit_text_speech_mode_background_layout));
        inputField.setHint(StringIds.odaas_hint_text_view_speech_mode);
        inputField.setTextColor(ThemeAttributes.resolveColor(getContext(), AttrIds.odaas_attr_on_speech_view_background));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!checkPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT})) {
                if (!checkPermissions(new String[]{Manifest.permission.RECORD_AUDIO})) {
                    requestRuntimePermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT}, RECORD_AUDIO_PERMISSION_REQUEST_CODE_SPEECHVIEW);
                    return;
                } else if (!bluetoothPermissionDenied) {
                    requestRuntimePermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT}, RECORD_AUDIO_PERMISSION_REQUEST_CODE_SPEECHVIEW);
                    return;
                }
            }
        } else {
            if (!checkPermissions(new String[]{Manifest.permission.RECORD_AUDIO})) {
                requestRuntimePermissions(new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_PERMISSION_REQUEST_CODE_FRAGMENT);
                return;
            }
        }
        presenter.startSpeech();
    }


    @Override
    public void showSpeechListening(String partialResult) {
        sendButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        speechVisualizerLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void showSpeechError(String error) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int message = StringIds.odaas_error_in_recording_audio;
                if ("no_speech_timeout".equals(error)) {
                    message = StringIds.odaas_no_speech_error;
                } else if ("too_much_speech_timeout".equals(error)) {
                    message = StringIds.odaas_too_much_speech_error;
                } else if ("unsupported_speech_locale".equals(error)) {
                    message = StringIds.odaas_error_speech_unsupported_locale;
                }
                showSnackbar(message);
                resetFooter(false, false);
                setMicButton(DrawableIds.ic_odaas_mic, StringIds.odaas_content_desc_button_speak, StringIds.odaas_button_tag_speak, ContextCompat.getColor(getContext(), ColorIds.odaas_footer_mic_button_selector), null);
            }
        });
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void resetFooter(boolean retainText, boolean isSpeechRecognizedText) {
        footerLayout.setBackground(getContext().getDrawable(DrawableIds.odaas_footer_background_layout));
        inputField.setBackground(AppCompatResources.getDrawable(getContext(), DrawableIds.odaas_footer_edit_text_background));
        inputField.setHint(StringIds.odaas_hint_edit_text_user_message);
        inputField.setTextColor(ThemeAttributes.resolveColor(getContext(), AttrIds.odaas_attr_on_footer_input_background));

        speechVisualizerLayout.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        sendButton.setVisibility(View.VISIBLE);

        if (!retainText) {
            setInputText(null);
        }
    }


    @Override
    public void hideAttachButton() {
        attachButton.setVisibility(View.GONE);
    }


    /**
     * Enables or disables the send, speech send and attach buttons
     */
    public void setInputEnabled(boolean enabled) {
        inputField.setEnabled(true);

        if (enabled) {
            inputField.requestFocus();
        }

        // When input is enabled and the field is empty, the button that currently sends is dimmed
        // to 0.75: speechSendButton when speech is enabled, sendButton otherwise.
        if (!enabled) {
            sendButton.setAlpha(1f);
            speechSendButton.setAlpha(1f);
        } else if (inputField.getText().length() == 0) {
            View button = !presenter.isSpeechEnabled() ? sendButton : speechSendButton;
            button.setAlpha(0.75f);
        }

        sendButton.setEnabled(enabled);
        speechSendButton.setEnabled(enabled);
        attachButton.setEnabled(enabled);

        // Disabling also drops any speech mode and clears the typed text.
        if (!enabled) {
            resetFooter(false, false);
        }
    }


    /**
     * Sets the tooltip and content description of the attach button
     */
    @Override
    public void setAttachDescription() {
        setTooltipAndDescription(attachButton, StringIds.odaas_content_desc_button_attach);
    }


    /**
     * Sets the tooltip and content description of the send button
     */
    @Override
    public void setSendDescription() {
        setTooltipAndDescription(sendButton, StringIds.odaas_content_desc_button_send);
    }

    /**
     * Sets the description of the speech send button and shows it as disabled
     */
    @Override
    public void updateSpeechSendState(boolean enabled) {
        if (enabled) {
            setTooltipAndDescription(speechSendButton, StringIds.odaas_content_desc_button_send);
            setEnabledAppearance(speechSendButton, false);
        }
    }


    /**
     * API 26 and later use the platform tooltip, and earlier versions use the compat helper. The
     * same string becomes the content description that screen readers announce.
     */
    public final void setTooltipAndDescription(View view, int descRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.setTooltipText(getString(descRes));
        } else {
            TooltipCompat.setTooltipText(view, getString(descRes));
        }
        view.setContentDescription(getString(descRes));
    }


    /**
     * Changes only alpha and clickability. View.setEnabled is left alone, and setInputEnabled
     * handles it separately.
     */
    public final void setEnabledAppearance(View view, boolean enabled) {
        float alpha = enabled ? 1.0f : 0.75f;
        view.setAlpha(alpha);
        view.setClickable(enabled);
    }


    @Override
    public void hideMenuItem(int itemId) {
        // findItem returns null for an id that is not in the inflated menu, which would throw
        // here, and attachMenu must already exist.
        attachMenu.getMenu().findItem(itemId).setVisible(false);
    }


    @Override
    public void setInputText(String text) {
        inputField.setText(text);
        inputField.requestFocus();
        if (text != null) {
            inputField.setSelection(inputField.getText().length());
        }
    }


    @Override
    public void setSendButtonEnabled(boolean isSpeechRecognized, boolean enabled) {
        if (enabled) {
            setEnabledAppearance(isSpeechRecognized ? speechSendButton : sendButton, true);
        } else {
            setEnabledAppearance(isSpeechRecognized ? speechSendButton : sendButton, false);
        }
    }


    /**
     * sets the mic button
     */
    @Override
    public void setMicButton(int resId, int contentDescriptionId, int resTag, int micButtonSelectorId, Drawable micButtonBackgroundDrawable) {
        // The tag marks which mode the main button is in and is read back by getSendButtonTag.
        // bindViews sets the initial tag to the send string id.
        sendButton.setImageResource(resId);
        sendButton.setBackground(null);
        sendButton.setImageTintList(AppCompatResources.getColorStateList(requireContext(), ColorIds.odaas_footer_mic_button_selector));
        sendButton.setTag(resTag);
        setTooltipAndDescription(sendButton, contentDescriptionId);
    }


    /**
     * Returns the contents of the inputField (soft keyboard input panel)
     *
     * @return contents of the inputField
     */
    @Override
    public String getInputText() {
        return inputField.getText().toString();
    }


    /**
     * Returns the tag of the send button (Mic or Send)
     *
     * @return tag of the send button
     */
    @Override
    public int getSendButtonTag() {
        // The Object tag is unboxed to int, so it must have been set to an Integer, as bindViews
        // and setMicButton do.
        return (int) sendButton.getTag();
    }


    /**
     * Returns the userName
     *
     * @return userName
     */
    @Override
    public String getUserName() {
        return userName;
    }


    /**
     * To show attach menu
     */
    @Override
    public void showAttachMenu() {
        if (attachMenu != null) {
            attachMenu.show();
        }
    }


    /**
     * To dismiss the attachment menu
     */
    public void dismissAttachMenu() {
        if (attachMenu != null) {
            attachMenu.dismiss();
        }
    }


    /**
     * To hide the capture button
     */
    @Override
    public void hideCaptureIfNoCamera() {
        // Hides the capture item when the device does not report a camera feature. attachMenu must
        // exist for hideMenuItem.
        if (requireActivity().getPackageManager() == null || !getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            hideMenuItem(ViewIds.odaas_menuitem_capture_photo);
        }
    }


    /**
     * To set the presenter listener
     */
    public void setPresenterListener(FooterPresenter.PresenterListener presenterListener) {
        // The listener is only stored here and reaches the presenter in onStart.
        this.presenterListener = presenterListener;
    }


    /**
     * The stored listener is handed over on each start, so a listener set after onStart takes
     * effect only at the next onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        presenter.setListener(presenterListener);
    }


    public void activateIfEnabled() {
        // Before onCreateView the presenter is null and this does nothing. Otherwise the presenter
        // is activated only when the configuration enables automatic speech start.
        if (presenter != null) {
            SessionState state = (SessionState) presenter.getState();
            BotsConfiguration configuration;
            if (state != null) {
                configuration = state.getConfiguration();
            } else {
                configuration = null;
            }
            if (configuration != null && configuration.isAutoStartSpeech()) {
                presenter.setActive(true);
            }
        }
    }


    /**
     * Creates a new file with .jpg extension and assigns to captured images
     *
     * @return Blank file with .jpg extension
     * @throws IOException when not found the file
     */
    public final File createImageFile() throws IOException {
        // createTempFile adds random characters between the prefix and ".jpg", so two photos taken
        // in the same second still get different names. The file lives in the app's own external
        // Pictures directory, and its path is stored with a "file:" scheme for the later
        // Uri.parse.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = ODAAS_IMG + timeStamp + "_";

        File imageFile = File.createTempFile(imageFileName, ".jpg", getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        capturedImagePath = "file:" + imageFile.getAbsolutePath();
        return imageFile;

    }


    /**
     * Creates the output file first and exposes it through FileProvider. The authority is the
     * package name plus ".ODAAS_FILE_PROVIDER" and has to match a provider declared for the app.
     * capturedImageUri is stored before the camera starts because onActivityResult uploads that
     * URI.
     */
    public final void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            File photoFile;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                if (Log.isLoggable(TAG, Log.ERROR)) {
                    Log.e(TAG, "Error in saving the file: " + e.getMessage());
                }
                showSnackbar(StringIds.odaas_error_in_capturing_photo);
                photoFile = null;
            }
            if (photoFile != null) {
                try {
                    capturedImageUri = FileProvider.getUriForFile(requireActivity(),
                            requireContext().getPackageName() + ".ODAAS_FILE_PROVIDER", photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri);
                    startActivityForResult(intent, CAMERA_PIC_REQUEST);
                } catch (Exception e) {
                    if (Log.isLoggable(TAG, Log.ERROR)) {
                        Log.e(TAG, "Error in accessing the file: " + e.getMessage());
                    }
                    showSnackbar(StringIds.odaas_error_in_capturing_photo);
                }
            }
        }
    }


    public void setUserName(String userName) {
        this.userName = userName;
    }


    /**
     * The chat manager hears from the presenter when the user has sent something.
     */
    public void setChatManager(LinkTarget chatManager) {
        // The chat manager becomes the presenter listener and reaches the presenter at the next
        // onStart.
        setPresenterListener(chatManager);
    }


    /**
     * Text placed in the input field when the view is created (launchWithText).
     */
    public void setDefaultInputText(String text) {
        // Only a value stored before onCreateView is applied. Later calls just update the field.
        defaultInputText = text;
    }


    /**
     * Shows or hides the footer notice: the bot's typing dots (message 0), or the message (a
     * string resource) with the retry button.
     */
    public void showNotice(boolean isShow, int message) {
        showTypingIndicator(isShow, message);
    }


    /**
     * Back to the keyboard input with an empty field.
     */
    public void reset() {
        // Leaves speech mode and empties the field.
        resetFooter(false, false);
    }


    /**
     * The screen leaves the foreground: pending typing events stop and the attach menu closes.
     */
    public void pause() {
        // Cancelling both timers stops typing events that are already scheduled. lastTypingTime is
        // kept, so the throttle continues from the last event sent.
        cancelPendingTimer();
        cancelListeningTimer();
        dismissAttachMenu();
    }


    /**
     * Fetch the ChatView UI components and add listeners
     */
    public final void bindViews(View view) {
        // Every typing-indicator and avatar view starts hidden. updateTypingIndicator decides
        // later which ones appear.
        footerLayout = view.findViewById(ViewIds.odaas_fragment_footer);

        speechVisualizerLayout = view.findViewById(ViewIds.odaas_speech_visualizer_layout);
        speechVisualizerLayout.setVisibility(View.GONE);

        speechVisualizer = view.findViewById(ViewIds.odaas_speech_visualizer);

        typingIndicatorLayout = view.findViewById(ViewIds.odaas_typing_indicator_parent_layout);
        typingIndicatorLayout.setVisibility(View.GONE);

        typingAnimationSection = view.findViewById(ViewIds.odaas_typing_indicator_message_animation_section);
        typingAnimationSection.setVisibility(View.GONE);

        typingFirstBubble = view.findViewById(ViewIds.odaas_typing_indicator_first_bubble);
        typingFirstBubble.setVisibility(View.GONE);

        typingMiddleBubble = view.findViewById(ViewIds.odaas_typing_indicator_middle_bubble);
        typingMiddleBubble.setVisibility(View.GONE);

        typingLastBubble = view.findViewById(ViewIds.odaas_typing_indicator_last_bubble);
        typingLastBubble.setVisibility(View.GONE);

        typingMessageLayout = view.findViewById(ViewIds.odaas_typing_indicator_message_layout);
        typingMessageLayout.setVisibility(View.GONE);

        typingText = view.findViewById(ViewIds.odaas_typing_indicator_text);
        typingText.setVisibility(View.GONE);

        retryButton = view.findViewById(ViewIds.odaas_connection_retry_button);
        retryButton.setVisibility(View.GONE);

        agentAvatarView = view.findViewById(ViewIds.odaas_dummy_bot_avatar);
        ShapeAppearanceModel shape = agentAvatarView.getShapeAppearanceModel();
        // Rounds every corner of the agent avatar by the _4sdp dimension while keeping the rest of
        // its shape model.
        agentAvatarView.setShapeAppearanceModel(shape.toBuilder().setAllCorners(CornerFamily.ROUNDED, getResources().getDimension(DimenIds._4sdp)).build());
        agentAvatarView.setVisibility(View.GONE);

        agentInitialsView = view.findViewById(ViewIds.odaas_dummy_agent_name_initials);
        agentInitialsView.setVisibility(View.GONE);

        agentInitialsAvatar = view.findViewById(ViewIds.odaas_dummy_agent_initials_avatar);
        agentInitialsAvatar.setVisibility(View.GONE);

        userAvatarView = view.findViewById(ViewIds.odaas_dummy_user_avatar);
        userAvatarView.setVisibility(View.GONE);

        inputField = view.findViewById(ViewIds.odaas_footer_input);
        inputField.setBackground(AppCompatResources.getDrawable(getContext(), DrawableIds.odaas_footer_edit_text_background));

        speechSendButton = view.findViewById(ViewIds.odaas_button_speech_send);
        speechSendButton.setImageTintList(AppCompatResources.getColorStateList(requireContext(), ColorIds.odaas_footer_inline_send_button));
        speechSendButton.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.odaas_inline_send_button_background));
        speechSendButton.setVisibility(View.GONE);
        updateSpeechSendState(false);

        attachButton = view.findViewById(ViewIds.odaas_button_attach);
        attachButton.setImageTintList(AppCompatResources.getColorStateList(requireContext(), ColorIds.odaas_footer_attach_button_selector));

        sendButton = view.findViewById(ViewIds.odaas_button_send);
        sendButton.setImageTintList(AppCompatResources.getColorStateList(requireContext(), ColorIds.odaas_footer_send_button));
        sendButton.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.odaas_send_button_background));
        // Initial tag for getSendButtonTag. The button starts in send mode.
        sendButton.setTag(StringIds.odaas_button_tag_send);

        cancelButton = view.findViewById(ViewIds.odaas_button_cancel);
        cancelButton.setVisibility(View.GONE);
        cancelButton.setColorFilter(ContextCompat.getColor(getContext(), ColorIds.odaas_footer_keyboard_background));
        // Click listeners read the field at click time and leave every decision to the presenter.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onCancelClicked();
            }
        });

        speechSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onSpeechSendClicked(getInputText());
            }
        });

        attachButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onAttachClicked();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onSendClicked(getInputText());
            }
        });

        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }


            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The presenter hears every change, including text set from code, before the
                // typing-status checks below.
                presenter.onTextChanged(charSequence.toString());
                StringBuilder messageBuilder = new StringBuilder(charSequence.length());
                messageBuilder.append(charSequence);
                BotsConfiguration configuration = BotsSdk.getConfig();
                Date date = new Date();
                Preferences preferences = Preferences.getInstance(getContext());
                // The agent-session flag is read from preferences on each keystroke, so a change
                // in the stored value applies to the next character.
                agentSession = preferences.getBoolean(SINGLE_AGENT_SESSION, false);
                if (configuration == null || !configuration.isEnableSendTypingStatus() || !agentSession) {
                    return;
                }
                // Only check sending typing in Agent session
                long typingTimeout = configuration.getTypingStatusInterval() * 1000L;
                // The typing-event throttle runs only when sending typing status is enabled and in
                // an agent session; typingTimeout is the typing status interval in seconds turned
                // into milliseconds and floored at TYPING_IDLE_THRESHOLD. For example, an interval
                // of 2 gives 2000 ms, which is raised to 3000 ms, while an interval of 5 gives
                // 5000 ms.
                lastTypingTime = lastTypingTime != 0 ? lastTypingTime : 0;
                // Example with a 3000 ms timeout: if the last event went out 1000 ms ago, the else
                // branch cancels the timers and schedules the current text in 2000 ms, and each
                // further keystroke restarts that wait. Once 3000 ms or more have passed,
                // RESPONDING is sent at once and LISTENING is scheduled 3000 ms later.
                typingTimeout = typingTimeout < TYPING_IDLE_THRESHOLD ? TYPING_IDLE_THRESHOLD : typingTimeout;
                long deltaLastInMillis = date.getTime() - lastTypingTime;
                typingThresholdReached = deltaLastInMillis < typingTimeout ? false : true;
                if (typingThresholdReached) {
                    lastTypingTime = new Date().getTime();
                    showRespondingMessage(messageBuilder.toString());
                    scheduleListeningState(typingTimeout);
                } else {
                    cancelListeningTimer();
                    cancelPendingTimer();
                    scheduleSpeechResponse(messageBuilder.toString(), typingTimeout - deltaLastInMillis, typingTimeout);
                }


            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    /**
     * Writes at full JPEG quality and closes the stream. A null stream is skipped, and errors are
     * only printed, so callers carry on either way.
     */
    public final void writeJpeg(Bitmap bitmap, OutputStream os) {
        if (os != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Only the display name and a generic image MIME type are set. The caller adds the location
     * columns and, on API 29 and later, IS_PENDING.
     */
    public final ContentValues buildImageValues(String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");

        return values;
    }


    /**
     * Fades from 0.1 to 0.4 over 500 ms after the delay, then back to 0.1 over the next 500 ms,
     * and restarts with no delay when the set ends. Only the first cycle is delayed. With delays
     * of 0, 250 and 500, the second bubble's first cycle ends at 1250 ms, so it keeps running 250
     * ms behind the first, and the loop ends only when the view's animation is replaced or
     * cleared.
     */
    public final void startBlinkAnimation(final View view, int delay) {
        Animation fadeIn = new AlphaAnimation(0.1f, 0.4f);
        fadeIn.setInterpolator(new LinearInterpolator());
        fadeIn.setStartOffset(delay);
        fadeIn.setDuration(500);

        Animation fadeOut = new AlphaAnimation(0.4f, 0.1f);
        fadeOut.setInterpolator(new LinearInterpolator());
        fadeOut.setStartOffset(delay + 500);
        fadeOut.setDuration(500);

        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeIn);
        animation.addAnimation(fadeOut);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }


            @Override
            public void onAnimationEnd(Animation animation) {
                startBlinkAnimation(view, 0);
            }


            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }


    public void showTypingIndicator(boolean show, int message) {
        // Posted to the main looper so callers on background threads can show or hide the notice.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                typingAnimationSection.setVisibility(show ? View.VISIBLE : View.GONE);
                updateTypingIndicator(show, message);
            }
        });
    }


    /**
     * Chooses the avatar from preferences: an image URL loaded with Picasso, a drawable name
     * placed into the agent avatar layer, coloured initials, or the default bot avatar. With an
     * avatar the indicator has no start margin, and without one the margin is _16sdp. Message 0
     * shows the animated dots; any other value is a string resource shown with a retry button. An
     * exception is only logged, leaving the views as far as they got.
     */
    public final void updateTypingIndicator(boolean show, int message) {
        ConstraintLayout.LayoutParams typingLayoutParams = (ConstraintLayout.LayoutParams) typingAnimationSection.getLayoutParams();
        ConstraintLayout.LayoutParams typingMsgLayoutParams = (ConstraintLayout.LayoutParams) typingMessageLayout.getLayoutParams();
        Resources resources = getContext().getResources();
        try {
            if (((SessionState) presenter.getState()).getConfiguration().isShowAvatar()) {
                String agentAvatarImage = Preferences.getInstance(getContext()).getStringWithDefault(AGENT_AVATAR_IMAGE, null);
                String agentNameInitials = Preferences.getInstance(getContext()).getStringWithDefault(AGENT_NAME_INITIALS, null);
                String agentAvatarBackgroundColorName = Preferences.getInstance(getContext()).getStringWithDefault(AGENT_AVATAR_BACKGROUND_COLOR_NAME, null);
                String agentInitialsTextColor = Preferences.getInstance(getContext()).getStringWithDefault(AGENT_AVATAR_NAME_INITIALS_COLOR, null);
                agentInitialsAvatar.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(agentAvatarImage)) {
                    Boolean isFileNameNotFound = false;
                    // Values that are not URLs are treated as drawable resource names in the app
                    // package.
                    if (URLUtil.isValidUrl(agentAvatarImage)) {
                        imageLoader.load(agentAvatarImage)
                                .into(agentAvatarView, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }


                                    @Override
                                    public void onError(Exception e) {
                                        if (Log.isLoggable(TAG, Log.ERROR)) {
                                            Log.e(TAG, "Error in loading the image: " + agentAvatarImage + ". Error info: " + e.getMessage());
                                        }
                                        agentAvatarView.setImageDrawable(getContext().getDrawable(DrawableIds.odaas_agent_avatar));
                                    }
                                });
                    } else {
                        try {
                            LayerDrawable layerDrawable = (LayerDrawable) resources.getDrawable(DrawableIds.odaas_agent_avatar);
                            // getIdentifier returns 0 for an unknown name, and getDrawable(0)
                            // throws NotFoundException, which switches to the default agent avatar
                            // in the finally block.
                            Drawable avatarImage = resources.getDrawable(resources.getIdentifier(agentAvatarImage,
                                    "drawable", getContext().getPackageName()));
                            layerDrawable.setDrawableByLayerId(ViewIds.agent_avatar, avatarImage);

                            agentAvatarView.setImageDrawable(layerDrawable);

                            Drawable agentDrawable = agentAvatarView.getDrawable();

                            if (!TextUtils.isEmpty(agentAvatarBackgroundColorName)) {
                                if (agentDrawable instanceof LayerDrawable) {
                                    GradientDrawable layer0 = (GradientDrawable) ((LayerDrawable) agentDrawable).findDrawableByLayerId(ViewIds.odaas_agent_avatar_background);
                                    // Color.parseColor accepts forms such as "#RRGGBB" or a named
                                    // colour. An invalid value throws and is caught below, which
                                    // also falls back to the default avatar.
                                    layer0.setColor(Color.parseColor(agentAvatarBackgroundColorName));
                                }
                            }
                        } catch (Resources.NotFoundException exception) {
                            isFileNameNotFound = true;
                            if (Log.isLoggable(TAG, Log.ERROR)) {
                                Log.e(TAG, "Image Resource not found: " + agentAvatarImage);
                            }
                        } catch (Exception e) {
                            isFileNameNotFound = true;
                            e.printStackTrace();
                        } finally {
                            if (isFileNameNotFound) {
                                agentAvatarView.setImageDrawable(getContext().getDrawable(DrawableIds.odaas_agent_avatar));
                            }
                        }
                    }
                    agentAvatarView.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(agentNameInitials)) {
                    GradientDrawable gradientDrawable = (GradientDrawable) agentInitialsView.getBackground();

                    agentInitialsView.setText(agentNameInitials);
                    agentInitialsView.setVisibility(View.VISIBLE);

                    // An empty colour name uses the default bot avatar background. An unparsable
                    // one throws into the outer catch, which skips the rest of the update.
                    gradientDrawable.setColor((TextUtils.isEmpty(agentAvatarBackgroundColorName)) ?
                            resources.getColor(ColorIds
                                    .odaas_bot_avatar_background) : Color.parseColor(agentAvatarBackgroundColorName));
                    if (!TextUtils.isEmpty(agentInitialsTextColor)) {
                        agentInitialsView.setTextColor(Color.parseColor(agentInitialsTextColor));
                    }
                } else {
                    agentAvatarView.setImageDrawable(getResources().getDrawable(DrawableIds.odaas_bot_avatar));
                    agentAvatarView.setVisibility(View.VISIBLE);

                    Drawable agentDrawable = agentAvatarView.getDrawable();

                    GradientDrawable layer0 = null;
                    if (agentDrawable != null) {
                        layer0 = (GradientDrawable) ((LayerDrawable) agentDrawable).findDrawableByLayerId(ViewIds.odaas_agent_avatar_background);
                    }
                    if (layer0 != null) {
                        layer0.setColor((TextUtils.isEmpty(agentAvatarBackgroundColorName)) ?
                                resources.getColor(ColorIds
                                        .odaas_bot_avatar_background) :
                                Color.parseColor(agentAvatarBackgroundColorName));
                    }
                    agentInitialsView.setVisibility(View.GONE);
                    agentAvatarView.setVisibility(View.VISIBLE);
                }
                typingLayoutParams.setMarginStart(0);
                typingMsgLayoutParams.setMarginStart(0);
            } else {
                agentInitialsAvatar.setVisibility(View.GONE);
                agentAvatarView.setVisibility(View.GONE);
                typingLayoutParams.setMarginStart((int) getResources().getDimension(DimenIds._16sdp));
                typingMsgLayoutParams.setMarginStart((int) getResources().getDimension(DimenIds._16sdp));
            }

            typingAnimationSection.setLayoutParams(typingLayoutParams);
            typingMessageLayout.setLayoutParams(typingMsgLayoutParams);
            if (show) {
                typingIndicatorLayout.setVisibility(View.VISIBLE);
                if (message == 0) {
                    typingMessageLayout.setVisibility(View.GONE);
                    typingText.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    typingAnimationSection.setVisibility(View.VISIBLE);
                    typingFirstBubble.setVisibility(View.VISIBLE);
                    typingMiddleBubble.setVisibility(View.VISIBLE);
                    typingLastBubble.setVisibility(View.VISIBLE);
                    startBlinkAnimation(typingFirstBubble, 0);
                    startBlinkAnimation(typingMiddleBubble, 250);
                    startBlinkAnimation(typingLastBubble, 500);

                } else {
                    typingAnimationSection.setVisibility(View.GONE);
                    typingFirstBubble.setVisibility(View.GONE);
                    typingMiddleBubble.setVisibility(View.GONE);
                    typingLastBubble.setVisibility(View.GONE);
                    // INVISIBLE keeps the user avatar's space in the layout, while GONE removes
                    // it.
                    if (((SessionState) presenter.getState()).getConfiguration().isShowUserAvatar()) {
                        userAvatarView.setVisibility(View.INVISIBLE);
                    } else {
                        userAvatarView.setVisibility(View.GONE);
                    }

                    typingMessageLayout.setVisibility(View.VISIBLE);
                    typingText.setVisibility(View.VISIBLE);
                    typingText.setText(getContext().getText(message));

                    retryButton.setVisibility(View.VISIBLE);
                    retryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry asks the SDK to reconnect and leaves the notice for the next
                            // update to hide.
                            BotsSdk.reconnect();
                        }
                    });

                }
            } else {
                // Hiding clears typingTimer and both indicator layouts. Bubble animations started
                // earlier are not stopped here.
                typingTimer = null;
                typingAnimationSection.setVisibility(View.GONE);
                typingIndicatorLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            if (Log.isLoggable(TAG, Log.ERROR)) {
                Log.e(TAG, e.getMessage());
            }
        }
    }


    public final void applyRecognizedText(String recognizedText) {
        // The presenter formats the recognized text before it is shown. The cursor moves to the
        // end only when the raw text is not null.
        String formattedText = presenter.formatInput(recognizedText);
        inputField.setText(formattedText);
        inputField.requestFocus();
        if (recognizedText != null) {
            inputField.setSelection(inputField.getText().length());
        }
    }


    public final void showRespondingMessage(String recognizedText) {
        BotsConfiguration configuration = BotsSdk.getConfig();
        // With typed-text preview enabled, the text itself goes out with the RESPONDING event.
        // Otherwise only "..." is sent.
        if (configuration != null && configuration.isEnableTypedTextPreview()) {
            BotsSdk.logEvent(BotState.RESPONDING, recognizedText);
        } else {
            BotsSdk.logEvent(BotState.RESPONDING, "...");
        }
    }


    /**
     * Both cancel helpers are safe to call when no timer is set and null the field, so a later
     * schedule starts a fresh Timer.
     */
    public final void cancelPendingTimer() {
        if (pendingTimer != null) {
            pendingTimer.cancel();
            pendingTimer = null;
        }
    }


    public final void cancelListeningTimer() {
        if (listeningTimer != null) {
            listeningTimer.cancel();
            listeningTimer = null;
        }
    }


    /**
     * Each call creates a new Timer, whose task runs on that Timer's background thread, and stores
     * it in listeningTimer without cancelling the one already there.
     */
    public final void scheduleListeningState(long timeout) {
        listeningTimer = new Timer();
        listeningTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                BotsSdk.logEvent(BotState.LISTENING, "");
            }
        }, timeout);

    }


    /**
     * After initialDelay, records the time, sends RESPONDING with the text captured when
     * scheduling, then schedules LISTENING responseMessageDelay later. For example, initialDelay
     * 2000 and responseMessageDelay 3000 send RESPONDING at 2000 ms and LISTENING at 5000 ms.
     */
    public final void scheduleSpeechResponse(String recognizedText, long initialDelay, long responseMessageDelay) {
        listeningTimer = new Timer();
        listeningTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                lastTypingTime = new Date().getTime();
                showRespondingMessage(recognizedText);
                scheduleListeningState(responseMessageDelay);
            }
        }, initialDelay);
    }


    @Override
    public void updateAmplitudes(Float[] amplitudes) {
        // Amplitudes are applied on the UI thread, and invalidate redraws the visualizer with
        // them.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                speechVisualizer.setAmplitudeList(amplitudes);
                speechVisualizer.invalidate();
            }
        });
    }


    @Override
    public void onSpeechResult(String text) {
        // Null results are ignored. Other results are trimmed before applyRecognizedText puts them
        // in the field.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (text != null) {
                    applyRecognizedText(text.trim());
                }
            }
        });
    }
}
