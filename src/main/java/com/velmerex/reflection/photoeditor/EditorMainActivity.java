/*
 * Runs the photo-editing screen. It loads a full-resolution image from the file named by the
 * "path" intent extra, scales it to fit the display, and shows it with a vertically mirrored copy
 * beneath it; then it deletes the source file. The toolbar buttons go through onClick, which opens
 * one tool panel at a time: frames, rotation, filters, enhance, crop, stickers or watermarks.
 * Tiles inside the panels call helper listener and task classes that are each built with this
 * activity and can reach its public bitmap, view and index fields. Static helpers apply
 * colour-matrix contrast, brightness and saturation, a 3x3 sharpening convolution and trimming of
 * transparent borders. The unscaled original is handed across configuration changes, and an
 * interstitial ad is loaded or shown, when the network check allows, on start, back, home and
 * save.
 */
package com.velmerex.reflection.photoeditor;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsic3DLUT;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;
import com.velmerex.reflection.photoeditor.helper.MyApp;

import dummyname.AdRequestBuilder;
import dummyname.AlphaSeekBarListener;
import dummyname.ApplyCropClickListener;
import dummyname.ApplyPreviewListener;
import dummyname.BaseActivity;
import dummyname.CancelEditListener;
import dummyname.ConfirmEditListener;
import dummyname.ConvolutionKernel;
import dummyname.CropAspectFiveClickListener;
import dummyname.CropAspectFourClickListener;
import dummyname.CropAspectOneClickListener;
import dummyname.CropAspectThreeClickListener;
import dummyname.CropAspectTwoClickListener;
import dummyname.EditorSeekBarListener;
import dummyname.ExitNoClickListener;
import dummyname.ExitYesClickListener;
import dummyname.FlipHorizontalListener;
import dummyname.FlipVerticalListener;
import dummyname.Frame10Listener;
import dummyname.Frame11Listener;
import dummyname.Frame12Listener;
import dummyname.Frame13Listener;
import dummyname.Frame14Listener;
import dummyname.Frame15Listener;
import dummyname.Frame5Listener;
import dummyname.Frame6Listener;
import dummyname.Frame7Listener;
import dummyname.Frame8Listener;
import dummyname.Frame9Listener;
import dummyname.FrameFourClickListener;
import dummyname.FrameOneClickListener;
import dummyname.FrameThreeClickListener;
import dummyname.FrameTwoClickListener;
import dummyname.HideOverlayClickListener;
import dummyname.ImageFadeAnimationListener;
import dummyname.InterstitialAd;
import dummyname.LutFilterTask;
import dummyname.ModeDefaultListener;
import dummyname.ModeFirstListener;
import dummyname.ModeSecondListener;
import dummyname.ModeThirdListener;
import dummyname.NetworkStateChecker;
import dummyname.PresetFiveListener;
import dummyname.PresetSixListener;
import dummyname.ResetClickListener;
import dummyname.RevertPreviewListener;
import dummyname.RotateLeftListener;
import dummyname.RotateRightListener;
import dummyname.SaveTask;
import dummyname.SelectIndex0ClickListener;
import dummyname.SelectIndex1ClickListener;
import dummyname.SelectIndex2ClickListener;
import dummyname.SelectIndex3ClickListener;
import dummyname.SelectIndex4ClickListener;
import dummyname.SelectIndex5ClickListener;
import dummyname.SelectIndex6ClickListener;
import dummyname.SelectIndex7ClickListener;
import dummyname.SelectIndex8ClickListener;
import dummyname.SelectIndex9ClickListener;
import dummyname.SelectPair00ClickListener;
import dummyname.SelectPair11ClickListener;
import dummyname.SelectPair44ClickListener;
import dummyname.StickerSelect2ClickListener;
import dummyname.StickerSelect3ClickListener;
import dummyname.StickerSelect7ClickListener;
import dummyname.StickerSelect8ClickListener;
import dummyname.StickerSelect9ClickListener;
import dummyname.StickerSelect10ClickListener;
import dummyname.StickerSelect11ClickListener;
import dummyname.StickerSelect12ClickListener;
import dummyname.StickerSelect13ClickListener;
import dummyname.StickerSelect14ClickListener;
import dummyname.StickerSelect15ClickListener;
import dummyname.StickerSelect16ClickListener;
import dummyname.StickerSelect17ClickListener;
import dummyname.StickerSelect18ClickListener;
import dummyname.StickerSelect19ClickListener;
import dummyname.StickerTouchListener;
import dummyname.StickerTouchListener0;
import dummyname.StickerTouchListener1;
import dummyname.StickerTouchListener2;
import dummyname.StickerTouchListener3;
import dummyname.StickerTouchListener4;
import dummyname.StickerTouchListener5;
import dummyname.StickerTouchListener6;
import dummyname.StickerTouchListener7;
import dummyname.StickerTouchListener8;
import dummyname.StickerTouchListener9;
import dummyname.WaterSelect0ClickListener;
import dummyname.WaterSelect1ClickListener;
import dummyname.WaterSelect2ClickListener;
import dummyname.WaterSelect3ClickListener;
import dummyname.WaterSelect4ClickListener;
import dummyname.WaterSelect5ClickListener;
import dummyname.WaterSelect6ClickListener;
import dummyname.WaterSelect7ClickListener;
import dummyname.WaterSelect8ClickListener;
import dummyname.WaterSelect9ClickListener;
import dummyname.WaterSelect10ClickListener;
import dummyname.WaterSelect11ClickListener;
import dummyname.WaterSelect12ClickListener;
import dummyname.WaterSelect13ClickListener;

import java.io.File;

/**
 * The listener and task classes wired in onCreate are each built with this activity, so its public
 * bitmap, view and flag fields are state those classes can reach. onCreate must finish assigning
 * the views before any of them can run.
 */
public class EditorMainActivity extends BaseActivity implements View.OnClickListener {
    private static int instanceCount = 0;
    /**
     * Created in onCreate from this activity. The lutScript field and the three Allocation fields
     * are not assigned in this class, so they stay null unless set from outside.
     */
    public RenderScript renderScript;
    public ScriptIntrinsic3DLUT lutScript;
    public RelativeLayout mainLayout;
    public Bitmap previewBitmap;
    /**
     * The fitted, unfiltered display image that the layoutfilter0 tile and the crop view start
     * from. After onCreate it is the same object as currentBitmap and filteredBitmap, not a copy.
     */
    public Bitmap baseBitmap;
    /**
     * The image currently treated as the edit result. The layoutfilter0 case in onClick points it
     * back at baseBitmap.
     */
    public Bitmap currentBitmap;
    /**
     * The last filter result shown in topImage. The layoutfilter0 case sets it to baseBitmap
     * itself.
     */
    public Bitmap filteredBitmap;
    public SeekBar enhanceSeekBar;
    /**
     * A vertically mirrored copy of currentBitmap, built in onCreate and shown in bottomImage
     * under the photo.
     */
    public Bitmap flippedBitmap;
    /**
     * The exit confirmation dialog. onBackPressed builds a new one on every call while exiting is
     * false and replaces the earlier reference.
     */
    public Dialog resetDialog;
    /**
     * The full-resolution decode of the input file. It is the only bitmap handed across
     * configuration changes, because the file itself is deleted at the end of onCreate.
     */
    private Bitmap originalBitmap;
    private LinearLayout cropButton;
    private RelativeLayout cropLayout;
    private LinearLayout enhanceButton;
    private RelativeLayout enhanceLayout;
    private LinearLayout filterButton;
    private HorizontalScrollView filterScroll;
    private LinearLayout frameButton;
    private RelativeLayout frameLayout;
    /**
     * Display height in pixels, read once in onCreate and used there only to fit the image;
     * screenWidth below is the matching width.
     */
    private int screenHeight;
    private Intent launchIntent;
    private String imagePath;
    /**
     * The fitted copy of originalBitmap. onCreate sizes it so that it is no wider than the display
     * and no taller than the display height less 120 pixels.
     */
    private Bitmap scaledBitmap;
    private LinearLayout rotationButton;
    private RelativeLayout rotationLayout;
    private SeekBar transparentSeekBar;
    private LinearLayout stickerButton;
    private RelativeLayout stickerLayout;
    private LinearLayout waterButton;
    private RelativeLayout waterLayout;
    private int screenWidth;
    private TextView yesView;
    private TextView noView;
    private Toolbar toolbar;
    public Bitmap workBitmap;
    public ImageView bottomImage;
    public ImageView effectImage;
    public Bitmap tempBitmap;
    public ImageView frameImage;
    public ImageView topImage;
    public CropImageView cropView;
    public ProgressDialog progressDialog;
    public Bitmap effectBitmap;
    public Bitmap overlayBitmap;
    /**
     * Enhance mode flags, held as boxed Booleans. onCreate checks them in the order brightness,
     * contrast, sharpness, and falls through to saturation when none is set.
     */
    public Boolean brightnessMode = true;
    /**
     * The last slider value for each enhance mode. The saved values for brightness, contrast,
     * saturation and sharpness all start at 0, and onCreate tests whether any of them is non-zero.
     */
    public int savedBrightness = 0;
    /**
     * Set to true by the save menu item and to false by share. While it is true, onBackPressed
     * calls finish at once instead of showing the confirmation dialog.
     */
    public boolean exiting = false;
    public Boolean contrastMode = false;
    public int savedContrast = 0;
    /**
     * Sixteen frame thumbnails. onCreate gives the first fifteen the numbered frame listeners and
     * the last one HideOverlayClickListener.
     */
    private ImageView[] frameImages = new ImageView[16];
    /**
     * Filter tiles in slot order. Slot 0 is layoutfilter0, and slots 1 to 10 are layoutfilter5 to
     * layoutfilter14, so a tile's slot is its number minus 4. That slot is also the filterIndex
     * that onClick stores.
     */
    private RelativeLayout[] filterLayouts = new RelativeLayout[11];
    /**
     * The crop aspect pair, starting at 10 by 10. In this class only onSaveInstanceState and
     * onRestoreInstanceState read or write it.
     */
    private int aspectRatioX = 10;
    private int aspectRatioY = 10;
    /**
     * Pixel width of scaledBitmap, set once in onCreate; imageHeight below is the matching height.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * RenderScript buffers that no code in this class assigns.
     */
    public Allocation inAllocation;
    public Allocation outAllocation;
    public Allocation tmpAllocation;
    public Bitmap lutBitmap;
    /**
     * The selected LUT slot. onClick stores 1 to 10 here, matching the highlighted filterLayouts
     * slot, before it starts LutFilterTask, which receives only this activity. lutResIds has one
     * entry per slot, 11 in all.
     */
    public int filterIndex = 0;
    public int[] lutResIds = {R.drawable.lut_vintage, R.drawable.lut_bleach, R.drawable.lut_blue_crush, R.drawable.lut_bw_contrast, R.drawable.lut_instant, R.drawable.lut_punch, R.drawable.lut_washout, R.drawable.lut_washout_color, R.drawable.lut_x_process, R.drawable.peach, R.drawable.elephant};
    public int savedSaturation = 0;
    public Boolean sharpnessMode = false;
    public int savedSharpness = 0;
    /**
     * Selection outlines, one per sticker slot. onCreate replaces this array with a new one before
     * filling it.
     */
    public ImageView[] squareImages = new ImageView[10];
    /**
     * Cross images, one per sticker slot, each with its own numbered click listener.
     * clearStickerImages blanks all ten.
     */
    public ImageView[] crossImages;
    /**
     * The ten on-screen sticker slots. The same index in stickerLayouts, stickerImages,
     * squareImages and crossImages refers to one slot.
     */
    public RelativeLayout[] stickerLayouts;
    private ImageView[] stickerImages;
    /**
     * Twenty sticker drawables, indexed independently of the ten slots.
     */
    private int[] stickerResIds;
    /**
     * The application object that holds the ad request and interstitial object, so both outlive
     * this activity and are reused by later instances. It is set in onCreate.
     */
    private MyApp app = null;
    /**
     * The network check that gates every ad call. It must be set before the first
     * showInterstitialAd call in onCreate.
     */
    private NetworkStateChecker adGate = null;

    /**
     * Sizes the sticker arrays. There are 10 slots because onCreate fills indices 0 to 9, and 20
     * resources because showSticker accepts resIndex 0 to 19.
     */
    public EditorMainActivity() {

        this.crossImages = new ImageView[10];
        this.stickerLayouts = new RelativeLayout[10];
        this.stickerImages = new ImageView[10];
        this.stickerResIds = new int[]{R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4, R.drawable.sticker5, R.drawable.sticker6, R.drawable.sticker7, R.drawable.sticker8, R.drawable.sticker9, R.drawable.sticker10, R.drawable.sticker11, R.drawable.sticker12, R.drawable.sticker13, R.drawable.sticker14, R.drawable.sticker15, R.drawable.sticker16, R.drawable.sticker17, R.drawable.sticker18, R.drawable.sticker19, R.drawable.sticker20};
    }

    // Crops to the bounding box of non-transparent pixels; null if the bitmap is fully transparent.
    public static Bitmap trimTransparent(Bitmap bitmap) {
        // left and top start one past the last column and row, and right and bottom start at -1,
        // so the first visible pixel replaces all four. The scan makes one getPixel call per
        // pixel, so its cost grows with width times height.
        int left = bitmap.getWidth();
        int top = bitmap.getHeight();
        int right = -1;
        int bottom = -1;
        // Rows are the outer loop and columns the inner one. The bounds depend only on which
        // pixels are visible, so the scan order does not change the result.
        for (int i = 0; i < bitmap.getHeight(); i++) {
            for (int j = 0; j < bitmap.getWidth(); j++) {
                // getPixel returns packed ARGB, and the unsigned shift leaves alpha as a value
                // from 0 to 255. A signed shift would make any alpha of 128 or more negative, so
                // those pixels would fail the test. Any alpha above 0 counts as visible.
                if (bitmap.getPixel(j, i) >>> 24 > 0) {
                    left = j < left ? j : left;
                    right = j > right ? j : right;
                    top = i < top ? i : top;
                    bottom = i > bottom ? i : bottom;
                }
            }
        }
        // If the bounds still hold their start values, no visible pixel was found, so nothing is
        // cropped and the caller gets null.
        if (right < left || bottom < top) {
            return null;
        }
        // The bounds are inclusive, hence the +1. For example, in a 4 by 3 bitmap whose only
        // visible pixel is at x 2, y 1, left and right end as 2 and top and bottom as 1, giving a
        // 1 by 1 result.
        return Bitmap.createBitmap(bitmap, left, top, (right - left) + 1, (bottom - top) + 1);
    }

    /**
     * Sharpens with a 3x3 kernel through per-pixel getPixel and setPixel calls, so it runs on the
     * calling thread with ten pixel calls per output pixel. For factors above 8, a larger
     * sharpnessFactor gives the neighbours a smaller share of the result and so a milder effect.
     */
    public static Bitmap sharpenBitmap(Bitmap bitmap, double sharpnessFactor) {
        // The centre weight is sharpnessFactor, the four side neighbours weigh -2 and the corners
        // 0. The matrix is symmetric, so reading it as [x][y] or [row][column] gives the same
        // result.
        double[][] sharpnessMatrix = {
                new double[]{0, -2, 0},
                new double[]{-2, sharpnessFactor, -2},
                new double[]{0, -2, 0}
        };

        // ConvolutionKernel(3) holds coefficients, divisor and offset. Only the coefficients and
        // the divisor are set here, so offset keeps whatever value that class gives it.
        ConvolutionKernel kernel = new ConvolutionKernel(3);
        for (int x = 0; x < 3; ++x) {
            for (int y = 0; y < 3; ++y) {
                kernel.coefficients[x][y] = sharpnessMatrix[x][y];
            }
        }
        // The divisor is sharpnessFactor - 8, the sum of the coefficients, so a flat area keeps
        // its colour. At exactly 8 the divisor is zero, and the double division gives an
        // infinity or NaN, which the int cast and the clamp turn into 255 or 0.
        kernel.divisor = sharpnessFactor - 8;


        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        Bitmap resultBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, bitmap.getConfig());

        // A 3x3 window of raw ARGB values, reused and refilled for every output pixel.
        int[][] sourcePixels = new int[3][3];

        // The window's top-left corner runs over (width - 2) by (height - 2) positions and writes
        // only the window's centre. The outer one-pixel border of the result is therefore never
        // written and keeps the contents createBitmap gave it. A bitmap narrower or shorter than 3
        // pixels gets no writes at all.
        for (int y = 0; y < bitmapHeight - 2; y++) {
            for (int x = 0; x < bitmapWidth - 2; x++) {
                for (int dx = 0; dx < 3; dx++) {
                    for (int dy = 0; dy < 3; dy++) {
                        sourcePixels[dx][dy] = bitmap.getPixel(x + dx, y + dy);
                    }
                }

                // Alpha is copied unchanged from the centre pixel; only red, green and blue are
                // convolved.
                int alpha = Color.alpha(sourcePixels[1][1]);
                int redSum = 0;
                int greenSum = 0;
                int blueSum = 0;

                for (int dx = 0; dx < 3; dx++) {
                    for (int dy = 0; dy < 3; dy++) {
                        // The sums are ints, so each compound addition truncates toward zero; with
                        // a whole-number factor every product is already whole. Example with
                        // factor 12 (divisor 4): a centre red of 100 with side neighbours of 50
                        // gives 1200 - 400 = 800, and 800 / 4 = 200 before the offset.
                        redSum += kernel.coefficients[dx][dy] * Color.red(sourcePixels[dx][dy]);
                        greenSum += kernel.coefficients[dx][dy] * Color.green(sourcePixels[dx][dy]);
                        blueSum += kernel.coefficients[dx][dy] * Color.blue(sourcePixels[dx][dy]);
                    }
                }

                // Each channel is divided, shifted by offset, truncated to int and clamped to 0 to
                // 255, so Color.argb always gets a valid byte.
                int red = (int) (redSum / kernel.divisor + kernel.offset);
                if (red < 0) {
                    red = 0;
                } else if (red > 255) {
                    red = 255;
                }

                int green = (int) (greenSum / kernel.divisor + kernel.offset);
                if (green < 0) {
                    green = 0;
                } else if (green > 255) {
                    green = 255;
                }

                int blue = (int) (blueSum / kernel.divisor + kernel.offset);
                if (blue < 0) {
                    blue = 0;
                } else if (blue > 255) {
                    blue = 255;
                }
                // The +1 moves from the window's top-left corner to its centre.
                resultBitmap.setPixel(x + 1, y + 1, Color.argb(alpha, red, green, blue));
            }
        }

        return resultBitmap;
    }

    /**
     * Multiplies red, green and blue by (contrastFactor + 64) / 128 with no offset, so values are
     * scaled toward or away from zero rather than around mid-grey; alpha is kept. The result is a
     * new ARGB_8888 bitmap of the same size, whatever the source format.
     */
    public static Bitmap adjustContrast(Bitmap bitmap, int contrastFactor) {
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Dividing by 128.0 keeps the fraction. A factor of 0 gives 0.5, 64 gives 1.0 and 127
        // gives 191/128, about 1.49, so a channel of 200 at factor 127 becomes about 298 and the
        // colour filter clamps it to 255.
        float contrastScale = (float) ((contrastFactor + 64) / 128.0);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.set(new float[]{
                contrastScale, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, contrastScale, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, contrastScale, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f
        });

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

        // The output comes from drawing the source through the filtered Paint onto the new bitmap;
        // the source is only read.
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return resultBitmap;
    }

    /**
     * setSaturation with 0 gives greyscale, 1 leaves colours unchanged, and values above 1
     * strengthen them. The result is drawn into a new ARGB_8888 bitmap of the source's size.
     */
    public static Bitmap adjustSaturation(EditorMainActivity activity, Bitmap bitmap, float saturationFactor) {
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(saturationFactor);
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorFilter);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return resultBitmap;
    }

    /**
     * Starts the standard fade-out on the view. This method never sets the bitmap itself; it
     * passes the bitmap and a loaded fade-in animation to ImageFadeAnimationListener, which it
     * attaches to the fade-out.
     */
    public static void fadeInImage(Context context, ImageView imageView, Bitmap bitmap) {
        Animation fadeOutAnim = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);

        fadeOutAnim.setAnimationListener(new ImageFadeAnimationListener(imageView, bitmap, AnimationUtils.loadAnimation(context, android.R.anim.fade_in)));
        imageView.startAnimation(fadeOutAnim);
    }


    /**
     * A public static route into the private showInterstitialAd, for code that holds only an
     * instance of this activity.
     */
    public static void requestAdShow(EditorMainActivity activity) {
        activity.showInterstitialAd();
    }

    /**
     * Adds brightnessFactor to red, green and blue through the matrix's offset column and keeps
     * alpha. For example, a factor of 40 turns a channel of 100 into 140, and one of 230 into 270,
     * which the filter clamps to 255; negative factors darken.
     */
    public static Bitmap adjustBrightness(Bitmap bitmap, int brightnessFactor) {
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.set(new float[]{1.0f, 0.0f, 0.0f, 0.0f, (float) brightnessFactor,
                0.0f, 1.0f, 0.0f, 0.0f, (float) brightnessFactor,
                0.0f, 0.0f, 1.0f, 0.0f, (float) brightnessFactor,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f});

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);

        return resultBitmap;
    }


    /**
     * Does nothing when there is no network. Otherwise it creates the shared request and ad object
     * in MyApp if they are missing, then acts on the ad's state: when idle it starts a load, when
     * loaded it shows the ad, and while loading it does nothing. A first call therefore starts a
     * load, and a later call after the load has finished shows the ad.
     */
    private void showInterstitialAd() {
        if (adGate.isNetworkAvailable()) {
            if (app.adRequest == null) {
                app.adRequest = new AdRequestBuilder().build();
            }
            // Any Exception thrown while creating, loading or showing the ad is caught and
            // ignored, so it does not reach the editor.
            try {
                if (app.interstitialAd == null) {
                    // Built with the application context, so the ad object kept in MyApp does not
                    // hold on to this activity.
                    app.interstitialAd = new InterstitialAd(getApplicationContext());
                    app.interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                }
                // Load when idle, show once loaded.
                if (app.interstitialAd != null && !app.interstitialAd.adLoader.isLoaded() && !app.interstitialAd.adLoader.isLoading()) {
                    app.interstitialAd.loadAd(app.adRequest);
                } else if (app.interstitialAd.adLoader.isLoaded()) {
                    app.interstitialAd.show();
                }

            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Clears the highlight from all 11 filter tiles. Each filter case in onClick calls this before
     * colouring its own tile lemon, so only one tile stays marked. filterLayouts must already be
     * filled by onCreate.
     */
    private void resetFilterHighlights() {

        filterLayouts[0].setBackgroundColor(getResources().getColor(R.color.transparent));
        filterLayouts[1].setBackgroundColor(getResources().getColor(R.color.transparent));
        filterLayouts[2].setBackgroundColor(getResources().getColor(R.color.transparent));
        filterLayouts[3].setBackgroundColor(getResources().getColor(R.color.transparent));
        filterLayouts[4].setBackgroundColor(getResources().getColor(R.color.transparent));
        filterLayouts[5].setBackgroundColor(getResources().getColor(R.color.transparent));
        filterLayouts[6].setBackgroundColor(getResources().getColor(R.color.transparent));
        filterLayouts[7].setBackgroundColor(getResources().getColor(R.color.transparent));
        filterLayouts[8].setBackgroundColor(getResources().getColor(R.color.transparent));
        filterLayouts[9].setBackgroundColor(getResources().getColor(R.color.transparent));
        filterLayouts[10].setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * The hidden slot takes no space and receives no touches.
     */
    public final void hideSticker(int index) {
        // Only the visibility changes; the slot's sticker, outline and cross images stay set.
        // index must be 0 to 9, or the array access throws.
        stickerLayouts[index].setVisibility(View.GONE);
    }

    /**
     * layoutIndex picks one of the 10 on-screen slots (0 to 9) and resIndex one of the 20 sticker
     * images (0 to 19), independently. Clearing first leaves the square outline on this slot only.
     */
    public final void showSticker(int layoutIndex, int resIndex) {
        // Blanks the outline and cross of every slot before this slot's outline is drawn.
        clearStickerImages();
        stickerLayouts[layoutIndex].setVisibility(View.VISIBLE);
        squareImages[layoutIndex].setImageDrawable(getResources().getDrawable(R.drawable.square));
        // Decodes a new full bitmap from the resource on every call, replacing whatever sticker
        // the slot held. A resIndex of 20 or more throws.
        stickerImages[layoutIndex].setImageBitmap(BitmapFactory.decodeResource(getResources(), stickerResIds[resIndex]));
        // Raises the slot above its sibling views so the newest sticker draws on top.
        stickerLayouts[layoutIndex].bringToFront();
        mainLayout.invalidate();
    }

    /**
     * The crop view is only made INVISIBLE, so it keeps its place in the layout
     * while hidden. Every panel field must be assigned before this runs.
     */
    public final void hideAllPanels() {
        // Hides the same eight views as the crop branch of onClick, but leaves frameImage and
        // topImage as they are.
        frameLayout.setVisibility(View.GONE);
        rotationLayout.setVisibility(View.GONE);
        filterScroll.setVisibility(View.GONE);
        enhanceLayout.setVisibility(View.GONE);
        cropLayout.setVisibility(View.GONE);
        cropView.setVisibility(View.INVISIBLE);
        stickerLayout.setVisibility(View.GONE);
        waterLayout.setVisibility(View.GONE);
    }

    /**
     * Removes the outline and cross images from all ten slots but leaves each slot's sticker and
     * visibility, so placed stickers stay on screen without their outlines and crosses.
     */
    public final void clearStickerImages() {
        squareImages[0].setImageBitmap(null);
        squareImages[1].setImageBitmap(null);
        squareImages[3].setImageBitmap(null);
        squareImages[4].setImageBitmap(null);
        squareImages[5].setImageBitmap(null);
        squareImages[6].setImageBitmap(null);
        squareImages[7].setImageBitmap(null);
        squareImages[8].setImageBitmap(null);
        squareImages[9].setImageBitmap(null);
        squareImages[2].setImageBitmap(null);
        crossImages[0].setImageBitmap(null);
        crossImages[1].setImageBitmap(null);
        crossImages[2].setImageBitmap(null);
        crossImages[3].setImageBitmap(null);
        crossImages[4].setImageBitmap(null);
        crossImages[5].setImageBitmap(null);
        crossImages[6].setImageBitmap(null);
        crossImages[7].setImageBitmap(null);
        crossImages[8].setImageBitmap(null);
        crossImages[9].setImageBitmap(null);
    }

    /**
     * Tries the ad first. If exiting is false, it asks for confirmation in a dialog whose yes and
     * no buttons use ExitYesClickListener and ExitNoClickListener; if exiting is true, it finishes
     * at once.
     */
    @Override
    public void onBackPressed() {
        showInterstitialAd();
        if (!this.exiting) {
            String statusMessage = getString(R.string.pic_exit_txt);
            // A new Dialog is built on each press while exiting is false. The method returns
            // before finish, so this press does not close the activity.
            this.resetDialog = new Dialog(this);
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows
            // around the dialog content.
            this.resetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            this.resetDialog.setContentView(R.layout.picture_reset_dialog);
            this.resetDialog.setCancelable(true);
            ((TextView) this.resetDialog.findViewById(R.id.pic_reset_txt)).setText(statusMessage);
            this.yesView = (TextView) this.resetDialog.findViewById(R.id.pic_dialog_yes);
            this.noView = (TextView) this.resetDialog.findViewById(R.id.pic_dialog_no);
            this.yesView.setText(getString(R.string.leave_edt));
            this.noView.setText(getString(R.string.keep_edt));
            // From API 21 the theme's selectableItemBackground gives the touch feedback, and the
            // TypedArray is recycled once the id has been read. Older versions use the
            // image_selector drawable.
            if (Build.VERSION.SDK_INT >= 21) {
                TypedArray typedArray = obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
                int backgroundResource = typedArray.getResourceId(0, 0);
                this.yesView.setBackgroundResource(backgroundResource);
                this.noView.setBackgroundResource(backgroundResource);
                typedArray.recycle();
            } else {
                this.yesView.setBackgroundResource(R.drawable.image_selector);
                this.noView.setBackgroundResource(R.drawable.image_selector);
            }
            this.yesView.setOnClickListener(new ExitYesClickListener(this));
            this.noView.setOnClickListener(new ExitNoClickListener(this));
            this.resetDialog.show();
            return;
        }
        // Reached only when exiting is true, for example after the save menu item.
        finish();
    }

    /**
     * Handles the seven toolbar buttons and the eleven filter tiles wired in onCreate. Each tool
     * button hides the other panels and toggles its own panel between GONE and VISIBLE, except
     * crop, which always opens. Filter tiles move the highlight and either restore the base image
     * or start a LUT task. Any other id returns without effect.
     */
    @Override
    public void onClick(View viewItem) {
        switch (viewItem.getId()) {
            case R.id.crop:
                this.frameLayout.setVisibility(View.GONE);
                this.rotationLayout.setVisibility(View.GONE);
                this.filterScroll.setVisibility(View.GONE);
                this.enhanceLayout.setVisibility(View.GONE);
                this.cropLayout.setVisibility(View.GONE);
                // 4 is View.INVISIBLE, so the crop view keeps its layout space while hidden.
                this.cropView.setVisibility(4);
                this.stickerLayout.setVisibility(View.GONE);
                this.waterLayout.setVisibility(View.GONE);
                // The framed photo is hidden while cropping, leaving the crop view's own copy of
                // the image as the one on screen.
                this.frameImage.setVisibility(4);
                this.cropLayout.setVisibility(View.VISIBLE);
                this.topImage.setVisibility(4);
                this.cropView.setVisibility(View.VISIBLE);
                return;
            // Toggle: a second tap on enhance closes its panel. Only GONE counts as closed, so the
            // panel is opened whenever it is in that state.
            case R.id.enhance:
                this.frameLayout.setVisibility(View.GONE);
                this.rotationLayout.setVisibility(View.GONE);
                this.filterScroll.setVisibility(View.GONE);
                this.cropLayout.setVisibility(View.GONE);
                this.cropView.setVisibility(4);
                this.stickerLayout.setVisibility(View.GONE);
                this.waterLayout.setVisibility(View.GONE);
                if (this.enhanceLayout.getVisibility() == View.GONE) {
                    this.enhanceLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.enhanceLayout.setVisibility(View.GONE);
                    return;
                }
            case R.id.filter:
                this.frameLayout.setVisibility(View.GONE);
                this.rotationLayout.setVisibility(View.GONE);
                this.enhanceLayout.setVisibility(View.GONE);
                this.cropLayout.setVisibility(View.GONE);
                this.cropView.setVisibility(4);
                this.stickerLayout.setVisibility(View.GONE);
                this.waterLayout.setVisibility(View.GONE);
                if (this.filterScroll.getVisibility() == View.GONE) {
                    this.filterScroll.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.filterScroll.setVisibility(View.GONE);
                    return;
                }
            case R.id.frame:
                this.rotationLayout.setVisibility(View.GONE);
                this.filterScroll.setVisibility(View.GONE);
                this.enhanceLayout.setVisibility(View.GONE);
                this.cropLayout.setVisibility(View.GONE);
                this.cropView.setVisibility(4);
                this.stickerLayout.setVisibility(View.GONE);
                this.waterLayout.setVisibility(View.GONE);
                if (this.frameLayout.getVisibility() == View.GONE) {
                    this.frameLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.frameLayout.setVisibility(View.GONE);
                    return;
                }
            // The unfiltered tile runs no task. currentBitmap and filteredBitmap both become
            // baseBitmap itself, so all three fields then refer to the same bitmap object.
            case R.id.layoutfilter0:
                resetFilterHighlights();
                this.filterLayouts[0].setBackgroundColor(getResources().getColor(R.color.lemon));
                this.currentBitmap = this.baseBitmap;
                filteredBitmap = this.baseBitmap;
                // fadeInImage fades topImage out and hands filteredBitmap to the listener, which
                // shows it as the view fades back in.
                fadeInImage(getApplicationContext(), this.topImage, this.filteredBitmap);
                return;
            // Tile ids do not follow slot order: layoutfilter10 is slot 6. The slot is
            // highlighted, filterIndex is set to 6, and a new LutFilterTask built with this
            // activity is started. Each LUT case below follows the same three steps, with the slot
            // equal to the id number minus 4.
            case R.id.layoutfilter10:
                resetFilterHighlights();
                this.filterLayouts[6].setBackgroundColor(getResources().getColor(R.color.lemon));
                this.filterIndex = 6;
                new LutFilterTask(this).execute(new Void[0]);
                return;
            case R.id.layoutfilter11:
                resetFilterHighlights();
                this.filterLayouts[7].setBackgroundColor(getResources().getColor(R.color.lemon));
                this.filterIndex = 7;
                new LutFilterTask(this).execute(new Void[0]);
                return;
            case R.id.layoutfilter12:
                resetFilterHighlights();
                this.filterLayouts[8].setBackgroundColor(getResources().getColor(R.color.lemon));
                this.filterIndex = 8;
                new LutFilterTask(this).execute(new Void[0]);
                return;
            case R.id.layoutfilter13:
                resetFilterHighlights();
                this.filterLayouts[9].setBackgroundColor(getResources().getColor(R.color.lemon));
                this.filterIndex = 9;
                new LutFilterTask(this).execute(new Void[0]);
                return;
            case R.id.layoutfilter14:
                resetFilterHighlights();
                this.filterLayouts[10].setBackgroundColor(getResources().getColor(R.color.lemon));
                this.filterIndex = 10;
                new LutFilterTask(this).execute(new Void[0]);
                return;
            // layoutfilter5 to layoutfilter9 map to slots 1 to 5; layoutfilter5 gives the lowest
            // filterIndex any tile sets.
            case R.id.layoutfilter5:
                resetFilterHighlights();
                this.filterLayouts[1].setBackgroundColor(getResources().getColor(R.color.lemon));
                this.filterIndex = 1;
                new LutFilterTask(this).execute(new Void[0]);
                return;
            case R.id.layoutfilter6:
                resetFilterHighlights();
                this.filterLayouts[2].setBackgroundColor(getResources().getColor(R.color.lemon));
                this.filterIndex = 2;
                new LutFilterTask(this).execute(new Void[0]);
                return;
            case R.id.layoutfilter7:
                resetFilterHighlights();
                this.filterLayouts[3].setBackgroundColor(getResources().getColor(R.color.lemon));
                this.filterIndex = 3;
                new LutFilterTask(this).execute(new Void[0]);
                return;
            case R.id.layoutfilter8:
                resetFilterHighlights();
                this.filterLayouts[4].setBackgroundColor(getResources().getColor(R.color.lemon));
                this.filterIndex = 4;
                new LutFilterTask(this).execute(new Void[0]);
                return;
            case R.id.layoutfilter9:
                resetFilterHighlights();
                this.filterLayouts[5].setBackgroundColor(getResources().getColor(R.color.lemon));
                this.filterIndex = 5;
                new LutFilterTask(this).execute(new Void[0]);
                return;
            // The same toggle as enhance, for the rotation panel; the cancel, confirm, rotate and
            // flip controls inside it have their own listeners.
            case R.id.rotation:
                this.frameLayout.setVisibility(View.GONE);
                this.filterScroll.setVisibility(View.GONE);
                this.enhanceLayout.setVisibility(View.GONE);
                this.cropLayout.setVisibility(View.GONE);
                this.cropView.setVisibility(4);
                this.stickerLayout.setVisibility(View.GONE);
                this.waterLayout.setVisibility(View.GONE);
                if (this.rotationLayout.getVisibility() == View.GONE) {
                    this.rotationLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.rotationLayout.setVisibility(View.GONE);
                    return;
                }
            // Toggling changes only stickerLayout's visibility; the ten sticker slots are separate
            // views.
            case R.id.stickers:
                this.frameLayout.setVisibility(View.GONE);
                this.rotationLayout.setVisibility(View.GONE);
                this.filterScroll.setVisibility(View.GONE);
                this.enhanceLayout.setVisibility(View.GONE);
                this.cropLayout.setVisibility(View.GONE);
                this.cropView.setVisibility(4);
                this.waterLayout.setVisibility(View.GONE);
                if (this.stickerLayout.getVisibility() == View.GONE) {
                    this.stickerLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.stickerLayout.setVisibility(View.GONE);
                    return;
                }
            // Toggles the watermark picker; its 14 tiles and the transparency seek bar are wired
            // in onCreate.
            case R.id.water:
                this.frameLayout.setVisibility(View.GONE);
                this.rotationLayout.setVisibility(View.GONE);
                this.filterScroll.setVisibility(View.GONE);
                this.enhanceLayout.setVisibility(View.GONE);
                this.cropLayout.setVisibility(View.GONE);
                this.cropView.setVisibility(4);
                this.stickerLayout.setVisibility(View.GONE);
                if (this.waterLayout.getVisibility() == View.GONE) {
                    this.waterLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.waterLayout.setVisibility(View.GONE);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Builds the whole screen in one pass: first the toolbar and ad state, then the fitted image
     * and its reflection, then every panel and listener, and finally it hides all panels and
     * deletes the source file. The views must be looked up before hideAllPanels runs, so hiding
     * the panels comes last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_activity);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar.setTitle(R.string.act_main);
        setSupportActionBar(this.toolbar);
        if (getDelegate().getSupportActionBar() != null) {
            getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getDelegate().getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // app and adGate must be set before showInterstitialAd, which dereferences both.
        app = (MyApp) getApplication();
        adGate = new NetworkStateChecker(this);
        showInterstitialAd();

        this.progressDialog = new ProgressDialog(this, 5);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenHeight = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
        this.mainLayout = (RelativeLayout) findViewById(R.id.mainlayout);
        this.topImage = (ImageView) findViewById(R.id.top);
        this.frameImage = (ImageView) findViewById(R.id.frameimageview);
        this.bottomImage = (ImageView) findViewById(R.id.bottom);
        this.effectImage = (ImageView) findViewById(R.id.effect);
        // ImageView.setAlpha(int) takes 0 to 255, so 100 makes the effect layer about 39 percent
        // opaque.
        this.effectImage.setAlpha(100);
        // One RenderScript context per activity instance, kept in a public field.
        this.renderScript = RenderScript.create(this);


        this.launchIntent = getIntent();
        // The image arrives as a file path in the "path" extra; the same path is the file deleted
        // at the end of onCreate.
        this.imagePath = this.launchIntent.getStringExtra("path");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // decodeFile returns null for a missing or unreadable path, and getWidth below then
        // throws, so the "path" extra must name a decodable image. An inSampleSize of 1 decodes at
        // full resolution. The file is deleted below, so a configuration change hands the decoded
        // photo on to the rebuilt screen instead.
        this.originalBitmap = (Bitmap) getLastCustomNonConfigurationInstance();
        if (this.originalBitmap == null)
            this.originalBitmap = BitmapFactory.decodeFile(this.imagePath, options);
        Bitmap originalBitmap = this.originalBitmap;
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        int screenWidth = this.screenWidth;
        // 120 pixels of height are left out of the area the image is fitted to.
        int screenHeight = this.screenHeight - 120;
        float bitmapAspectRatio = ((float) width) / ((float) height);
        float inverseAspectRatio = ((float) height) / ((float) width);
        // Fit to the available height when the image fitted to the width would be too tall; otherwise fit to the width.
        if (((float) screenWidth) * inverseAspectRatio > ((float) screenHeight)) {
            // Example on a 1080 by 1920 display, with 1800 pixels of usable height: a 4000 by 3000
            // photo fits by width to 1080 by 810. A 1000 by 3000 photo would be 3240 tall at full
            // width, so it fits by height to 600 by 1800.
            screenWidth = (int) (((float) screenHeight) * bitmapAspectRatio);
        } else {
            screenHeight = (int) (((float) screenWidth) * inverseAspectRatio);
        }
        // Passing false selects nearest-neighbour sampling, which is cheaper but blockier when
        // shrinking a large photo.
        this.scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, screenWidth, screenHeight, false);
        // The three fields start as one shared bitmap object, not three copies.
        this.currentBitmap = this.scaledBitmap;
        this.baseBitmap = this.currentBitmap;
        this.filteredBitmap = this.currentBitmap;
        this.topImage.setImageBitmap(this.scaledBitmap);
        this.imageWidth = this.scaledBitmap.getWidth();
        this.imageHeight = this.scaledBitmap.getHeight();
        // Vertically mirrored copy used as the reflection.
        Matrix matrix = new Matrix();
        matrix.preScale(1.0f, -1.0f);
        // With filter true the mirrored copy is sampled smoothly. Its size equals currentBitmap's,
        // so the reflection is as large as the photo.
        this.flippedBitmap = Bitmap.createBitmap(this.currentBitmap, 0, 0, this.currentBitmap.getWidth(), this.currentBitmap.getHeight(), matrix, true);
        this.bottomImage.setImageBitmap(this.flippedBitmap);
        this.waterButton = (LinearLayout) findViewById(R.id.water);
        this.filterButton = (LinearLayout) findViewById(R.id.filter);
        this.rotationButton = (LinearLayout) findViewById(R.id.rotation);
        this.enhanceButton = (LinearLayout) findViewById(R.id.enhance);
        this.frameButton = (LinearLayout) findViewById(R.id.frame);
        this.stickerButton = (LinearLayout) findViewById(R.id.stickers);
        this.cropButton = (LinearLayout) findViewById(R.id.crop);
        // All seven tool buttons share this activity's onClick.
        this.waterButton.setOnClickListener(this);
        this.filterButton.setOnClickListener(this);
        this.rotationButton.setOnClickListener(this);
        this.enhanceButton.setOnClickListener(this);
        this.frameButton.setOnClickListener(this);
        this.stickerButton.setOnClickListener(this);
        this.cropButton.setOnClickListener(this);
        this.frameLayout = (RelativeLayout) findViewById(R.id.framelauout);
        this.frameImages[0] = (ImageView) findViewById(R.id.framelauout1);
        this.frameImages[1] = (ImageView) findViewById(R.id.framelauout2);
        this.frameImages[2] = (ImageView) findViewById(R.id.framelauout3);
        this.frameImages[3] = (ImageView) findViewById(R.id.framelauout4);
        this.frameImages[4] = (ImageView) findViewById(R.id.framelauout5);
        this.frameImages[5] = (ImageView) findViewById(R.id.framelauout6);
        this.frameImages[6] = (ImageView) findViewById(R.id.framelauout7);
        this.frameImages[7] = (ImageView) findViewById(R.id.framelauout8);
        this.frameImages[8] = (ImageView) findViewById(R.id.framelauout9);
        this.frameImages[9] = (ImageView) findViewById(R.id.framelauout10);
        this.frameImages[10] = (ImageView) findViewById(R.id.framelauout11);
        this.frameImages[11] = (ImageView) findViewById(R.id.framelauout12);
        this.frameImages[12] = (ImageView) findViewById(R.id.framelauout13);
        this.frameImages[13] = (ImageView) findViewById(R.id.framelauout14);
        this.frameImages[14] = (ImageView) findViewById(R.id.framelauout15);
        this.frameImages[15] = (ImageView) findViewById(R.id.framelauout16);
        // Each frame tile gets its own listener instance, built with this activity.
        this.frameImages[0].setOnClickListener(new FrameOneClickListener(this));
        this.frameImages[1].setOnClickListener(new FrameTwoClickListener(this));
        this.frameImages[2].setOnClickListener(new FrameThreeClickListener(this));
        this.frameImages[3].setOnClickListener(new FrameFourClickListener(this));
        this.frameImages[4].setOnClickListener(new Frame5Listener(this));
        this.frameImages[5].setOnClickListener(new Frame6Listener(this));
        this.frameImages[6].setOnClickListener(new Frame7Listener(this));
        this.frameImages[7].setOnClickListener(new Frame8Listener(this));
        this.frameImages[8].setOnClickListener(new Frame9Listener(this));
        this.frameImages[9].setOnClickListener(new Frame10Listener(this));
        this.frameImages[10].setOnClickListener(new Frame11Listener(this));
        this.frameImages[11].setOnClickListener(new Frame12Listener(this));
        this.frameImages[12].setOnClickListener(new Frame13Listener(this));
        this.frameImages[13].setOnClickListener(new Frame14Listener(this));
        this.frameImages[14].setOnClickListener(new Frame15Listener(this));
        // The sixteenth tile gets a different kind of listener from the fifteen before it.
        this.frameImages[15].setOnClickListener(new HideOverlayClickListener(this));
        this.rotationLayout = (RelativeLayout) findViewById(R.id.rotationlayout);
        ((ImageView) findViewById(R.id.rotationcancel)).setOnClickListener(new RevertPreviewListener(this));
        ((ImageView) findViewById(R.id.rotationok)).setOnClickListener(new ApplyPreviewListener(this));
        ((LinearLayout) findViewById(R.id.leftrotation)).setOnClickListener(new RotateLeftListener(this));
        ((LinearLayout) findViewById(R.id.rightrotation)).setOnClickListener(new RotateRightListener(this));
        ((LinearLayout) findViewById(R.id.verticalflip)).setOnClickListener(new FlipVerticalListener(this));
        ((LinearLayout) findViewById(R.id.hflip)).setOnClickListener(new FlipHorizontalListener(this));
        this.filterScroll = (HorizontalScrollView) findViewById(R.id.filterhorizontal);
        // The slot order here sets the mapping onClick relies on: slot 0 is layoutfilter0, and
        // slots 1 to 10 are layoutfilter5 to layoutfilter14.
        this.filterLayouts[0] = (RelativeLayout) findViewById(R.id.layoutfilter0);
        this.filterLayouts[1] = (RelativeLayout) findViewById(R.id.layoutfilter5);
        this.filterLayouts[2] = (RelativeLayout) findViewById(R.id.layoutfilter6);
        this.filterLayouts[3] = (RelativeLayout) findViewById(R.id.layoutfilter7);
        this.filterLayouts[4] = (RelativeLayout) findViewById(R.id.layoutfilter8);
        this.filterLayouts[5] = (RelativeLayout) findViewById(R.id.layoutfilter9);
        this.filterLayouts[6] = (RelativeLayout) findViewById(R.id.layoutfilter10);
        this.filterLayouts[7] = (RelativeLayout) findViewById(R.id.layoutfilter11);
        this.filterLayouts[8] = (RelativeLayout) findViewById(R.id.layoutfilter12);
        this.filterLayouts[9] = (RelativeLayout) findViewById(R.id.layoutfilter13);
        this.filterLayouts[10] = (RelativeLayout) findViewById(R.id.layoutfilter14);
        this.filterLayouts[0].setOnClickListener(this);
        this.filterLayouts[1].setOnClickListener(this);
        this.filterLayouts[2].setOnClickListener(this);
        this.filterLayouts[3].setOnClickListener(this);
        this.filterLayouts[4].setOnClickListener(this);
        this.filterLayouts[5].setOnClickListener(this);
        this.filterLayouts[6].setOnClickListener(this);
        this.filterLayouts[7].setOnClickListener(this);
        this.filterLayouts[8].setOnClickListener(this);
        this.filterLayouts[9].setOnClickListener(this);
        this.filterLayouts[10].setOnClickListener(this);
        // The unfiltered tile starts highlighted, matching the unfiltered image on screen.
        this.filterLayouts[0].setBackgroundColor(getResources().getColor(R.color.lemon));
        this.enhanceLayout = (RelativeLayout) findViewById(R.id.enhancelayout);
        ((ImageView) findViewById(R.id.enhancecancel)).setOnClickListener(new CancelEditListener(this));
        ((ImageView) findViewById(R.id.enhnaceok)).setOnClickListener(new ConfirmEditListener(this));
        LinearLayout contrastButton = (LinearLayout) findViewById(R.id.contrast);
        LinearLayout saturationButton = (LinearLayout) findViewById(R.id.saturation);
        LinearLayout sharpnessButton = (LinearLayout) findViewById(R.id.sharpness);
        ((LinearLayout) findViewById(R.id.brightness)).setOnClickListener(new ModeFirstListener(this));
        contrastButton.setOnClickListener(new ModeSecondListener(this));
        saturationButton.setOnClickListener(new ModeDefaultListener(this));
        sharpnessButton.setOnClickListener(new ModeThirdListener(this));
        // One seek bar and one EditorSeekBarListener serve all four enhance modes.
        this.enhanceSeekBar = (SeekBar) findViewById(R.id.seekenhance);
        if (this.savedBrightness != 0 || this.savedContrast != 0 || this.savedSharpness != 0 || this.savedSaturation != 0) {
            if (this.brightnessMode.booleanValue()) {
                this.enhanceSeekBar.setProgress(this.savedBrightness);
            } else if (this.contrastMode.booleanValue()) {
                this.enhanceSeekBar.setProgress(this.savedContrast);
            } else if (this.sharpnessMode.booleanValue()) {
                this.enhanceSeekBar.setProgress(this.savedSharpness);
            } else {
                this.enhanceSeekBar.setProgress(this.savedSaturation);
            }
        } else {
            this.enhanceSeekBar.setProgress(40);
        }
        // The slider range is 0 to 127.
        this.enhanceSeekBar.setMax(127);
        this.enhanceSeekBar.setProgress(40);
        // Attached after the progress is set, so setting up the bar does not trigger the listener.
        this.enhanceSeekBar.setOnSeekBarChangeListener(new EditorSeekBarListener(this));
        this.cropLayout = (RelativeLayout) findViewById(R.id.croplayout);
        // The crop view gets baseBitmap, the fitted image, not the full-resolution original.
        this.cropView = (CropImageView) findViewById(R.id.CropImageView);
        this.cropView.setImageBitmap(this.baseBitmap);
        ((ImageView) findViewById(R.id.cropcancel)).setOnClickListener(new ResetClickListener(this));
        ((ImageView) findViewById(R.id.cropok)).setOnClickListener(new ApplyCropClickListener(this));
        ((LinearLayout) findViewById(R.id.crop1)).setOnClickListener(new CropAspectOneClickListener(this));
        ((LinearLayout) findViewById(R.id.crop2)).setOnClickListener(new CropAspectTwoClickListener(this));
        ((LinearLayout) findViewById(R.id.crop3)).setOnClickListener(new CropAspectThreeClickListener(this));
        ((LinearLayout) findViewById(R.id.crop4)).setOnClickListener(new CropAspectFourClickListener(this));
        ((LinearLayout) findViewById(R.id.crop5)).setOnClickListener(new CropAspectFiveClickListener(this));
        this.stickerLayout = (RelativeLayout) findViewById(R.id.stickerlauout);
        this.stickerLayouts[0] = (RelativeLayout) findViewById(R.id.layoutsticker1);
        this.stickerLayouts[1] = (RelativeLayout) findViewById(R.id.layoutsticker2);
        this.stickerLayouts[2] = (RelativeLayout) findViewById(R.id.layoutsticker3);
        this.stickerLayouts[3] = (RelativeLayout) findViewById(R.id.layoutsticker4);
        this.stickerLayouts[4] = (RelativeLayout) findViewById(R.id.layoutsticker5);
        this.stickerLayouts[5] = (RelativeLayout) findViewById(R.id.layoutsticker6);
        this.stickerLayouts[6] = (RelativeLayout) findViewById(R.id.layoutsticker7);
        this.stickerLayouts[7] = (RelativeLayout) findViewById(R.id.layoutsticker8);
        this.stickerLayouts[8] = (RelativeLayout) findViewById(R.id.layoutsticker9);
        this.stickerLayouts[9] = (RelativeLayout) findViewById(R.id.layoutsticker10);
        this.stickerImages[0] = (ImageView) findViewById(R.id.sticker1);
        this.stickerImages[1] = (ImageView) findViewById(R.id.sticker2);
        this.stickerImages[2] = (ImageView) findViewById(R.id.sticker3);
        this.stickerImages[3] = (ImageView) findViewById(R.id.sticker4);
        this.stickerImages[4] = (ImageView) findViewById(R.id.sticker5);
        this.stickerImages[5] = (ImageView) findViewById(R.id.sticker6);
        this.stickerImages[6] = (ImageView) findViewById(R.id.sticker7);
        this.stickerImages[7] = (ImageView) findViewById(R.id.sticker8);
        this.stickerImages[8] = (ImageView) findViewById(R.id.sticker9);
        this.stickerImages[9] = (ImageView) findViewById(R.id.sticker10);
        // Twenty picker tiles held in a local array; each gets its own listener built with this
        // activity.
        ImageView[] presetImages = new ImageView[]{(ImageView) findViewById(R.id.stickerlauout1), (ImageView) findViewById(R.id.stickerlauout2), (ImageView) findViewById(R.id.stickerlauout3), (ImageView) findViewById(R.id.stickerlauout4), (ImageView) findViewById(R.id.stickerlauout5), (ImageView) findViewById(R.id.stickerlauout6), (ImageView) findViewById(R.id.stickerlauout7), (ImageView) findViewById(R.id.stickerlauout8), (ImageView) findViewById(R.id.stickerlauout9), (ImageView) findViewById(R.id.stickerlauout10), (ImageView) findViewById(R.id.stickerlauout11), (ImageView) findViewById(R.id.stickerlauout12), (ImageView) findViewById(R.id.stickerlauout13), (ImageView) findViewById(R.id.stickerlauout14), (ImageView) findViewById(R.id.stickerlauout15), (ImageView) findViewById(R.id.stickerlauout16), (ImageView) findViewById(R.id.stickerlauout17), (ImageView) findViewById(R.id.stickerlauout18), (ImageView) findViewById(R.id.stickerlauout19), (ImageView) findViewById(R.id.stickerlauout20)};
        presetImages[0].setOnClickListener(new SelectPair00ClickListener(this));
        presetImages[1].setOnClickListener(new SelectPair11ClickListener(this));
        presetImages[2].setOnClickListener(new StickerSelect2ClickListener(this));
        presetImages[3].setOnClickListener(new StickerSelect3ClickListener(this));
        presetImages[4].setOnClickListener(new SelectPair44ClickListener(this));
        presetImages[5].setOnClickListener(new PresetFiveListener(this));
        presetImages[6].setOnClickListener(new PresetSixListener(this));
        presetImages[7].setOnClickListener(new StickerSelect7ClickListener(this));
        presetImages[8].setOnClickListener(new StickerSelect8ClickListener(this));
        presetImages[9].setOnClickListener(new StickerSelect9ClickListener(this));
        presetImages[10].setOnClickListener(new StickerSelect10ClickListener(this));
        presetImages[11].setOnClickListener(new StickerSelect11ClickListener(this));
        presetImages[12].setOnClickListener(new StickerSelect12ClickListener(this));
        presetImages[13].setOnClickListener(new StickerSelect13ClickListener(this));
        presetImages[14].setOnClickListener(new StickerSelect14ClickListener(this));
        presetImages[15].setOnClickListener(new StickerSelect15ClickListener(this));
        presetImages[16].setOnClickListener(new StickerSelect16ClickListener(this));
        presetImages[17].setOnClickListener(new StickerSelect17ClickListener(this));
        presetImages[18].setOnClickListener(new StickerSelect18ClickListener(this));
        presetImages[19].setOnClickListener(new StickerSelect19ClickListener(this));
        this.crossImages[0] = (ImageView) findViewById(R.id.stickercross1);
        this.crossImages[1] = (ImageView) findViewById(R.id.stickercross2);
        this.crossImages[2] = (ImageView) findViewById(R.id.stickercross3);
        this.crossImages[3] = (ImageView) findViewById(R.id.stickercross4);
        this.crossImages[4] = (ImageView) findViewById(R.id.stickercross5);
        this.crossImages[5] = (ImageView) findViewById(R.id.stickercross6);
        this.crossImages[6] = (ImageView) findViewById(R.id.stickercross7);
        this.crossImages[7] = (ImageView) findViewById(R.id.stickercross8);
        this.crossImages[8] = (ImageView) findViewById(R.id.stickercross9);
        this.crossImages[9] = (ImageView) findViewById(R.id.stickercross10);
        this.squareImages = new ImageView[10];
        this.squareImages[0] = (ImageView) findViewById(R.id.stickersquare1);
        this.squareImages[1] = (ImageView) findViewById(R.id.stickersquare2);
        this.squareImages[2] = (ImageView) findViewById(R.id.stickersquare3);
        this.squareImages[3] = (ImageView) findViewById(R.id.stickersquare4);
        this.squareImages[4] = (ImageView) findViewById(R.id.stickersquare5);
        this.squareImages[5] = (ImageView) findViewById(R.id.stickersquare6);
        this.squareImages[6] = (ImageView) findViewById(R.id.stickersquare7);
        this.squareImages[7] = (ImageView) findViewById(R.id.stickersquare8);
        this.squareImages[8] = (ImageView) findViewById(R.id.stickersquare9);
        this.squareImages[9] = (ImageView) findViewById(R.id.stickersquare10);
        // Each outline gets its own touch listener, numbered by slot.
        this.squareImages[0].setOnTouchListener(new StickerTouchListener0(this));
        this.squareImages[1].setOnTouchListener(new StickerTouchListener1(this));
        this.squareImages[2].setOnTouchListener(new StickerTouchListener2(this));
        this.squareImages[3].setOnTouchListener(new StickerTouchListener3(this));
        this.squareImages[4].setOnTouchListener(new StickerTouchListener4(this));
        this.squareImages[5].setOnTouchListener(new StickerTouchListener5(this));
        this.squareImages[6].setOnTouchListener(new StickerTouchListener6(this));
        this.squareImages[7].setOnTouchListener(new StickerTouchListener7(this));
        this.squareImages[8].setOnTouchListener(new StickerTouchListener8(this));
        this.squareImages[9].setOnTouchListener(new StickerTouchListener9(this));
        // Each slot gets a separate StickerTouchListener instance, built without this activity.
        this.stickerLayouts[0].setOnTouchListener(new StickerTouchListener());
        this.stickerLayouts[1].setOnTouchListener(new StickerTouchListener());
        this.stickerLayouts[2].setOnTouchListener(new StickerTouchListener());
        this.stickerLayouts[3].setOnTouchListener(new StickerTouchListener());
        this.stickerLayouts[4].setOnTouchListener(new StickerTouchListener());
        this.stickerLayouts[5].setOnTouchListener(new StickerTouchListener());
        this.stickerLayouts[6].setOnTouchListener(new StickerTouchListener());
        this.stickerLayouts[7].setOnTouchListener(new StickerTouchListener());
        this.stickerLayouts[8].setOnTouchListener(new StickerTouchListener());
        this.stickerLayouts[9].setOnTouchListener(new StickerTouchListener());
        // Each cross gets a click listener numbered by its slot.
        this.crossImages[0].setOnClickListener(new SelectIndex0ClickListener(this));
        this.crossImages[1].setOnClickListener(new SelectIndex1ClickListener(this));
        this.crossImages[2].setOnClickListener(new SelectIndex2ClickListener(this));
        this.crossImages[3].setOnClickListener(new SelectIndex3ClickListener(this));
        this.crossImages[4].setOnClickListener(new SelectIndex4ClickListener(this));
        this.crossImages[5].setOnClickListener(new SelectIndex5ClickListener(this));
        this.crossImages[6].setOnClickListener(new SelectIndex6ClickListener(this));
        this.crossImages[7].setOnClickListener(new SelectIndex7ClickListener(this));
        this.crossImages[8].setOnClickListener(new SelectIndex8ClickListener(this));
        this.crossImages[9].setOnClickListener(new SelectIndex9ClickListener(this));
        this.transparentSeekBar = (SeekBar) findViewById(R.id.seektransparent);
        // Progress 100 is set while the default maximum of 100 still applies; the range then
        // widens to 0 to 240.
        this.transparentSeekBar.setProgress(100);
        this.transparentSeekBar.setMax(240);
        // Fourteen watermark tiles in a local array, each with its own numbered listener.
        ImageView[] watermarkImages = new ImageView[14];
        this.waterLayout = (RelativeLayout) findViewById(R.id.waterlauout);
        watermarkImages[0] = (ImageView) findViewById(R.id.waterlauout1);
        watermarkImages[1] = (ImageView) findViewById(R.id.waterlauout2);
        watermarkImages[2] = (ImageView) findViewById(R.id.waterlauout3);
        watermarkImages[3] = (ImageView) findViewById(R.id.waterlauout4);
        watermarkImages[4] = (ImageView) findViewById(R.id.waterlauout5);
        watermarkImages[5] = (ImageView) findViewById(R.id.waterlauout6);
        watermarkImages[6] = (ImageView) findViewById(R.id.waterlauout7);
        watermarkImages[7] = (ImageView) findViewById(R.id.waterlauout8);
        watermarkImages[8] = (ImageView) findViewById(R.id.waterlauout9);
        watermarkImages[9] = (ImageView) findViewById(R.id.waterlauout10);
        watermarkImages[10] = (ImageView) findViewById(R.id.waterlauout11);
        watermarkImages[11] = (ImageView) findViewById(R.id.waterlauout12);
        watermarkImages[12] = (ImageView) findViewById(R.id.waterlauout13);
        watermarkImages[13] = (ImageView) findViewById(R.id.waterlauout14);
        watermarkImages[0].setOnClickListener(new WaterSelect0ClickListener(this));
        watermarkImages[1].setOnClickListener(new WaterSelect1ClickListener(this));
        watermarkImages[2].setOnClickListener(new WaterSelect2ClickListener(this));
        watermarkImages[3].setOnClickListener(new WaterSelect3ClickListener(this));
        watermarkImages[4].setOnClickListener(new WaterSelect4ClickListener(this));
        watermarkImages[5].setOnClickListener(new WaterSelect5ClickListener(this));
        watermarkImages[6].setOnClickListener(new WaterSelect6ClickListener(this));
        watermarkImages[7].setOnClickListener(new WaterSelect7ClickListener(this));
        watermarkImages[8].setOnClickListener(new WaterSelect8ClickListener(this));
        watermarkImages[9].setOnClickListener(new WaterSelect9ClickListener(this));
        watermarkImages[10].setOnClickListener(new WaterSelect10ClickListener(this));
        watermarkImages[11].setOnClickListener(new WaterSelect11ClickListener(this));
        watermarkImages[12].setOnClickListener(new WaterSelect12ClickListener(this));
        watermarkImages[13].setOnClickListener(new WaterSelect13ClickListener(this));
        // Attached after the initial progress and range are set, so setup does not call it.
        this.transparentSeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
        // Every panel field is assigned by this point, as hideAllPanels requires, so the screen
        // opens with no panel showing.
        hideAllPanels();
        // The source image file is removed once it has been loaded.
        File imageFile = new File(this.imagePath);
        if (imageFile.exists()) {
            imageFile.delete();
        }
    }

    /**
     * Inflates menu_share; its items are handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles the up arrow, save, share and the two store links; any other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up arrow: tries the ad, then takes the same path as the back key, including the exit
            // dialog.
            case android.R.id.home:
                showInterstitialAd();
                onBackPressed();
                return true;
            case R.id.action_save:
                // Setting exiting to true before SaveTask runs means a later back press finishes
                // without the dialog.
                this.exiting = true;
                showInterstitialAd();
                new SaveTask(this).execute(new Void[0]);
                return true;
            case R.id.action_share:
                // Share also runs SaveTask, but with exiting false and without an ad call, so a
                // back press afterwards still asks for confirmation.
                this.exiting = false;
                new SaveTask(this).execute(new Void[0]);
                return true;
            case R.id.action_rate_share:
                // Opens this app's store page through the market scheme. NO_HISTORY, NEW_DOCUMENT
                // and MULTIPLE_TASK start it in its own task and keep it out of the history once
                // the user leaves it.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.velmerex.reflection.photoeditor"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // When nothing handles the market scheme, it opens the same page over HTTP,
                    // started without the extra flags.
                    String str = "android.intent.action.VIEW";
                    startActivity(new Intent(str, Uri.parse("http://play.google.com/store/apps/details?id=com.velmerex.reflection.photoeditor")));
                }
                return true;
            case R.id.action_more_share:
                // The same pattern for the developer's store listing: the market scheme first,
                // then a web page on ActivityNotFoundException.
                Intent moreIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://developer?id=Example+Developer"));
                moreIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(moreIntent);
                } catch (ActivityNotFoundException e2) {
                    String str2 = "android.intent.action.VIEW";
                    startActivity(new Intent(str2, Uri.parse("http://play.google.com/store/apps/developer?id=Example+Developer")));
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Reads back the aspect pair written by onSaveInstanceState; getInt returns 0 for a missing
     * key.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.aspectRatioX = savedInstanceState.getInt("ASPECT_RATIO_X");
        this.aspectRatioY = savedInstanceState.getInt("ASPECT_RATIO_Y");
    }

    /**
     * Only defers to the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Hands the full-resolution original to the next instance after a configuration change.
     * onCreate reads it with getLastCustomNonConfigurationInstance and rebuilds the scaled, base
     * and mirrored bitmaps from it. No other editing state is passed on this way.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return this.originalBitmap;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onRestoreInstanceState.
        outState.putInt("ASPECT_RATIO_X", this.aspectRatioX);
        outState.putInt("ASPECT_RATIO_Y", this.aspectRatioY);
    }
}
