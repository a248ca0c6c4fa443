/*
 * Shows the signed-in customer's profile and lets the user edit name, last name, email, phone and
 * photo, change the password, or log out. onCreate injects dependencies, and onViewCreated hands
 * the fragment to the presenter, which calls back through showCustomer, the error callbacks and
 * the loading hooks. Text watchers compare the inputs with the loaded customer to decide whether
 * the save menu item appears, and saving validates the inputs and sends a new Customer to the
 * presenter. For the photo, a click checks the storage permission and offers camera or gallery;
 * onActivityResult then decodes the image, shrinks it, rotates it from EXIF, writes it out and
 * uploads the file. photoPath is the state shared between launching the camera and reading its
 * result, and it survives recreation through the saved instance state.
 */
package com.renmefen.customer.app.modules.profile;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renmefen.customer.R;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.intro.TutorialActivity;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.ui.BaseFragment;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.EmailValidator;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.app.util.MenuTintUtils;
import com.renmefen.customer.app.util.PhoneValidator;
import com.renmefen.customer.app.util.PreferencesUtils;
import com.renmefen.customer.app.util.RealPathUtil;
import com.renmefen.customer.app.util.Utils;
import com.renmefen.customer.domain.entities.Customer;
import com.renmefen.customer.presentation.presenters.profile.ProfilePresenter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * The host activity must implement OnFragmentInteractionListener, which onAttach enforces. It must
 * also be a MainActivity, because onViewCreated casts to it.
 */
public class ProfileFragment extends BaseFragment implements ActivityCompat.OnRequestPermissionsResultCallback, ProfilePresenter.View {

    /**
     * The injected fields are filled by injectDependencies in onCreate and are null before that.
     */
    @Inject
    ProfilePresenter mPresenter;

    @Inject
    ImageLoader imageLoader;

    @Inject
    PreferencesUtils preferencesUtils;

    @Inject
    DialogManager mDialogManager;

    /**
     * The view fields are filled by the view binder and set back to null by its unbinder, so use
     * them only while the view exists.
     */
    @BindView(R.id.ivUserProfile)
    ImageView ivUserProfile;

    @BindView(R.id.nameEditText)
    EditText nameEditText;

    @BindView(R.id.lastNameEditText)
    EditText lastNameEditText;

    @BindView(R.id.emailEditText)
    EditText emailEditText;

    @BindView(R.id.phoneEditText)
    EditText phoneEditText;

    @BindView(R.id.progress)
    View mProgressView;

    @BindView(R.id.form)
    View form;

    /**
     * This drawable is shown while profile images load and when they fail. It is created in
     * onViewCreated.
     */
    private Drawable placeholderDrawable;

    /**
     * This is the absolute path of the image to process. createImageFile sets it before the camera
     * starts, and gallery resolution sets it in onActivityResult.
     */
    private String photoPath;

    /**
     * This is the last customer given to showCustomer and the baseline the text watchers compare
     * against. It is null until the first showCustomer call.
     */
    private Customer customer;

    private OnFragmentInteractionListener listener;

    /**
     * When true, onCreateOptionsMenu inflates the save item.
     */
    private boolean hasChanges;

    /**
     * The matrix rotates about the origin, and createBitmap fits the output to the rotated bounds,
     * so a 90 degree turn swaps the dimensions. For example, 400x300 becomes 300x400. The true
     * argument turns on filtering for smoother edges.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens first because later lifecycle steps use the injected presenter and
        // managers.
        injectDependencies();
        setHasOptionsMenu(true);
        // The camera may run while this fragment is destroyed and recreated. Restoring the path
        // lets onActivityResult still find the file the camera wrote.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photo_path");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putString("photo_path", photoPath);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsManager.trackScreenView("ProfileScreen");

        loadPlaceholderDrawable();
        // The dialog manager needs the current activity to show its dialogs, so it is set on every
        // view creation.
        mDialogManager.setActivity(getActivity());
        ((MainActivity) getActivity()).showTitle(getString(R.string.my_data));

        initPresenter();

    }

    private void initPresenter() {
        // The view is set before onStart, so presenter callbacks such as showCustomer have a
        // target.
        mPresenter.setView(this);
        mPresenter.onStart();
    }

    /**
     * Only name, last name and phone are watched, so editing the email alone does not show the
     * save item. Each watcher sets hasChanges from its own field, so the flag follows whichever
     * watched field was edited last.
     */
    private void addTextWatchers() {
        nameEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.equals treats two nulls as equal. invalidateOptionsMenu makes
                // onCreateOptionsMenu run again so the save item appears or disappears.
                if (!TextUtils.equals(customer.getFirstName(), s.toString())) {
                    hasChanges = true;
                    getActivity().invalidateOptionsMenu();
                } else {
                    hasChanges = false;
                    getActivity().invalidateOptionsMenu();
                }
            }
        });
        lastNameEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.equals(customer.getLastName(), s.toString())) {
                    hasChanges = true;
                    getActivity().invalidateOptionsMenu();
                } else {
                    hasChanges = false;
                    getActivity().invalidateOptionsMenu();
                }
            }
        });

        phoneEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.equals(customer.getPhoneNumber(), s.toString())) {
                    hasChanges = true;
                    getActivity().invalidateOptionsMenu();
                } else {
                    hasChanges = false;
                    getActivity().invalidateOptionsMenu();
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The save item is present only while there are unsaved edits. The tint is then applied to
        // whatever items the menu holds.
        if (hasChanges) {
            inflater.inflate(R.menu.menu_save, menu);
        }

        MenuTintUtils.tintMenu(menu, ContextCompat.getColor(getActivity(), R.color.white));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_save:
                // The flag is cleared and the menu rebuilt before validation, so the save item
                // disappears even if saveProfile then rejects the input.
                hasChanges = false;
                getActivity().invalidateOptionsMenu();
                saveProfile();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void injectDependencies() {
        RenmefenApplication app = (RenmefenApplication) getActivity().getApplication();

        app.getAppComponent()
           .inject(this);
    }

    /**
     * Old errors are cleared first. All four checks then run, so every bad field shows its own
     * error at once. focusView ends as the last failing field in check order. For example, an
     * empty name plus a bad phone marks both, and focus goes to phone.
     */
    public void saveProfile() {

        nameEditText.setError(null);
        lastNameEditText.setError(null);
        emailEditText.setError(null);
        phoneEditText.setError(null);

        String name = nameEditText.getText()
                                  .toString();
        String lastName = lastNameEditText.getText()
                                          .toString();
        String email = emailEditText.getText()
                                    .toString();
        String phone = phoneEditText.getText()
                                    .toString();

        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(name)) {
            nameEditText.setError(getString(R.string.error_field_required));
            focusView = nameEditText;
            cancel = true;
        }

        if (TextUtils.isEmpty(lastName)) {
            lastNameEditText.setError(getString(R.string.error_field_required));
            focusView = lastNameEditText;
            cancel = true;
        }

        if (TextUtils.isEmpty(email)) {
            emailEditText.setError(getString(R.string.error_field_required));
            focusView = emailEditText;
            cancel = true;
        }
        else if (!isValidEmail(email)) {
            emailEditText.setError(getString(R.string.error_field_required));
            focusView = emailEditText;
            cancel = true;
        }

        if (TextUtils.isEmpty(phone)) {
            phoneEditText.setError(getString(R.string.error_field_required));
            focusView = phoneEditText;
            cancel = true;
        }
        else if (!PhoneValidator.isValid(phone)) {
            phoneEditText.setError(getString(R.string.error_invalid_phone));
            focusView = phoneEditText;
            cancel = true;
        }

        // The keyboard is hidden whether or not validation passed.
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);

        if (cancel) {
            focusView.requestFocus();
        } else {
            // A new Customer is built with only these four fields set from the inputs. The
            // customer field shown earlier is not modified.
            Customer customer = new Customer();
            customer.setFirstName(name);
            customer.setLastName(lastName);
            customer.setEmail(email);
            customer.setPhoneNumber(phone);

            mPresenter.updateCustomer(customer);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A host that does not implement the listener fails at attach time. The rethrown exception
        // names the activity.
        try {
            listener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // detachView stops the presenter from calling back into a fragment that is leaving its
        // activity.
        listener = null;
        mPresenter.detachView();
        super.onDetach();
    }

    @OnClick(R.id.ivUserProfile)
    protected void onImageClick() {
        // Without the storage permission this only asks for it. onRequestPermissionsResult calls
        // this method again after a grant, and the chooser is shown then.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setItems(R.array.camera_options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the index in R.array.camera_options: 0 opens the camera, 1 opens
                    // the gallery, and any other index does nothing.
                    switch (which) {
                        case 0:
                            openCamera();
                            break;
                        case 1:
                            openGallery();
                            break;
                        default:
                            break;
                    }
                }
            });
            builder.create()
                   .show();
        }
    }

    @OnClick(R.id.confirmPasswordView)
    protected void showConfirmPassword() {
        new MaterialDialog.Builder(getActivity()).title(getString(R.string.change_password))
                                                 .customView(R.layout.dialog_change_pass, true)
                                                 .positiveText(getString(R.string.error_title))
                                                 .negativeText(getString(R.string.cancel))
                                                 .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                     @Override
                                                     public void onClick(MaterialDialog dialog, DialogAction which) {
                                                         View dialogView = dialog.getCustomView();
                                                         // The new password must pass isValidPassword before
                                                         // the presenter receives both values. The current
                                                         // password is sent as typed, and the presenter
                                                         // answers through showPasswordChanged or
                                                         // showPasswordError.
                                                         if (dialogView != null) {
                                                             EditText currentPasswordEditText = (EditText) dialogView.findViewById(R.id.currentPasswordEditText);
                                                             EditText newPasswordEditText = (EditText) dialogView.findViewById(R.id.newPasswordEditText);
                                                             if (isValidPassword(newPasswordEditText.getText()
                                                                                                    .toString())) {
                                                                 mPresenter.changePassword(currentPasswordEditText.getText()
                                                                                                                  .toString(), newPasswordEditText.getText()
                                                                                                                                                  .toString());
                                                             } else {
                                                                 mDialogManager.showResourceDialog(R.string.password_too_short, R.string.error_title, R.string.ok);
                                                             }
                                                         }
                                                     }
                                                 })
                                                 .show();
    }

    @OnClick(R.id.logoutView)
    protected void onLogoutClick() {
        mPresenter.logout();
    }

    private boolean isValidEmail(String email) {
        return EmailValidator.isValid(email);
    }

    private boolean isValidPassword(String password) {
        // A password needs at least six characters. For example, "abcde" (5) fails and "abcdef"
        // (6) passes.
        return password.length() > 5;
    }

    public void showProgress(final boolean show) {
        // The isAdded check avoids getResources on a fragment that is not attached, since
        // presenter callbacks can arrive at any time.
        if (isAdded()) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Visibility is set both before the fade and again when it ends, so the view ends up
            // VISIBLE or GONE even if the animation is cut short.
            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            mProgressView.animate()
                         .setDuration(shortAnimTime)
                         .alpha(show ? 1 : 0)
                         .setListener(new AnimatorListenerAdapter() {
                             @Override
                             public void onAnimationEnd(Animator animation) {
                                 mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                             }
                         });
        }
    }

    @Override
    public void showCustomer(Customer customer) {
        // The customer is stored first because the text watchers compare against it.
        this.customer = customer;
        // The fields are filled before addTextWatchers runs, so on the first load these setText
        // calls do not change hasChanges.
        nameEditText.setText(customer.getFirstName());
        lastNameEditText.setText(customer.getLastName());
        emailEditText.setText(customer.getEmail());
        phoneEditText.setText(customer.getPhoneNumber());

        // Utils.toAbsoluteUrl turns the customer's picture value into an absolute URL. The
        // placeholder is shown while the image loads.
        imageLoader.loadUrlWithPlaceholder(Utils.toAbsoluteUrl(customer.getPicture()), ivUserProfile, placeholderDrawable);

        // listener is null after onDetach, so the host is told only while attached.
        if (listener != null) {
            listener.onProfileUpdated(customer);
        }

        addTextWatchers();

        // The flag is reset and the menu rebuilt, so the save item is hidden right after fresh
        // data is shown.
        hasChanges = false;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void showCustomerError() {
        mDialogManager.showResourceDialogWithListener(R.string.generic_error, R.string.error_title, R.string.ok, new DialogManager.DialogListener() {
            @Override
            public void onPositive(DialogFragment fragment) {
                // Confirming the dialog asks the presenter to retry through onResume. Dismissing
                // it does nothing.
                mPresenter.onResume();
            }

            @Override
            public void onNegative(DialogFragment fragment) {

            }
        });
    }

    @Override
    public void showError(String error) {
        LogUtils.error(getClass(), "Error: " + error);
        // An empty or null code gets the generic internal error dialog.
        if (TextUtils.isEmpty(error)) {
            mDialogManager.showResourceDialog(R.string.dialog_internal_error, R.string.error_title, R.string.ok);
        } else {
            switch (error) {

                // The server codes for a duplicated phone and email must match these literals
                // exactly. Each one shows a dialog and also marks and focuses the field involved.
                case "DUPLICATED_PHONE":
                    mDialogManager.showResourceDialog(R.string.duplicated_phone, R.string.error_title, R.string.ok);

                    phoneEditText.requestFocus();
                    phoneEditText.setError(getString(R.string.duplicated_phone));
                    break;

                case "DUPLICATED_EMAIL":
                    mDialogManager.showResourceDialog(R.string.duplicated_email, R.string.error_title, R.string.ok);

                    emailEditText.requestFocus();
                    emailEditText.setError(getString(R.string.duplicated_email));
                    break;

                default:
                    // An unknown code shows the internal-error dialog when the network is up,
                    // otherwise the no-connection dialog.
                    if (Utils.isNetworkAvailable(getContext())) {
                        mDialogManager.showResourceDialog(R.string.dialog_internal_error, R.string.error_title, R.string.ok);
                    } else {
                        mDialogManager.showResourceDialog(R.string.no_internet_connection, R.string.error_title, R.string.ok);
                    }
                    break;
            }
        }
    }

    @Override
    public void showPasswordChanged() {
        mDialogManager.showResourceDialog(R.string.dialog_password_updated, R.string.error_title, R.string.ok);
    }

    @Override
    public void showPasswordError() {
        mDialogManager.showResourceDialog(R.string.dialog_error_change_password, R.string.error_title, R.string.ok);
    }

    @Override
    public void navigateToLogin() {
        // The activity may already be gone when the presenter calls back, so both the launch and
        // finish are skipped then. finish stops Back from returning to this screen after logout.
        if (getActivity() != null) {
            TutorialActivity.launch(getContext());
            getActivity().finish();
        }
    }

    private void loadPlaceholderDrawable() {
        // mutate gives this fragment its own drawable state, so changes to it do not affect other
        // users of the same resource.
        placeholderDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_noun_people_abstract_1806517)
                                           .mutate();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_profile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the gallery and 1 is the camera; no other request code is handled
        // here.
        LogUtils.debug("photo path: ", photoPath);

        if (resultCode == Activity.RESULT_OK) {
            // A gallery result returns a content Uri, which is resolved to a file path here and
            // stored in photoPath.
            if (requestCode == 0) {

                String path = null;
                // The way a content Uri is resolved to a file path depends on the API level. If
                // resolution returns null, nothing is uploaded.
                if (Build.VERSION.SDK_INT < 11) {
                    path = RealPathUtil.getRealPathFromResolver(getActivity(), data.getData());
                } else if (Build.VERSION.SDK_INT < 19) {
                    path = RealPathUtil.getRealPathFromLoader(getActivity(), data.getData());
                } else {
                    path = RealPathUtil.getRealPathApi19(getActivity(), data.getData());
                }
                photoPath = path;
            }

            if (requestCode == 0 || requestCode == 1) {

                // A camera result relies on the photoPath set by createImageFile. If that is null,
                // the stored "image_uri" preference is used, and its "" default counts as nothing
                // to upload.
                if (requestCode == 1 && photoPath == null) {
                    photoPath = preferencesUtils.get("image_uri", String.class, "");
                }

                File photoFile = null;

                if (!TextUtils.isEmpty(photoPath)) {

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // decodeFile returns null when the file cannot be decoded, and every later
                    // step checks for that.
                    Bitmap bitmap = BitmapFactory.decodeFile(photoPath, options);

                    // Both sides are divided by 6 with integer division, which is truncated. For
                    // example, 3000x4000 becomes 500x666.
                    if (bitmap != null)
                        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 6, bitmap.getHeight() / 6, true);

                    try {
                        ExifInterface exif = null;
                        exif = new ExifInterface(photoPath);

                        // The orientation is read only when a bitmap exists; otherwise 0 matches
                        // no case. Only the 90 and 180 degree tags cause a rotation, and any other
                        // value leaves the image as decoded.
                        int orientation = bitmap != null ? exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0) : 0;
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                bitmap = rotateBitmap(bitmap, 90);
                                break;

                            case ExifInterface.ORIENTATION_ROTATE_180:
                                bitmap = rotateBitmap(bitmap, 180);
                                break;
                        }
                    } catch (IOException e) {
                        LogUtils.error(getClass()
                                               .getSimpleName(), e.getMessage());
                    }

                    if (bitmap != null) {
                        // The shrunk, rotated bitmap is written to a new file, and that file is
                        // what the presenter uploads.
                        photoFile = saveBitmapToFile(bitmap);

                        mPresenter.updatePhoto(photoFile);
                    }
                } else {
                    LogUtils.error(getClass(), "NADA QUE SUBIR");
                }

                // The preview comes from the written file, and only if it exists on disk.
                if (photoFile != null && photoFile.exists()) {
                    imageLoader.loadFile(photoFile, ivUserProfile, placeholderDrawable);
                } else {
                    LogUtils.debug(getClass(), "PERO SI NO HAY IMAGEN");
                }
            }
        }
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 0);
    }

    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                mDialogManager.showResourceDialog(R.string.generic_error, R.string.error_title, R.string.ok);
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // FileProvider wraps the file in a content Uri the camera app may write to. The
                // authority string must match a provider declared for this app.
                Uri photoURI = FileProvider.getUriForFile(getContext(), "com.renmefen.customer.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 1 tells onActivityResult to read the photo from photoPath.
                startActivityForResult(takePictureIntent, 1);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds random characters between the prefix and ".jpg", so two calls in the
        // same second still give different files. The folder is the app's own external pictures
        // directory.
        File image = File.createTempFile(imageFileName /* prefix */, ".jpg" /* suffix */, storageDir /* directory */);

        // Storing the path here is what lets onActivityResult find the camera's output.
        photoPath = image.getAbsolutePath();
        return image;
    }

    private File saveBitmapToFile(Bitmap bitmap) {
        File photoFile = createMediaFile();
        // A null file means the folder could not be created. Nothing is written, and the caller
        // receives null.
        if (photoFile == null) {
            LogUtils.error(getClass(), "Error creating media file, check storage permissions");
            return null;
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(photoFile);

            // PNG is lossless, so the quality value 90 has no effect on this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);

            fileOutputStream.close();

        } catch (FileNotFoundException fnfe) {
            // Write errors are only logged, and the File object is still returned.
            LogUtils.error(getClass(), "File not found: " + fnfe.getMessage());
        } catch (IOException ioe) {
            LogUtils.error(getClass(), "Error accessing file: " + ioe.getMessage());
        }
        return photoFile;
    }

    private File createMediaFile() {
        // The folder is built under the shared external storage root, not from getExternalFilesDir
        // as createImageFile does.
        File photoDir = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getActivity().getApplicationContext()
                                                                                                             .getPackageName() + "/Files");

        // mkdirs runs only when the folder is missing. Null is returned if it still cannot be
        // created.
        if (!photoDir.exists() && !photoDir.mkdirs()) {
            return null;
        }

        // The timestamp goes down to the minute only, so two saves in the same minute use the same
        // name, and the later one replaces the earlier.
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        String photoFile = "acme_" + timeStamp + ".jpg";

        return new File(photoDir.getPath() + File.separator + photoFile);
    }

    private void requestStoragePermission() {
        // Permission has not been granted and must be requested.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Display a SnackBar with a button to request the missing permission.
            Snackbar.make(form, R.string.storage_permission_rationale, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.error_title, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Request code 18 must match the check in onRequestPermissionsResult.
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 18);
                        }
                    })
                    .show();

        } else {
            // Request the permission. The result will be received in onRequestPermissionsResult().
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 18);
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 18) {
            // The chooser opens again only when exactly one result came back and it is a grant. A
            // denial does nothing more.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onImageClick();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void showLoading() {
        // The presenter's loading hooks both go through showProgress, which ignores calls while
        // the fragment is detached.
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    /**
     * The host activity gets this callback each time showCustomer shows a customer while the
     * fragment is attached.
     */
    public interface OnFragmentInteractionListener {
        void onProfileUpdated(Customer customer);
    }
}
