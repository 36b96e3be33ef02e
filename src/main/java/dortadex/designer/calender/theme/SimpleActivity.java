/*
 * Runs a photo-frame editor screen. It asks for a gallery photo as soon as it is created and shows
 * it in a gesture view that pinch, twist and drag gestures transform. The user can also pick a
 * background, add sticker and flip layers, write text in a dialog, save the composition as a JPEG
 * and hand that file on. The three gesture listeners only update the shared fields scaleFactor,
 * rotationAngle, tranX and tranY, and onTouch rebuilds imageMatrix from them after each event. The
 * background, save and text-dialog handlers are attached inside onActivityResult, so they exist
 * only after some activity result has returned, and they are attached again on every later result.
 */
package dortadex.designer.calender.theme;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import gesture.detector.MoveDetector;
import gesture.detector.RotationDetector;

import com.ktmt.vlcamera.custom.DraggableImageView;

import app.image.edit.ImageState;
import photo.frame.editor.helper.activity.EditActivityHelper;
import util.helpers.CommonHelpers;

import app.theme.widgets.ColorPickerDialog;
import app.theme.widgets.ColorPickerOpenListener;
import app.theme.text.widgets.EditTextWatcher;
import app.theme.widgets.FontTxt1Listener;
import app.theme.widgets.FontTxt1AltListener;
import app.theme.widgets.FontTxt2Listener;
import app.theme.widgets.FontTxt2AltListener;
import app.theme.widgets.FontTxt3Listener;
import app.theme.widgets.FontTxt3AltListener;
import app.theme.widgets.FontTxt4Listener;
import app.theme.widgets.FontTxt4AltListener;
import app.theme.widgets.FontTxt5Listener;
import app.theme.widgets.FontTxt5AltListener;
import app.theme.widgets.FontTxt6Listener;
import app.theme.widgets.FontTxt6AltListener;
import app.theme.widgets.FontTxt7Listener;
import app.theme.widgets.Font7Listener;
import app.theme.widgets.Font1Listener;
import app.theme.widgets.Font2Listener;
import app.theme.widgets.Font3Listener;
import app.theme.widgets.Font4Listener;
import app.theme.widgets.DismissListener;
import app.theme.widgets.CaptureListener;

import photo.frame.editor.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Serves as the touch listener of the gesture view, the color callback for the picker opened from
 * the text dialog, and a click listener whose onClick body is empty.
 */
public class SimpleActivity extends BaseActivity implements View.OnTouchListener, ColorPickerDialog.OnColorSelectedListener, OnClickListener {
    public static String myImagePath;
    public static String typedText;
    public static Typeface currentTypeface;
    /**
     * Same value as RESULT_LOAD_IMAGE1, so a picker started with this code lands in the
     * background-photo branch of onActivityResult.
     */
    public static int pickRequestCode = 13;
    /**
     * Same value as RESULT_LOAD_IMAGE, the code gall uses, so its result goes through
     * loadSelectedImage.
     */
    public static int galleryRequestCode = 1;
    /**
     * Last color chosen in the picker; onColorSelected writes it here, to the default preferences
     * under "color", and to the dialog's preview text.
     */
    public static int textColor = 0;

    /**
     * Flip type codes for flipBitmap; any other value makes it return null instead of a bitmap.
     */
    private static final int FLIP_VERTICAL = 1;
    private static final int FLIP_HORIZONTAL = 2;

    public FrameLayout mframe;
    /**
     * Request code used by gall; its result is loaded through loadSelectedImage.
     */
    private static final int RESULT_LOAD_IMAGE = 1;
    /**
     * Request code of the picker started at the end of onCreate; its result is decoded at full
     * size into originalBitmap.
     */
    private static final int RESULT_LOAD_IMAGE1 = 13;

    /**
     * The three detectors are created in onCreate and again after each image load, each wired to
     * one inner listener that changes a single transform field.
     */
    public ScaleGestureDetector scaleDetector;
    public RotationDetector rotateDetector;
    public MoveDetector moveDetector;

    // The initial scale factor of the image is set to .8
    public float scaleFactor = 0.8f;
    // The initial rotation angle of the image is set to 0
    public float rotationAngle = 0f;
    // The initial position of the image is set to (0, 0)
    public float tranX = 0f;
    /**
     * Loading a new image does not reset these offsets, so the next image starts with the
     * translation left by the last drag once a touch rebuilds the matrix.
     */
    public float tranY = 0f;

    /**
     * Filled from the MediaStore DATA column in the request-13 branch and decoded right after it
     * is read.
     */
    public String selectedImagePath;

    /**
     * Source address for loadSelectedImage, which queries it without a null check, so it must be
     * set before that method runs.
     */
    public Uri imageUri;
    /**
     * Layer view for the blank placeholder, stickers and flipped copies; most image loads disable
     * it, while set, setlock and setwall enable it.
     */
    public DraggableImageView editImageView;
    public Button shareButton;
    public EditActivityHelper editHelper;

    public LinearLayout textPanel;
    public TextView overlayText;
    /**
     * Bitmap shown in the gesture view after a gallery or background pick; the request-0 branch
     * uses sourceBitmap instead.
     */
    public Bitmap originalBitmap = null;
    /**
     * Replaced in onCreate by the app name string, so saved files go into a directory named after
     * the app under external storage.
     */
    public String folderName = "photoframes";

    /**
     * onCreate and each load call postScale on the existing matrix, so the factors multiply. A
     * load after onCreate shows the image at 0.8 × 0.8 = 0.64 until the first touch; onTouch then
     * resets the matrix and applies scaleFactor alone.
     */
    public Matrix imageMatrix = new Matrix();
    public FrameLayout gestureFrame;
    public ImageView gestureView;
    public ImageView backgroundView;
    public HorizontalScrollView mainScroll;
    public HorizontalScrollView stickerScroll;
    /**
     * Name of the last JPEG written by the save button, in the form current time in milliseconds
     * plus ".jpg"; it stays null until the first save.
     */
    public String savedFileName;
    /**
     * Set to 1 each time the text dialog is opened.
     */
    public int editMode;

    /**
     * Assigned once in the constructor so anonymous listeners can pass the activity as a Context
     * to Dialog and FileProvider without qualifying this.
     */
    public final Context activityContext;
    public SimpleActivity() {
        this.activityContext = this;
    }

    /**
     * Permission request code checked in onRequestPermissionsResult before the camera is started.
     */
    private static final int CAMERA_REQUEST_CODE  = 11;
    /**
     * Activity request code for the camera capture; its result is handled by the FROM_CAMERA
     * branch of onActivityResult.
     */
    private static final int FROM_CAMERA          = 123;

    /**
     * Looked up again from the dialog each time the text dialog is built, so it refers to the most
     * recently opened dialog.
     */
    public LinearLayout lintext;

    /**
     * Mirrors source through a matrix of scale -1 on one axis, creating a filtered bitmap of the
     * same width and height. For FLIP_HORIZONTAL the matrix is (-1, 1), so a pixel at x = 10 in a
     * 100-pixel-wide bitmap ends up at x = 89 once createBitmap shifts the result back into
     * bounds. The source must be non-null, because its width is read before any copy is made.
     */
    public static Bitmap    flipBitmap( Bitmap source, int type ){

        Matrix matrix = new Matrix();

        if( type == FLIP_VERTICAL ){
            matrix.preScale( 1.0f , -1.0f );

        }
        else if( type == FLIP_HORIZONTAL ){
            matrix.preScale( -1.0f, 1.0f );

        } else{
            return null;
        }

        return Bitmap.createBitmap( source, 0, 0, source.getWidth(), source.getHeight(), matrix, true );
    }


    /**
     * Launches the camera so that it writes into a new file. resolveActivity returning null means
     * no app can take the picture, and then nothing happens. createImageFile also records
     * capturePath, which loadCapturedImage decodes when the FROM_CAMERA result comes back.
     */
    public final void startCameraCapture() {
        Intent intentCamera = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );

        if( intentCamera.resolveActivity( getPackageManager() ) != null ){
            File photoFile = null;

            // If the file cannot be created, photoFile stays null and the camera is not launched;
            // the user is told to try again.
            try {
                photoFile = createImageFile();

            } catch( IOException ex ){
                Toast.makeText( this, "Please try again", Toast.LENGTH_LONG ).show();
            }


            if( photoFile != null ){
                // The authority is the package name plus ".fileprovider";
                // FileProvider.getUriForFile throws IllegalArgumentException unless a provider
                // with exactly that authority covers the file's directory.
                Uri photoUri = FileProvider.getUriForFile( activityContext, getApplicationContext().getPackageName() + ".fileprovider", photoFile );
                intentCamera.putExtra( MediaStore.EXTRA_OUTPUT, photoUri );
                startActivityForResult( intentCamera, FROM_CAMERA );
            }
        }
    }

    /**
     * Only the camera request is handled. An empty results array, which Android delivers when the
     * request is interrupted, or a denial leaves the camera unopened with no message.
     */
    @Override
    public void onRequestPermissionsResult( int requestCode, String[] grantedPermissions, int[] grantResults ) {

        // Passing the result to the base class keeps any permission handling done there working.
        super.onRequestPermissionsResult(requestCode, grantedPermissions, grantResults);

        // The camera is started only from here or from cam, so the permission is already granted
        // whenever startCameraCapture runs on API 23 and above.
        if( requestCode == CAMERA_REQUEST_CODE ){
            if( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                startCameraCapture();
            }
        }
    }

    /**
     * Builds the screen, places a blank bitmap in the layer view, hides the text panel and sticker
     * strip, sets up the gesture view and its detectors, and then opens the gallery picker.
     */
    @Override
    public void onCreate( Bundle bundle ) {
        super.onCreate( bundle );

        // requestWindowFeature must come before setContentView; Android throws if a window feature
        // is requested after content has been added.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );

        setContentView( R.layout.activity_gesture );
        StrictMode.setVmPolicy( new StrictMode.VmPolicy.Builder().build() );

        // The helper receives the activity itself; its use is not visible in this class.
        editHelper = new EditActivityHelper( this );

        this.editImageView = findViewById( R.id.edit_imageview );
        this.shareButton = findViewById( R.id.facebook );

        folderName = getString( R.string.app_name );

        // A transparent-looking placeholder is shown first so the layer view has a bitmap before
        // any sticker is added; a failure is only logged.
        Bitmap blankBitmap = BitmapFactory.decodeResource( getResources(), R.drawable.trans480 );

        try {
            editImageView.setImageBitmap( blankBitmap );

        } catch( Exception e ){
            Log.v( "EditActivityHelper", "some error occur" );
            e.printStackTrace();
        }

        Log.i( "EditActivityHelper", "display ok" );
        this.mainScroll = findViewById( R.id.scroll );
        this.stickerScroll = findViewById( R.id.scrollstk );
        //Default Visible false
        this.textPanel = findViewById( R.id.lineartxt );
        // The text panel and sticker strip start hidden; rate, set, setlock and setwall switch
        // them on and off later.
        this.textPanel.setVisibility( View.INVISIBLE );
        this.stickerScroll.setVisibility( View.INVISIBLE );
        mframe = findViewById( R.id.iv_gesture1 );
        gestureView = findViewById( R.id.iv_gesture );
        // Touches on the gesture view go to onTouch, which needs the detectors below to be created
        // before the first event.
        gestureView.setOnTouchListener( this );

        // Applies the starting 0.8 scale so the placeholder shows shrunk before any touch.
        imageMatrix.postScale( scaleFactor, scaleFactor );
        gestureView.setImageMatrix( imageMatrix );
        // getApplicationContext is used for the detectors, so they hold no reference to this
        // activity.
        scaleDetector = new ScaleGestureDetector( getApplicationContext(), new ScaleListener() );
        rotateDetector = new RotationDetector( getApplicationContext(), new RotateListener() );
        moveDetector = new MoveDetector( getApplicationContext(), new MoveListener());

        // Sets the view's background drawable, which stays behind whatever image bitmap is loaded
        // later.
        gestureView.setBackgroundResource( R.drawable.android_robot_2002 );

        Toast.makeText( this, "Select Photo from Gallery to set Photo Frame", Toast.LENGTH_SHORT ).show();
        // The result returns with request code 13. The click handlers for backgrounds, save and
        // text are attached only when onActivityResult runs, and this call is what first triggers
        // it.
        startActivityForResult( new Intent( Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_LOAD_IMAGE1 );
    }

    /**
     * Button handler for the camera. From API 23 (M) the camera permission is a runtime
     * permission, so it is requested first and the capture continues in
     * onRequestPermissionsResult. Older versions start the capture straight away.
     */
    public void cam(View view) {

        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ){

            if( checkSelfPermission( Manifest.permission.CAMERA ) != PackageManager.PERMISSION_GRANTED ){
                requestPermissions( new String[]{ Manifest.permission.CAMERA }, CAMERA_REQUEST_CODE );
            } else{
                startCameraCapture();
            }

        } else{
            startCameraCapture();
        }
    }

    /**
     * Absolute path of the most recent capture file; loadCapturedImage reads it, so it must be set
     * by createImageFile before the camera result arrives.
     */
    public String capturePath;
    /**
     * Builds a prefix of "JPEG_", the current time formatted as year, month, day, underscore,
     * hour, minute, second, then "_". createTempFile appends a unique part and ".jpg", so two
     * captures in the same second still get different files. The directory is the app-specific
     * Pictures folder; if getExternalFilesDir returns null, createTempFile uses the system
     * temporary directory.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat( "yyyyMMdd_HHmmss" ).format( new Date() );
        String filename = "JPEG_"+timeStamp+"_";

        File storeDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile( filename, ".jpg", storeDir );

        capturePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Decodes the captured file at a size close to the gesture view, using two passes. The first
     * pass reads only the dimensions, and the second decodes with a sample size worked out from
     * them.
     */
    public final void loadCapturedImage() {
        gestureView = findViewById( R.id.iv_gesture );
        int targetW = gestureView.getWidth();
        int targetH = gestureView.getHeight();

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // With inJustDecodeBounds the decoder returns null and only fills outWidth and outHeight,
        // so no pixel memory is used to learn the size.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile( capturePath, bmOptions );

        int imgW = bmOptions.outWidth;
        int imgH = bmOptions.outHeight;

        // Sample size is the smaller of the two whole-number width and height ratios, never below
        // 1. For example, a 4000x3000 photo in a 1000x800 view gives min(4, 3) = 3. A view that
        // has not been laid out yet has zero width or height, so the division throws; the camera
        // branch of onActivityResult catches that and falls back to loadSelectedImage when the
        // result names an image.
        int scale = Math.max( 1, Math.min( ( imgW / targetW ), ( imgH / targetH ) ) );

        // The same Options object is reused, so the flag must be cleared or the second call would
        // also return only bounds.
        bmOptions.inJustDecodeBounds = false;
        // The decoder uses powers of two for the sample size, so a computed scale of 3 decodes at
        // 1/2 per side; the image is never enlarged here.
        bmOptions.inSampleSize = scale;
        bmOptions.inPurgeable = true;
        Bitmap bitmap1 = BitmapFactory.decodeFile( capturePath, bmOptions );
        gestureView.setImageBitmap( bitmap1 );
    }

    /**
     * Button handler that opens the gallery picker; the chosen image is loaded by the
     * RESULT_LOAD_IMAGE branch of onActivityResult.
     */
    public void gall(View view) {

        Intent i = new Intent( Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI );
        startActivityForResult( i, RESULT_LOAD_IMAGE );
    }

    /**
     * Routes each returning result by request code. The checks are separate ifs, so any branch
     * whose conditions match runs, and a cancelled result runs none of them. After the branches,
     * the method always looks up the frame views and attaches the background, save and text-dialog
     * handlers, whatever the request or result was.
     */
    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );

        //---------------------------- Capture Background Image ---------------------------------------------
        if((requestCode == RESULT_LOAD_IMAGE1) && (resultCode == RESULT_OK) && (null != data)){
            // Set only after the path was read without an exception, so the decode step below
            // never uses a path left over from a failed query.
            boolean pathRead = false;
            Cursor cursor = null;
            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = { MediaStore.Images.Media.DATA };

                // A null cursor makes moveToFirst throw; the catch then shows the retry message
                // and the image is not loaded.
                cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex( filePathColumn[0] );
                selectedImagePath = cursor.getString( columnIndex );
                cursor.close();
                pathRead = true;
            } catch( Exception e ){
                // Closing here covers failures after the query succeeded, so the cursor is not
                // left open when getString throws.
                if( cursor != null ) cursor.close();
                Toast.makeText(this, "Please try again", Toast.LENGTH_LONG).show();
            }

            // the picked image is only loaded once its path could be read
            if( pathRead ){
                try {
                    // Decodes at full resolution with no sampling; a photo too large for memory
                    // throws OutOfMemoryError, which the catch below includes so the activity
                    // survives and shows the retry message.
                    originalBitmap = BitmapFactory.decodeFile( selectedImagePath );
                    gestureView = findViewById( R.id.iv_gesture );
                    gestureView.setImageBitmap( originalBitmap );
                    gestureView.setOnTouchListener( this );
                    // The scale is applied on top of the current matrix, so each load shrinks the
                    // image again until a touch resets the matrix.
                    imageMatrix.postScale( scaleFactor, scaleFactor );
                    gestureView.setImageMatrix( imageMatrix );
                    scaleDetector = new ScaleGestureDetector( getApplicationContext(), new ScaleListener() );
                    rotateDetector = new RotationDetector( getApplicationContext(), new RotateListener() );
                    moveDetector = new MoveDetector( getApplicationContext(), new MoveListener() );
                    // The layer view is disabled after the new image is in place, leaving touches
                    // on the gesture view in charge.
                    editImageView.setEnabled( false );

                } catch( Exception | OutOfMemoryError e ){
                    Toast.makeText( this, "Please try again", Toast.LENGTH_LONG ).show();
                }
            }
        }

        //------------------------------------- Capture Image from Gallery -----------------------------------
        if( requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data ){
            Uri selectedImage = data.getData();
            imageUri = selectedImage;
            loadSelectedImage();
        }

        //--------------------------------------- Capture Image from Camera ---------------------------------------
        if(requestCode==FROM_CAMERA && resultCode==RESULT_OK){
            gestureView = findViewById( R.id.iv_gesture );
            imageUri = data != null ? data.getData() : null;

            try {
                // Runs only when the camera reports success; it decodes from capturePath and never
                // from imageUri.
                loadCapturedImage();

            } catch( Exception e ){
                // A camera that wrote to EXTRA_OUTPUT answers with no data, so no image address.
                if( imageUri != null ) loadSelectedImage();
                else Toast.makeText( this, "Please try again", Toast.LENGTH_LONG ).show();
            }
        }
        // Treats request code 111 like a gallery pick: the returned address goes through
        // loadSelectedImage, then the layer view is disabled.
        if(requestCode==111 && resultCode==RESULT_OK){
            imageUri = data.getData();
            loadSelectedImage();
            gestureView = findViewById( R.id.iv_gesture );
            editImageView.setEnabled( false );
        }

        // Request code 0 is also the code set() uses when it starts the live wallpaper screen; its
        // RESULT_OK carries no data, so only a result with data is read as a picked image.
        if((resultCode == RESULT_OK) && (requestCode == 0) && (null != data)){

            Uri selectedImageUri = data.getData();
            // The DATA column holds the file path of the picked image, which BitmapFactory and
            // ExifInterface both need.
            String[] projection = { MediaStore.Images.Media.DATA };
            Cursor cursor = getContentResolver().query( selectedImageUri, projection, null, null, null );
            cursor.moveToFirst();

            String selectedImagePath = cursor.getString( cursor.getColumnIndex( projection[0] ) );
            cursor.close();

            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 stores 2 bytes per pixel instead of 4. A 4000 × 3000 photo then takes about
            // 24 MB instead of 48 MB, at the cost of alpha and some color depth.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            sourceBitmap = BitmapFactory.decodeFile( selectedImagePath, options );
            try {
                // ExifInterface reads the orientation tag from the file on disk; when the tag is
                // missing, the ORIENTATION_NORMAL default leaves the matrix unrotated.
                ExifInterface exif = new ExifInterface( selectedImagePath );
                int orientation = exif.getAttributeInt( ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL );

                Log.d( "EXIF", "Exif: " + orientation );

                Matrix matrix = new Matrix();

                // Any other orientation leaves the matrix as identity, so the bitmap is copied
                // without being turned.
                if( orientation == ExifInterface.ORIENTATION_ROTATE_90 ){
                    matrix.postRotate( 90 );

                } else if( orientation == ExifInterface.ORIENTATION_ROTATE_180 ){
                    matrix.postRotate( 180 );

                } else if( orientation == ExifInterface.ORIENTATION_ROTATE_270 ){
                    matrix.postRotate( 270 );

                }

                // A 90 or 270 degree turn swaps the dimensions, so a 4000 × 3000 decode becomes
                // 3000 × 4000; filtering is on to smooth the resampled pixels.
                sourceBitmap = Bitmap.createBitmap( sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true ); // rotating bitmap

            } catch (Exception e) {
            }

            // Any failure while reading EXIF is ignored, so the unrotated decode is shown in that
            // case.
            gestureView = findViewById( R.id.iv_gesture );
            gestureView.setImageBitmap(sourceBitmap);

            // The same view setup as the other load paths; an exception here is ignored and leaves
            // the previous listeners and detectors in place.
            try {
                gestureView.setOnTouchListener( this );
                imageMatrix.postScale( scaleFactor, scaleFactor );
                gestureView.setImageMatrix( imageMatrix );
                scaleDetector = new ScaleGestureDetector( getApplicationContext(), new ScaleListener() );
                rotateDetector = new RotationDetector( getApplicationContext(), new RotateListener() );
                moveDetector = new MoveDetector( getApplicationContext(), new MoveListener() );
            } catch( Exception e ){}
        }

        // Looked up after the branches so the background handlers and save button below have their
        // views even when no branch ran.
        gestureFrame = findViewById( R.id.iv_gesture1 );
        backgroundView = findViewById( R.id.imageView1 );
        editImageView.setEnabled( false );

        // Fifteen background buttons. fm1 to fm7 set bg2 to bg8, fm8 sets bg1, and fm9 to fm15 set
        // their matching bg drawable. Each handler changes only backgroundView's background.
        ImageButton bgimg1 = findViewById( R.id.fm1 );
        ImageButton bgimg2 = findViewById( R.id.fm2 );
        ImageButton bgimg3 = findViewById( R.id.fm3 );
        ImageButton bgimg4 = findViewById( R.id.fm4 );
        ImageButton bgimg5 = findViewById( R.id.fm5 );
        ImageButton bgimg6 = findViewById( R.id.fm6 );
        ImageButton bgimg7 = findViewById( R.id.fm7 );
        ImageButton bgimg8 = findViewById( R.id.fm8 );
        ImageButton bgimg9 = findViewById( R.id.fm9 );
        ImageButton bgimg10 = findViewById( R.id.fm10 );
        ImageButton bgimg11 = findViewById( R.id.fm11 );
        ImageButton bgimg12 = findViewById( R.id.fm12 );
        ImageButton bgimg13 = findViewById( R.id.fm13 );
        ImageButton bgimg14 = findViewById( R.id.fm14 );
        ImageButton bgimg15 = findViewById( R.id.fm15 );

        bgimg1.setOnClickListener( new View.OnClickListener() {
            public void onClick( View view ) {
                backgroundView.setBackgroundResource( R.drawable.bg2 );
            }
        });

        bgimg2.setOnClickListener( new View.OnClickListener() {
            public void onClick( View view ) {
                backgroundView.setBackgroundResource( R.drawable.bg3 );
            }
        });

        bgimg3.setOnClickListener( new View.OnClickListener() {
            public void onClick( View view ) {
                backgroundView.setBackgroundResource( R.drawable.bg4 );
            }
        });

        bgimg4.setOnClickListener( new View.OnClickListener() {
            public void onClick( View view ) {
                backgroundView.setBackgroundResource( R.drawable.bg5 );
            }
        });

        bgimg5.setOnClickListener( new View.OnClickListener() {
            public void onClick( View view ) {
                backgroundView.setBackgroundResource( R.drawable.bg6 );
            }
        });

        bgimg6.setOnClickListener( new View.OnClickListener() {
            public void onClick( View view ) {
                backgroundView.setBackgroundResource( R.drawable.bg7 );
            }
        });

        bgimg7.setOnClickListener( new View.OnClickListener() {
            public void onClick( View view ) {
                backgroundView.setBackgroundResource( R.drawable.bg8 );
            }
        });

        bgimg8.setOnClickListener( new View.OnClickListener() {
            public void onClick( View view ) {
                backgroundView.setBackgroundResource( R.drawable.bg1 );
            }
        });

        bgimg9.setOnClickListener( new View.OnClickListener() {
            public void onClick( View view ) {
                backgroundView.setBackgroundResource( R.drawable.bg9 );
            }
        });

        bgimg10.setOnClickListener( new View.OnClickListener() {
            public void onClick( View view ) {
                backgroundView.setBackgroundResource( R.drawable.bg10 );
            }
        });

        bgimg11.setOnClickListener( new View.OnClickListener() {
            public void onClick( View view ) {
                backgroundView.setBackgroundResource( R.drawable.bg11 );
            }
        });

        bgimg12.setOnClickListener( new View.OnClickListener() {
            public void onClick( View view ) {
                backgroundView.setBackgroundResource( R.drawable.bg12 );
            }
        });

        bgimg12.setOnClickListener( new View.OnClickListener() {
            public void onClick( View view ) {
                backgroundView.setBackgroundResource( R.drawable.bg12 );
            }
        });

        bgimg13.setOnClickListener( new View.OnClickListener() {
            public void onClick( View view ) {
                backgroundView.setBackgroundResource( R.drawable.bg13 );
            }
        });

        bgimg14.setOnClickListener( new View.OnClickListener() {
            public void onClick( View view ) {
                backgroundView.setBackgroundResource( R.drawable.bg14 );
            }
        });

        bgimg15.setOnClickListener( new View.OnClickListener() {
            public void onClick( View view ) {
                backgroundView.setBackgroundResource( R.drawable.bg15 );
            }
        });

        //---------------------------------- Save Image ( Capture Screen ) --------------------------------------------
        Button saveButton = findViewById( R.id.button1 );
        saveButton.setOnClickListener( new OnClickListener() {
            public void onClick( View v ){
                editImageView.setEnabled( false );
                stickerScroll.setVisibility( View.INVISIBLE );
                mainScroll.setVisibility( View.INVISIBLE );

                gestureFrame = findViewById( R.id.iv_gesture1 );
                backgroundView = findViewById( R.id.imageView1 );

                // The drawing cache must be enabled before getDrawingCache is called; it is
                // disabled again on both the success and the failure path so the cached bitmap is
                // not kept.
                gestureFrame.setDrawingCacheEnabled( true );
                Bitmap frameBitmap = gestureFrame.getDrawingCache();

                try{
                    // The path is external storage root, then folderName; mkdirs returns false
                    // when the directory already exists, which is why its result is not checked.
                    File file = new File( Environment.getExternalStorageDirectory() + "/"+ folderName +"/" );
                    file.mkdirs();

                    // Naming by the current time in milliseconds gives each save a new file
                    // instead of replacing the previous one.
                    savedFileName = Long.toString( System.currentTimeMillis() )+".jpg";
                    Log.d( "image", ""+savedFileName );

                    File file1 = new File( file, savedFileName );
                    // try-with-resources closes the stream even when compress or flush throws; the
                    // outer catch then reports that the file was not saved.
                    try( FileOutputStream fos = new FileOutputStream( file1 ) ){
                        // Quality 100 is the highest JPEG setting, so the frame is stored with the
                        // least compression loss.
                        frameBitmap.compress( Bitmap.CompressFormat.JPEG, 100, fos );
                        fos.flush();
                    }

                    Toast.makeText( getApplicationContext(), "File is Saved in  "+ file1, Toast.LENGTH_SHORT ).show();
                    Log.d( "post wall", ""+frameBitmap );
                    gestureFrame.setDrawingCacheEnabled( false );

                    // The viewer receives the same full path under both "state" and "patharr";
                    // setlock sends the identical pair.
                    Intent i = new Intent( SimpleActivity.this, FrGaleryListImageshowSave.class );
                    i.putExtra( "state", Environment.getExternalStorageDirectory()+"/"+ folderName+"/"+savedFileName );
                    i.putExtra( "patharr", Environment.getExternalStorageDirectory()+"/"+ folderName+"/"+savedFileName );
                    startActivity( i );

                }
                catch(Exception e){
                    e.printStackTrace();
                    Toast.makeText( getApplicationContext(), "File is not Saved", Toast.LENGTH_SHORT ).show();
                    gestureFrame.setDrawingCacheEnabled( false );
                }
            }
        });

        // The button with id facebook opens the text dialog. It first hides the sticker strip,
        // main scroll and text panel so they stay out of sight while the dialog is up.
        shareButton.setOnClickListener( new OnClickListener() {
            public void onClick( View v ) {

                stickerScroll.setVisibility( View.INVISIBLE );
                mainScroll.setVisibility( View.INVISIBLE );
                textPanel.setVisibility( View.INVISIBLE );

                // text dialog with color and font choices
                Dialog dialog = new Dialog( activityContext, android.R.style.Theme_Light );
                dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
                dialog.setContentView( R.layout.drawtextcustom );
                lintext = dialog.findViewById( R.id.lintext );
                // overlayText is assigned only here, so onColorSelected works only after this
                // dialog has been opened at least once.
                overlayText = dialog.findViewById( R.id.textView1 );
                EditText editText = dialog.findViewById( R.id.editText1 );
                editText.setHint( "Type text here..." );
                Button colorButton = dialog.findViewById( R.id.button1 );
                colorButton.setText( "Select a Font Color" );
                // The color picker listener receives the activity; the chosen color comes back
                // through onColorSelected.
                colorButton.setOnClickListener( new ColorPickerOpenListener( SimpleActivity.this ) );
                ImageView okButton = dialog.findViewById( R.id.ok );
                ImageView cancelButton = dialog.findViewById( R.id.cancel );
                // Eighteen font samples draw on seven asset fonts. txt1 to txt7 use txt1.ttf to
                // txt7.ttf, txt8 to txt14 reuse those seven files with the Alt listeners and
                // Font7Listener, and txt15 to txt18 reuse the first four with Font1 to Font4
                // listeners.
                TextView txt1 = dialog.findViewById( R.id.txt1 );
                // createFromAsset loads the font file again on every dialog open; a missing asset
                // throws and the dialog is not shown.
                txt1.setTypeface( Typeface.createFromAsset( getAssets(), "txt1.ttf" ) );
                txt1.setOnClickListener( new FontTxt1Listener( SimpleActivity.this ) );
                TextView txt2 = dialog.findViewById( R.id.txt2 );
                txt2.setTypeface( Typeface.createFromAsset( getAssets(), "txt2.ttf" ) );
                txt2.setOnClickListener( new FontTxt2Listener( SimpleActivity.this ) );
                TextView txt3 = dialog.findViewById( R.id.txt3 );
                txt3.setTypeface( Typeface.createFromAsset( getAssets(), "txt3.ttf" ) );
                txt3.setOnClickListener( new FontTxt3Listener( SimpleActivity.this ) );
                TextView txt4 = dialog.findViewById( R.id.txt4 );
                txt4.setTypeface( Typeface.createFromAsset( getAssets(), "txt4.ttf" ) );
                txt4.setOnClickListener( new FontTxt4Listener( SimpleActivity.this ) );
                TextView txt5 = dialog.findViewById( R.id.txt5 );
                txt5.setTypeface( Typeface.createFromAsset( getAssets(), "txt5.ttf" ) );
                txt5.setOnClickListener( new FontTxt5Listener( SimpleActivity.this ) );
                TextView txt6 = dialog.findViewById( R.id.txt6 );
                txt6.setTypeface( Typeface.createFromAsset( getAssets(), "txt6.ttf" ) );
                txt6.setOnClickListener( new FontTxt6Listener( SimpleActivity.this ) );
                TextView txt7 = dialog.findViewById( R.id.txt7 );
                txt7.setTypeface( Typeface.createFromAsset( getAssets(), "txt7.ttf" ) );
                txt7.setOnClickListener( new FontTxt7Listener( SimpleActivity.this ) );
                TextView txt8 = dialog.findViewById( R.id.txt8 );
                txt8.setTypeface( Typeface.createFromAsset( getAssets(), "txt1.ttf" ) );
                txt8.setOnClickListener( new FontTxt1AltListener( SimpleActivity.this ) );
                TextView txt9 = dialog.findViewById( R.id.txt9 );
                txt9.setTypeface( Typeface.createFromAsset( getAssets(), "txt2.ttf" ) );
                txt9.setOnClickListener( new FontTxt2AltListener( SimpleActivity.this ) );
                TextView txt10 = dialog.findViewById( R.id.txt10 );
                txt10.setTypeface( Typeface.createFromAsset( getAssets(), "txt3.ttf" ) );
                txt10.setOnClickListener( new FontTxt3AltListener( SimpleActivity.this ) );
                TextView txt11 = dialog.findViewById( R.id.txt11 );
                txt11.setTypeface( Typeface.createFromAsset( getAssets(), "txt4.ttf" ) );
                txt11.setOnClickListener( new FontTxt4AltListener( SimpleActivity.this ) );
                TextView txt12 = dialog.findViewById( R.id.txt12 );
                txt12.setTypeface( Typeface.createFromAsset( getAssets(), "txt5.ttf" ) );
                txt12.setOnClickListener( new FontTxt5AltListener( SimpleActivity.this ) );
                TextView txt13 = dialog.findViewById( R.id.txt13 );
                txt13.setTypeface( Typeface.createFromAsset( getAssets(), "txt6.ttf" ) );
                txt13.setOnClickListener( new FontTxt6AltListener( SimpleActivity.this ) );
                TextView txt14 = dialog.findViewById( R.id.txt14 );
                txt14.setTypeface( Typeface.createFromAsset( getAssets(), "txt7.ttf" ) );
                txt14.setOnClickListener( new Font7Listener( SimpleActivity.this ) );
                TextView txt15 = dialog.findViewById( R.id.txt15 );
                txt15.setTypeface( Typeface.createFromAsset( getAssets(), "txt1.ttf" ) );
                txt15.setOnClickListener( new Font1Listener( SimpleActivity.this ) );
                TextView txt16 = dialog.findViewById( R.id.txt16 );
                txt16.setTypeface( Typeface.createFromAsset( getAssets(), "txt2.ttf" ) );
                txt16.setOnClickListener( new Font2Listener( SimpleActivity.this ) );
                TextView txt17 = dialog.findViewById( R.id.txt17 );
                txt17.setTypeface( Typeface.createFromAsset( getAssets(), "txt3.ttf" ) );
                txt17.setOnClickListener( new Font3Listener( SimpleActivity.this ) );
                TextView txt18 = dialog.findViewById( R.id.txt18 );
                txt18.setTypeface( Typeface.createFromAsset( getAssets(), "txt4.ttf" ) );
                txt18.setOnClickListener( new Font4Listener( SimpleActivity.this ) );
                // The OK listener gets the text field and the dialog, and the cancel listener gets
                // the dialog, so each can act on this particular dialog instance.
                okButton.setOnClickListener( new CaptureListener( SimpleActivity.this, editText, dialog ) );
                cancelButton.setOnClickListener( new DismissListener( SimpleActivity.this, dialog ) );
                // The watcher is attached after the listeners, so it sees only the text the user
                // types, not the hint set above.
                editText.addTextChangedListener( new EditTextWatcher( SimpleActivity.this, editText ) );
                dialog.show();
                editMode = 1;
            }
        });
    }

    /**
     * Loads imageUri through MediaStore at half size in each dimension into originalBitmap, then
     * repeats the gesture-view setup. managedQuery hands the cursor to the activity to manage, so
     * it is not closed here. getColumnIndexOrThrow throws IllegalArgumentException when the DATA
     * column is absent, and a null imageUri or cursor throws as well.
     */
    public final void loadSelectedImage() {
        String[] filePath = { MediaStore.Images.Media.DATA };
        Cursor c = managedQuery( imageUri, filePath, null, null, null );
        int columnIndex = c.getColumnIndexOrThrow( filePath[0] );
        c.moveToFirst();

        String picturePath = c.getString( columnIndex );

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions into options; the second decode below reuses
        // the same object.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile( picturePath, options );

        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;

        int reqHeight = imageHeight/2;
        int reqWidth = imageWidth/2;

        options.inJustDecodeBounds = false;
        options.inDither = false;
        // Sample size 2 halves each side, so a 4000 × 3000 photo decodes to 2000 × 1500, about 12
        // MB at ARGB_8888 instead of 48 MB.
        options.inSampleSize=2;
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        originalBitmap = BitmapFactory.decodeFile( picturePath, options );

        gestureView = findViewById( R.id.iv_gesture );
        gestureView.setImageBitmap( originalBitmap );
        gestureView.setOnTouchListener( this );

        // The scale is applied on top of the existing matrix, like the other load paths, until the
        // next touch rebuilds it.
        imageMatrix.postScale( scaleFactor, scaleFactor );
        gestureView.setImageMatrix( imageMatrix );
        scaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
        rotateDetector = new RotationDetector( getApplicationContext(), new RotateListener());
        moveDetector = new MoveDetector( getApplicationContext(), new MoveListener() );
        editImageView.setEnabled( false );
    }

    // flip the image vertically
    public void flipv( View view ) {
        try {
            editImageView.commitCurrent();
            editImageView.invalidate();
            Bitmap sbmp = flipBitmap( editImageView.currentState.bitmap, FLIP_VERTICAL );
            editImageView.removeCurrent();
            editImageView.invalidate();
            ImageState imageState = new ImageState( sbmp );
            editImageView.addState( imageState );
            editImageView.invalidate();

        } catch( Exception e ){}
    }

    // flip the image horizontally
    public void flip( View view ) {
        try {
            editImageView.commitCurrent();
            editImageView.invalidate();
            Bitmap sbmp = flipBitmap(editImageView.currentState.bitmap, FLIP_HORIZONTAL );
            editImageView.removeCurrent();
            editImageView.invalidate();
            ImageState imageState = new ImageState( sbmp );
            editImageView.addState( imageState );
            editImageView.invalidate();

        } catch( Exception e ){}
    }

    /**
     * Holds the decode from the request-0 branch of onActivityResult, rotated there according to
     * the EXIF orientation tag.
     */
    public Bitmap sourceBitmap;

    //------------------------------ apply stickers--------------------------------
    public void st1( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p1 );
        ImageState imageState = new ImageState( bits );
        // Adding a state on its own does not redraw, which is why invalidate follows.
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st2( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p2 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st3( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p3 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st4( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p4 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st5( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p5 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st6( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p6 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st7( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p7 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st8( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p8 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st9( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p9 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st10( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p10 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st11( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p11 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st12( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p12 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st13( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p13 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st14( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p14 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st15( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p15 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st16( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p16 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st17( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p17 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st18( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p18 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st19( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p19 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st20( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p20 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st21( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p21 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st22( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p22 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st23( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p23 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st24( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p24 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st25( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p25 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st26( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p26 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st27( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p27 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st28( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p28 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st29( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p29 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st30( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p30 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st31( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p31 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st32( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p32 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st33( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p33 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st34( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p34 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st35( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p35 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st36( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p36 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st37( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p37 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st38( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p38 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    public void st39( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p39 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    /**
     * The last sticker handler; a new sticker needs another method of this form and a matching p
     * drawable.
     */
    public void st40( View view ){
        stickerScroll.setVisibility( View.INVISIBLE );
        Bitmap bits = CommonHelpers.loadBitmapResource( this.editImageView, true, this, R.drawable.p40 );
        ImageState imageState = new ImageState( bits );
        this.editImageView.addState( imageState );
        this.editImageView.invalidate();
    }

    /**
     * Removes the current state of the layer view and redraws; flipv and flip use the same
     * removeCurrent call to replace a state.
     */
    public void delete( View view ){
        editImageView.removeCurrent();
        editImageView.invalidate();
    }

    /**
     * Accumulates twist gestures into rotationAngle; onTouch passes the total to
     * Matrix.postRotate, which takes degrees.
     */
    private class RotateListener extends
            RotationDetector.SimpleOnRotationListener {

        @Override
        public boolean onRotate( RotationDetector detector ){
            // The delta is subtracted, so every step the detector reports moves the total the
            // opposite way.
            rotationAngle -= detector.getRotationDelta();
            return true;
        }
    }

    @Override
    public void onColorSelected( int color ){

        // commit writes the preference synchronously before the text color is changed; the stored
        // value is kept under the key "color".
        PreferenceManager.getDefaultSharedPreferences( this ).edit().putInt( "color", color ).commit();
        textColor = color;
        // overlayText is the preview text of the last text dialog opened; it is null until the
        // dialog has been opened once.
        overlayText.setTextColor( color );
    }

    @Override
    public void onClick( View p1 ) {
    }

    /**
     * Accumulates drags into tranX and tranY in pixels. A focus move of (12, -5) adds 12 to tranX
     * and subtracts 5 from tranY.
     */
    private class MoveListener extends
            MoveDetector.SimpleOnMoveListener {

        @Override
        public boolean onMove(MoveDetector detector){
            PointF d = detector.focusDelta;
            tranX += d.x;
            tranY += d.y;
            return true;
        }
    }

    /**
     * Feeds each event to all three detectors, whose listeners update the shared fields, then
     * rebuilds the matrix from scratch as scale, rotate, then translate. With scale 0.8, angle -30
     * and offset (50, 20), the image point (100, 0) scales to (80, 0), rotates to about (69.3,
     * -40), and lands at about (119.3, -20).
     */
    @Override
    public boolean onTouch( View v, MotionEvent event ){

        scaleDetector.onTouchEvent( event );
        rotateDetector.onTouchEvent( event );
        moveDetector.onTouchEvent( event );
        // the pivot size is zero, so the pivot stays at the matrix origin
        float pivotSize = 0;
        float px = pivotSize * scaleFactor / 2;
        float py = pivotSize * scaleFactor / 2;
        // Resetting first means the matrix depends only on the three fields, so the scaling
        // stacked up by the image loads is dropped on the first touch.
        imageMatrix.reset();
        imageMatrix.postScale( scaleFactor, scaleFactor );
        imageMatrix.postRotate( rotationAngle, px, py );
        // Subtracting the pivot from the offset keeps the pivot point where the translation puts
        // it; with pivotSize 0 both pivot terms are 0.
        imageMatrix.postTranslate( tranX - px, tranY - py );
        ((ImageView) v).setImageMatrix( imageMatrix );
        // Returning false reports the event as not consumed by this listener, so the view's own
        // touch handling also runs.
        return false;
    }

    /**
     * Multiplies the current factor by each pinch step and clamps the result to the range 0.1 to
     * 10. A factor of 0.8 pinched by 1.5 becomes 1.2, and a step that would reach 12 stops at 10.
     */
    private class ScaleListener extends
            ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale( ScaleGestureDetector detector ){
            scaleFactor *= detector.getScaleFactor();
            scaleFactor = Math.max( 0.1f, Math.min( scaleFactor, 10f ));
            return true;
        }
    }

    /**
     * Shows only the main scroll strip, hiding the text panel and sticker strip, and disables the
     * layer view.
     */
    public void rate( View v ){
        editImageView.setEnabled( false );
        textPanel.setVisibility( View.INVISIBLE );
        stickerScroll.setVisibility( View.INVISIBLE );
        mainScroll.setVisibility( View.VISIBLE );
    }

    /**
     * Shows the text panel, enables the layer view, and stores the last saved file's path as
     * "wallpaper_bg" in the private "appzsettings" preferences along with the "is" and
     * "set_background" entries. commit writes these synchronously, so they are on disk before
     * CircleActivity.startLiveWallpaper runs.
     */
    public void set( View v ){
        editImageView.setEnabled( true );
        stickerScroll.setVisibility( View.INVISIBLE );
        textPanel.setVisibility( View.VISIBLE );
        mainScroll.setVisibility( View.INVISIBLE );
        SharedPreferences prefs = getSharedPreferences("appzsettings", MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean( "is", false );
        editor.putString( "set_background", "paths" );
        editor.putString( "wallpaper_bg", Environment.getExternalStorageDirectory()+"/"+ folderName +"/"+ savedFileName );
        editor.commit();
        CircleActivity.startLiveWallpaper( this );
    }

    /**
     * Opens the viewer activity on the last saved file with the same two extras the save button
     * sends, then shows the text panel and enables the layer view.
     */
    public void setlock( View v ){
        Intent i = new Intent( SimpleActivity.this, FrGaleryListImageshowSave.class );
        i.putExtra( "state", Environment.getExternalStorageDirectory()+"/"+ folderName +"/"+ savedFileName );
        i.putExtra( "patharr", Environment.getExternalStorageDirectory()+"/"+ folderName +"/"+ savedFileName );
        startActivity( i );
        editImageView.setEnabled( true );
        stickerScroll.setVisibility( View.INVISIBLE );
        textPanel.setVisibility( View.VISIBLE );
        mainScroll.setVisibility( View.INVISIBLE );
    }

    /**
     * Shows only the sticker strip and enables the layer view, so the st handlers can be reached.
     */
    public void setwall( View v ){
        editImageView.setEnabled( true );
        stickerScroll.setVisibility( View.VISIBLE );
        textPanel.setVisibility( View.INVISIBLE );
        mainScroll.setVisibility( View.INVISIBLE );
    }

    /**
     * Sends the last saved JPEG through a share chooser as a file URI under EXTRA_STREAM, with a
     * fixed subject and text. The whole step sits in a try block whose exceptions are ignored, so
     * a failure shows no message.
     */
    public void shares( View v ){

        // Nothing to send before the save button has written a file.
        if( savedFileName == null ){
            Toast.makeText( this, "Save the theme first", Toast.LENGTH_SHORT ).show();
            return;
        }
        try {
            Intent emailIntent1 = new Intent( Intent.ACTION_SEND );
            // The image/jpg type limits the chooser to apps that accept that type.
            emailIntent1.setType( "image/jpg" );
            emailIntent1.putExtra( Intent.EXTRA_EMAIL, "https://play.google.com/store/search?q="+(getPackageName())+"" );
            emailIntent1.putExtra( Intent.EXTRA_SUBJECT, "Greetings Photo Frames camera & More apps by Example Studio" );
            emailIntent1.putExtra( Intent.EXTRA_TEXT, "Thanks" );

            // The file path is rebuilt the same way the save button built it, from external
            // storage, folderName and savedFileName.
            Uri uri = Uri.fromFile( new File( Environment.getExternalStorageDirectory()+"/"+ folderName +"/", savedFileName ));
            Log.d( "imageopen", ""+savedFileName );
            emailIntent1.putExtra( Intent.EXTRA_STREAM, uri );
            startActivity( Intent.createChooser( emailIntent1, "Send Email" ));

        } catch( Exception e ){}
    }
}
